/*
 * Builds one bar for a composer call, with a title taken from the captured label and a click
 * handler chosen by kind. Kinds 0, 2, 3 and the default case create an AnalyticsClickAction with
 * the codes 5, 10, 12 and 15. Kind 1 instead creates a SwitchingLambda that also captures the
 * label. In every case the handler is stored through composer.k0 and read back through composer.N,
 * so it is rebuilt only when its inputs differ. The title, the modifier from h0.f_2.D() and the
 * handler then go to b_2.b.
 */
package app.media.ui;

import app.analytics2.AnalyticsService;
import app.keyword.ui.AnalyticsClickAction;
import app.text.SimpleTextResource;
import app.text.TextResourceFactory;
import lambdas.SwitchingLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBarLambda implements Function2 {
   public final int kind;
   public final String label;
   public final AnalyticsService navigator;

   /**
    * The parameter order (kind, navigator, label) differs from the field order, so callers must
    * pass navigator before label.
    */
   public ComposeBarLambda(int kind, AnalyticsService navigator, String label) {
      this.kind = kind;
      this.label = label;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         j1.s_2 composer = (j1.s_2)composerArg;
         // When the low two bits of changedArg equal 2 and composer.C() returns true, only
         // composer.T() runs and no bar is built. For example, changedArg 6 gives 6 & 3 = 2, while
         // changedArg 1 gives 1 and always builds the bar.
         if ((((Number)changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.T();
         } else {
            SimpleTextResource title = TextResourceFactory.from(this.label);
            x1.t_2 modifier = h0.f_2.D();
            // Each case passes its own constant to composer.Z before composer.N and composer.k0,
            // and calls composer.p(false) afterwards. Keep the two calls paired around the cached
            // handler when editing a case.
            composer.Z(-868303935);
            AnalyticsService navigator = this.navigator;
            boolean changed = composer.h(navigator);
            Object cached = composer.N();
            // reuse the remembered click handler unless its inputs changed
            if (changed || cached == j1.n_2.a) {
               // A new handler is also built when composer.N returns the j1.n_2.a object, which is
               // compared by identity. Here the captured action code is 5.
               cached = new AnalyticsClickAction(navigator, 5);
               composer.k0(cached);
            }

            Function0 onClick = (Function0)cached;
            composer.p(false);
            android.support.v4.media.session.b_2.b(title, modifier, onClick, composer, 0, 0);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         j1.s_2 composer = (j1.s_2)composerArg;
         if ((((Number)changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.T();
         } else {
            String label = this.label;
            SimpleTextResource title = TextResourceFactory.from(label);
            x1.t_2 modifier = h0.f_2.D();
            composer.Z(-842142707);
            AnalyticsService navigator = this.navigator;
            // The non-short-circuit | makes both composer.h and composer.f run on every call, even
            // when the first returns true. The label is checked here because the handler below
            // captures it.
            boolean changed = composer.h(navigator) | composer.f(label);
            Object cached = composer.N();
            if (changed || cached == j1.n_2.a) {
               // The SwitchingLambda is given kind 17 plus both navigator and label, so a changed
               // label must force a rebuild.
               cached = new SwitchingLambda(17, navigator, label);
               composer.k0(cached);
            }

            Function0 onClick = (Function0)cached;
            composer.p(false);
            android.support.v4.media.session.b_2.b(title, modifier, onClick, composer, 0, 0);
         }

         return Unit.INSTANCE;
      }
      case 2: {
         j1.s_2 composer = (j1.s_2)composerArg;
         if ((((Number)changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.T();
         } else {
            SimpleTextResource title = TextResourceFactory.from(this.label);
            x1.t_2 modifier = h0.f_2.D();
            composer.Z(-273354296);
            AnalyticsService navigator = this.navigator;
            boolean changed = composer.h(navigator);
            Object cached = composer.N();
            if (changed || cached == j1.n_2.a) {
               // Same flow as kind 0, but the handler gets action code 10.
               cached = new AnalyticsClickAction(navigator, 10);
               composer.k0(cached);
            }

            Function0 onClick = (Function0)cached;
            composer.p(false);
            android.support.v4.media.session.b_2.b(title, modifier, onClick, composer, 0, 0);
         }

         return Unit.INSTANCE;
      }
      case 3: {
         j1.s_2 composer = (j1.s_2)composerArg;
         if ((((Number)changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.T();
         } else {
            SimpleTextResource title = TextResourceFactory.from(this.label);
            x1.t_2 modifier = h0.f_2.D();
            composer.Z(-768237946);
            AnalyticsService navigator = this.navigator;
            boolean changed = composer.h(navigator);
            Object cached = composer.N();
            if (changed || cached == j1.n_2.a) {
               // Same flow as kind 0, but the handler gets action code 12.
               cached = new AnalyticsClickAction(navigator, 12);
               composer.k0(cached);
            }

            Function0 onClick = (Function0)cached;
            composer.p(false);
            android.support.v4.media.session.b_2.b(title, modifier, onClick, composer, 0, 0);
         }

         return Unit.INSTANCE;
      }
      default: {
         j1.s_2 composer = (j1.s_2)composerArg;
         if ((((Number)changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.T();
         } else {
            SimpleTextResource title = TextResourceFactory.from(this.label);
            x1.t_2 modifier = h0.f_2.D();
            composer.Z(-638994817);
            AnalyticsService navigator = this.navigator;
            boolean changed = composer.h(navigator);
            Object cached = composer.N();
            if (changed || cached == j1.n_2.a) {
               // Any kind outside 0 to 3 reaches this case and builds a handler with action code
               // 15.
               cached = new AnalyticsClickAction(navigator, 15);
               composer.k0(cached);
            }

            Function0 onClick = (Function0)cached;
            composer.p(false);
            android.support.v4.media.session.b_2.b(title, modifier, onClick, composer, 0, 0);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
