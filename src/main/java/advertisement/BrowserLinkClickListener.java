/*
 * Opens the advertisement item's URL when a view is clicked, by building an ACTION_VIEW intent
 * from item.getUrl() and starting it from the stored context.
 */
package advertisement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class BrowserLinkClickListener implements View.OnClickListener {
    public final Context context;
    public final AdvertisementRequestParams item;
    public final int kind;

    public BrowserLinkClickListener(AdvertisementRequestParams params, Context context, int i) {
        this.kind = i;
        this.item = params;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(item.getUrl()));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // such as an application context; if no installed app can handle the URL,
                // startActivity throws ActivityNotFoundException.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
            default: {
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(item.getUrl()));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
                return;
            }
        }
    }
}
