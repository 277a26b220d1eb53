/*
 * Builds plain text together with a list of styled ranges. Text is appended to a StringBuilder.
 * Ranges from appended AnnotatedText are shifted by the length the text had before the append.
 * pushStyle opens a span at the current end of the text, and popTo later closes it at the new end.
 * Each OpenSpan sits both on the openSpans stack and in spanRanges, so closing it updates the
 * entry that toAnnotatedString later turns into an AnnotatedRange. The order is to push, append
 * the styled text, then pop.
 */
package app.text2;

import app.checks.Checks;

import java.util.ArrayList;
import java.util.List;

public final class AnnotatedStringBuilder implements Appendable {
    public final StringBuilder text;
    public final ArrayList openSpans;
    public final ArrayList spanRanges;

    public AnnotatedStringBuilder(AnnotatedText annotatedString) {
        this();
        appendAnnotatedString(annotatedString);
    }

    public final void appendAnnotatedString(AnnotatedText annotatedString) {
        // The offset is captured before appending. If the builder holds "ab" (length 2) and the
        // appended text has a range from 0 to 3, that range is stored as 2 to 5.
        int length = this.text.length();
        this.text.append(annotatedString.text);
        List list = annotatedString.ranges;
        // With null ranges, only the characters are added.
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                AnnotatedRange annotatedRange = (AnnotatedRange) list.get(i);
                this.spanRanges.add(new OpenSpan(length + annotatedRange.start, length + annotatedRange.end, annotatedRange.item, annotatedRange.tag));
            }
        }
    }

    public final void appendText(String value) {
        this.text.append(value);
    }

    /**
     * Pops spans off the top of the stack until only i remain, and ends each one at the current
     * text length. With three open spans (indices 0, 1 and 2), popTo(1) closes 2 and then 1. An i
     * that is not below the stack size is reported as an error, and nothing is popped.
     */
    public final void popTo(int i) {
        ArrayList arrayList = this.openSpans;
        if (i < arrayList.size()) {
            do {
                // Guards the remove below against an empty stack.
                if (arrayList.isEmpty()) {
                    Checks.reportError("Nothing to pop.");
                }
                ((OpenSpan) arrayList.remove(arrayList.size() - 1)).end = this.text.length();
            } while (arrayList.size() - 1 >= i);
            return;
        }
        Checks.reportError(i + " should be less than " + arrayList.size());
    }

    /**
     * The returned index is the stack position to pass to popTo. Passing it closes this span and
     * any spans pushed after it.
     */
    public final int pushStyle(SpanStyleData style) {
        OpenSpan openSpan = new OpenSpan(style, this.text.length(), 0, 12);
        ArrayList arrayList = this.openSpans;
        arrayList.add(openSpan);
        this.spanRanges.add(openSpan);
        return arrayList.size() - 1;
    }

    public final AnnotatedText toAnnotatedString() {
        StringBuilder sb = this.text;
        ArrayList arrayList = this.spanRanges;
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // Passes the final text length to each span's toRange, including spans that were never
            // popped.
            arrayList2.add(((OpenSpan) arrayList.get(i)).toRange(sb.length()));
        }
        return new AnnotatedText(sb.toString(), arrayList2);
    }

    @Override // java.lang.Appendable
    public final Appendable append(char c) {
        this.text.append(c);
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence, int i, int i2) {
        // For a slice of AnnotatedText, the ranges returned by PlayerRunnable.filterRanges for
        // i..i2 are shifted by the pre-append length, the same way appendAnnotatedString shifts
        // them.
        if (charSequence instanceof AnnotatedText) {
            AnnotatedText annotatedText = (AnnotatedText) charSequence;
            int length = this.text.length();
            this.text.append(annotatedText.text, i, i2);
            List ranges = PlayerRunnable.filterRanges(annotatedText, i, i2, null);
            if (ranges != null) {
                int size = ranges.size();
                for (int i3 = 0; i3 < size; i3++) {
                    AnnotatedRange annotatedRange = (AnnotatedRange) ranges.get(i3);
                    this.spanRanges.add(new OpenSpan(length + annotatedRange.start, length + annotatedRange.end, annotatedRange.item, annotatedRange.tag));
                }
            }
        } else {
            this.text.append(charSequence, i, i2);
        }
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence) {
        if (charSequence instanceof AnnotatedText) {
            appendAnnotatedString((AnnotatedText) charSequence);
        } else {
            StringBuilder sb = this.text;
            sb.append(charSequence);
        }
        return this;
    }

    public AnnotatedStringBuilder() {
        this.text = new StringBuilder(16);
        this.openSpans = new ArrayList();
        this.spanRanges = new ArrayList();
        new ArrayList();
    }
}
