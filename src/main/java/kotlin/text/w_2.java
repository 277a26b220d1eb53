/*
 * Checks, without parsing, whether a string has the shape of a floating-point number. e trims
 * characters at or below space and allows one sign. It then reads either a hexadecimal
 * significand, which must be followed by a p exponent, or a decimal significand, NaN or Infinity.
 * An optional signed exponent and an optional final f or d may follow. A single index, start,
 * moves through these stages, with -1 meaning rejected.
 */
package kotlin.text;

public class w_2 extends v_2 {
    public w_2() {
        super(0);
    }

    public static final boolean e(final String str) {
        int end = str.length() - 1;
        int start;
        // skip leading whitespace
        for (start = 0; start <= end && str.charAt(start) <= ' '; start++) {
        }
        // Empty or all-whitespace input ends here with false, because start has run past end.
        if (start > end) {
            return false;
        }
        // skip trailing whitespace
        for (; end > start && str.charAt(end) <= ' '; end--) {
        }
        if (str.charAt(start) == '+' || str.charAt(start) == '-') {
            start++;
        }
        if (start > end) {
            return false;
        }

        boolean foundHexByte;
        if (str.charAt(start) == '0') {
            int next = start + 1;
            // A lone 0, signed or not, is complete, so "-0" returns true here.
            if (next > end) {
                return true;
            }
            // OR with 0x20 folds case, so either x or X marks a hexadecimal significand.
            if ((str.charAt(next) | 0x20) == 120) {
                // hexadecimal significand: 0x digits [. digits]
                start += 2;
                int length;
                for (length = start; length <= end; length++) {
                    char c = str.charAt(length);
                    // The scan stops at the first character that is neither 0-9 nor a-f in either
                    // case.
                    if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                    }
                }
                boolean hasUnsignedDigits = start != length;
                if (length <= end) {
                    boolean hasDotAndHexDigitsOpt;
                    if (str.charAt(length) == '.') {
                        length++;
                        int fractionEnd;
                        for (fractionEnd = length; fractionEnd <= end; fractionEnd++) {
                            char c2 = str.charAt(fractionEnd);
                            if ((c2 - 48 & 0xffff) >= 10 && ((c2 | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasDotAndHexDigitsOpt = length != fractionEnd;
                        length = fractionEnd;
                    } else {
                        hasDotAndHexDigitsOpt = false;
                    }
                    // At least one hex digit is needed before or after the dot, so "0x.8p1" passes
                    // and "0x.p1" gives -1.
                    if (hasUnsignedDigits || hasDotAndHexDigitsOpt) {
                        start = length;
                    } else {
                        start = -1;
                    }
                } else {
                    // Hex digits running to the end leave no room for the p exponent, so "0x1A" is
                    // rejected.
                    start = -1;
                }
                if (start == -1 || start > end) {
                    return false;
                }
                foundHexByte = true;
            } else {
                foundHexByte = false;
            }
        } else {
            foundHexByte = false;
        }

        // This path also takes a leading 0 not followed by x, as in "0.5".
        if (!foundHexByte) {
            // decimal significand: digits [. digits], or NaN / Infinity
            int length;
            for (length = start; length <= end && (str.charAt(length) - 48 & 0xffff) < 10; length++) {
            }
            boolean hasDigits = start != length;
            if (length > end) {
                start = length;
            } else {
                boolean hasRestIntDigits;
                if (str.charAt(length) == '.') {
                    length++;
                    for (start = length; start <= end && (str.charAt(start) - 48 & 0xffff) < 10; start++) {
                    }
                    hasRestIntDigits = length != start;
                } else {
                    start = length;
                    hasRestIntDigits = false;
                }
                // With no digits on either side of an optional dot, only NaN or Infinity can still
                // match; a remaining length of 3 or 8 picks the candidate, and "." alone is
                // rejected.
                if (!hasDigits && !hasRestIntDigits) {
                    String special;
                    if (end == start + 2) {
                        special = "NaN";
                    } else if (end == start + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringsKt__StringsKt.p(start, str, special, false) != start) {
                        start = -1;
                    } else {
                        start = end + 1;
                    }
                }
            }
            if (start == -1) {
                return false;
            }
            // Input fully consumed by the significand, such as "12.5", is accepted.
            if (start > end) {
                return true;
            }
        }

        // exponent ('p' for hex, 'e' for decimal) or a trailing 'f' / 'd' suffix
        int expPos = start + 1;
        int toLowerCase = str.charAt(start) | 0x20;
        // Hex input needs p and decimal input takes e; any other letter is accepted only as a
        // final f or d on a decimal, so "5f" passes but "5fx" does not.
        if (toLowerCase != (foundHexByte ? 112 : 101)) {
            return !foundHexByte && (toLowerCase == 102 || toLowerCase == 100) && expPos > end;
        }
        if (expPos > end) {
            return false;
        }
        // A sign after the exponent letter must be followed by something, so "1e+" is rejected.
        if (str.charAt(expPos) == '+' || str.charAt(expPos) == '-') {
            expPos = start + 2;
            if (expPos > end) {
                return false;
            }
        }
        int expDigitsStart = expPos;
        for (; expPos <= end && (str.charAt(expPos) - 48 & 0xffff) < 10; expPos++) {
        }
        if (expPos == expDigitsStart) {
            return false;
        }
        if (expPos > end) {
            return true;
        }
        // A single character after the exponent digits is allowed only as f or d, on either path:
        // "1e5d" and "0x1p3f" pass.
        if (expPos == end) {
            int toLowerCase2 = str.charAt(expPos) | 0x20;
            return toLowerCase2 == 102 || toLowerCase2 == 100;
        }
        return false;
    }

    /**
     * Like the no-argument constructor, this passes 0 to the superclass and does not use i.
     */
    public w_2(int i) {
        super(0);
    }
}
