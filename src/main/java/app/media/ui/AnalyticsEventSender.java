/*
 * Turns one UI callback value into an analytics event and sends it through the logger. The kind
 * chosen at construction decides the event: a scroll event built from an int position, or a screen
 * event built from a boolean visibility flag. Each event is tied to a settings tab, an article
 * list or the search result screen. Every call ends with one logger.send and returns
 * Unit.INSTANCE.
 */
package app.media.ui;

import app.analytics2.AnalyticsService;
import analytics.event.EventScreen;
import analytics.event.EventScroll;
import app.screen.SettingTabMediaArticleList;
import com.ixvano.android.dmenunews.analytics.parameter.SearchNewsResult;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaMediaList;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionCity;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionPrefecture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnalyticsEventSender implements Function1 {
   public final int kind;
   public final AnalyticsService logger;
   public final String screenName;

   public AnalyticsEventSender(int kind, AnalyticsService logger, String screenName) {
      this.kind = kind;
      this.logger = logger;
      this.screenName = screenName;
   }

   @Override
   public final Object invoke(Object value) {
      // Kinds 0, 2, 3 and any kind above 6 expect an Integer. Kinds 1, 4, 5 and 6 expect a
      // Boolean. Passing the other type throws ClassCastException, and passing null throws
      // NullPointerException during unboxing.
      switch(this.kind) {
      case 0: {
         int position = (Integer)value;
         EventScroll scrollEvent = new EventScroll(SettingTabMediaMediaList.INSTANCE, position, null, this.screenName, 244);
         this.logger.send(scrollEvent);
         return Unit.INSTANCE;
      }
      case 1: {
         boolean visible = (Boolean)value;
         EventScreen screenEvent = new EventScreen(SettingTabMediaMediaList.INSTANCE, null, this.screenName, null, null, null, null, visible, null, null, null, 30710);
         this.logger.send(screenEvent);
         return Unit.INSTANCE;
      }
      case 2: {
         int position = (Integer)value;
         // Unlike the other scroll kinds, the screen name goes into the SettingTabMediaArticleList
         // parameter object, and the fourth argument stays null.
         EventScroll scrollEvent = new EventScroll(new SettingTabMediaArticleList(this.screenName), position, null, null, 252);
         this.logger.send(scrollEvent);
         return Unit.INSTANCE;
      }
      case 3: {
         int position = (Integer)value;
         EventScroll scrollEvent = new EventScroll(SettingTabRegionCity.INSTANCE, position, null, this.screenName, 244);
         this.logger.send(scrollEvent);
         return Unit.INSTANCE;
      }
      case 4: {
         boolean visible = (Boolean)value;
         EventScreen screenEvent = new EventScreen(SettingTabRegionCity.INSTANCE, null, this.screenName, null, null, null, null, visible, null, null, null, 30710);
         this.logger.send(screenEvent);
         return Unit.INSTANCE;
      }
      case 5: {
         boolean visible = (Boolean)value;
         EventScreen screenEvent = new EventScreen(SettingTabRegionPrefecture.INSTANCE, null, this.screenName, null, null, null, null, visible, null, null, null, 30710);
         this.logger.send(screenEvent);
         return Unit.INSTANCE;
      }
      case 6: {
         boolean visible = (Boolean)value;
         EventScreen screenEvent = new EventScreen(SearchNewsResult.INSTANCE, null, this.screenName, null, null, null, null, visible, null, null, null, 30710);
         this.logger.send(screenEvent);
         return Unit.INSTANCE;
      }
      // Every kind outside 0 to 6 falls through to here, so for example kind 7 or 42 both send a
      // search result scroll event.
      default: {
         int position = (Integer)value;
         EventScroll scrollEvent = new EventScroll(SearchNewsResult.INSTANCE, position, null, this.screenName, 244);
         this.logger.send(scrollEvent);
         return Unit.INSTANCE;
      }
      }
   }
}
