/*
 * Stateless singleton that reads the font weight adjustment from the resource configuration of the
 * Context it is given.
 */
package app.font;

import android.content.Context;

import config.ConfigurationValues;

import org.jetbrains.annotations.NotNull;

public final class ConfigurationHelper {
   public static final ConfigurationHelper INSTANCE;

   public final int readFontWeightAdjustment(@NotNull Context context) {
      return ConfigurationValues.fontWeightAdjustment(context.getResources().getConfiguration());
   }

   static {
      INSTANCE = new ConfigurationHelper();
   }
}
