/*
 * Stand-in for the presentation server's API: what a presentation is handed for one request.
 */
package com.lutris.appserver.server.httpPresentation;

import org.enhydra.xml.xmlc.XMLCFactory;

public class HttpPresentationComms {
    public final XMLCFactory xmlcFactory;
    public final HttpPresentationResponse response;

    public HttpPresentationComms(XMLCFactory xmlcFactory, HttpPresentationResponse response) {
        this.xmlcFactory = xmlcFactory;
        this.response = response;
    }
}
