package app.theme;

import animation.sheet.o3_2;

public abstract class ShapeTokens {

    public static final o3_2 SmallShapes;

    static {
        // Five sizes rising by 2 from 0 to 8, in constructor order.
        SmallShapes = new o3_2(o0.f_2.a(0), o0.f_2.a(2), o0.f_2.a(4), o0.f_2.a(6), o0.f_2.a(8));
    }

}
