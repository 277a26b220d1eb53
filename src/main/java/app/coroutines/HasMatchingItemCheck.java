/*
 * Checks whether the tab state's item list holds an entry whose i equals the string form of
 * keyword, with all three switches on at that moment. The search stops at the first equal entry.
 * It returns true only if isOn holds true and isFiltered and isActive are both set; otherwise it
 * returns false. No equal entry, or an empty list, also gives false. Both kind branches run the
 * same check.
 */
package app.coroutines;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class HasMatchingItemCheck implements Function0 {
    public final boolean isFiltered;
    public final List keyword;
    public final j0.v_2 tabState;
    public final boolean isActive;
    public final j1.z0_2 isOn;
    public final int kind;


    public HasMatchingItemCheck(j0.v_2 tabState, boolean isFiltered, boolean isActive, List keyword, j1.z0_2 isOn, int kind) {
        super();
        this.kind = kind;
        this.tabState = tabState;
        this.isFiltered = isFiltered;
        this.isActive = isActive;
        this.keyword = keyword;
        this.isOn = isOn;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0: {
                Iterable items = (Iterable) tabState.g().k;
                boolean matched = false;
                // An empty collection skips the loop, while an iterable that is not a Collection
                // is always walked.
                if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
                    Iterator iterator = items.iterator();

                    while (iterator.hasNext()) {
                        // keyword is a List, so each entry is compared with its toString form; for
                        // a standard list this is the bracketed text, such as [a, b].
                        if (((j0.o_2) iterator.next()).i.equals(keyword.toString())) {
                            if ((Boolean) isOn.getValue() && isFiltered && isActive) {
                                matched = true;
                            }

                            // Returns on the first equal entry, so later duplicates are never
                            // examined, even if the switches differ.
                            return matched;
                        }
                    }
                }

                return matched;
            }
            default: {
                Iterable items = (Iterable) tabState.g().k;
                boolean matched = false;
                if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
                    Iterator iterator = items.iterator();

                    while (iterator.hasNext()) {
                        if (((j0.o_2) iterator.next()).i.equals(keyword.toString())) {
                            if ((Boolean) isOn.getValue() && isFiltered && isActive) {
                                matched = true;
                            }

                            return matched;
                        }
                    }
                }

                return matched;
            }

        }

    }


}
