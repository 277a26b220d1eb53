/*
 * Holds one SilentExceptionHandler, built at class load with ErrorHandlerKey.INSTANCE as key.
 */
package app.font;

import async.ErrorHandlerKey;

public final class ExceptionHandlers {
   public static final SilentExceptionHandler handler;

   static {
      ErrorHandlerKey key = ErrorHandlerKey.INSTANCE;
      handler = new SilentExceptionHandler(key);
   }
}
