/*
 * Consumer that writes one string into an AuthResponse field chosen by index. Index 0 sets ok,
 * which is true only for the exact, case-sensitive text "OK", and any other index stores the value
 * as tk.
 */
package app.playback.response;

import java.util.function.Consumer;

public final class AuthFieldSetter implements Consumer
{
    public final int index;
    public final AuthResponse response;

    public AuthFieldSetter (AuthResponse ar, int i)
    {
        index = i;
        response = ar;
    }

    @Override
    public final void accept(Object o)
    {
        // ResponseBase.readInto passes the String from JsonOpt.optString, so this cast holds for
        // values fed through it.
        String s = (String) o;
        switch (index) {
            case 0: {
                response.ok = "OK".equals(s);
                break;
            }

            default: {
                response.tk = s;
            }
        }
    }
}
