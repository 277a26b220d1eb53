/*
 * Returns the object in ItemSerializers.INSTANCE as this model's kotlinx.serialization
 * KSerializer.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ItemCompanion {

    @NotNull
    public final KSerializer serializer() {
        return ItemSerializers.INSTANCE;
    }
}
