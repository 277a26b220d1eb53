/*
 * Shows a single text, the splash_details_information string, passed to f6_2.b with every other
 * argument zero, null or false, unless the flags test sends control to T(). SplashComposables
 * wraps its one shared instance in detailsLambda, which the stopped screen hands to ActionButton.
 */
package app.splash.compose;

import animation.sheet.f6_2;

import app.state.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * SplashDetailsContent — renders the splash details information text.
 * Extends kotlin.jvm.functions.Function2
 */
public final class SplashDetailsContent implements Function2 {
    /**
     * Holds no state, so a single shared instance serves every use.
     */
    public static final SplashDetailsContent instance = new SplashDetailsContent();

    @Override
    public final Object invoke(Object composerParam, Object flagsParam) {
        s_2 composer = (s_2) composerParam;
        if (((((Number) flagsParam).intValue() & 3) == 2 && composer.C())) {
            composer.T();
        } else {
            String text = android.support.v4.media.session.b_2.C(
                    com.ixvano.android.dmenunews.R.string.splash_details_information, composer);
            f6_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }
}
