/*
 * Writer contract keyed by FieldKey; every write returns a ValueWriter so calls can chain, and any
 * write may throw IOException.
 */
package app.codec;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeObject(FieldKey context, Object obj) throws IOException;

    ValueWriter writeBoolean(FieldKey context, boolean value) throws IOException;

    ValueWriter writeLong(FieldKey context, long value) throws IOException;

    ValueWriter writeInt(FieldKey context, int value) throws IOException;
}
