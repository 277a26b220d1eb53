/*
 * Checked exception with only the default constructor, whose getCause returns null.
 */
package jp.co.dortavo.adplayer.common.enums;

public class AdErrorException extends Exception {
    @Override
    public final Throwable getCause() {
        return null;
    }
}
