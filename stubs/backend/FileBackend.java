// Stand-in for the vendor backend that the app's start calls (its configuration service, at the address that
// assets/domains.json names): a plain HTTP server on this machine that answers each request with the file of the same
// path under the folder it is given (the query aside); where that file is missing, with the file named `default` in
// its folder, if there is one (so one file answers every key of a collection); else 404. Given several folders, the
// first that answers a path does. It says what it answered on stdout.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class FileBackend implements AutoCloseable {
    private final HttpServer server;

    public FileBackend(File folder, int port) throws IOException {
        this(port, folder);
    }

    public FileBackend(int port, File... folders) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            File file = null;
            for (File folder : folders) {
                file = new File(folder, exchange.getRequestURI().getPath());
                if (!file.isFile()) file = new File(file.getParentFile(), "default");
                if (file.isFile()) break;
            }
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            int status = file.isFile() ? 200 : 404;
            System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
