/*
 * Consumer that writes one token response string into the TokenResponse field chosen by index: 0
 * maps numeric text to a ResponseStatus, 1 sets ok for the exact text "OK", 2 sets tk, and any
 * other index sets cryptTk.
 */
package app.playback.response;


import java.util.Arrays;
import java.util.function.Consumer;

public final class TokenFieldSetter implements Consumer
{
    public final int index;
    public final TokenResponse response;

    public TokenFieldSetter(TokenResponse tr, int i)
    {
        index = i;
        response = tr;
    }

    @Override
    public final void accept(Object o)
    {
        {
            String s = (String)o;
            switch (index)
            {
                case 0:
                {
                    ResponseStatus rs = null;
                    try
                    {
                        // The text is parsed again for each candidate and compared with its code,
                        // so "2002" gives RESTRICTED_IP, and a number with no matching code, such
                        // as "2100", gives null.
                        rs = Arrays.stream(ResponseStatus.values())
                                .filter(status -> status.code == Integer.parseInt(s))
                                .findFirst().orElse(null);
                    }
                    // 数値に変換できない値は null のままにする
                    catch (NumberFormatException e) {}

                    // status is overwritten even with null, which drops any earlier value.
                    response.status = rs;
                    break;
                }

                case 1:
                {
                    response.ok = "OK".equals(s);
                    break;
                }

                case 2:
                {
                    response.tk = s;
                    break;
                }

                default:
                {
                    response.cryptTk = s;
                    break;
                }
            }
        }
    }
}
