/*
 * Returns the INSTANCE field of BreakdownDataSerializer; this method creates no serializer.
 */
package app.menu2;

import org.jetbrains.annotations.NotNull;

import serialization.ObjectSerializer;

public final class AccountSerializerHolder {
    @NotNull
    public final ObjectSerializer serializer() {
        return BreakdownDataSerializer.INSTANCE;
    }
}
