/*
 * A minimal blocking HTTP text fetcher. openConnection prepares a connection with the decoded
 * request method and a five-second connect timeout, fetchText connects and reads, and readStream
 * gathers the body line by line. fetchText swallows every error and returns an empty string, so an
 * empty result means either an empty body or a failure.
 */
package ctt.app.content.pages.store;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {

    public final HttpURLConnection openConnection(String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the connect phase is bounded here, and reads keep the default timeout.
        conn.setConnectTimeout(5000);
        return conn;
    }

    public String fetchText(String urlStr) {
        String text = "";
        try {
            if (TextUtils.isEmpty(urlStr)) {
                return text;
            }
            HttpURLConnection conn = openConnection(urlStr);
            conn.connect();
            text = readStream(conn);
            conn.disconnect();
        } catch (Exception e) {
        }
        return text;
    }

    public final String readStream(HttpURLConnection conn) throws IOException {
        InputStream is = conn.getInputStream();
        // Uses the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String line = null;
        StringBuilder builder = new StringBuilder();
        while ((line = reader.readLine()) != null) {
            // Each line is re-terminated with \n, so \r\n bodies are normalised and a body without
            // a final newline gains one.
            builder.append(line + "\n");
        }
        String result = builder.toString();
        is.close();
        return result;
    }
}
