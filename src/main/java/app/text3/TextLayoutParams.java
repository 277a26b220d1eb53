/*
 * Value object for text layout settings: a TextPaint, a TextDirectionHeuristic, a break strategy
 * and a hyphenation frequency. It is built from raw values or read out of a
 * PrecomputedText.Params. equals and hashCode look at selected paint attributes rather than the
 * paint object, so distinct TextPaint instances with matching attributes compare equal.
 */
package app.text3;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {

    /**
     * The first constructor keeps the paint it is given, so later changes to that paint change
     * equality and the hash.
     */
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint paint, TextDirectionHeuristic textDir, int strategy, int frequency) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            new PrecomputedText.Params.Builder(paint)
                    .setBreakStrategy(strategy)
                    .setHyphenationFrequency(frequency)
                    .setTextDirection(textDir).build();
        }

        this.paint = paint;
        this.textDirection = textDir;
        this.breakStrategy = strategy;
        this.hyphenationFrequency = frequency;
    }

    /**
     * Reads all four values back from an existing Params object.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public boolean equals(final Object o) {

        if (o == this) {
            return true;
        }

        if (!(o instanceof final TextLayoutParams other)) {
            return false;
        }

        // Mismatched int settings return false before any paint attribute is read.
        if (breakStrategy != other.breakStrategy
                || hyphenationFrequency != other.hyphenationFrequency) {
            return false;
        }

        final Paint self = paint;
        final Paint that = other.paint;

        // Compares size, scale, skew, letter spacing, font feature settings through null-aware
        // TextUtils.equals, flags, elegant text height, locales and typeface, where two nulls
        // match. Paint colour is not among them. The direction heuristic must be the same
        // instance.
        return (self.getTextSize() == that.getTextSize())
                && (self.getTextScaleX() == that.getTextScaleX())
                && (self.getTextSkewX() == that.getTextSkewX())
                && (self.getLetterSpacing() == that.getLetterSpacing())
                && (TextUtils.equals(self.getFontFeatureSettings(),
                that.getFontFeatureSettings()))
                && (self.getFlags() == that.getFlags())
                && (self.isElegantTextHeight() == that.isElegantTextHeight())
                && self.getTextLocales().equals(that.getTextLocales())
                && ((self.getTypeface() == null)
                ? (that.getTypeface() == null)
                : self.getTypeface().equals(that.getTypeface()))

                && (textDirection == other.textDirection);
    }

    @Override
    public int hashCode() {
        // Hashes the same paint attributes as equals except font feature settings, plus the
        // direction heuristic and both int settings.
        return Objects.hash(paint.getTextSize(),

                paint.getTextScaleX(),

                paint.getTextSkewX(),

                paint.getLetterSpacing(),

                paint.getFlags(),

                paint.getTextLocales(),

                paint.getTypeface(),

                paint.isElegantTextHeight(),

                this.textDirection,

                this.breakStrategy,

                this.hyphenationFrequency);
    }

    @Override
    public String toString() {
        // Prints font variation settings, which equals and hashCode ignore, but leaves out font
        // feature settings and flags.
        return "{"
                + ("textSize=" + this.paint.getTextSize())
                + (", textScaleX=" + this.paint.getTextScaleX())
                + (", textSkewX=" + this.paint.getTextSkewX())
                + (", letterSpacing=" + this.paint.getLetterSpacing())
                + (", elegantTextHeight=" + this.paint.isElegantTextHeight())
                + (", textLocale=" + this.paint.getTextLocales())
                + (", typeface=" + this.paint.getTypeface())
                + (", variationSettings=" + this.paint.getFontVariationSettings())
                + (", textDir=" + this.textDirection)
                + (", breakStrategy=" + this.breakStrategy)
                + (", hyphenationFrequency=" + this.hyphenationFrequency)
                + "}";
    }
}
