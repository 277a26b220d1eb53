/*
 * Turns raw JSONP responses from the playback API into parsed response objects or WebApiException
 * errors, with kind choosing one of four handlers: 0 for a token response, 1 for a play check, 2
 * for service info and any other value for movie info. The untyped target, errorCallback and
 * successCallback are cast per kind, so each instance must be built with the types its kind
 * expects or accept fails with a ClassCastException. Each handler parses with
 * UiHelpers.parseJsonp, validates the result, then calls either the error callback or the success
 * callback.
 */
package app.api.callback;

import config.PlayerConfig;
import config.PlayerParams;

import lists.QueryParams;

import app.playback3.ErrorForwarder;
import app.playback3.EventConsumer;
import app.playback3.MetadataCallback;

import app.player3.PlayerError;

import app.playback.response.AuthMode;
import app.playback.response.MovieInfo;
import app.playback.response.PlayCheckResponse;
import app.playback.response.ResponseStatus;
import app.playback.response.ServiceInfo2;
import app.playback.response.TokenResponse;
import app.playback.response.UrlRewriter;

import types.ServiceTypes;

import app.ui3.UiHelpers;

import java.util.function.Consumer;

import jp.co.dortavo.eqplayer.core.httpapi.WebApiException;
import jp.co.dortavo.eqplayer.core.httpapi.response.ResponseJSONException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements Consumer {
    public final int kind;
    public final Object target;
    public final Consumer errorCallback;
    public final Consumer successCallback;

    public ResponseHandler(Object target, Consumer errorCallback, Consumer successCallback, int kind) {
        this.kind = kind;
        this.target = target;
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
    }

    @Override
    public final void accept(Object arg) {
        switch (this.kind) {
            case 0: {
                MovieInfo movieInfo = (MovieInfo) this.target;
                EventConsumer errorCallback = (EventConsumer) this.errorCallback;
                MetadataCallback successCallback = (MetadataCallback) this.successCallback;
                String result = (String) arg;
                // P5101 is the kind 0 default: used when parsing fails, when the status is null,
                // and for status ordinals outside 1 to 4.
                PlayerError errorCode = PlayerError.P5101;
                try {
                    JSONObject jsonObject = UiHelpers.parseJsonp(result);
                    if (jsonObject == null) {
                        throw new JSONException("response\u304c\u7a7a\u3067\u3059\u3002response=" + result);
                    }
                    TokenResponse tokenResponse = new TokenResponse(jsonObject);
                    PlayerError error;
                    // A token counts as missing when the response is not ok or tk is null or
                    // blank; for example a tk of two spaces trims to length 0.
                    if (!tokenResponse.responseOk || tokenResponse.tk == null || tokenResponse.tk.trim().length() == 0) {
                        // A missing token is still passed to successCallback, with error left
                        // null, when the movie uses AuthMode.OR with auth enabled, unless the
                        // status is PRE_PUBLISH or EXPIRED; every other missing-token case becomes
                        // an error.
                        if (movieInfo.authMode != AuthMode.OR || !movieInfo.authEnabled || tokenResponse.status == ResponseStatus.PRE_PUBLISH || tokenResponse.status == ResponseStatus.EXPIRED) {
                            ResponseStatus status = tokenResponse.status;
                            if (status == null) {
                                error = errorCode;
                            } else {
                                // error codes follow the declaration order of the status constants
                                switch (status.ordinal()) {
                                    // Example: a status with ordinal 3 yields P5002, while ordinal
                                    // 0 falls to the default and yields P5101.
                                    case 1: {
                                        error = PlayerError.P5101_2001;
                                        break;
                                    }
                                    case 2: {
                                        error = PlayerError.P5101_2002;
                                        break;
                                    }
                                    case 3: {
                                        error = PlayerError.P5002;
                                        break;
                                    }
                                    case 4: {
                                        error = PlayerError.P5003;
                                        break;
                                    }
                                    default: {
                                        error = errorCode;
                                        break;
                                    }
                                }
                            }
                        } else {
                            error = null;
                        }
                    } else {
                        error = null;
                    }
                    // The early return keeps a failed token response from also reaching
                    // successCallback.
                    if (error != null) {
                        WebApiException t = new WebApiException(error);
                        errorCallback.accept(t);
                        return;
                    }
                    successCallback.accept(tokenResponse);
                } catch (JSONException e) {
                    // Parse failures, including an empty response, are wrapped with P5101 and the
                    // JSONException as cause.
                    errorCallback.accept(new WebApiException(errorCode, e));
                }
                break;
            }
            case 1: {
                TimedCallback timedCallback = (TimedCallback) this.target;
                ErrorForwarder errorCallback2 = (ErrorForwarder) this.errorCallback;
                ErrorForwarder successCallback2 = (ErrorForwarder) this.successCallback;
                String result2 = (String) arg;
                // getClass() only forces a NullPointerException for a null target, before any
                // timestamp is written.
                timedCallback.getClass();
                // Kind 1 uses P5003 both for a not-ok play check and for a parse failure, so the
                // two cannot be told apart by code.
                PlayerError errorCode2 = PlayerError.P5003;
                try {
                    // The timestamp is recorded before parsing, so even an empty or malformed
                    // response updates lastUpdated.
                    timedCallback.lastUpdated = System.currentTimeMillis();
                    JSONObject jsonObject2 = UiHelpers.parseJsonp(result2);
                    if (jsonObject2 == null) {
                        throw new JSONException("response\u304c\u7a7a\u3067\u3059\u3002response=" + result2);
                    }
                    PlayCheckResponse playCheckResponse = new PlayCheckResponse(jsonObject2);
                    PlayerError error2;
                    // Only responseOk is checked here; no other field of the PlayCheckResponse
                    // decides success.
                    if (!playCheckResponse.responseOk) {
                        error2 = errorCode2;
                    } else {
                        error2 = null;
                    }
                    if (error2 != null) {
                        WebApiException t2 = new WebApiException(error2);
                        errorCallback2.accept(t2);
                    } else {
                        successCallback2.accept(playCheckResponse);
                    }
                } catch (JSONException e) {
                    errorCallback2.accept(new WebApiException(errorCode2, e));
                }
                break;
            }
            case 2: {
                AuthTokenGenerator generator = (AuthTokenGenerator) this.target;
                EventConsumer errorCallback3 = (EventConsumer) this.errorCallback;
                MetadataCallback successCallback3 = (MetadataCallback) this.successCallback;
                String result3 = (String) arg;
                // The service info must belong to the cid in the generator's player params.
                PlayerConfig playerConfig = (PlayerConfig) generator.config;
                WebApiException failure;
                try {
                    JSONObject jsonObject3 = UiHelpers.parseJsonp(result3);
                    if (jsonObject3 == null) {
                        throw new JSONException("response\u304c\u7a7a\u3067\u3059\u3002response=" + result3);
                    }
                    playerConfig.getClass();
                    // The response is always parsed with the service type from
                    // ServiceTypes.parse("VOD").
                    ServiceInfo2 serviceInfo = new ServiceInfo2(jsonObject3, ServiceTypes.parse("VOD"));
                    PlayerError errorCode3 = null;
                    Integer cid = Integer.valueOf(playerConfig.params.cid);
                    // The cid check runs first, so a service that is both mismatched and disabled
                    // reports P0201, not P2002; e.g. params cid 5 against a response cid 7 gives
                    // P0201.
                    if (!cid.equals(serviceInfo.cid)) {
                        errorCode3 = PlayerError.P0201;
                    } else if (serviceInfo.disable) {
                        errorCode3 = PlayerError.P2002;
                    }
                    if (errorCode3 != null) {
                        WebApiException t3 = new WebApiException(errorCode3);
                        errorCallback3.accept(t3);
                        return;
                    }
                    successCallback3.accept(serviceInfo);
                    return;
                } catch (JSONException e) {
                    // Malformed JSON maps to P2001, while a ResponseJSONException raised while
                    // building the service info keeps its own error code.
                    failure = new WebApiException(PlayerError.P2001, e);
                } catch (ResponseJSONException e2) {
                    failure = new WebApiException(e2.error, e2);
                }
                // Both catch branches fall through to this single error delivery; the success and
                // validation paths have already returned.
                errorCallback3.accept(failure);
                break;
            }
            default: {
                AuthTokenGenerator generator = (AuthTokenGenerator) this.target;
                Consumer errorCallback4 = this.errorCallback;
                Consumer successCallback4 = this.successCallback;
                String result4 = (String) arg;
                WebApiException failure;
                try {
                    JSONObject jsonObject4 = UiHelpers.parseJsonp(result4);
                    if (jsonObject4 == null) {
                        throw new JSONException("response\u304c\u7a7a\u3067\u3059\u3002response=" + result4);
                    }
                    // MovieInfo is built from the cid and movie key in the generator's params
                    // together with the response body.
                    PlayerParams playerParam = ((PlayerConfig) generator.config).params;
                    MovieInfo movieInfo = new MovieInfo(playerParam.cid, playerParam.movieKey, jsonObject4);
                    PlayerError errorCode5 = null;
                    // The enabled check comes first, so a disabled movie reports P5001 even when
                    // it also has no usable entries.
                    if (!movieInfo.enabled) {
                        errorCode5 = PlayerError.P5001;
                    } else if (QueryParams.filter(movieInfo.hlsMovies, new UrlRewriter(movieInfo, 0)).isEmpty() && QueryParams.filter(movieInfo.pdMovies, new UrlRewriter(movieInfo, 1)).isEmpty()) {
                        errorCode5 = PlayerError.P7011;
                    }
                    if (errorCode5 != null) {
                        WebApiException t6 = new WebApiException(errorCode5);
                        errorCallback4.accept(t6);
                        return;
                    }
                    successCallback4.accept(movieInfo);
                    return;
                } catch (JSONException e3) {
                    // Malformed JSON maps to P1001, while a ResponseJSONException supplies its own
                    // error code.
                    failure = new WebApiException(PlayerError.P1001, e3);
                } catch (ResponseJSONException e4) {
                    failure = new WebApiException(e4.error, e4);
                }
                errorCallback4.accept(failure);
                break;
            }
        }
    }
}
