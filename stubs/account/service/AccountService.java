package account.service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.events.EventRecords;

/**
 * Stand-in for the account service that the sign-in talks to (the real one can't be had): a small HTTP server on
 * this machine. POST account/login with type 8 and a phone number (profile) "sends" a new six-digit code to that
 * number (into {@link #sms}, and printed) and answers the session it belongs to; POST account/verify with that
 * session (header Session) and the code (profile) signs the number's account in (a user id and a new token), once;
 * any other code is refused. Started, it points the app's account host setting at itself.
 */
public final class AccountService {
    public final HttpServer server;
    public final Map<String, String[]> sessions = new ConcurrentHashMap<>();
    public final Map<String, String> sms = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private AccountService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/account/login", this::sendCode);
        server.createContext("/account/verify", this::verify);
        server.start();
        System.setProperty(EventRecords.HOST_PROPERTY, url());
    }

    public static AccountService start(int port) throws IOException {
        return new AccountService(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void sendCode(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String phone = form.get("profile");
        if (!"8".equals(form.get("type")) || phone == null || phone.isEmpty()) {
            answer(exchange, "{\"code\":40023,\"msg\":\"no number to send a code to\"}");
            return;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        String session = UUID.randomUUID().toString();
        sessions.put(session, new String[]{phone, code});
        sms.put(phone, code);
        System.out.println("account stand-in: code for " + phone + ": " + code);
        answer(exchange, "{\"code\":0,\"data\":{\"session\":\"" + session + "\",\"name\":\"" + phone + "\"}}");
    }

    private void verify(HttpExchange exchange) throws IOException {
        String code = form(exchange).get("profile");
        String session = exchange.getRequestHeaders().getFirst(EventRecords.SESSION_HEADER);
        String[] pending = session == null ? null : sessions.get(session);
        if (pending == null || !pending[1].equals(code)) {
            answer(exchange, "{\"code\":40001,\"msg\":\"wrong code\"}");
            return;
        }
        sessions.remove(session);
        answer(exchange, "{\"code\":0,\"data\":{\"user_id\":\"u" + pending[0] + "\",\"token\":\"" + UUID.randomUUID()
                + "\",\"name\":\"" + pending[0] + "\"}}");
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in on the given port (8090 when none) until stopped. */
    public static void main(String[] args) throws IOException {
        AccountService service = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("account stand-in at " + service.url());
    }
}
