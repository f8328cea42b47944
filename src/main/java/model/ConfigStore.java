package model;

import java.net.MalformedURLException;
import java.net.URL;

/** The URL an image is loaded from; equal URLs are the same model. */
public class ConfigStore {
    private final String url;

    public ConfigStore(String url) {
        this.url = url;
    }

    public URL toURL() throws MalformedURLException {
        return new URL(url);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConfigStore && url.equals(((ConfigStore) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
