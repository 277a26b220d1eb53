/*
 * Records one click event on an analytics service when invoked, choosing the event from a kind
 * number fixed at construction. invoke switches on kind. Most kinds send an EventTransition naming
 * a settings or news-search screen with HeaderBack and UserAction$Click, then return
 * Boolean.FALSE. Kind 8 sends a terms-screen event with KiyakuMore, and kind 13 sends an
 * EventTransitionNone with SearchBoxTap; both of these return Unit. SearchBarContent in this
 * package builds instances with kinds 1, 7, 13, 14 and 16 and remembers them across
 * recompositions, so each instance stands for one fixed event.
 */
package app.keyword.ui;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordParent;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTermsParent;
import com.ixvano.android.dmenunews.analytics.parameter.SettingFontParent;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabGenreParent;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordList;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordSearch;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaMediaList;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaSearch;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaSubCategory;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaTop;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionCity;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionCurrentLocation;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionPrefecture;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionSearch;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionTop;
import com.ixvano.android.dmenunews.analytics.parameter.SettingAboutAppTop;
import com.ixvano.android.dmenunews.analytics.parameter.SettingDaccountTop;
import com.ixvano.android.dmenunews.analytics.parameter.SettingDarkModeTop;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop;
import com.ixvano.android.dmenunews.analytics.parameter.SettingFontTop;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTermsTop;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTop;
import com.ixvano.android.dmenunews.analytics.parameter.SearchNewsResult;
import com.ixvano.android.dmenunews.analytics.parameter.SearchNewsTop;

import analytics.event.EventTransitionNone;
import app.analytics2.AnalyticsService;
import app.screen.HeaderBack;
import app.screen.KiyakuMore;
import app.screen.SearchBoxTap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnalyticsClickAction implements Function0 {
    /**
     * Selects the event in invoke. Kinds 0 to 22 have their own cases, and every other value,
     * negatives included, falls to the default, which reports SettingTabTop.
     */
    public final int kind;
    /**
     * Service that receives every event; each invoke builds and sends one new event object, so
     * invoking twice reports twice.
     */
    public final AnalyticsService host;

    /**
     * Arguments come as host then kind, the reverse of the field order; SearchBarContent calls it
     * as (action, 7) and similar.
     */
    public AnalyticsClickAction(AnalyticsService host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Both fields are copied into locals once; the switch only builds an event and sends it,
        // keeping no state between calls.
        int i = this.kind;
        AnalyticsService analytics = this.host;
        switch (i) {
            case 0 -> {
                // Every HeaderBack case has the same shape: the screen in the first slot,
                // HeaderBack in the fourth, UserAction$Click in the twelfth, nulls elsewhere and
                // 14326 as the final int; only the screen differs.
                analytics.track(new EventTransition(SettingTabKeywordList.INSTANCE, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                // Boolean.FALSE is the result of every HeaderBack case; code that uses the return
                // value must also allow for Unit from kinds 8 and 13.
                return Boolean.FALSE;
            }
            case 1 -> {
                // Kind 1 is the action SearchBarContent kind 0 gives to its text field.
                analytics.track(new EventTransition(SettingTabKeywordSearch.INSTANCE, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 2 -> {
                analytics.track(new EventTransition(SettingTabKeywordParent.INSTANCE, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 3 -> {
                analytics.track(new EventTransition(SettingAboutAppTop.INSTANCE, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 4 -> {
                analytics.track(new EventTransition(SettingTabMediaSubCategory.INSTANCE, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 5 -> {
                analytics.track(new EventTransition(SettingTabMediaMediaList.INSTANCE, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 6 -> {
                analytics.track(new EventTransition(SettingTabMediaTop.INSTANCE, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 7 -> {
                // Kind 7 is the action SearchBarContent kind 1 gives to its text field.
                analytics.track(new EventTransition(SettingTabMediaSearch.INSTANCE, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 8 -> {
                // Unlike the other cases, this one also fills the second slot with
                // SettingTermsParent, uses KiyakuMore as the action and passes 14324 rather than
                // 14326.
                analytics.track(new EventTransition(SettingTermsTop.instance, SettingTermsParent.INSTANCE, null, KiyakuMore.instance, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14324));
                // Returns Unit rather than Boolean.FALSE, so the result type of invoke depends on
                // kind.
                return Unit.INSTANCE;
            }
            case 9 -> {
                analytics.track(new EventTransition(SettingTabRegionTop.instance, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 10 -> {
                analytics.track(new EventTransition(SettingTabRegionCity.INSTANCE, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 11 -> {
                analytics.track(new EventTransition(SettingTabRegionCurrentLocation.INSTANCE, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 12 -> {
                analytics.track(new EventTransition(SettingTabRegionPrefecture.INSTANCE, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 13 -> {
                // This is the only case that uses EventTransitionNone: the region search screen,
                // SearchBoxTap, the click and a final 44. SearchBarContent kind 2 attaches this
                // kind to the field's clickable modifier.
                analytics.track(new EventTransitionNone(SettingTabRegionSearch.instance, SearchBoxTap.INSTANCE, null, UserAction$Click.INSTANCE, null, 44));
                return Unit.INSTANCE;
            }
            case 14 -> {
                // Reports the same screen as kind 13 but as a HeaderBack event. SearchBarContent
                // kind 2 hands this action to the text field next to the kind 13 tap handler.
                analytics.track(new EventTransition(SettingTabRegionSearch.instance, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 15 -> {
                analytics.track(new EventTransition(SearchNewsResult.INSTANCE, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 16 -> {
                // Kind 16 is the action used by SearchBarContent's default branch, the one that
                // shows the news search hint.
                analytics.track(new EventTransition(SearchNewsTop.INSTANCE, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 17 -> {
                analytics.track(new EventTransition(SettingTop.instance, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 18 -> {
                analytics.track(new EventTransition(SettingDaccountTop.instance, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 19 -> {
                analytics.track(new EventTransition(SettingDarkModeTop.instance, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 20 -> {
                analytics.track(new EventTransition(SettingTabGenreParent.INSTANCE, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 21 -> {
                analytics.track(new EventTransition(SettingFontTop.instance, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            case 22 -> {
                analytics.track(new EventTransition(SettingFontParent.INSTANCE, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
            default -> {
                // Any kind without a case lands here, so an out-of-range kind reports the settings
                // tab top screen instead of failing.
                analytics.track(new EventTransition(SettingTabTop.instance, null, null, HeaderBack.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14326));
                return Boolean.FALSE;
            }
        }
    }
}
