/*
 * Returns the INSTANCE field of MenuAdSerializer; this method creates no serializer of its own.
 */
package app.menu2;

import org.jetbrains.annotations.NotNull;

import serialization.ObjectSerializer;

public final class ScoreSerializerHolder {
    @NotNull
    public final ObjectSerializer serializer() {
        return MenuAdSerializer.INSTANCE;
    }
}
