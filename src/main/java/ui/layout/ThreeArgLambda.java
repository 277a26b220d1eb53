/*
 * Three-argument lambda whose kind picks one of two bodies. Kind 0 treats captured as a modifier
 * and materializes it against the parent composer's current locals, unless it is the empty
 * modifier. It then writes that modifier and the parent's compound key hash into the node through
 * the updater's composer inside a replace group. Any other kind opens and closes a replaceable
 * group and returns captured as the content result.
 */
package ui.layout;

import app.state.Composer;
import app.state.ComposerKt;
import app.state.UpdaterScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import x1.CompositionLocalModifier;
import x1.Modifier2;
import x1.Modifier3;
import x1.ModifierMaterializer;
import x2.UiNode;
import x2.UiNodeCompanion;
import x30.LambdaBase;

import z.ContentResult;
import z.ContentScope;

public final class ThreeArgLambda extends LambdaBase implements Function3 {
   public final int kind;
   public final Object captured;

   public ThreeArgLambda(Object captured, int kind) {
      super(3);
      this.kind = kind;
      this.captured = captured;
   }

   public final Object apply(Object first, Object second, Object third) {
      switch(this.kind) {
      case 0:
         Composer composer = ((UpdaterScope)first).composer;
         Composer parentComposer = (Composer)second;
         ((Number)third).intValue();
         // Integer.hashCode of an int returns that same int, so keyHash equals the compound key
         // hash.
         int keyHash = Integer.hashCode(ComposerKt.getCompoundKeyHash(parentComposer));
         Modifier3 modifier = (Modifier3)this.captured;
         Modifier3 materialized;
         if (modifier == Modifier2.EMPTY) {
            materialized = modifier;
         } else {
            materialized = ModifierMaterializer.materialize(parentComposer, new CompositionLocalModifier(parentComposer.getCurrentLocals()).then(modifier));
         }

         composer.startReplaceGroup(509942095);
         UiNode.COMPANION.getClass();
         ComposerKt.set(composer, materialized, UiNodeCompanion.SET_MODIFIER);
         ComposerKt.setKeyHash(composer, keyHash, UiNodeCompanion.SET_KEY_HASH);
         composer.end(false);
         return Unit.INSTANCE;
      default:
         ContentScope scope = (ContentScope)first;
         Composer currentComposer = (Composer)second;
         ((Number)third).intValue();
         currentComposer.startReplaceableGroup(955869654);
         ContentResult result = (ContentResult)this.captured;
         currentComposer.end(false);
         return result;
      }
   }
}
