/*
 * The mode is fixed at construction: type 0 formats dates, type 1 formats times, and type 2
 * forwards to another adapter. Formatting holds the lock only for the format call, and the JSON
 * write happens after the lock is released.
 */
package quavovik;

import java.io.IOException;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import app.json.adapters.AdapterFactory;

import json.ValueAdapter;

import jsonout.JsonOutput;

/**
 * Writes {@link java.sql.Date} and {@link java.sql.Time} values as formatted strings
 * ({@code "MMM d, yyyy"} and {@code "hh:mm:ss a"}), and hands {@link java.sql.Timestamp} values
 * to a delegate adapter.
 */
public final class SqlDateTimeAdapter extends ValueAdapter  {

  public static final AdapterFactory DATE_FACTORY = new AdapterFactory(5);
  public static final AdapterFactory TIME_FACTORY = new AdapterFactory(6);
  public static final AdapterFactory TIMESTAMP_FACTORY = new AdapterFactory(7);

  /**
   * Selects the write branch: 0 for Date, 1 for Time, 2 for the delegating form.
   */
  public final int type;
  /**
   * Holds a SimpleDateFormat for types 0 and 1, and a ValueAdapter for type 2.
   */
  public final Object formatOrDelegate;

  public SqlDateTimeAdapter(int typeIndex) {
    super();
    this.type = typeIndex;
    // Index 1 gets the time pattern; every other index, including 0, gets the date pattern.
    switch (type) {
      case 1:
          formatOrDelegate = new SimpleDateFormat("hh:mm:ss a");
          break;
      default:
          formatOrDelegate = new SimpleDateFormat("MMM d, yyyy");
          break;
    }
  }

  /**
   * Timestamp values go to this delegate; the type is always 2 here.
   */
  public SqlDateTimeAdapter(ValueAdapter delegate) {
    super();
    this.type = 2;
    this.formatOrDelegate = delegate;
  }

  @Override
  public final void write(JsonOutput writer, Object value) throws IOException {
    switch (this.type) {
      case 0:
          Date date = (Date) value;
          // Null dates and times are written as JSON null rather than being formatted.
          if (date == null) {
              writer.writeNull();
          } else {
              String dateStr;
              // SimpleDateFormat is not thread-safe
              synchronized (this) {
                  dateStr = ((SimpleDateFormat) this.formatOrDelegate).format(date);
              }
              writer.writeString(dateStr);
          }
          break;
      case 1:
          Time time = (Time) value;
          if (time == null) {
              writer.writeNull();
          } else {
              String timeStr;
              // In an English locale, a time of 14:05:09 becomes "02:05:09 PM" under the hh:mm:ss
              // a pattern.
              synchronized (this) {
                  timeStr = ((SimpleDateFormat) this.formatOrDelegate).format(time);
              }
              writer.writeString(timeStr);
          }
          break;
      default:
          Timestamp timestamp = (Timestamp) value;
          ((ValueAdapter) this.formatOrDelegate).write(writer, timestamp);
          break;
    }
  }
}
