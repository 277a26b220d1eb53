/*
 * Represents one connection point of a layout widget. connectTo links an anchor to a target parent
 * and adds it to the target's dependents set, so links can be followed from either end; reset
 * undoes the link and clears the anchor's own state. getMargin picks a margin from the visibility
 * of the owner and the parent's owner. isValidConnection checks type compatibility, and value and
 * valueSet hold a resolved position read through getValue.
 */
package app.layout;

import com.google.android.gms.internal.measurement.o3_2;

import core.EventTypeUtils;
import core.ResolutionVariable;

import grouping.Grouping;
import grouping.WidgetGroup;

import java.util.ArrayList;
import java.util.HashSet;

public final class LayoutAnchor {
    public final LayoutWidget owner;
    public final int type;
    public ResolutionVariable resolution;
    /**
     * Anchors connected to this one; created on the first connect and set back to null when reset
     * removes the last entry.
     */
    public HashSet dependents = null;
    public LayoutAnchor parent;
    public int margin = 0;
    /**
     * Integer.MIN_VALUE marks "no resolved margin"; any other value is used only while the
     * parent's owner has visibility 8.
     */
    public int resolvedMargin = Integer.MIN_VALUE;
    public int value;
    public boolean valueSet;

    public LayoutAnchor(LayoutWidget owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    public final void connect(LayoutAnchor target, int margin) {
        connectTo(target, margin, Integer.MIN_VALUE, false);
    }

    /**
     * A null target disconnects through reset and still returns true. forceConnect skips the type
     * check, so an incompatible pair can be linked.
     */
    public final boolean connectTo(LayoutAnchor target, int margin, int resolvedMargin, boolean forceConnect) {
        if (target == null) {
            reset();
            return true;
        }
        if (!forceConnect && !isValidConnection(target)) {
            return false;
        }
        parent = target;
        if (parent.dependents == null) {
            parent.dependents = new HashSet();
        }
        HashSet parentDependents = parent.dependents;
        if (parentDependents != null) {
            parentDependents.add(this);
        }
        this.margin = margin;
        this.resolvedMargin = resolvedMargin;
        return true;
    }

    /**
     * Each dependent anchor's owner is passed to Grouping.collectDependents with the same
     * orientation, group and list.
     */
    public final void addDependents(int orientation, WidgetGroup group, ArrayList groups) {
        HashSet currentDependents = dependents;
        if (currentDependents != null) {
            for (LayoutAnchor anchor : (HashSet<LayoutAnchor>) currentDependents) {
                Grouping.collectDependents(anchor.owner, orientation, groups, group);
            }
        }
    }

    /**
     * Returns 0 until setValue has run; after reset it returns 0 again.
     */
    public final int getValue() {
        if (!valueSet) {
            return 0;
        }
        return value;
    }

    /**
     * Example: with margin 16 and resolvedMargin 4, a parent owner with visibility 8 gives 4, an
     * owner with visibility 8 gives 0, and otherwise the result is 16.
     */
    public final int getMargin() {
        if (owner.visibility == 8) {
            return 0;
        } else if (resolvedMargin != Integer.MIN_VALUE && parent != null && parent.owner.visibility == 8) {
            return resolvedMargin;
        } else {
            return margin;
        }
    }

    /**
     * Type ordinals 1 to 4 map to the right, bottom, left and top anchors of the same owner;
     * ordinals 0 and 5 to 8 have no target, and any other value raises AssertionError.
     */
    public final LayoutAnchor getTarget() {
        int ordinal = EventTypeUtils.ordinal(type);

        switch(ordinal) {
            case 1:
                return owner.rightAnchor;
            case 2:
                return owner.bottomAnchor;
            case 3:
                return owner.leftAnchor;
            case 4:
                return owner.topAnchor;
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
        }
        throw new AssertionError(o3_2.z(type));
    }

    /**
     * True when, for at least one dependent, the anchor that getTarget picks on that dependent's
     * owner is connected.
     */
    public final boolean hasConnectedDependents() {
        if (dependents == null) {
            return false;
        } else {
            for (LayoutAnchor anchor : (HashSet<LayoutAnchor>) dependents) {
                if (anchor.getTarget().isConnected()) {
                    return true;
                }
            }

            return false;
        }
    }

    public final boolean isConnected() {
        return parent != null;
    }

    /**
     * Equal types always match, except type 6, which also needs both owners to have a baseline.
     * Otherwise the ordinal of this anchor's type decides: for ordinal 1 or 3, target types 2 and
     * 4 are accepted, and 8 is also accepted when the target's owner is a GuideWidget.
     */
    public final boolean isValidConnection(LayoutAnchor anchor) {
        if (anchor == null) {
            return false;
        } else {
            LayoutWidget targetOwner = anchor.owner;
            int targetType = anchor.type;
            int ownType = type;

            if (targetType == ownType) {
                if (ownType == 6 && (!targetOwner.hasBaseline || !owner.hasBaseline)) {
                    return false;
                }

                return true;
            }

            switch (EventTypeUtils.ordinal(ownType)) {
                case 0:
                case 7:
                case 8:
                    return false;
                case 1:
                case 3: {
                    boolean compatible = targetType == 2 || targetType == 4;
                    if (targetOwner instanceof GuideWidget) {
                        return compatible || targetType == 8;
                    }
                    return compatible;
                }
                case 2:
                case 4: {
                    boolean compatible = targetType == 3 || targetType == 5;
                    if (targetOwner instanceof GuideWidget) {
                        return compatible || targetType == 9;
                    }
                    return compatible;
                }
                case 5:
                    return targetType != 2 && targetType != 4;
                case 6:
                    return targetType != 6 && targetType != 8 && targetType != 9;
                default:
                    throw new AssertionError(o3_2.z(ownType));
            }
        }
    }

    /**
     * The parent's set is nulled once it is empty, so a later connectTo on that parent creates a
     * fresh set.
     */
    public final void reset() {
        if (parent != null) {
            HashSet parentDependents = parent.dependents;
            if (parentDependents != null) {
                parentDependents.remove(this);
                if (parent.dependents.size() == 0) {
                    parent.dependents = null;
                }
            }
        }

        dependents = null;
        parent = null;
        margin = 0;
        resolvedMargin = Integer.MIN_VALUE;
        valueSet = false;
        value = 0;
    }

    /**
     * Creates the variable with ResolutionVariable(1) on the first call; later calls reset and
     * reuse the same object.
     */
    public final void ensureResolution() {
        if (resolution == null) {
            resolution = new ResolutionVariable(1);
        } else {
            ResolutionVariable current = resolution;
            current.reset();
        }
    }

    public final void setValue(int value) {
        this.value = value;
        valueSet = true;
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + o3_2.z(this.type);
    }
}
