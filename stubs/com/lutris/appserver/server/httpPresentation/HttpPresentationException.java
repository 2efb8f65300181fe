/*
 * Stand-in for the presentation server's API: a presentation that could not be run.
 */
package com.lutris.appserver.server.httpPresentation;

public class HttpPresentationException extends Exception {
    public HttpPresentationException(String message, Throwable cause) {
        super(message, cause);
    }
}
