/*
 * A table of shared default ComponentHolder and CombinedConverter instances, built once when the
 * class is initialized. Each entry pairs a two-argument function with a one-argument function. The
 * ComponentHolder entries also carry the same trailing false and 6 arguments. Every field is final
 * and is assigned in the static block in declaration order, so the values stay the same once the
 * class is loaded. applyConverter runs the forward direction of a converter and supplies
 * Boolean.FALSE when no result comes back.
 */
package app.text2;

import app.background.tasks.PairLambda;
import app.conversion.TextConverter;
import app.conversion.TextDensity;
import app.core3.ComponentHolder;
import app.functions.SingleLambda;

public abstract class TextAttributeDefaults {
    public static final ComponentHolder defaultAttrA;
    public static final ComponentHolder defaultAttrB;
    public static final ComponentHolder defaultAttrC;
    public static final ComponentHolder defaultAttrD;
    public static final ComponentHolder defaultAttrE;
    public static final ComponentHolder defaultAttrF;
    public static final ComponentHolder defaultAttrG;
    public static final ComponentHolder defaultAttrH;
    public static final ComponentHolder defaultAttrI;
    public static final ComponentHolder defaultAttrJ;
    public static final ComponentHolder defaultAttrK;
    public static final ComponentHolder defaultAttrL;
    public static final ComponentHolder defaultAttrM;
    public static final ComponentHolder defaultAttrN;
    public static final ComponentHolder defaultAttrO;
    public static final CombinedConverter defaultConverterP;
    public static final CombinedConverter defaultConverterQ;
    public static final CombinedConverter defaultConverterR;
    public static final CombinedConverter defaultConverterS;
    public static final ComponentHolder defaultAttrT;
    public static final ComponentHolder defaultAttrU;
    public static final CombinedConverter defaultConverterV;
    public static final CombinedConverter defaultConverterW;
    public static final CombinedConverter defaultConverterX;
    public static final ComponentHolder defaultAttrY;
    public static final ComponentHolder defaultAttrZ;
    public static final ComponentHolder defaultAttrAa;
    public static final CombinedConverter defaultConverterAb;
    public static final CombinedConverter defaultConverterAc;
    public static final CombinedConverter defaultConverterAd;

    static {
        new ComponentHolder(new PairLambda(13), new SingleLambda(14), false, 6);
        // Every ComponentHolder in this block is built with false and 6 as its last two arguments,
        // so entries differ only in the function pair they hold.
        defaultAttrA = new ComponentHolder(new PairLambda(20), new SingleLambda(26), false, 6);
        defaultAttrB = new ComponentHolder(new ErrorCallback(2, (byte) 0), new SurfaceCallback(8), false, 6);
        defaultAttrC = new ComponentHolder(new ErrorCallback(9, (byte) 0), new SurfaceCallback(10), false, 6);
        defaultAttrD = new ComponentHolder(new ErrorCallback(11, (byte) 0), new SurfaceCallback(11), false, 6);
        defaultAttrE = new ComponentHolder(new PairLambda(18), new SingleLambda(23), false, 6);
        defaultAttrF = new ComponentHolder(new PairLambda(29), new SurfaceCallback(4), false, 6);
        defaultAttrG = new ComponentHolder(new ErrorCallback(10, (byte) 0), new SurfaceCallback(12), false, 6);
        defaultAttrH = new ComponentHolder(new ErrorCallback(12, (byte) 0), new SurfaceCallback(13), false, 6);
        defaultAttrI = new ComponentHolder(new ErrorCallback(13, (byte) 0), new SingleLambda(13), false, 6);
        defaultAttrJ = new ComponentHolder(new PairLambda(14), new SingleLambda(15), false, 6);
        defaultAttrK = new ComponentHolder(new PairLambda(15), new SingleLambda(16), false, 6);
        defaultAttrL = new ComponentHolder(new PairLambda(16), new SingleLambda(17), false, 6);
        defaultAttrM = new ComponentHolder(new PairLambda(17), new SingleLambda(18), false, 6);
        defaultAttrN = new ComponentHolder(new PairLambda(19), new SingleLambda(19), false, 6);
        new ComponentHolder(new PairLambda(21), new SingleLambda(20), false, 6);
        defaultAttrO = new ComponentHolder(new PairLambda(22), new SingleLambda(21), false, 6);
        // This is the only converter built from the TextUnitValueMapper and TextLengthConverter
        // singletons. Its forward direction returns Boolean.FALSE for a ColorKt value of 16, and
        // ColorTokens.encode of the value otherwise.
        defaultConverterP = new CombinedConverter(TextUnitValueMapper.INSTANCE, TextLengthConverter.INSTANCE);
        defaultConverterQ = new CombinedConverter(new PairLambda(23), new SingleLambda(22));
        defaultConverterR = new CombinedConverter(new PairLambda(24), new SingleLambda(24));
        defaultConverterS = new CombinedConverter(new PairLambda(25), new SingleLambda(25));
        defaultAttrT = new ComponentHolder(new PairLambda(26), new SingleLambda(27), false, 6);
        defaultAttrU = new ComponentHolder(new PairLambda(27), new SingleLambda(28), false, 6);
        defaultConverterV = new CombinedConverter(new PairLambda(28), new SingleLambda(29));
        // From here on, most pairs are ErrorCallback instances, each built with a (byte) 0 second
        // argument, paired with a SurfaceCallback.
        defaultConverterW = new CombinedConverter(new ErrorCallback(0, (byte) 0), new SurfaceCallback(0));
        defaultConverterX = new CombinedConverter(new ErrorCallback(1, (byte) 0), new SurfaceCallback(1));
        defaultAttrY = new ComponentHolder(new ErrorCallback(3, (byte) 0), new SurfaceCallback(2), false, 6);
        defaultAttrZ = new ComponentHolder(new ErrorCallback(4, (byte) 0), new SurfaceCallback(3), false, 6);
        defaultAttrAa = new ComponentHolder(new ErrorCallback(5, (byte) 0), new SurfaceCallback(5), false, 6);
        defaultConverterAb = new CombinedConverter(new ErrorCallback(6, (byte) 0), new SurfaceCallback(6));
        defaultConverterAc = new CombinedConverter(new ErrorCallback(7, (byte) 0), new SurfaceCallback(7));
        defaultConverterAd = new CombinedConverter(new ErrorCallback(8, (byte) 0), new SurfaceCallback(9));
    }

    /**
     * Returns Boolean.FALSE both when obj is null, in which case the converter is never called,
     * and when the converter returns null. A caller therefore cannot tell a missing value from a
     * converter that itself produced FALSE. For example, passing a ColorKt of 16 to
     * defaultConverterP gives the same FALSE as passing null.
     */
    public static final Object applyConverter(Object obj, TextConverter textConverter, TextDensity textDensity) {
        Object convert;
        if (obj != null && (convert = textConverter.convert(textDensity, obj)) != null) {
            return convert;
        }
        return Boolean.FALSE;
    }
}
