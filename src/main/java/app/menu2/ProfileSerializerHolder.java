/*
 * Returns the INSTANCE field of BreakdownItemSerializer; this method creates no serializer.
 */
package app.menu2;

import org.jetbrains.annotations.NotNull;

import serialization.ObjectSerializer;

public final class ProfileSerializerHolder {
    @NotNull
    public final ObjectSerializer serializer() {
        return BreakdownItemSerializer.INSTANCE;
    }
}
