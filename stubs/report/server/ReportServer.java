// Stand-in for the report server that the event SDK uploads to and the config SDK fetches from, which can't be had:
// a small HTTP endpoint on 127.0.0.1 (a port chosen at start) that keeps every request body it receives, acknowledges
// each event batch by its token and answers a config request with the configuration it was given. Its replies use the
// SDKs' framing: type byte, payload length, CRC32, payload XOR-ed with the request kind's key.
package report.server;

import com.google.flatbuffers.FlatBufferBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import analytics.upload.UploadTask;
import sdk.service.remote.config.ConfigRequest;

public final class ReportServer {
    private static final Pattern TOKEN = Pattern.compile("\"token\":\"([^\"]*)\"");

    public final List<String> uploads = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> configRequests = Collections.synchronizedList(new ArrayList<String>());
    public final AtomicInteger refused = new AtomicInteger();
    private final HttpServer server;
    private volatile boolean refusing;
    private volatile String configName = "";
    private volatile int configStatus;
    private volatile Map<String, String> configValues = new LinkedHashMap<>();

    public ReportServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give the app as its report host. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** While refusing, every request is answered with HTTP 503 and nothing is kept. */
    public void refuse(boolean value) {
        refusing = value;
    }

    /** The configuration that config requests get from now on. */
    public void setConfig(String name, int status, Map<String, String> values) {
        configName = name;
        configStatus = status;
        configValues = new LinkedHashMap<>(values);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        if (refusing) {
            refused.incrementAndGet();
            reply = null;
        } else if (path.endsWith("/" + UploadTask.PATH)) {
            uploads.add(body);
            Matcher token = TOKEN.matcher(body);
            reply = frame(UploadTask.RESPONSE_TYPE, UploadTask.XOR_KEY, acknowledgement(token.find() ? token.group(1) : ""));
        } else if (path.endsWith("/" + ConfigRequest.PATH)) {
            configRequests.add(body);
            reply = frame(ConfigRequest.RESPONSE_TYPE, ConfigRequest.XOR_KEY, configuration());
        } else {
            reply = null;
        }
        exchange.sendResponseHeaders(reply == null ? 503 : 200, reply == null ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (reply != null) {
                out.write(reply);
            }
        }
    }

    // A NamedTable naming the batch's token.
    private static byte[] acknowledgement(String token) {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        int name = builder.createString(token);
        builder.startTable(1);
        builder.addOffset(0, name, 0);
        builder.finish(builder.endTable());
        return builder.sizedByteArray();
    }

    // A RootTable: name (slot 0), values as key/value records (slot 2), error message (slot 3), status code (slot 4).
    private byte[] configuration() {
        FlatBufferBuilder builder = new FlatBufferBuilder(256);
        List<Integer> records = new ArrayList<>();
        for (Map.Entry<String, String> entry : configValues.entrySet()) {
            int key = builder.createString(entry.getKey());
            int value = builder.createString(entry.getValue());
            builder.startTable(2);
            builder.addOffset(0, key, 0);
            builder.addOffset(1, value, 0);
            records.add(builder.endTable());
        }
        int[] offsets = new int[records.size()];
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = records.get(i);
        }
        int vector = builder.createVectorOfTables(offsets);
        int name = builder.createString(configName);
        int error = builder.createString("");
        builder.startTable(5);
        builder.addOffset(0, name, 0);
        builder.addOffset(2, vector, 0);
        builder.addOffset(3, error, 0);
        builder.addInt(4, configStatus, 0);
        builder.finish(builder.endTable());
        return builder.sizedByteArray();
    }

    private static byte[] frame(byte type, byte key, byte[] payload) throws IOException {
        byte[] coded = payload.clone();
        for (int i = 0; i < coded.length; i++) {
            coded[i] ^= key;
        }
        CRC32 crc = new CRC32();
        crc.update(coded);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(type);
        out.writeInt(coded.length);
        out.writeInt((int) crc.getValue());
        out.write(coded);
        out.flush();
        return bytes.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** For a try: serves the configuration given as key=value arguments and prints what arrives. */
    public static void main(String[] args) throws Exception {
        Map<String, String> values = new LinkedHashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq >= 0) {
                values.put(arg.substring(0, eq), arg.substring(eq + 1));
            }
        }
        ReportServer server = new ReportServer();
        server.setConfig("try", 1, values);
        System.out.println("report server at " + server.url());
        for (int seen = 0, asked = 0; ; Thread.sleep(1000)) {
            for (; seen < server.uploads.size(); seen++) {
                System.out.println("upload " + server.uploads.get(seen));
            }
            for (; asked < server.configRequests.size(); asked++) {
                System.out.println("config request " + server.configRequests.get(asked));
            }
        }
    }
}
