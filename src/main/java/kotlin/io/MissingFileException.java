package kotlin.io;

import app.kotlin.util.Intrinsics;

import java.io.File;

final class MissingFileException extends FileSystemException {
    public MissingFileException(@annotations.NotNull File file) {
        super(file, null, null, 6, null);
        Intrinsics.checkNotNullParameter(file, "file");
    }
}
