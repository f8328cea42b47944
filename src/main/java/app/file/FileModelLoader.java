/*
 * Decoder that returns each File as itself: handles accepts every file, and decode wraps the file
 * in FileDataFetcher without using the requested width, height or options.
 */
package app.file;

import androidx.annotation.NonNull;

import com.appsflyer.glide.load.Options;
import com.appsflyer.glide.load.ResourceDecoder;
import com.appsflyer.glide.load.engine.Resource;

import java.io.File;

public class  FileModelLoader implements ResourceDecoder<File, File> {

	@Override
	public Resource<File> decode(@NonNull File model, int width, int height, @NonNull  Options options) {
		return new FileDataFetcher(model);
	}

	@Override
	public boolean handles(@NonNull File model, @NonNull  Options options) {
		return true;
	}
}
