/*
 * Stand-in for the presentation server: serves the presentations of one package over HTTP on
 * localhost, on the JDK's HttpServer. GET /Name.po runs a new instance of the package's class
 * Name; any other path is the file of that name under the package, on the classpath.
 * Requests run at the same time, each on a thread of its own.
 */
package com.lutris.appserver.server.httpPresentation;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.util.concurrent.Executors;

import org.enhydra.xml.xmlc.XMLCFactory;

public class HttpPresentationServer {
    /** Arguments: the port (0 takes a free one) and the presentation package. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Serving " + args[1] + " at http://localhost:" + server.getAddress().getPort() + "/");
    }

    public static HttpServer start(int port, String presentationPackage) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, presentationPackage));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, String presentationPackage) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        try {
            if (name.endsWith(".po")) {
                Class presentation = Class.forName(presentationPackage + "." + name.substring(0, name.length() - 3).replace('/', '.'));
                ((HttpPresentation) presentation.newInstance()).run(
                    new HttpPresentationComms(new XMLCFactory(), new HttpPresentationResponse(exchange)));
            } else {
                sendFile(exchange, presentationPackage.replace('.', '/') + "/" + name);
            }
        } catch (ClientPageRedirectException e) {
            exchange.getResponseHeaders().set("Location", e.getUrl());
            exchange.sendResponseHeaders(302, -1);
        } catch (ClassNotFoundException e) {
            exchange.sendResponseHeaders(404, -1);
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static void sendFile(HttpExchange exchange, String resource) throws IOException {
        InputStream in = HttpPresentationServer.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(resource);
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(200, 0);
        try (InputStream file = in) {
            byte[] buffer = new byte[8192];
            for (int n; (n = file.read(buffer)) > 0; ) {
                exchange.getResponseBody().write(buffer, 0, n);
            }
        }
    }
}
