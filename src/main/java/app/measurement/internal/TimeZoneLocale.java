/*
 * Caches the device's current UTC offset in minutes and a lowercase language-country locale
 * string; the getters call checkInitialized before returning them.
 */
package app.measurement.internal;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeZoneLocale extends BaseTimeComponent {
    public String locale;
    public long offsetMinutes;

    public TimeZoneLocale(AppMeasurement appMeasurement) {
        super(appMeasurement);
    }

    @Override // measurement.BaseTimeComponent
    public final boolean updateTimeZoneAndLocale() {
        Calendar calendar = Calendar.getInstance();
        // Fields 15 and 16 are Calendar.ZONE_OFFSET and DST_OFFSET in milliseconds; for example
        // 19800000 + 0 ms becomes 330 minutes.
        this.offsetMinutes = TimeUnit.MINUTES.convert(calendar.get(16) + calendar.get(15), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        Locale locale2 = Locale.ENGLISH;
        // Lowercasing with English rules keeps the result independent of the device locale.
        String lowerCase = locale.getLanguage().toLowerCase(locale2);
        String lowerCase2 = locale.getCountry().toLowerCase(locale2);
        StringBuilder sb = new StringBuilder(String.valueOf(lowerCase).length() + 1 + String.valueOf(lowerCase2).length());
        this.locale = strings.StringHelper.build(sb, lowerCase, "-", lowerCase2);
        // Always returns false after updating both values.
        return false;
    }

    public final long getOffsetMinutes() {
        checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocale() {
        checkInitialized();
        return this.locale;
    }
}
