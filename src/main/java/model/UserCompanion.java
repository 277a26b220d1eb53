/*
 * Returns the object in UserSerializers.INSTANCE as this model's kotlinx.serialization
 * KSerializer.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserCompanion {

    @NotNull
    public final KSerializer serializer() {
        return UserSerializers.INSTANCE;
    }
}
