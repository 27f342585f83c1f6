// Stand-in for the vendor backend that the app's start calls (its configuration service, at the address that
// assets/domains.json names): a plain HTTP server on this machine that answers each request with the file of the same
// path under the folder it is given (the query aside); where that file is missing, with the file named `default` in
// its folder, if there is one (so one file answers every key of a collection); else 404. Given several folders, the
// first that answers a path does. A product the app adds to the profile (POST common-api/v4/profiles/me/products) is
// kept for the run: the answer is that product, with the identifier the backend gives it and the domain of the app's
// environment it stands for (the robot domain of assets/domains.json), and the profile (common-api/v4/profiles/me) lists
// it from then on. It says what it answered on stdout.
package backend;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class FileBackend implements AutoCloseable {
    private static final String PROFILE = "/common-api/v4/profiles/me";
    private static final String PRODUCTS = PROFILE + "/products";
    private static final String DOMAIN = "robot";
    private final HttpServer server;
    /** The products added to the profile during the run. */
    private final List<JSONObject> products = new ArrayList<>();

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
            String path = exchange.getRequestURI().getPath();
            try {
                if (exchange.getRequestMethod().equals("POST") && path.equals(PRODUCTS)) {
                    JSONObject product = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    synchronized (products) {
                        product.put("identifier", new JSONObject().put("sourceSystem", "DCP").put("functionalId", "product-" + (products.size() + 1)));
                        product.put("domains", new JSONArray().put(DOMAIN));
                        products.add(product);
                    }
                    body = product.toString().getBytes(StandardCharsets.UTF_8);
                    status = 200;
                } else if (status == 200 && path.equals(PROFILE)) {
                    JSONObject profile = new JSONObject(new String(body, StandardCharsets.UTF_8));
                    synchronized (products) {
                        for (JSONObject product : products) profile.getJSONObject("household").getJSONArray("products").put(product);
                    }
                    body = profile.toString().getBytes(StandardCharsets.UTF_8);
                }
            } catch (JSONException e) {
                body = new byte[0];
                status = 400;
            }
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
