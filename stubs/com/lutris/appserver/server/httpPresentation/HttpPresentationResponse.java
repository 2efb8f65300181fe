/*
 * Stand-in for the presentation server's API: the response to one request.
 */
package com.lutris.appserver.server.httpPresentation;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.enhydra.xml.xmlc.XMLObject;

public class HttpPresentationResponse {
    private final HttpExchange exchange;

    public HttpPresentationResponse(HttpExchange exchange) {
        this.exchange = exchange;
    }

    /** Sends the page's document as HTML, in the page's encoding and MIME type. */
    public void writeDOM(XMLObject page) throws HttpPresentationException, IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Transformer writer = TransformerFactory.newInstance().newTransformer();
            writer.setOutputProperty(OutputKeys.METHOD, "html");
            writer.setOutputProperty(OutputKeys.ENCODING, page.getEncoding());
            // This stub writes with the JDK's HTML transformer and ignores the page's output
            // options and pre-formatted start tags, unlike XMLC's own formatter.
            writer.transform(new DOMSource(page.getDocument()), new StreamResult(out));
        } catch (TransformerException e) {
            throw new HttpPresentationException("Cannot write the page", e);
        }
        exchange.getResponseHeaders().set("Content-Type", page.getMIMEType() + "; charset=" + page.getEncoding());
        exchange.sendResponseHeaders(200, out.size());
        out.writeTo(exchange.getResponseBody());
    }
}
