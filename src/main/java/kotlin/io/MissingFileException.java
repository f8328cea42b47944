/*
 * Signals that a file is absent by passing only the file, with no other file and no reason, to the
 * base file-system exception; the parameter null check runs after the super call.
 */
package kotlin.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

final class MissingFileException extends FileSystemException {
    public MissingFileException(@org.jetbrains.annotations.NotNull File file) {
        super(file, null, null);
        Intrinsics.checkNotNullParameter(file, "file");
    }
}
