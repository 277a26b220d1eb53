/*
 * Consumer that parses one "movie" string into the MovieInfo field picked by index; MovieInfo
 * passes indexes 0 to 6 paired with fixed JSON keys, so an index and its key must stay in step.
 */
package app.playback.response;

import android.net.Uri;

import java.util.function.Consumer;

public final class MovieFieldSetter implements Consumer
{
    public final int index;
    public final MovieInfo movie;

    public MovieFieldSetter(MovieInfo mi, int i)
    {
        index = i;
        movie = mi;
    }

    @Override
    public final void accept(Object o)
    {
        String s = (String) o;
        switch (index) {
            // enabled turns false only for exactly "0"; "", "1" or any other text leaves it true.
            case 0: {
                movie.enabled = !"0".equals(s);
                break;
            }

            // Here and for authEnabled only the exact text "1" counts; "true" or "01" gives false.
            case 1: {
                movie.viewLimited = "1".equals(s);
                break;
            }

            case 2: {
                movie.authEnabled = "1".equals(s);
                break;
            }

            // Index 3 keeps api_url, which the playback controller reads when it builds the quality URLs.
            case 3: {
                movie.apiUrl = s;
                break;
            }

            // The thumbnail and chapter strings are parsed into Uri values without any check.
            case 4: {
                movie.thumbnailUri = Uri.parse(s);
                break;
            }

            case 5: {
                movie.chapterUri = Uri.parse(s);
                break;
            }

            // Index 6, and any other index, sets deviceProfileId, replacing the "0" that MovieInfo
            // assigns before it reads device_profile_id.
            default: {
                movie.deviceProfileId = s;
            }
        }
    }
}
