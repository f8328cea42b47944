/*
 * Sends one request over HttpURLConnection and returns the reply body as UTF-8 text. A non-null
 * jsonBody makes it a POST; otherwise it is the default GET. Any exception, or a status outside
 * 200-299, gives null, which SocketClient treats as a failed batch.
 */
package app.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP helper: a GET or a JSON POST that answers the reply body, or null on error or a non-2xx reply
 */
public class HttpUtil {

    public static String fetchBody(String url) {
        return request(url, null);
    }

    public static String postForBody(String url, String jsonBody) {
        return request(url, jsonBody);
    }

    private static String request(String url, String jsonBody) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each time out after 15000 ms; a timeout throws and ends in
            // null.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (jsonBody != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // Reads 4096-byte chunks until read answers -1; the > 0 test also stops on a 0.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block disconnects on every path, including the early null return for a
            // bad status.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
