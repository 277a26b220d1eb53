package app.auth;

/**
 * ログタグクラス
 */
public abstract class LogTags {
    /**
     * ログタグ
     */
    public static final String tag = EventLogger.class.getSimpleName();
}
