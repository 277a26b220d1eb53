package quavovik;

import java.sql.Date;
import java.sql.Timestamp;

import app.json.adapters.AdapterFactory;

/**
 * Type adapter factories for date/time types defined in the {@code java.sql} package.
 * All of them stay {@code null} when that package is not available.
 */


public abstract class SqlTypeAdapters {

  /** Factory for {@link java.sql.Date} values. */
  public static SqlDateTypeFactory dateAdapter = null;

  /** Factory for {@link java.sql.Timestamp} values. */
  public static SqlDateTypeFactory timestampAdapter = null;

  public static AdapterFactory dateFactory = null;

  public static AdapterFactory timeFactory = null;

  public static AdapterFactory timestampFactory = null;

  public static final boolean SQL_TYPES_PRESENT;

  static {
    boolean sqlTypesSupported;
    try {
      // Probing by name lets this class load where java.sql is absent, and then every field below
      // stays null.
      Class.forName("java.sql.Date");
      sqlTypesSupported = true;
    } catch (ClassNotFoundException e) {
      sqlTypesSupported = false;
    }
    SQL_TYPES_PRESENT = sqlTypesSupported;
    // The java.sql class literals below are reached only after the probe succeeds, so keep them
    // inside this check.
    if (SQL_TYPES_PRESENT) {
        dateAdapter = new SqlDateTypeFactory(Date.class);
        timestampAdapter = new SqlDateTypeFactory(Timestamp.class);
        dateFactory = SqlDateTimeAdapter.DATE_FACTORY;
        timeFactory = SqlDateTimeAdapter.TIME_FACTORY;
        timestampFactory = SqlDateTimeAdapter.TIMESTAMP_FACTORY;
    }
  }
}
