/*
 * A ViewGroup that stays out of the layout and invalidation passes. It measures as 0 by 0, reports
 * no children, and turns requestLayout, forceLayout and onLayout into no-ops. drawChildCompat lets
 * callers draw a child through ViewGroup.drawChild after converting their ClassifyTextContinuation
 * with CanvasProvider.toCanvas.
 */
package app.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.graphics.CanvasProvider;
import app.graphics.ClassifyTextContinuation;

public abstract class StaticViewGroup extends ViewGroup {
    public StaticViewGroup(Context context) {
        super(context);
    }

    public final void drawChildCompat(ClassifyTextContinuation classifyTextContinuation, View view, long j) {
        super.drawChild(CanvasProvider.toCanvas(classifyTextContinuation), view, j);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void forceLayout() {
    }

    @Override // android.view.ViewGroup
    public int getChildCount() {
        return 0;
    }

    @Override // android.view.ViewGroup, android.view.ViewParent
    public final ViewParent invalidateChildInParent(int[] iArr, Rect rect) {
        // Returning null ends ViewGroup's upward walk of invalidation, so child invalidations do
        // not reach the parents of this view.
        return null;
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    @Override // android.view.ViewGroup, android.view.ViewParent
    public final void requestLayout() {
    }
}
