package quavovik;

import app.json.adapters.TypedAdapterFactory;

/** Type adapter factory for a date type of the {@code java.sql} package. */

public final class SqlDateTypeFactory extends TypedAdapterFactory {
  /**
   * dateType is handed to the base factory unchanged; this class adds nothing else.
   */
  public SqlDateTypeFactory(Class dateType) {
    super(dateType);
  }
}
