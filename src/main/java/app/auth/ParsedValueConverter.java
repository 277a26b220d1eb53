package app.auth;

import android.net.Uri;

import settings.SettingKey;

/**
 * 文字列値を変換するコンバータ
 *
 */
public final class ParsedValueConverter extends SettingKey
{
    public final int kind;

    /**
     * コンストラクタ
     * ※カテゴリ一覧
     * 0=String
     * それ以外=Uri
     *
     * @param kind カテゴリ種別
     * @param key 検索キー
     * @param defaultValue デフォルト値
     */
    public ParsedValueConverter(int kind, String key, Boolean defaultValue)
    {
        super(key, defaultValue);
        this.kind = kind;
    }

    @Override
    public final Object parse(String value)
    {
        // Only kind 0 returns the raw string. Every other kind, including negative values, is
        // returned as Uri.parse(value).
        switch (kind) {
            case 0:
                return value;
            default:
                return Uri.parse(value);
        }
    }
}
