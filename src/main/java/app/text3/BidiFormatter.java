/*
 * Wraps a string for display inside text of a fixed direction. unicodeWrap judges the string with
 * the FIRSTSTRONG_LTR heuristic, encloses it in an embedding when that differs from the context,
 * and adds LRM or RLM marks chosen with getEntryDirection and getExitDirection. Both scanners
 * return -1 for left-to-right, 1 for right-to-left and 0 when undecided, moving a
 * DirectionalityEstimator's index themselves.
 */
package app.text3;

import android.text.SpannableStringBuilder;

import app.signal.AdSignalHandler;

public final class BidiFormatter {

    /**
     * U+200E and, below, U+200F: the invisible left-to-right and right-to-left marks that
     * unicodeWrap places beside the text.
     */
    public static final String LRM = Character.toString('\u200e');

    public static final String RLM = Character.toString('\u200f');

    /**
     * Direction of the surrounding text, against which unicodeWrap judges the string.
     */
    public final boolean isRtlContext;

    public static final BidiFormatter LTR = new BidiFormatter(false);

    public static final BidiFormatter RTL = new BidiFormatter(true);

    // Direction of the first strong character outside of any embedding, or of the embedding it starts.
    public static int getEntryDirection(CharSequence str) {

        final DirectionalityEstimator directionalityEstimator = new DirectionalityEstimator(str);

        int embeddingLevel = 0;
        int embeddingLevelDir = 0;

        int firstNonEmptyEmbeddingLevel = 0;

        directionalityEstimator.index = 0;

        // Stops at the end or once firstNonEmptyEmbeddingLevel turns nonzero, that is, when
        // content is found inside an embedding.
        while (directionalityEstimator.index < directionalityEstimator.length && firstNonEmptyEmbeddingLevel == 0) {

            byte dir;

            final CharSequence text = directionalityEstimator.text;
            final int localIndex = directionalityEstimator.index;

            final char charCode = directionalityEstimator.charValue = text.charAt(localIndex);

            // A high surrogate starts a supplementary code point: the index skips both chars and
            // the whole code point is classified.
            if (Character.isHighSurrogate(charCode)) {

                final int codePoint = Character.codePointAt(text, directionalityEstimator.index);
                directionalityEstimator.index += Character.charCount(codePoint);

                dir = Character.getDirectionality(codePoint);

            } else {
                directionalityEstimator.index++;

                final char charValue = directionalityEstimator.charValue;

                // Chars below 1792 come from the estimator's cache table; others ask Character.
                if (charValue < 1792) {
                    dir = DirectionalityEstimator.directionalityCache[charValue];

                } else {
                    dir = Character.getDirectionality(charValue);
                }
            }

            // A strong character at level 0 decides at once; deeper, it only records its level,
            // which ends the loop.
            switch (dir) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT -> {
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                }

                case Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                }

                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL -> {
                }

                // Embedding and override starts raise the level and remember its direction; a pop
                // lowers it and forgets the direction.
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING, Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> {
                    embeddingLevel++;
                    embeddingLevelDir = -1;
                }

                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING, Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> {
                    embeddingLevel++;
                    embeddingLevelDir = 1;
                }

                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT -> {
                    embeddingLevel--;
                    embeddingLevelDir = 0;
                }

                // Other characters record the current level, a no-op at level 0: for "123 abc" the
                // digits and space pass and 'a' returns -1.
                default -> firstNonEmptyEmbeddingLevel = embeddingLevel;
            }
        }

        // Nothing strong at level 0 and nothing inside an embedding, as with empty input.
        if (firstNonEmptyEmbeddingLevel == 0) {
            return 0;
        }

        // Content came right after an embedding start, so that start's direction answers: RLE
        // followed by "(" returns 1.
        if (embeddingLevelDir != 0) {
            return embeddingLevelDir;
        }

        // Walk back to the embedding that holds the first non-neutral character.
        while (directionalityEstimator.index > 0) {
            // Backwards, a pop re-enters its embedding and raises the level. For RLE, LRE, PDF, x:
            // x records level 1; stepping back, PDF makes 2, LRE at 2 lowers it to 1, and RLE at 1
            // returns 1.
            switch (directionalityEstimator.previousDirectionality()) {

                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING, Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> {
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                }

                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING, Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> {
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                }

                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT -> embeddingLevel++;

                default -> {
                }
            }
        }

        return 0;
    }

    // Direction of the last strong character outside of any embedding, or of the embedding it ends in.
    public static int getExitDirection(CharSequence str) {

        final DirectionalityEstimator directionalityEstimator = new DirectionalityEstimator(str);

        int embeddingLevel = 0;

        int lastNonEmptyEmbeddingLevel = 0;

        // Scans backwards from the end, where a pop opens an embedding and a start closes it.
        directionalityEstimator.index = directionalityEstimator.length;

        while (directionalityEstimator.index > 0) {

            final byte dir = directionalityEstimator.previousDirectionality();

            switch (dir) {

                // A strong character at level 0 decides; deeper, the first one met, which is last
                // in reading order, records its level.
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> {
                    if (embeddingLevel == 0) {
                        return 1;
                    }

                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                }

                // Reaching the start of the embedding that holds that content returns its
                // direction; an outer start just lowers the level. For abc, RLE, xyz, PDF: PDF
                // raises the level to 1, z records 1, and RLE at 1 returns 1. With nothing
                // recorded at level 0 both values are zero, so a start returns too.
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING, Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> {
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                }

                case Character.DIRECTIONALITY_LEFT_TO_RIGHT -> {
                    if (embeddingLevel == 0) {
                        return -1;
                    }

                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                }

                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING, Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> {
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                }

                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT -> embeddingLevel++;

                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL -> {
                }

                // Weak and neutral characters also record the level.
                default -> {
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                }
            }
        }

        return 0;
    }

    public BidiFormatter(boolean isRtlContext) {
        this.isRtlContext = isRtlContext;
    }

    public SpannableStringBuilder unicodeWrap(CharSequence str) {

        final AdSignalHandler heuristic = TextDirectionHeuristics2.FIRSTSTRONG_LTR;
        if (str == null) {
            return null;
        }

        final boolean isRtl = heuristic.isRtl(str, str.length());
        final SpannableStringBuilder result = new SpannableStringBuilder();

        // textIsRtl is what the fixed RTL or LTR handler, picked from isRtl, reports for str.
        AdSignalHandler dir = isRtl ? TextDirectionHeuristics2.RTL : TextDirectionHeuristics2.LTR;
        boolean textIsRtl = dir.isRtl(str, str.length());

        String finalMark = "";
        final String lrm = BidiFormatter.LRM;
        final String rlm = RLM;

        final boolean context = isRtlContext;
        String startMark = "";

        // In an LTR context an LRM leads when the text is RTL or starts RTL; in an RTL context an
        // RLM leads when the text isn't RTL or starts LTR; otherwise nothing leads.
        if (!context && (textIsRtl || getEntryDirection(str) == 1)) {
            startMark = lrm;
        } else if (context && (!textIsRtl || getEntryDirection(str) == -1)) {
            startMark = rlm;
        }

        result.append(startMark);

        // Only a direction that differs from the context is wrapped, in RLE (U+202B) or LRE
        // (U+202A) closed by PDF (U+202C); with isRtl true in an LTR context the string becomes
        // RLE, text, PDF.
        if (isRtl != context) {
            result.append(isRtl ? '\u202b' : '\u202a');
            result.append(str);
            result.append('\u202c');
        } else {
            result.append(str);
        }

        dir = isRtl ? TextDirectionHeuristics2.RTL : TextDirectionHeuristics2.LTR;

        textIsRtl = dir.isRtl(str, str.length());

        // Same test for the trailing mark, using getExitDirection.
        if (!context && (textIsRtl || getExitDirection(str) == 1)) {
            finalMark = lrm;
        } else if (context && (!textIsRtl || getExitDirection(str) == -1)) {
            finalMark = rlm;
        }

        result.append(finalMark);

        // Start mark, text possibly wrapped, then end mark; an empty mark adds nothing.
        return result;
    }
}
