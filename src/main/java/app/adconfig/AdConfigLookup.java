/*
 * Finds the AdConfig entry whose id matches the argument by scanning AdConfig.getEntries() in
 * order and stopping at the first hit; the lookup never returns null.
 */
package app.adconfig;

import java.util.Iterator;

public final class AdConfigLookup {
    public static AdConfig findById(String id) {
        AdConfig found;

        Iterator<AdConfig> it = AdConfig.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }

            AdConfig config = it.next();
            // The first match wins, so any later entry with the same id is never returned.
            if (config.id.equals(id)) {
                found = config;
                break;
            }
        }

        // Falls back to BASE when no entry has the given id.
        if (found == null) {
            return AdConfig.BASE;
        }
        return found;
    }
}
