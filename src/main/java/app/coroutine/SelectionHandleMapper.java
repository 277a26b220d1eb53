/*
 * Holds three callbacks on one SelectionManager, chosen by kind. Kind 0 turns a parent
 * LayoutCoordinates into the rectangle covering both selection handles, in that parent's local
 * space. Kind 1 returns a disposer for an effect scope. Any other kind refreshes the manager when
 * it receives an Offset. Kind 0 works in root coordinates, using the field's layout coordinates,
 * the mapped selection offsets and the layout result's cursor rectangles, then translates the box
 * into the parent.
 */
package app.coroutine;

import app.callbacks.LayoutResultProxy;
import app.callbacks.TextFieldState;
import app.state.EffectScope;
import app.text2.SelectionCalculator;
import app.util3.AppUtils;
import effects.EffectDisposer;
import geometry.HitRegion;
import geometry.Offset;
import input.InputSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.layout.LayoutCoordinates;
import ui.layout.LayoutCoordinatesUtil;

public final class SelectionHandleMapper implements Function1 {
    public final int kind;
    public final SelectionManager selectionManager;

    public SelectionHandleMapper(SelectionManager selectionManager, int kind) {
        this.kind = kind;
        this.selectionManager = selectionManager;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SelectionManager selectionManager = this.selectionManager;
        switch (kind) {
            case 0:
                LayoutCoordinates parent = (LayoutCoordinates) obj;
                TextFieldState textFieldState = selectionManager.textFieldState;
                // ZERO is the bounds when there is no usable text field, and also the result when
                // either coordinates object is detached.
                HitRegion result = HitRegion.ZERO;
                HitRegion bounds;
                if (textFieldState != null) {
                    // A stale state is treated as no state, which leaves bounds at ZERO.
                    if (textFieldState.isStale) {
                        textFieldState = null;
                    }
                    if (textFieldState != null) {
                        InputSession inputSession = selectionManager.inputSession;
                        long selection = selectionManager.getTextFieldValue().selection;
                        int empty = SelectionCalculator.EMPTY;
                        // The selection packs start in the high 32 bits and end in the low 32;
                        // each offset goes through inputSession.mapOffset before any layout
                        // lookup.
                        int start = (int) (selection >> 32);
                        start = inputSession.mapOffset(start);
                        InputSession inputSession2 = selectionManager.inputSession;
                        int end = (int) (selectionManager.getTextFieldValue().selection & 4294967295L);
                        end = inputSession2.mapOffset(end);
                        TextFieldState textFieldState3 = selectionManager.textFieldState;
                        long endPosition = 0L;
                        LayoutCoordinates coordinates;
                        long startPosition;
                        // Each handle position is turned into root coordinates; a field without
                        // layout coordinates gives a packed 0 for that handle.
                        if (textFieldState3 != null && (coordinates = textFieldState3.getLayoutCoordinates()) != null) {
                            startPosition = coordinates.localToRoot(selectionManager.getHandlePosition(true));
                        } else {
                            startPosition = 0L;
                        }
                        TextFieldState textFieldState4 = selectionManager.textFieldState;
                        if (textFieldState4 != null) {
                            LayoutCoordinates coordinates2 = textFieldState4.getLayoutCoordinates();
                            if (coordinates2 != null) {
                                endPosition = coordinates2.localToRoot(selectionManager.getHandlePosition(false));
                            }
                        }
                        TextFieldState textFieldState5 = selectionManager.textFieldState;
                        float endTop = 0.0f;
                        LayoutCoordinates coordinates3;
                        float startTop;
                        if (textFieldState5 != null && (coordinates3 = textFieldState5.getLayoutCoordinates()) != null) {
                            LayoutResultProxy layoutResult = textFieldState.getLayoutResult();
                            // Takes the cursor top at the mapped start offset, converts the point
                            // (0, top) to root and keeps only the y half; with no layout result
                            // the top is 0.
                            float cursorTop = layoutResult != null ? layoutResult.layoutResult.getCursorRect(start).top : 0.0f;
                            startTop = Float.intBitsToFloat((int) (coordinates3.localToRoot((((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(cursorTop) & 4294967295L)) & 4294967295L));
                        } else {
                            startTop = 0.0f;
                        }
                        TextFieldState textFieldState6 = selectionManager.textFieldState;
                        if (textFieldState6 != null) {
                            LayoutCoordinates coordinates4 = textFieldState6.getLayoutCoordinates();
                            if (coordinates4 != null) {
                                LayoutResultProxy layoutResult = textFieldState.getLayoutResult();
                                float cursorTop = layoutResult != null ? layoutResult.layoutResult.getCursorRect(end).top : 0.0f;
                                endTop = Float.intBitsToFloat((int) (coordinates4.localToRoot((((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(cursorTop) & 4294967295L)) & 4294967295L));
                            }
                        }
                        int startX = (int) (startPosition >> 32);
                        float startXValue = Float.intBitsToFloat(startX);
                        int endX = (int) (endPosition >> 32);
                        // Spans both handles. x comes from the two handle positions and top from
                        // the smaller cursor top. bottom is the larger handle y plus 25 times the
                        // density. For example, handles at (10,50) and (40,80) with cursor tops 30
                        // and 60 and density 2 give left 10, top 30, right 40 and bottom 130.
                        float left = Math.min(startXValue, Float.intBitsToFloat(endX));
                        float right = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                        float top = Math.min(startTop, endTop);
                        float bottom = Math.max(Float.intBitsToFloat((int) (startPosition & 4294967295L)), Float.intBitsToFloat((int) (endPosition & 4294967295L)));
                        float bottomWithHandle = textFieldState.textDelegate.density.getDensity() * 25 + bottom;
                        bounds = new HitRegion(left, top, right, bottomWithHandle);
                    } else {
                        bounds = result;
                    }
                } else {
                    bounds = result;
                }
                TextFieldState textFieldState7 = selectionManager.textFieldState;
                if (textFieldState7 != null) {
                    LayoutCoordinates containerCoordinates = textFieldState7.getLayoutCoordinates();
                    if (containerCoordinates != null) {
                        // Translates only when both coordinates are attached, otherwise returns
                        // ZERO; a missing text field or missing coordinates returns null instead.
                        if (containerCoordinates.isAttached() && parent.isAttached()) {
                            long topLeft = bounds.getTopLeft();
                            // Maps the top-left from the root of the field's coordinates into the
                            // parent's local space and keeps the size unchanged.
                            result = AppUtils.translateRect(parent.localPositionOf(LayoutCoordinatesUtil.findRootCoordinates(containerCoordinates), topLeft), bounds.getSize());
                        }
                        return result;
                    }
                }
                return null;
            case 1:
                EffectScope scope = (EffectScope) obj;
                // Returns a disposer bound to the manager with variant 9; the scope argument does
                // not affect it.
                return new EffectDisposer(selectionManager, 9);
            default:
                Offset offset = (Offset) obj;
                // The offset value is not read; any offset passed in just triggers refresh.
                selectionManager.refresh();
                return Unit.INSTANCE;
        }
    }
}
