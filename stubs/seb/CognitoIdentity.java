// Stand-in for Amazon's identity service (Cognito Identity) as the SEB IoT SDK calls it for its identity pool: GetId
// gives the identity of the login it is sent, GetOpenIdToken an OpenID token of that identity, GetCredentialsForIdentity
// that identity's temporary credentials, each when it is sent the same login (or that token). It serves the JSON protocol of its X-Amz-Target header; a pool of another region, an
// unauthenticated call (no login) or another login than the identity's is refused as the service refuses it. The
// credentials it gave are kept for the IoT endpoint (IotPlatform), which lets in only a connection signed with them.
package seb;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CognitoIdentity implements HttpHandler {
    /** The host the SDK's identity client calls for the pool's region. */
    public static String host(String region) {
        return "cognito-identity." + region + ".amazonaws.com";
    }

    private static final String TOKEN_PROVIDER = "cognito-identity.amazonaws.com";
    private final String region;
    private final SecureRandom random = new SecureRandom();
    /** identity id -> the login it was given for */
    private final Map<String, String> identities = new ConcurrentHashMap<>();
    /** OpenID token -> the identity it was given for */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** access key id -> session token, for each set of credentials given */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    /** The service of one region: its identity pools are named `<region>:<name>`. */
    public CognitoIdentity(String region) {
        this.region = region;
    }

    /** Whether these are credentials this service gave (the access key and its session token). */
    public boolean gave(String accessKeyId, String sessionToken) {
        return sessionToken != null && sessionToken.equals(sessions.get(accessKeyId));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
        JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        String login = login(request);
        JsonObject answer = new JsonObject();
        String error = null;
        if (target.endsWith(".GetId")) {
            String poolId = request.has("IdentityPoolId") ? request.get("IdentityPoolId").getAsString() : "";
            if (!poolId.startsWith(region + ":")) {
                error = "ResourceNotFoundException";
            } else if (login == null) {
                error = "NotAuthorizedException";
            } else {
                String identity = region + ":" + UUID.nameUUIDFromBytes((poolId + "\n" + login).getBytes(StandardCharsets.UTF_8));
                identities.put(identity, login);
                answer.addProperty("IdentityId", identity);
            }
        } else if (target.endsWith(".GetOpenIdToken") || target.endsWith(".GetCredentialsForIdentity")) {
            String identity = request.has("IdentityId") ? request.get("IdentityId").getAsString() : null;
            JsonObject logins = request.has("Logins") ? request.getAsJsonObject("Logins") : new JsonObject();
            // the identity's own login, or the OpenID token this service gave the identity
            boolean loggedIn = login != null && login.equals(identities.get(identity))
                    || logins.size() == 1 && logins.has(TOKEN_PROVIDER) && identity.equals(tokens.get(logins.get(TOKEN_PROVIDER).getAsString()));
            if (identity == null || !identities.containsKey(identity)) {
                error = "ResourceNotFoundException";
            } else if (!loggedIn) {
                error = "NotAuthorizedException";
            } else if (target.endsWith(".GetOpenIdToken")) {
                String token = secret(32);
                tokens.put(token, identity);
                answer.addProperty("IdentityId", identity);
                answer.addProperty("Token", token);
            } else {
                String accessKeyId = "ASIA" + secret(8).toUpperCase();
                String sessionToken = secret(48);
                sessions.put(accessKeyId, sessionToken);
                JsonObject credentials = new JsonObject();
                credentials.addProperty("AccessKeyId", accessKeyId);
                credentials.addProperty("SecretKey", secret(20));
                credentials.addProperty("SessionToken", sessionToken);
                credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
                answer.addProperty("IdentityId", identity);
                answer.add("Credentials", credentials);
            }
        } else {
            error = "InvalidAction";
        }
        if (error != null) {
            answer.addProperty("__type", error);
            answer.addProperty("message", error.equals("NotAuthorizedException") ? "Invalid login token." : error);
        }
        System.out.println("identity: " + target + " -> " + (error == null ? "200" : error));
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.1");
        if (error != null) exchange.getResponseHeaders().set("x-amzn-ErrorType", error);
        exchange.sendResponseHeaders(error == null ? 200 : 400, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The logins of the request, provider by provider, as one text; null for a call without a login. */
    private static String login(JsonObject request) {
        if (!request.has("Logins") || request.getAsJsonObject("Logins").size() == 0) return null;
        Map<String, String> logins = new TreeMap<>();
        request.getAsJsonObject("Logins").entrySet().forEach(e -> logins.put(e.getKey(), e.getValue().getAsString()));
        return logins.toString();
    }

    private String secret(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        StringBuilder text = new StringBuilder();
        for (byte b : value) text.append(String.format("%02x", b));
        return text.toString();
    }
}
