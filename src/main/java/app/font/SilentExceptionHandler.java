/*
 * ErrorHandler whose handleError drops the error and context; the constructor only passes its key
 * to the kotlin.coroutines superclass.
 */
package app.font;

import async.ErrorHandler;

import kotlin.coroutines.CoroutineContext;

public final class SilentExceptionHandler extends kotlin.coroutines.a_2 implements ErrorHandler {
   // errors are deliberately ignored
   public void handleError(Throwable error, CoroutineContext context) {
   }

   public SilentExceptionHandler(kotlin.coroutines.f_2 key) {
      super(key);
   }
}
