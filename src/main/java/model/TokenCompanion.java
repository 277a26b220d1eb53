/*
 * Returns the object in TokenSerializers.INSTANCE as this model's kotlinx.serialization
 * KSerializer.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TokenCompanion {

    @NotNull
    public final KSerializer serializer() {
        return TokenSerializers.INSTANCE;
    }
}
