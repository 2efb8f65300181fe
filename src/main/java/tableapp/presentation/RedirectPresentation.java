/*
 * Each request ends with run throwing ClientPageRedirectException with the welcome page's name, so
 * run never writes a page. The server answers with a redirect instead, which the tests see as a
 * 302.
 */
package tableapp.presentation;

import com.lutris.appserver.server.httpPresentation.ClientPageRedirectException;
import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.httpPresentation.HttpPresentationException;

import java.io.IOException;

/**
 * Sends the browser back to the welcome page.
 */
public class RedirectPresentation implements HttpPresentation {

    public void run(HttpPresentationComms comms)
    throws HttpPresentationException, IOException {
        throw new ClientPageRedirectException("WelcomePresentation.po");
    }
}
