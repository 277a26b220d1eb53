/*
 * Describes one selection handle as a value: its type, its packed position, its anchor and whether
 * it is visible. Equality and hashing cover all four fields.
 */
package app.coroutine;

import app.callbacks.HandleType;
import geometry.Offset;
import hashing.FloatUtilsKt;

public final class SelectionHandleInfo {
    public final HandleType handle;
    public final long position;
    public final SettingsCollectorState anchor;
    public final boolean visible;

    public SelectionHandleInfo(HandleType handle, long position, SettingsCollectorState anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelectionHandleInfo) {
                SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
                // handle and anchor are compared by reference and position through equalsPacked,
                // so two infos with equal but separate anchor objects are unequal.
                if (this.handle == selectionHandleInfo.handle && Offset.equalsPacked(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor && this.visible == selectionHandleInfo.visible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds handle, position, anchor and visible together with factor 31 in that order. It
        // uses only fields that equals checks, so equal infos hash alike.
        return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + FloatUtilsKt.combineHash(this.handle.hashCode() * 31, 31, this.position)) * 31);
    }

    @Override
    public final String toString() {
        // Prints position through toStringPacked so it reads as an offset and not as a raw long.
        return "SelectionHandleInfo(handle=" + this.handle + ", position=" + Offset.toStringPacked(this.position) + ", anchor=" + this.anchor + ", visible=" + this.visible + ')';
    }
}
