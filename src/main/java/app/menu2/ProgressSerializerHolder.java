/*
 * Returns the INSTANCE field of ItemsSerializer; this method creates no serializer of its own.
 */
package app.menu2;

import org.jetbrains.annotations.NotNull;

import serialization.ObjectSerializer;

public final class ProgressSerializerHolder {
    @NotNull
    public final ObjectSerializer serializer() {
        return ItemsSerializer.INSTANCE;
    }
}
