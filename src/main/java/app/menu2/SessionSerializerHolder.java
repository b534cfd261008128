/*
 * Returns the INSTANCE field of DataSerializer; this method creates no serializer of its own.
 */
package app.menu2;

import org.jetbrains.annotations.NotNull;

import serialization.ObjectSerializer;

public final class SessionSerializerHolder {
    @NotNull
    public final ObjectSerializer serializer() {
        return DataSerializer.INSTANCE;
    }
}
