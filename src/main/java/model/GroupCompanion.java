/*
 * Returns the object in GroupSerializers.INSTANCE as this model's kotlinx.serialization
 * KSerializer.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GroupCompanion {

    @NotNull
    public final KSerializer serializer() {
        return GroupSerializers.INSTANCE;
    }
}
