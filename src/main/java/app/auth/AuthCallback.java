/*
 * Declares one callback method that receives an integer code and an untyped map.
 */
package app.auth;

import java.util.Map;

public interface AuthCallback {

    void onResult(int code, Map map);
}
