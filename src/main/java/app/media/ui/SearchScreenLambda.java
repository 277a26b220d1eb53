/*
 * Captures every argument of one search screen call and replays them, unchanged and in order, to
 * b_2.e together with the composer passed to invoke. There is no kind switch, so each invocation
 * makes exactly one call. The changedArg value is ignored.
 */
package app.media.ui;

import ads.source.types.AlloxOverlay;
import app.state.y2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchScreenLambda implements Function2 {
   public final String title;
   public final String subtitle;
   public final y2_2 state;
   public final y2_2 listState;
   public final y2_2 scrollState;
   public final Function0 onBack;
   public final Function0 onCancel;
   public final s8.b_2 theme;
   public final r60.e_2 colors;
   public final Function2 onItemClick;
   public final y2_2 pagerState;
   public final Function1 onPageChange;
   public final Function1 onSelect;
   public final Function0 onDismiss;
   public final int flags;
   public final AlloxOverlay navigator;
   public final Function2 onAction;
   public final x1.t_2 modifier;

   /**
    * The constructor stores its arguments in field order. They map one to one onto b_2.e's
    * parameters up to the modifier, so adding or reordering a parameter means changing the fields,
    * this constructor and the call in invoke together.
    */
   public SearchScreenLambda(String title, String subtitle, y2_2 state, y2_2 listState, y2_2 scrollState, Function0 onBack, Function0 onCancel, s8.b_2 theme, r60.e_2 colors, Function2 onItemClick, y2_2 pagerState, Function1 onPageChange, Function1 onSelect, Function0 onDismiss, int flags, AlloxOverlay navigator, Function2 onAction, x1.t_2 modifier, int extraFlags) {
      this.title = title;
      this.subtitle = subtitle;
      this.state = state;
      this.listState = listState;
      this.scrollState = scrollState;
      this.onBack = onBack;
      this.onCancel = onCancel;
      this.theme = theme;
      this.colors = colors;
      this.onItemClick = onItemClick;
      this.pagerState = pagerState;
      this.onPageChange = onPageChange;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
      this.flags = flags;
      this.navigator = navigator;
      this.onAction = onAction;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      j1.s_2 composer = (j1.s_2)composerArg;
      // The flags are fixed at j1.j_2.I(16777217) instead of being derived from changedArg, so
      // every replay passes the same value.
      int updatedFlags = j1.j_2.I(16777217);
      // The field flags sits between onDismiss and navigator. It is a normal argument here,
      // separate from updatedFlags, which goes last after the composer.
      android.support.v4.media.session.b_2.e(this.title, this.subtitle, this.state, this.listState, this.scrollState, this.onBack, this.onCancel, this.theme, this.colors, this.onItemClick, this.pagerState, this.onPageChange, this.onSelect, this.onDismiss, this.flags, this.navigator, this.onAction, this.modifier, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
