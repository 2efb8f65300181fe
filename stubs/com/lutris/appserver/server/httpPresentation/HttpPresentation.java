/*
 * Stand-in for the presentation server's API: a page that the server runs for each request.
 */
package com.lutris.appserver.server.httpPresentation;

import java.io.IOException;

public interface HttpPresentation {
    void run(HttpPresentationComms comms) throws HttpPresentationException, IOException;
}
