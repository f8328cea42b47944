/*
 * Wraps a File as a BaseResource so it can be returned where a resource is expected.
 */
package app.file;

import resource.BaseResource;

import java.io.File;

public class  FileDataFetcher extends BaseResource<File> {
    public FileDataFetcher(File file) {
        super(file);
    }
}
