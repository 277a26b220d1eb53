/*
 * Builds seven r1.c_2 values in a static initializer, each from a fixed integer key, a lambda
 * instance and false. The first three are kept as TitleStyle, BodyStyle and CaptionStyle. The
 * initializer runs once, on first use of the class, and reads the instances held by
 * SimpleComposableLambda and MyListContentLambda.
 */
package app.mainscreen;

public abstract class StyleConstants {
   public static final r1.c_2 TitleStyle;
   public static final r1.c_2 BodyStyle;
   public static final r1.c_2 CaptionStyle;

   static {
      SimpleComposableLambda primaryInstance = SimpleComposableLambda.primaryInstance;
      TitleStyle = new r1.c_2(717824030, primaryInstance, false);
      SimpleComposableLambda secondaryInstance = SimpleComposableLambda.secondaryInstance;
      BodyStyle = new r1.c_2(891154634, secondaryInstance, false);
      MyListContentLambda captionContent = MyListContentLambda.captionContent;
      CaptionStyle = new r1.c_2(-3827601, captionContent, false);
      new r1.c_2(-1378440388, MyListContentLambda.headerContent, false);
      new r1.c_2(-1394624241, MyListContentLambda.itemContent, false);
      new r1.c_2(-294547974, MyListContentLambda.footerContent, false);
      new r1.c_2(1356538498, MyListContentLambda.emptyContent, false);
   }
}
