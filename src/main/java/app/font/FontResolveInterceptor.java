package app.font;

public interface FontResolveInterceptor {
   /**
    * Always true; the value matters less than begin() running.
    */
   boolean started = begin();

   // makes sure the resolve defaults are initialized together with this interface
   static boolean begin() {
      FontResolveDefaults defaults = FontResolveDefaults.INSTANCE;
      return true;
   }
}
