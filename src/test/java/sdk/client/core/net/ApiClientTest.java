/*
 * Checks that ApiClient.downloadFile throws to its caller and leaves no file at the target path in
 * two failure cases. In the first, the port was bound and then released, so nothing listens on it.
 * In the second, a local server announces a 100-byte body, sends only 3 bytes and then closes. The
 * helper builds a fresh target and asserts both the exception and that no file exists.
 */
package sdk.client.core.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import org.junit.Test;

public class ApiClientTest {
    private static void assertDownloadFails(int port) throws IOException {
        // Each call gets its own temp directory, so a file left by one case cannot affect the
        // other.
        File file = new File(Files.createTempDirectory("cache").toFile(), "page");
        try {
            ApiClient.downloadFile("http://127.0.0.1:" + port + "/page.js", Collections.emptyMap(), file);
            // fail throws an AssertionError, which is not an Exception, so it escapes the catch
            // below instead of counting as the expected failure.
            fail("the download reported no failure");
        } catch (Exception expected) {
            assertFalse(file.exists());
        }
    }

    @Test
    public void aDownloadThatFailsReachesItsCallerAndLeavesNoFile() throws Exception {
        int port;
        // Binding port 0 picks a free port. Closing the socket at once leaves that port with no
        // listener, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        assertDownloadFails(port);

        // the body stops after 3 of its 100 bytes
        try (ServerSocket server = new ServerSocket(0)) {
            Thread serve = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    // The request is read once before the reply is sent. Leaving the try closes
                    // the socket right after "abc", so the body ends 97 bytes short.
                    socket.getInputStream().read(new byte[4096]);
                    OutputStream out = socket.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\nabc".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                } catch (IOException ignored) {
                }
            });
            serve.start();
            assertDownloadFails(server.getLocalPort());
            // Joining after the download lets the server thread finish before the try closes the
            // server socket.
            serve.join();
        }
    }
}
