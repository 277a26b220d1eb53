/*
 * A Function0 that reports the start of an advertisement load: invoking it reads prId and layoutId
 * from the stored request params and passes them, with the stored context, to
 * owner.sendLoadingStartEvent, then returns Unit.
 */
package advertisement;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenUrlAction implements Function0<Unit> {
    public final Context context;
    public final AdvertisementRequestParams item;
    public final int kind;
    public final AdvertisementLoader owner;

    public OpenUrlAction(AdvertisementLoader advertisementLoader, Context context, AdvertisementRequestParams advertisementRequestParams, int i) {
        this.kind = i;
        this.owner = advertisementLoader;
        this.context = context;
        this.item = advertisementRequestParams;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                AdvertisementRequestParams item = this.item;
                // Both ids are read when invoke runs, not when the action is built, so the event
                // carries whatever the params return at that moment.
                String prId = item.getPrId();
                String layoutId = item.getLayoutId();
                this.owner.sendLoadingStartEvent(this.context, prId, layoutId);
                // Returning Unit.INSTANCE satisfies Function0<Unit>; nothing from the event call
                // is passed back.
                return Unit.INSTANCE;
            }
            default: {
                AdvertisementRequestParams item2 = this.item;
                String prId2 = item2.getPrId();
                String layoutId2 = item2.getLayoutId();
                this.owner.sendLoadingStartEvent(this.context, prId2, layoutId2);
                return Unit.INSTANCE;
            }
        }
    }
}
