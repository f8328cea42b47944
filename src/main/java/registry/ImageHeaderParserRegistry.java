/*
 * Collects image header parsers in the order they are added.
 */
package registry;

import androidx.annotation.NonNull;

import com.appsflyer.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {
    private final List<ImageHeaderParser> parsers = new ArrayList<>();

    @NonNull
    public synchronized List<ImageHeaderParser> getParsers() {
        // Returns the backing list itself, so callers see later additions; the lock covers only
        // this return, not the caller's iteration.
        return parsers;
    }

    public synchronized void add(@NonNull ImageHeaderParser parser) {
        parsers.add(parser);
    }
}
