// Stand-in for the vendor backend that the app's start calls (its configuration service, at the address that
// assets/domains.json names): a plain HTTP server on this machine that answers each request with the file of the same
// path under the folder it is given (the query aside); where that file is missing, with the file named `default` in
// its folder, if there is one (so one file answers every key of a collection); else 404. Given several folders, the
// first that answers a path does. A product the app adds to the profile (POST common-api/v4/profiles/me/products) is
// kept for the run: the answer is that product, with the identifier the backend gives it and the domain of the app's
// environment it stands for (the robot domain of assets/domains.json), and the profile (common-api/v4/profiles/me) lists
// it from then on. A product the app sends in place of one of the profile's (PUT common-api/v4/profiles/me/products/
// {source}/{functionalId}) is kept in its place, and one it deletes (DELETE common-api/products/{source}/{functionalId})
// is dropped from the profile; each answer is that product, or 404 where the profile holds none with that functionalId.
// It says what it answered on stdout.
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
import java.util.LinkedHashMap;
import java.util.Map;

public final class FileBackend implements AutoCloseable {
    private static final String PROFILE = "/common-api/v4/profiles/me";
    private static final String PRODUCTS = PROFILE + "/products";
    private static final String DELETE = "/common-api/products/";
    private static final String DOMAIN = "robot";
    private final HttpServer server;
    /** The products the run added or sent in place of the profile's, by their functionalId (null once deleted). */
    private final Map<String, JSONObject> products = new LinkedHashMap<>();
    private final File[] folders;

    public FileBackend(File folder, int port) throws IOException {
        this(port, folder);
    }

    public FileBackend(int port, File... folders) throws IOException {
        this.folders = folders;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            File file = file(exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            int status = file.isFile() ? 200 : 404;
            String path = exchange.getRequestURI().getPath();
            try {
                if (exchange.getRequestMethod().equals("POST") && path.equals(PRODUCTS)) {
                    JSONObject product = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    synchronized (products) {
                        String id = "product-" + (products.size() + 1);
                        product.put("identifier", new JSONObject().put("sourceSystem", "DCP").put("functionalId", id));
                        product.put("domains", new JSONArray().put(DOMAIN));
                        products.put(id, product);
                    }
                    body = product.toString().getBytes(StandardCharsets.UTF_8);
                    status = 200;
                } else if (exchange.getRequestMethod().equals("PUT") && path.startsWith(PRODUCTS + "/")
                        || exchange.getRequestMethod().equals("DELETE") && path.startsWith(DELETE)) {
                    String id = path.substring(path.lastIndexOf('/') + 1);
                    JSONObject product = null;
                    synchronized (products) {
                        JSONArray listed = listed(new JSONObject(new String(Files.readAllBytes(file(PROFILE).toPath()), StandardCharsets.UTF_8)));
                        for (int i = 0; i < listed.length(); i++) if (id.equals(functionalId(listed.getJSONObject(i)))) product = listed.getJSONObject(i);
                        if (product != null && exchange.getRequestMethod().equals("PUT")) {
                            product = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                            products.put(id, product);
                        } else if (product != null) {
                            products.put(id, null);
                        }
                    }
                    body = product == null ? new byte[0] : product.toString().getBytes(StandardCharsets.UTF_8);
                    status = product == null ? 404 : 200;
                } else if (status == 200 && path.equals(PROFILE)) {
                    JSONObject profile = new JSONObject(new String(body, StandardCharsets.UTF_8));
                    synchronized (products) {
                        profile.getJSONObject("household").put("products", listed(profile));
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

    /** The file that answers a path: the first folder's that has it, or the `default` of its folder there. */
    private File file(String path) {
        File file = null;
        for (File folder : folders) {
            file = new File(folder, path);
            if (!file.isFile()) file = new File(file.getParentFile(), "default");
            if (file.isFile()) break;
        }
        return file;
    }

    /** The profile's products as the run left them: its own, less those the run replaced or deleted, then the run's. */
    private JSONArray listed(JSONObject profile) throws JSONException {
        JSONArray given = profile.getJSONObject("household").getJSONArray("products");
        JSONArray listed = new JSONArray();
        for (int i = 0; i < given.length(); i++) if (!products.containsKey(functionalId(given.getJSONObject(i)))) listed.put(given.get(i));
        for (JSONObject product : products.values()) if (product != null) listed.put(product);
        return listed;
    }

    private static String functionalId(JSONObject product) {
        JSONObject identifier = product.optJSONObject("identifier");
        return identifier == null ? null : identifier.optString("functionalId");
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
