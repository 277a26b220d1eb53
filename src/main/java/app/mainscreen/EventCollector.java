/*
 * Routes collected values to a MainViewModel by kind. Kind 0 reads each value as a NewsDestination
 * and may switch tabs. Every other kind reads the value as a UiEvent and forwards MarketingEvents
 * to handleIntent.
 */
package app.mainscreen;

import app.event.MarketingEvent;
import app.event.UiEvent;
import app.navigation.MyPageNavigation;
import app.navigation.NewsDestination;

import kotlin.Unit;

public final class EventCollector implements a70.j_2 {
   public final int kind;
   public final MainViewModel owner;

   public EventCollector(MainViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object j(Object value, m30.a_2 continuation) {
      switch (this.kind) {
      case 0:
         NewsDestination destination = (NewsDestination)value;
         MyPageNavigation navigation = destination instanceof MyPageNavigation ? (MyPageNavigation)destination : null;
         // A switch happens only for a MyPageNavigation that is not yet selected; other
         // destinations and an already selected tab are ignored.
         if (navigation != null && !navigation.isSelected()) {
            this.owner.handleTabSwitch(navigation);
         }

         return Unit.INSTANCE;
      case 1:
      default:
         if ((UiEvent)value instanceof MarketingEvent) {
            this.owner.handleIntent(MarketingRepository.INSTANCE);
         }

         return Unit.INSTANCE;
      }
   }
}
