package app.storage.file;

import java.io.File;

/**
 * Hands out its file at most once while consumed stays false.
 */
public final class OneShotFileHandle extends FileHandle {
    /**
     * Public and writable, so clearing it lets nextFile return the file again.
     */
    public boolean consumed;

    // Hands out the file on the first call only, null on every later call.
    @Override
    public final File nextFile() {
        if (consumed) {
            return null;
        }
        consumed = true;
        return file;
    }

    public OneShotFileHandle(File file) {
        super(file);
    }
}
