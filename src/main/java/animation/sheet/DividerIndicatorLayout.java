/*
 * Placement block run inside a LayoutPlaceableScope. It first places already-measured placeables
 * side by side along the top edge. It then measures the Divider slot against the stored
 * constraints and places each divider at the bottom. Finally it measures the Indicator slot at a
 * fixed width and height and places it at the origin. Slot measurables come from the DensityScope
 * by SlotType, and the indicator content is wrapped in a fresh ComposableBlock on each run.
 */
package animation.sheet;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dispatch3.ContentLambda;
import jvm.CounterFlag;
import metrics.PreconditionsHelper;
import metrics.SizeBounds;
import metrics.SizeBoundsFactory;
import runtime.ComposableBlock;
import ui.layout.DensityScope;
import ui.layout.LayoutPlaceableScope;
import ui.layout.MeasureNode;
import ui.layout.PlacedNode;

public final class DividerIndicatorLayout implements Function1 {
    public final ArrayList placeables;
    public final DensityScope measureScope;
    public final ComposableBlock dividerContent;
    /**
     * Its value is the horizontal step between consecutive placeables.
     */
    public final CounterFlag spacing;
    public final SizeBounds constraints;
    public final int height;
    public final ComposableBlock indicatorContent;
    public final ArrayList indicators;
    public final int width;

    public DividerIndicatorLayout(ArrayList arrayList, DensityScope densityScope, ComposableBlock composableBlock, CounterFlag counterFlag, SizeBounds constraints, int i, ComposableBlock composableBlock2, ArrayList arrayList2, int i2) {
        this.placeables = arrayList;
        this.measureScope = densityScope;
        this.dividerContent = composableBlock;
        this.spacing = counterFlag;
        this.constraints = constraints;
        this.height = i;
        this.indicatorContent = composableBlock2;
        this.indicators = arrayList2;
        this.width = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutPlaceableScope measureLayout = (LayoutPlaceableScope) obj;
        ArrayList arrayList = this.placeables;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            PlacedNode placeable = (PlacedNode) arrayList.get(i);
            // Placeable i goes at x = spacing.value * i, y = 0; with a step of 120, the third one
            // (i = 2) lands at x = 240.
            int i2 = this.spacing.value * i;
            LayoutPlaceableScope.place(measureLayout, placeable, i2, 0);
        }
        List listK = this.measureScope.measurablesFor(SlotType.Divider, this.dividerContent);
        int size2 = listK.size();
        for (int i3 = 0; i3 < size2; i3++) {
            MeasureNode measurable = (MeasureNode) listK.get(i3);
            SizeBounds constraints = this.constraints;
            // Each divider is measured against a copy of the stored constraints built by
            // SizeBounds.copy from constraints.value, not against the fixed indicator size used
            // below.
            PlacedNode placeableD = measurable.measure(SizeBounds.copy(constraints.value, 0, 0, 0, 0, 11));
            int i4 = this.height;
            // Bottom-aligns the divider at y = height - divider height, so a divider 2 pixels tall
            // in a layout 48 pixels tall sits at y = 46.
            LayoutPlaceableScope.place(measureLayout, placeableD, 0, i4 - placeableD.height);
        }
        DensityScope densityScope = this.measureScope;
        SlotType slotType = SlotType.Indicator;
        // The indicator content and the indicators list are wrapped in a new ComposableBlock on
        // every run, and that block is what gets measured for the Indicator slot.
        ContentLambda contentLambda = new ContentLambda(7, this.indicatorContent, this.indicators);
        List listK2 = densityScope.measurablesFor(slotType, new ComposableBlock(1918742627, contentLambda, true));
        int size3 = listK2.size();
        for (int i5 = 0; i5 < size3; i5++) {
            MeasureNode measurable2 = (MeasureNode) listK2.get(i5);
            int i6 = this.width;
            int i7 = this.height;
            // The non-short-circuit & evaluates both checks; a negative width or height goes to
            // invalidArgument before any measuring.
            if (!((i6 >= 0) & (i7 >= 0))) {
                PreconditionsHelper.invalidArgument("width and height must be >= 0");
            }
            // These are exact constraints, with minimum and maximum width both equal to width and
            // likewise for height, so each indicator is measured at the full layout size.
            PlacedNode placeableD2 = measurable2.measure(SizeBoundsFactory.of(i6, i6, i7, i7));
            LayoutPlaceableScope.place(measureLayout, placeableD2, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
