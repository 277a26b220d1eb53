/*
 * Runs one of two actions chosen by kind. Kinds 0 to 3 clear the LoadingIndicator and return Unit.
 * Any other kind returns a Boolean that tells whether the indicator's groups hold any item that is
 * not a ContentBanner.
 */
package app.keyword.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.function.ElementIterator;
import app.loading.LoadingIndicator;
import ads.source.types.TimelineItem;
import ads.source.types.ContentBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContainsErrorCheck implements Function0 {
    public final int kind;
    public final LoadingIndicator source;

    public ContainsErrorCheck(LoadingIndicator source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.source.clear();
                return Unit.INSTANCE;
            case 1:
                this.source.clear();
                return Unit.INSTANCE;
            case 2:
                this.source.clear();
                return Unit.INSTANCE;
            case 3:
                this.source.clear();
                return Unit.INSTANCE;
            default:
                // True when any non-null group holds an item that is not a ContentBanner
                kotlin.collections.b_2 groups = this.source.getGroups();
                // An empty group collection skips the scan and yields false.
                if (groups == null || !groups.isEmpty()) {
                    int i = 0;
                    ElementIterator elements = new ElementIterator(groups, 5);
                    while (elements.hasNext()) {
                        List list = (List) elements.next();
                        // Null groups and empty lists are skipped, so only a list that has at
                        // least one item can make the result true.
                        if (list != null) {
                            Iterable iterable = list;
                            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                Iterator it2 = iterable.iterator();
                                while (true) {
                                    if (!it2.hasNext()) {
                                        break;
                                    } else if (!(((TimelineItem) it2.next()) instanceof ContentBanner)) {
                                        i = 1;
                                        break;
                                    }
                                }
                                // i is set only just before the break, so a nonzero value here
                                // means this list held a non-banner, and the scan stops at once.
                                if (i != 0) {
                                    return Boolean.valueOf(true);
                                }
                            }
                        }
                    }
                }
                // Reached when every item in every non-null list is a ContentBanner.
                return Boolean.valueOf(false);
        }
    }
}
