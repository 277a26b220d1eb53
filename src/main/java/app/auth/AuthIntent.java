package app.auth;

import android.content.Intent;

/**
 * Intent拡張クラス
 */
public final class AuthIntent extends Intent {

}
