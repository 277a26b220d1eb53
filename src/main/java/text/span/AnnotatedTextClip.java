/*
 * Turns an AnnotatedText into clipboard data. Without span styles the plain text goes to the
 * clipboard as is. With span styles, each styled range gets an android.text.Annotation whose value
 * is a Base64 string of that range's style attributes, written into a Parcel as tag bytes followed
 * by values. The recorder holds the current Parcel, which is recycled and replaced for each range
 * so that each annotation encodes only its own range.
 */
package text.span;

import presenter.ActionPresenter;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import graphics.TextIndentStyle;
import graphics.ColorValues;

import app.text2.AnnotatedRange;
import app.text2.SpanStyleData;
import app.text2.AnnotatedText;

import java.util.List;

import kotlin.collections.EmptyList;

import app.font.FontSlant;
import app.font.TextAlignSpec;
import app.font.TextDirectionSpec;

import metrics.TextUnitValues;

import textstyle.BaselineShiftSpec;
import textstyle.TextDecorationStyle;
import textstyle.TextOffsetSpec;

import platform.ClipDataHolder;

public abstract class AnnotatedTextClip {

    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    public static final ClipDataHolder toClipData(AnnotatedText annotatedText) {
        // A null span list is treated as empty, which sends the text to the clipboard without
        // annotations.
        List list = annotatedText.spanStyles;
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        CharSequence text = annotatedText.text;
        if (!list.isEmpty()) {
            SpannableString spannableString = new SpannableString(text);
            // The recorder's parcel field holds the Parcel currently being written, and the encode
            // helpers below write into it.
            ActionPresenter aPSpanRecorder = new ActionPresenter(12, (char) 0);
            aPSpanRecorder.parcel = Parcel.obtain();
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                AnnotatedRange annotatedRange = (AnnotatedRange) list.get(i);
                SpanStyleData spanStyleData = (SpanStyleData) annotatedRange.item;
                int i2 = annotatedRange.start;
                int i3 = annotatedRange.end;
                ((Parcel) aPSpanRecorder.parcel).recycle();
                aPSpanRecorder.parcel = Parcel.obtain();
                // Each attribute that is set is written as a tag byte followed by its value.
                long j = spanStyleData.foreground.color();
                long j2 = ColorValues.unspecified;
                // An attribute equal to its unspecified value is skipped entirely, so only set
                // attributes add bytes; tag 1 is followed by the foreground color as a long.
                if (!ColorValues.sameColor(j, j2)) {
                    aPSpanRecorder.encodeByte((byte) 1);
                    long j3 = spanStyleData.foreground.color();
                    ((Parcel) aPSpanRecorder.parcel).writeLong(j3);
                }
                long j4 = TextUnitValues.unspecified;
                // Tag 2 carries the font size through encodeTextUnit.
                if (!TextUnitValues.sameUnit(spanStyleData.fontSize, j4)) {
                    aPSpanRecorder.encodeByte((byte) 2);
                    aPSpanRecorder.encodeTextUnit(spanStyleData.fontSize);
                }
                TextDirectionSpec textDirectionSpec = spanStyleData.textDirection;
                if (textDirectionSpec != null) {
                    // Tag 3 is followed by the direction's raw int value.
                    aPSpanRecorder.encodeByte((byte) 3);
                    ((Parcel) aPSpanRecorder.parcel).writeInt(textDirectionSpec.value);
                }
                FontSlant fontSlant = spanStyleData.fontSlant;
                if (fontSlant != null) {
                    int i4 = fontSlant.value;
                    aPSpanRecorder.encodeByte((byte) 4);
                    // Tag 4 is followed by one byte: value 1 maps to 1, and every other value, 0
                    // included, maps to 0.
                    aPSpanRecorder.encodeByte(i4 == 0 ? (byte) 0 : i4 == 1 ? (byte) 1 : (byte) 0);
                }
                TextAlignSpec textAlignSpec = spanStyleData.textAlign;
                if (textAlignSpec != null) {
                    int i5 = textAlignSpec.value;
                    aPSpanRecorder.encodeByte((byte) 5);
                    // Tag 5 maps align values to a byte: 0 to 0, 65535 to 1, 1 to 2, 2 to 3, and
                    // anything else to 0.
                    aPSpanRecorder.encodeByte(i5 == 0 ? (byte) 0 : i5 == 65535 ? (byte) 1 : i5 == 1 ? (byte) 2 : i5 == 2 ? (byte) 3 : (byte) 0);
                }
                String str = spanStyleData.featureSettings;
                if (str != null) {
                    // Tag 6 carries the feature-settings string through Parcel.writeString.
                    aPSpanRecorder.encodeByte((byte) 6);
                    ((Parcel) aPSpanRecorder.parcel).writeString(str);
                }
                long j6 = spanStyleData.letterSpacing;
                // Compares against the same unspecified text unit used for the font size check;
                // tag 7 then carries the letter spacing.
                if (!TextUnitValues.sameUnit(j6, j4)) {
                    aPSpanRecorder.encodeByte((byte) 7);
                    aPSpanRecorder.encodeTextUnit(j6);
                }
                BaselineShiftSpec baselineShiftSpec = spanStyleData.baselineShift;
                if (baselineShiftSpec != null) {
                    float f = baselineShiftSpec.value;
                    aPSpanRecorder.encodeByte((byte) 8);
                    // Tag 8 holds the baseline shift as one float; tag 9 below holds two floats, x
                    // then y.
                    aPSpanRecorder.encodeFloat(f);
                }
                TextOffsetSpec textOffsetSpec = spanStyleData.textOffset;
                if (textOffsetSpec != null) {
                    aPSpanRecorder.encodeByte((byte) 9);
                    aPSpanRecorder.encodeFloat(textOffsetSpec.x);
                    aPSpanRecorder.encodeFloat(textOffsetSpec.y);
                }
                long j8 = spanStyleData.background;
                if (!ColorValues.sameColor(j8, j2)) {
                    // Tag 10 is the background color, checked against the same unspecified color
                    // as the foreground.
                    aPSpanRecorder.encodeByte((byte) 10);
                    ((Parcel) aPSpanRecorder.parcel).writeLong(j8);
                }
                TextDecorationStyle textDecorationStyle = spanStyleData.decoration;
                if (textDecorationStyle != null) {
                    aPSpanRecorder.encodeByte((byte) 11);
                    // Tag 11 is followed by the decoration's mask as an int.
                    int i6 = textDecorationStyle.mask;
                    ((Parcel) aPSpanRecorder.parcel).writeInt(i6);
                }
                TextIndentStyle textIndentStyle = spanStyleData.indent;
                if (textIndentStyle != null) {
                    aPSpanRecorder.encodeByte((byte) 12);
                    long j10 = textIndentStyle.color;
                    ((Parcel) aPSpanRecorder.parcel).writeLong(j10);
                    long j11 = textIndentStyle.offset;
                    // The offset long packs two floats: the high 32 bits give the first and the
                    // low 32 bits give the second, each rebuilt with Float.intBitsToFloat, so high
                    // bits 0x3F800000 yield 1.0f; tag 12 thus holds a color long, two offset
                    // floats and then the radius float.
                    aPSpanRecorder.encodeFloat(Float.intBitsToFloat((int) (j11 >> 32)));
                    aPSpanRecorder.encodeFloat(Float.intBitsToFloat((int) (j11 & 4294967295L)));
                    aPSpanRecorder.encodeFloat(textIndentStyle.radius);
                }
                // marshall copies out everything written to this range's Parcel; Base64 flag 0
                // selects the default encoding.
                String encoded = Base64.encodeToString(((Parcel) aPSpanRecorder.parcel).marshall(), 0);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the annotation covers exactly
                // start to end and does not grow when text is inserted at its edges.
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), i2, i3, 33);
            }
            // The clipboard text becomes the SpannableString only in the styled case; otherwise
            // the original CharSequence is kept.
            text = spannableString;
        }
        // The clip holds one plain-text item under a fixed label and is wrapped in ClipDataHolder
        // for the caller.
        ClipData clipDataNewPlainTextHelper = ClipData.newPlainText("plain text", text);
        return new ClipDataHolder(clipDataNewPlainTextHelper);
    }
}
