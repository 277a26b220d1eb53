/*
 * Picks one of four strings by comparing the first two, in four variants chosen by a number fixed
 * at construction. m is the entry point: it builds a fresh instance with the same variant, copies
 * its four String arguments into the fields and runs q at once with Unit, so each call works on
 * its own copy. In q the left and right strings go to d40.f0_2.y. When that returns true, the
 * preferred string or a value built from it wins; otherwise the fallback string is returned
 * unchanged.
 */
package app.transfer;

import app.settings.WeatherDetailCityCode;
import app.settings.WeatherPrefectureCode;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class FallbackChoice extends o30.i_2 implements w30.n_2 {
    /**
     * Set once; 0, 1 and 2 select their own branch in q and m, and every other value takes the
     * default branch.
     */
    public final int variant;
    public String leftArg;
    public String rightArg;
    public String fallbackArg;
    public String preferredArg;

    /**
     * The first argument is passed straight to the superclass, and m always passes 5.
     */
    public FallbackChoice(int i, int variantId, m30.a_2 continuation) {
        super(i, continuation);
        this.variant = variantId;
    }

    @Override
    public final Object q(Object obj) {
        switch (this.variant) {
            case 0:
                n30.a_2 coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                da.u_2.X(obj);
                String str = this.leftArg;
                String str2 = this.rightArg;
                String str3 = this.fallbackArg;
                String str4 = this.preferredArg;
                p6.d_2 taggedHolder = q80.a_2.a;
                d40.f0_2.y(str, str2);
                Object[] objArr = new Object[0];
                taggedHolder.getClass();
                p6.d_2.g(objArr);
                // With variant 0, a true result gives preferredArg and a false one gives
                // fallbackArg; for example ("a","b","fb","pr") yields "pr" when y returns true.
                return d40.f0_2.y(str, str2) ? str4 : str3;
            case 1:
                n30.a_2 coroutineSingletons2 = n30.a_2.COROUTINE_SUSPENDED;
                da.u_2.X(obj);
                String str5 = this.leftArg;
                String str6 = this.rightArg;
                String str7 = this.fallbackArg;
                String str8 = this.preferredArg;
                p6.d_2 taggedHolder2 = q80.a_2.a;
                d40.f0_2.y(str5, str6);
                Object[] objArr2 = new Object[0];
                taggedHolder2.getClass();
                p6.d_2.g(objArr2);
                if (d40.f0_2.y(str5, str6)) {
                    // When StringsKt.H accepts preferredArg, the result is built from the two
                    // stored settings values instead of from preferredArg.
                    if (StringsKt.H(str8)) {
                        Object prefectureCode = WeatherPrefectureCode.instance.value;
                        Object cityCode = WeatherDetailCityCode.instance.value;
                        // Joins the string forms of both values, so a prefecture value "13" and a
                        // city value "101" give "13101", and a null value appears as "null".
                        str7 = "" + prefectureCode + cityCode;
                    } else {
                        str7 = str8;
                    }
                }
                return str7;
            case 2:
                n30.a_2 coroutineSingletons3 = n30.a_2.COROUTINE_SUSPENDED;
                da.u_2.X(obj);
                String str9 = this.leftArg;
                String str10 = this.rightArg;
                String str11 = this.fallbackArg;
                String str12 = this.preferredArg;
                p6.d_2 taggedHolder3 = q80.a_2.a;
                d40.f0_2.y(str9, str10);
                Object[] objArr3 = new Object[0];
                taggedHolder3.getClass();
                p6.d_2.g(objArr3);
                // Variant 2 works like variant 1 but uses only the prefecture value, cast to
                // String; that value must be a String or null, or the cast throws.
                return d40.f0_2.y(str9, str10) ? StringsKt.H(str12) ? (String) WeatherPrefectureCode.instance.value : str12 : str11;
            default:
                n30.a_2 coroutineSingletons4 = n30.a_2.COROUTINE_SUSPENDED;
                da.u_2.X(obj);
                String str13 = this.leftArg;
                String str14 = this.rightArg;
                String str15 = this.fallbackArg;
                String str16 = this.preferredArg;
                p6.d_2 taggedHolder4 = q80.a_2.a;
                d40.f0_2.y(str13, str14);
                Object[] objArr4 = new Object[0];
                taggedHolder4.getClass();
                p6.d_2.g(objArr4);
                // Makes the same choice as variant 0.
                return d40.f0_2.y(str13, str14) ? str16 : str15;
        }
    }

    @Override
    public final Object m(Object p0, Object p1, Object p2, Object p3, Object p4) {
        int variantId = this.variant;
        FallbackChoice fallbackChoice;
        switch (variantId) {
            case 0: {
                fallbackChoice = new FallbackChoice(5, 0, (m30.a_2) p4);
                fallbackChoice.leftArg = (String) p0;
                fallbackChoice.rightArg = (String) p1;
                fallbackChoice.fallbackArg = (String) p2;
                fallbackChoice.preferredArg = (String) p3;
                return fallbackChoice.q(Unit.INSTANCE);
            }
            case 1: {
                fallbackChoice = new FallbackChoice(5, 1, (m30.a_2) p4);
                fallbackChoice.leftArg = (String) p0;
                fallbackChoice.rightArg = (String) p1;
                fallbackChoice.fallbackArg = (String) p2;
                fallbackChoice.preferredArg = (String) p3;
                return fallbackChoice.q(Unit.INSTANCE);
            }
            case 2: {
                fallbackChoice = new FallbackChoice(5, 2, (m30.a_2) p4);
                fallbackChoice.leftArg = (String) p0;
                fallbackChoice.rightArg = (String) p1;
                fallbackChoice.fallbackArg = (String) p2;
                fallbackChoice.preferredArg = (String) p3;
                return fallbackChoice.q(Unit.INSTANCE);
            }
            default:
                // Any unknown variant is stored as 3 in the new instance, so its q again lands in
                // the default branch.
                fallbackChoice = new FallbackChoice(5, 3, (m30.a_2) p4);
                fallbackChoice.leftArg = (String) p0;
                fallbackChoice.rightArg = (String) p1;
                fallbackChoice.fallbackArg = (String) p2;
                fallbackChoice.preferredArg = (String) p3;
                return fallbackChoice.q(Unit.INSTANCE);
        }
    }
}
