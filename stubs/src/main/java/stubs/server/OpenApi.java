// Stand-in backend server (not the mall's): the open API that testTrdApis calls, an access token
// for a correctly signed form and the receipt of a sub-order, on the JDK's HttpServer.
package stubs.server;

import static stubs.server.StubData.first;
import static stubs.server.StubData.same;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import utils.security.MD5Utils;

public class OpenApi {
    private static final int TOKEN_SECONDS = 7200;

    private final StubData data;
    /** Issued access tokens and the client each was issued to. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public OpenApi(StubData data) {
        this.data = data;
    }

    public HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/api/oauth/token", exchange -> post(exchange, body -> token(parameters(body))));
        server.createContext("/api/modify/orders/received",
                exchange -> post(exchange, body -> received(parameters(exchange.getRequestURI().getRawQuery()).get("access_token"), body)));
        server.start();
        return server;
    }

    /** An access token when the sign is upper-case MD5(secret, timestamp, client id, username, password, grant type, secret). */
    JSONObject token(Map<String, String> form) {
        StubData.OpenApiClient client = first(data.openApiClients, c -> same(c.clientId, form.get("client_id")));
        if (client == null || (form.get("client_secret") != null && !same(client.clientSecret, form.get("client_secret")))) {
            return error("invalid_client", "unknown client or wrong client secret");
        }
        if (!"password".equals(form.get("grant_type"))) {
            return error("unsupported_grant_type", "grant_type must be password");
        }
        if (form.get("timestamp") == null || form.get("sign") == null) {
            return error("invalid_request", "timestamp and sign are required");
        }
        String sign = MD5Utils.encrypt(client.clientSecret + form.get("timestamp") + client.clientId + form.get("username")
                + form.get("password") + form.get("grant_type") + client.clientSecret).toUpperCase();
        if (!sign.equals(form.get("sign"))) {
            return error("invalid_sign", "sign does not match");
        }
        if (!same(client.username, form.get("username")) || !same(client.password, form.get("password"))) {
            return error("invalid_grant", "wrong username or password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, client.clientId);
        JSONObject answer = new JSONObject(true);
        answer.put("access_token", token);
        answer.put("token_type", "bearer");
        answer.put("expires_in", TOKEN_SECONDS);
        return answer;
    }

    /** Marks the sub-order of the body's subOrderNo received, for a token that was issued. */
    JSONObject received(String accessToken, String body) {
        if (accessToken == null || !tokens.containsKey(accessToken)) {
            return refusal("invalid_token", "unknown access_token");
        }
        String subOrderNo;
        try {
            subOrderNo = JSON.parseObject(body).getString("subOrderNo");
        } catch (RuntimeException e) {
            return refusal("invalid_request", "the body is not a JSON object");
        }
        synchronized (data) {
            StubData.SubOrder subOrder = first(data.subOrders, s -> same(s.subOrderNo, subOrderNo));
            if (subOrder == null) {
                return refusal("not_found", "unknown subOrderNo: " + subOrderNo);
            }
            subOrder.status = "received";
        }
        JSONObject answer = new JSONObject(true);
        answer.put("success", true);
        answer.put("subOrderNo", subOrderNo);
        answer.put("status", "received");
        return answer;
    }

    private static JSONObject error(String error, String description) {
        JSONObject answer = new JSONObject(true);
        answer.put("error", error);
        answer.put("error_description", description);
        return answer;
    }

    private static JSONObject refusal(String code, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("success", false);
        answer.put("code", code);
        answer.put("message", message);
        return answer;
    }

    private static void post(HttpExchange exchange, Function<String, JSONObject> handler) throws IOException {
        try {
            JSONObject answer = "POST".equals(exchange.getRequestMethod()) ? handler.apply(read(exchange.getRequestBody()))
                    : error("method_not_allowed", "use POST");
            boolean failed = answer.containsKey("error") || Boolean.FALSE.equals(answer.get("success"));
            byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(failed ? 400 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The name=value pairs of a form body or a query string, URL-decoded. */
    private static Map<String, String> parameters(String text) {
        Map<String, String> parameters = new HashMap<>();
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            parameters.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return parameters;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
