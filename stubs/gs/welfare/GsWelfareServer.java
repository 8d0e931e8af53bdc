/*
 * Stand-in for the game's GS welfare server (a game's server, not part of this SDK): a small JDK
 * HTTP server on a port of this machine, with its welfare roles given at its start as role=amount
 * or role=unlimited. POST /welfare/info answers a role's quota, POST /welfare/pay a simulation
 * pay; both check the request's sign first.
 * Run: java -cp target/classes gs.welfare.GsWelfareServer PORT [role=amount|role=unlimited ...]
 */
package gs.welfare;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GsWelfareServer {
    /** The key the SDK signs its requests with. */
    private static final String SIGN_KEY = "YOUR_GS_SIGN_KEY";
    private final Map<String, String> roles = new HashMap<>();
    private final HttpServer server;

    /** Starts on the loopback address; port 0 takes a free port. */
    public GsWelfareServer(int port, String... welfareRoles) throws IOException {
        for (String role : welfareRoles) {
            String[] pair = role.split("=", 2);
            roles.put(pair[0], pair[1]);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/welfare/info", exchange -> answer(exchange, false));
        server.createContext("/welfare/pay", exchange -> answer(exchange, true));
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, boolean pay) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String roleId = field(body, "role_id");
        String quota = roles.get(roleId);
        String reply;
        if (!md5(roleId + field(body, "server_id") + field(body, "timestamp") + SIGN_KEY).equals(field(body, "sign"))) {
            reply = "{\"code\":1001,\"message\":\"sign error\"}";
        } else if (pay) {
            reply = quota != null ? "{\"code\":0,\"message\":\"ok\"}" : "{\"code\":1002,\"message\":\"not a welfare role\"}";
        } else {
            boolean unlimited = "unlimited".equals(quota);
            reply = "{\"code\":0,\"data\":{\"is_welfare\":" + (quota != null) + ",\"amount\":"
                    + (quota == null || unlimited ? "0" : quota) + ",\"is_unlimited_quota\":" + unlimited + "}}";
        }
        System.out.println("GsWelfareServer " + exchange.getRequestURI() + " " + body + " -> " + reply);
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String field(String json, String key) {
        Matcher matcher = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : "";
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        String[] welfareRoles = new String[args.length - 1];
        System.arraycopy(args, 1, welfareRoles, 0, welfareRoles.length);
        GsWelfareServer server = new GsWelfareServer(Integer.parseInt(args[0]), welfareRoles);
        System.out.println("GS welfare server: info " + server.url("/welfare/info") + ", pay " + server.url("/welfare/pay"));
    }
}
