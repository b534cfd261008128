/*
 * An abstract subclass of FileHandle that only forwards the file to FileHandle's constructor.
 */
package app.storage.file;

import java.io.File;

public abstract class FileHandleBase extends FileHandle {
    public FileHandleBase(File file) {
        super(file);
    }
}
