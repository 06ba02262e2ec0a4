package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's content server, which can't be had: a small HTTP server on this machine
 * that answers GET /mama.php with the text of stubs/server/mama.txt, and 404 for anything else.
 * Starting it points the JVM's HTTP proxy at it, so the app's request to
 * http://content.example/mama.php, URL unchanged, comes here.
 */
public class ContentServer {

    public static final Path CONTENT = Paths.get("stubs", "server", "mama.txt");

    public final HttpServer server;

    public ContentServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void answer(HttpExchange exchange) throws IOException {
        byte[] body = new byte[0];
        int status = 404;
        if ("GET".equals(exchange.getRequestMethod())
                && "/mama.php".equals(exchange.getRequestURI().getPath())) {
            body = Files.readAllBytes(CONTENT);
            status = 200;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }
}
