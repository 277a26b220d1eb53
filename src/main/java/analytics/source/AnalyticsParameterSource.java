/*
 * Lets an object supply the ScreenName it uses as an analytics parameter.
 */
package analytics.source;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

public interface AnalyticsParameterSource {
    ScreenName getAnalyticsParameter();
}
