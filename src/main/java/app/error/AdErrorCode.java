/*
 * Lists the ad error codes. Each constant pairs a string resource with a short code, and the P8000
 * to P8122 constants also carry a symbolic error name. ErrorFilter's kind 0 matches a constant
 * when a given string equals either its code or its error name, so both spellings select the same
 * constant. Constants built without a name have a null errorName, so any comparison has to check
 * for null first.
 */
package app.error;

import com.ixvano.android.dmenunews.R;

public enum AdErrorCode {
    P0201(R.string.ad_errors_P0201, "P0201"),
    P1001(R.string.ad_errors_P1001, "P1001"),
    P1002(R.string.ad_errors_P1002, "P1002"),

    P3001(R.string.ad_errors_P3001, "P3001"),
    P3002(R.string.ad_errors_P3002, "P3002"),
    P4001(R.string.ad_errors_P4001, "P4001"),
    P4002(R.string.ad_errors_P4002, "P4002"),

    /**
     * From here through P8122 each constant also has a symbolic name, so a filter value of either
     * "P8102" or "ADS_REQUEST_NETWORK_ERROR" selects P8102.
     */
    P8000(R.string.ad_errors_P8000, "P8000", "AD_BREAK_FETCH_ERROR"),
    P8101(R.string.ad_errors_P8101, "P8101", "ADS_PLAYER_NOT_PROVIDED"),
    P8102(R.string.ad_errors_P8102, "P8102", "ADS_REQUEST_NETWORK_ERROR"),
    P8103(R.string.ad_errors_P8103, "P8103", "COMPANION_AD_LOADING_FAILED"),
    P8104(R.string.ad_errors_P8104, "P8104", "FAILED_TO_REQUEST_ADS"),
    P8105(R.string.ad_errors_P8105, "P8105", "INTERNAL_ERROR"),
    P8106(R.string.ad_errors_P8106, "P8106", "INVALID_ARGUMENTS"),
    P8107(R.string.ad_errors_P8107, "P8107", "OVERLAY_AD_LOADING_FAILED"),
    P8108(R.string.ad_errors_P8108, "P8108", "OVERLAY_AD_PLAYING_FAILED"),
    P8109(R.string.ad_errors_P8109, "P8109", "PLAYLIST_NO_CONTENT_TRACKING"),
    P8110(R.string.ad_errors_P8110, "P8110", "UNEXPECTED_ADS_LOADED_EVENT"),
    P8111(R.string.ad_errors_P8111, "P8111", "UNKNOWN_AD_RESPONSE"),
    P8112(R.string.ad_errors_P8112, "P8112", "UNKNOWN_ERROR"),
    P8113(R.string.ad_errors_P8113, "P8113", "VAST_ASSET_NOT_FOUND"),
    P8114(R.string.ad_errors_P8114, "P8114", "VAST_EMPTY_RESPONSE"),
    P8115(R.string.ad_errors_P8115, "P8115", "VAST_LINEAR_ASSET_MISMATCH"),
    P8116(R.string.ad_errors_P8116, "P8116", "VAST_LOAD_TIMEOUT"),
    P8117(R.string.ad_errors_P8117, "P8117", "VAST_MALFORMED_RESPONSE"),
    P8118(R.string.ad_errors_P8118, "P8118", "VAST_MEDIA_LOAD_TIMEOUT"),
    P8119(R.string.ad_errors_P8119, "P8119", "VAST_NONLINEAR_ASSET_MISMATCH"),
    P8120(R.string.ad_errors_P8120, "P8120", "VAST_TOO_MANY_REDIRECTS"),
    P8121(R.string.ad_errors_P8121, "P8121", "VAST_TRAFFICKING_ERROR"),
    P8122(R.string.ad_errors_P8122, "P8122", "VIDEO_PLAY_ERROR"),
    P8199(R.string.ad_errors_P8199, "P8199"),
    P9099(R.string.ad_errors_P9099, "P9099");

    /**
     * Holds the same text as the constant's own name; for example, P4001 has code "P4001".
     */
    public final String code;
    /**
     * Null for every constant built with the two-argument constructor, such as P0201 or P9099.
     */
    public final String errorName;

    /**
     * Used by the codes that have no symbolic name, which leaves errorName null.
     */
    AdErrorCode(int message_resource, String code) {
        this.code = code;
        this.errorName = null;
    }

    AdErrorCode(int message_resource, String code, String errorName) {
        this.code = code;
        this.errorName = errorName;
    }
}
