/*
 * Forwards a key code to ViewActions for the stored view, choosing the path by variant: variant 0
 * treats the view as a ViewRef and calls performForHost, any other variant calls perform with the
 * plain View. Both branches accept the same thirteen codes before forwarding.
 */
package app.keys;

import android.view.View;

import platform.ViewRef;

import views.ViewActions;

public final class KeyCodeDispatcher implements KeyCodeHandler {
   /**
    * Receives the forwarded action; with variant 0 it must be a ViewRef, or the cast in
    * dispatchKey throws ClassCastException.
    */
   public final View view;

   /**
    * Selects the dispatch path: 0 uses the host call, every other value the plain view call.
    */
   public final int variant;

   public KeyCodeDispatcher(View view, int variant) {
      this.variant = variant;
      this.view = view;
   }

   // supported codes are passed through unchanged, any other code becomes -1
   public void dispatchKey(int code) {
      switch (this.variant) {
         case 0:
            // Starts at -1, so a code absent from the cases, such as 5, is sent as -1, while 13 is
            // sent as 13.
            int hostCode = -1;
            switch (code) {
               case 0:
                  hostCode = 0;
                  break;
               case 1:
                  hostCode = 1;
                  break;
               case 3:
                  hostCode = 3;
                  break;
               case 6:
                  hostCode = 6;
                  break;
               case 9:
                  hostCode = 9;
                  break;
               case 13:
                  hostCode = 13;
                  break;
               case 16:
                  hostCode = 16;
                  break;
               case 17:
                  hostCode = 17;
                  break;
               case 21:
                  hostCode = 21;
                  break;
               case 22:
                  hostCode = 22;
                  break;
               case 23:
                  hostCode = 23;
                  break;
               case 26:
                  hostCode = 26;
                  break;
               case 27:
                  hostCode = 27;
                  break;
            }

            // The cast happens on each call, not in the constructor, so a wrong view type fails
            // only when a key arrives in this variant.
            ViewActions.performForHost((ViewRef)this.view, hostCode);
            break;
         default:
            // Same thirteen accepted codes as the variant 0 branch, again defaulting to -1.
            int viewCode = -1;
            switch (code) {
               case 0:
                  viewCode = 0;
                  break;
               case 1:
                  viewCode = 1;
                  break;
               case 3:
                  viewCode = 3;
                  break;
               case 6:
                  viewCode = 6;
                  break;
               case 9:
                  viewCode = 9;
                  break;
               case 13:
                  viewCode = 13;
                  break;
               case 16:
                  viewCode = 16;
                  break;
               case 17:
                  viewCode = 17;
                  break;
               case 21:
                  viewCode = 21;
                  break;
               case 22:
                  viewCode = 22;
                  break;
               case 23:
                  viewCode = 23;
                  break;
               case 26:
                  viewCode = 26;
                  break;
               case 27:
                  viewCode = 27;
                  break;
            }

            ViewActions.perform(this.view, viewCode);
      }

   }
}
