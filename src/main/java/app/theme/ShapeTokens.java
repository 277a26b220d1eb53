/*
 * Defines one Material 3 Shapes set whose five slots, extra small to extra large, get corner
 * percentages 0, 2, 4, 6 and 8 through the int RoundedCornerShape overload.
 */
package app.theme;

import androidx.compose.material3.Shapes;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public abstract class ShapeTokens {

    public static final Shapes SmallShapes;

    static {
        SmallShapes = new Shapes(RoundedCornerShapeKt.RoundedCornerShape(0), RoundedCornerShapeKt.RoundedCornerShape(2), RoundedCornerShapeKt.RoundedCornerShape(4), RoundedCornerShapeKt.RoundedCornerShape(6), RoundedCornerShapeKt.RoundedCornerShape(8));
    }

}
