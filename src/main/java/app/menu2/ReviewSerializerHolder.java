/*
 * Returns the INSTANCE field of MenuAdDetailsSerializer; this method creates no serializer.
 */
package app.menu2;

import org.jetbrains.annotations.NotNull;

import serialization.ObjectSerializer;

public final class ReviewSerializerHolder {
    @NotNull
    public final ObjectSerializer serializer() {
        return MenuAdDetailsSerializer.INSTANCE;
    }
}
