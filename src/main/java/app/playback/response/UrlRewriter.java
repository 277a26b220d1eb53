/*
 * Function that turns a relative Uri into an absolute one from a fixed template: movie.tenant
 * replaces each occurrence of the braced placeholder token, and the Uri's string replaces {url}.
 * Every index takes the same template, so index does not change the result.
 */
package app.playback.response;

import android.net.Uri;

import java.util.function.Function;

public final class UrlRewriter implements Function
{
    public final int index;
    public final MovieInfo movie;

    public UrlRewriter (MovieInfo mv, int index)
    {
        this.index = index;
        movie = mv;
    }

    @Override
    public final Object apply(Object o)
    {
        Uri uri = (Uri) o;
        switch (index)
        {
            case 0:
                return Uri.parse("https://{\u9867\u5ba2\u540d}.cdn.example/files/{\u9867\u5ba2\u540d}/pub/{url}"
                        .replace("{\u9867\u5ba2\u540d}", movie.tenant).replace("{url}", uri.toString()));
            default:
                return Uri.parse("https://{\u9867\u5ba2\u540d}.cdn.example/files/{\u9867\u5ba2\u540d}/pub/{url}"
                        .replace("{\u9867\u5ba2\u540d}", movie.tenant).replace("{url}", uri.toString()));
        }
    }
}
