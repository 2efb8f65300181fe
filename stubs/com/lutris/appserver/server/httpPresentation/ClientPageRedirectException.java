/*
 * Stand-in for the presentation server's API: sends the browser to another address.
 */
package com.lutris.appserver.server.httpPresentation;

public class ClientPageRedirectException extends HttpPresentationException {
    private final String url;

    public ClientPageRedirectException(String url) {
        super("Redirect to " + url, null);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
