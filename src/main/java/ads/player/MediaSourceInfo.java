/*
 * Mutable pair of a media Uri and a long time value.
 */
package ads.player;

import android.net.Uri;

public final class MediaSourceInfo {
    public Uri uri;

    public long timeUs;
}
