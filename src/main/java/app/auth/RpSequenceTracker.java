/*
 * Tracks a per-day sequence number and a sequence pattern for calls to the listed rpc_ methods,
 * keeping the state in static fields that are mirrored to the sequence_parameter_inf
 * SharedPreferences. updateSequence loads the stored values once per process and decides whether a
 * new sequence starts. When one does, it takes the pattern from sequenceRules for the method that
 * opens it, and it builds sequenceKey from the date, account prefix and number. Flags set by one
 * call, isNextIncrement and isAfterVerify, steer the next call, and every accepted call writes all
 * six values back.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import common.PendingWriteQueue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class RpSequenceTracker {
    /**
     * Each rule pairs method names with a pattern and an error pattern, matched in array order.
     * updateSequence also reads the rules at index 1 and 3 by position, including the second
     * rule's refresh patterns, so reordering the array changes behaviour.
     */
    public static final PendingWriteQueue[] sequenceRules = {
            new PendingWriteQueue(
                    "A",
                    "E_A",
                    Arrays.asList("rpc_getRPCookieOTP", "rpc_getRPCookieOTPNoIdApp", "rpc_getRPCookieOTPInBackground", "rpc_getRPCookieOTPMulti")
            ),
            new PendingWriteQueue(
                    Arrays.asList("rpc_refreshRPCookieOTP", "rpc_refreshRPCookieOTPMulti"),
                    "B",
                    "E_B",
                    "D",
                    "E_D",
                    23
            ),
            new PendingWriteQueue(
                    "C",
                    "E_C",
                    Arrays.asList("rpc_logoutRPCookie", "rpc_logoutRPCookieMulti")
            ),
            new PendingWriteQueue(
                    "E",
                    "E_E",
                    Arrays.asList("rpc_verifyRPCookie")
            )
    };

    /**
     * Calls to any method outside this list make updateSequence return false without touching
     * state.
     */
    public static final List allRpMethods = Arrays.asList("rpc_getRPCookieOTP", "rpc_getRPCookieOTPNoIdApp", "rpc_getRPCookieOTPInBackground", "rpc_verifyRPCookie", "rpc_setRPCookieWebView", "rpc_setRPCookie", "rpc_setRPCookieParallel", "rpc_getRPCookieValue", "rpc_hasRefreshToken", "rpc_refreshRPCookieOTP", "rpc_logoutRPCookie", "rpc_getRPCookieOTPMulti", "rpc_setDaccountIDMulti", "rpc_refreshRPCookieOTPMulti", "rpc_getRPCookie", "rpc_getRPCookieMulti", "rpc_getRPCookieValueNoId", "rpc_getRPCookieValueMulti", "rpc_logoutRPCookieMulti", "rpc_deleteMulti", "rpc_getMultiList");
    /**
     * A cookie-carrying call to one of these makes the next accepted call start a new sequence.
     */
    public static final List cookieRpMethods = Arrays.asList("rpc_setRPCookieWebView", "rpc_setRPCookie", "rpc_setRPCookieParallel", "rpc_getRPCookieValue", "rpc_getRPCookie", "rpc_getRPCookieMulti", "rpc_getRPCookieValueNoId", "rpc_getRPCookieValueMulti");

    public static SharedPreferences prefs = null;
    /**
     * Stays true until the first accepted call has loaded the stored values; prefs is created then
     * and reused.
     */
    public static boolean needsLoad = true;

    public static int sequenceNo = 1;
    public static String sequencePattern = null;

    public static long lastAccessTime = 0;
    public static String accessDate = null;

    public static boolean isNextIncrement = false;
    public static boolean isAfterVerify = false;

    public static String sequenceKey = null;

    /**
     * Updates the sequence state for one accepted call, persists it and returns true. withCookie
     * gates the refresh-pattern swap, the forced increment after cookie methods and the verify
     * flag. isRefreshToken matters only for methods of the second rule.
     */
    public static boolean updateSequence(Context context, String accountPrefix, String methodName, boolean withCookie, boolean isRefreshToken) {

        if (!allRpMethods.contains(methodName)) {
            return false;
        }

        if (needsLoad) {
            AppUtils.currentMethodName();

            if (prefs == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                prefs = context.getSharedPreferences("sequence_parameter_inf", 0);
            }

            AppUtils.currentMethodName();
            if (prefs != null) {
                sequenceNo = prefs.getInt("sequence_no", 1);
                sequencePattern = prefs.getString("sequence_pattern", null);
                lastAccessTime = prefs.getLong("access_time", 0);
                accessDate = prefs.getString("access_date", null);
                isNextIncrement = prefs.getBoolean("is_next_increment", false);
                isAfterVerify = prefs.getBoolean("is_after_verify", false);

                AppUtils.formatTimestamp(new Date(lastAccessTime));
            }

            needsLoad = false;
        }

        long currentTimeStamp = System.currentTimeMillis();
        // 現在の日付の作成
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeStamp);
        final Date date = calendar.getTime();
        // Both the Calendar and the formatter use the default time zone, so day boundaries follow
        // local midnight; Locale.US keeps the digits ASCII.
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        final String todayDateString = dateFormatter.format(date);

        // A new sequence starts after a flagged call or after 30 minutes without access
        boolean shouldIncrement;
        if (isNextIncrement) {
            isNextIncrement = false;
            shouldIncrement = true;
        } else {
            // Example: last access at 10:00 with sequenceNo 3 and the same date; a call at 10:31
            // gives 4, a call at 10:20 keeps 3, and a timed-out call on a new date resets to 1. A
            // stored time of 0 never times out.
            shouldIncrement = lastAccessTime != 0 && lastAccessTime + 1800000 < currentTimeStamp;
        }
        if (shouldIncrement) {
            if (todayDateString.equals(accessDate)) {
                sequenceNo++;
            } else {
                sequenceNo = 1;
                accessDate = todayDateString;
            }
            sequencePattern = null;
        }
        // The first call ever stores today's date, so a later timeout on another day resets the
        // count.
        if (accessDate == null) {
            accessDate = todayDateString;
        }

        // A new sequence, either cleared above or with nothing stored, takes the pattern of the
        // first rule listing this method, or F when no rule does, and ends any after-verify state.
        if (sequencePattern == null) {
            sequencePattern = "F";
            Iterator iterator = Arrays.asList(sequenceRules).iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                PendingWriteQueue pendingWriteQueue = (PendingWriteQueue) iterator.next();
                if (((List) pendingWriteQueue.methodNames).contains(methodName)) {
                    sequencePattern = (String) pendingWriteQueue.pattern;
                    break;
                }
            }
            isAfterVerify = false;
        } else if (isAfterVerify) {
            sequencePattern = "E_F";
            Iterator iterator2 = Arrays.asList(sequenceRules).iterator();
            while (true) {
                if (!iterator2.hasNext()) {
                    break;
                }
                PendingWriteQueue pendingWriteQueue2 = (PendingWriteQueue) iterator2.next();
                if (((List) pendingWriteQueue2.methodNames).contains(methodName)) {
                    sequencePattern = (String) pendingWriteQueue2.errorPattern;
                    break;
                }
            }
        }

        // 取得したシーケンスパターンよって判定
        if (withCookie && isRefreshToken && ((List) sequenceRules[1].methodNames).contains(methodName)) {
            // Only the second rule's plain pattern and error pattern are swapped for their refresh
            // forms; any other pattern is left as it is.
            if (((String) sequenceRules[1].pattern).equals(sequencePattern)) {
                sequencePattern = (String) sequenceRules[1].refreshPattern;
            } else if (((String) sequenceRules[1].errorPattern).equals(sequencePattern)) {
                sequencePattern = (String) sequenceRules[1].refreshErrorPattern;
            }
        }
        // Example: prefix abc on the day's second sequence gives the date string followed by
        // _abc_2; a null prefix clears the key.
        if (accountPrefix != null) {
            sequenceKey = todayDateString + "_" + accountPrefix + "_" + sequenceNo;
        } else {
            sequenceKey = null;
        }
        if (withCookie && cookieRpMethods.contains(methodName)) {
            isNextIncrement = true;
        } else {
            isNextIncrement = false;
        }

        // The flag is raised only when a cookie-carrying rpc_verifyRPCookie call ends with the
        // fourth rule's pattern or error pattern; every other call clears it.
        if (withCookie && "rpc_verifyRPCookie".equals(methodName)) {
            if (((String) sequenceRules[3].pattern).equals(sequencePattern)
                    || ((String) sequenceRules[3].errorPattern).equals(sequencePattern)) {
                isAfterVerify = true;
            } else {
                isAfterVerify = false;
            }
        } else {
            isAfterVerify = false;
        }

        // commit() writes before returning, so the six values are on disk before the method
        // reports success.
        lastAccessTime = currentTimeStamp;
        if (prefs != null) {
            Date accessDate1 = new Date(lastAccessTime);
            AppUtils.formatTimestamp(accessDate1);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("sequence_no", sequenceNo);
            editor.putString("sequence_pattern", sequencePattern);
            editor.putLong("access_time", lastAccessTime);
            editor.putString("access_date", accessDate);
            editor.putBoolean("is_next_increment", isNextIncrement);
            editor.putBoolean("is_after_verify", isAfterVerify);
            editor.commit();
        }

        return true;
    }
}
