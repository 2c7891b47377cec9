/*
 * Starts the JAX-RS service on the JDK's built-in HTTP server and returns the running server, so
 * that callers such as the tests can stop it.
 */
package psl.api.ssapi;

import java.net.URI;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

import com.sun.net.httpserver.HttpServer;

/**
 * Starts the service: serves one SSWebServiceImpl at http://localhost:PORT/, PORT the first
 * argument or 8080.
 */
public class SSWebServer {
    public static HttpServer start(int port) {
        return JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:" + port + "/"),
                new ResourceConfig().register(new SSWebServiceImpl()));
    }

    public static void main(String[] args) {
        // Integer.parseInt throws NumberFormatException on a non-numeric argument, and then the
        // server is never started.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Serving on http://localhost:" + port + "/");
    }
}
