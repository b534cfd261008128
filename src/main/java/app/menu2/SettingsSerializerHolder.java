/*
 * Returns the INSTANCE field of ContentStackResponseSerializer; this method creates no serializer.
 */
package app.menu2;

import org.jetbrains.annotations.NotNull;

import serialization.ObjectSerializer;

public final class SettingsSerializerHolder {
    @NotNull
    public final ObjectSerializer serializer() {
        return ContentStackResponseSerializer.INSTANCE;
    }
}
