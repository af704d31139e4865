// Stand-in for the app list server that common.AppConfig.baseUrl points at.
package applist;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stands in for the app list server that common.AppConfig.baseUrl points at (loader.AppLoader and
 * tasks.GmTask call it): a small HTTP server on this machine that answers any path with the JSON
 * list held in a file, read anew for each request.
 */
public class AppListServer {

    private final HttpServer server;

    /** Starts serving listFile on localhost; port 0 takes a free port. */
    public AppListServer(final File listFile, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body;
                int status = 200;
                try {
                    body = Files.readAllBytes(listFile.toPath());
                } catch (IOException e) {
                    body = new byte[0];
                    status = 500;
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** The address to set as AppConfig.baseUrl. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
