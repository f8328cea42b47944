/*
 * Keeps the URL text and parses it only when toURL is called, so a malformed string fails there
 * with MalformedURLException rather than at construction.
 */
package model;

import java.net.MalformedURLException;
import java.net.URL;

/** The URL an image is loaded from; equal URLs are the same model. */
public class ImageUrl {
    private final String url;

    public ImageUrl(String url) {
        this.url = url;
    }

    public URL toURL() throws MalformedURLException {
        return new URL(url);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageUrl && url.equals(((ImageUrl) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
