/*
 * loadData opens a connection to the model's URL, applies one timeout to both connecting and
 * reading, and returns the body stream only for 2xx statuses.
 */
package fetcher;

import com.appsflyer.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import model.ImageUrl;

/** Opens the model's URL over HTTP and gives its body as a stream. */
public class StreamFetcher implements DataFetcher<InputStream> {
    private final ImageUrl url;
    private final int timeoutMillis;

    public StreamFetcher(ImageUrl url, int timeoutMillis) {
        this.url = url;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public InputStream loadData() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.toURL().openConnection();
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        // Integer division groups the statuses: 200 to 299 give 2, while e.g. 404 gives 4 and
        // throws an IOException naming the code.
        if (connection.getResponseCode() / 100 != 2) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        // The connection is not closed here, so whoever takes the returned stream owns closing it.
        return connection.getInputStream();
    }
}
