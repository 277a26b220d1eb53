/*
 * Renders the list entry at a given index for a lazily built list, casting items.get(index) to the
 * type that kind expects. Kind 0 draws a RegionCategory and kind 1 a GenreCategory. Kind 2 draws
 * an AreaRegion, and the default kind draws a GenreCategory through AppUtilsKt. Each kind passes
 * the shared content callback to its item function. The index must be within items, and the
 * element must match the kind's type, or get or the cast throws.
 */
package app.media.ui;

import java.util.List;

import app.core2.ApsUrlUtils;
import app.ranking.GenreCategory;
import app.ranking.RegionCategory;
import app.region2.AreaRegion;
import app.ui.util.AppUtils;
import app.ui4.AppHelpers;
import app.util4.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemComposable implements w30.m {
   public final int kind;
   public final List items;
   public final Function1 content;

   public ListItemComposable(List items, Function1 content, int kind) {
      this.kind = kind;
      this.items = items;
      this.content = content;
   }

   @Override
   public final Object i(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         j0.c_2 scope = (j0.c_2)scopeArg;
         int index = ((Number)indexArg).intValue();
         j1.s_2 composer = (j1.s_2)composerArg;
         int changed = ((Number)changedArg).intValue();
         int flags;
         // Bits 0x6 of changed are filled from composer.f(scope) only when the caller left them
         // clear, adding 4 on true and 2 on false. Bits 0x30 are filled from composer.d(index) in
         // the same way, with 32 or 16.
         if ((changed & 6) == 0) {
            flags = (composer.f(scope) ? 4 : 2) | changed;
         } else {
            flags = changed;
         }

         if ((changed & 0x30) == 0) {
            flags |= composer.d(index) ? 32 : 16;
         }

         // The second argument is false only when the masked flags equal 146 (0x92). For example,
         // changed 0 with both checks false gives 2 | 16 = 18, which is not 146, so it passes
         // true. Changed 128 with both checks false gives 146, which passes false. When Q returns
         // false, only composer.T() runs.
         if (composer.Q(flags & 1, (flags & 0x93) != 146)) {
            RegionCategory item = (RegionCategory)this.items.get(index);
            composer.Z(1709863874);
            // The item call is bracketed by composer.Z with a per-kind constant and
            // composer.p(false). Keep this pair around the item call when adding a kind.
            ApsUrlUtils.RegionCategoryItem(item, this.content, null, composer, 0);
            composer.p(false);
         } else {
            composer.T();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         j0.c_2 scope = (j0.c_2)scopeArg;
         int index = ((Number)indexArg).intValue();
         j1.s_2 composer = (j1.s_2)composerArg;
         int changed = ((Number)changedArg).intValue();
         int flags;
         if ((changed & 6) == 0) {
            flags = (composer.f(scope) ? 4 : 2) | changed;
         } else {
            flags = changed;
         }

         if ((changed & 0x30) == 0) {
            flags |= composer.d(index) ? 32 : 16;
         }

         if (composer.Q(flags & 1, (flags & 0x93) != 146)) {
            GenreCategory item = (GenreCategory)this.items.get(index);
            composer.Z(1863968162);
            AppUtils.GenreCategoryItem(item, this.content, null, composer, 0);
            composer.p(false);
         } else {
            composer.T();
         }

         return Unit.INSTANCE;
      }
      case 2: {
         j0.c_2 scope = (j0.c_2)scopeArg;
         int index = ((Number)indexArg).intValue();
         j1.s_2 composer = (j1.s_2)composerArg;
         int changed = ((Number)changedArg).intValue();
         int flags;
         if ((changed & 6) == 0) {
            flags = (composer.f(scope) ? 4 : 2) | changed;
         } else {
            flags = changed;
         }

         if ((changed & 0x30) == 0) {
            flags |= composer.d(index) ? 32 : 16;
         }

         if (composer.Q(flags & 1, (flags & 0x93) != 146)) {
            AreaRegion item = (AreaRegion)this.items.get(index);
            composer.Z(-1662925680);
            AppHelpers.AreaRegionItem(item, this.content, null, composer, 0);
            composer.p(false);
         } else {
            composer.T();
         }

         return Unit.INSTANCE;
      }
      default: {
         j0.c_2 scope = (j0.c_2)scopeArg;
         int index = ((Number)indexArg).intValue();
         j1.s_2 composer = (j1.s_2)composerArg;
         int changed = ((Number)changedArg).intValue();
         int flags;
         if ((changed & 6) == 0) {
            flags = (composer.f(scope) ? 4 : 2) | changed;
         } else {
            flags = changed;
         }

         if ((changed & 0x30) == 0) {
            flags |= composer.d(index) ? 32 : 16;
         }

         if (composer.Q(flags & 1, (flags & 0x93) != 146)) {
            GenreCategory item = (GenreCategory)this.items.get(index);
            composer.Z(-980481097);
            AppUtilsKt.GenreCategoryItem(item, this.content, null, composer, 0);
            composer.p(false);
         } else {
            composer.T();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
