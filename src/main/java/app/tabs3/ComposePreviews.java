/*
 * Draws one of nineteen preview layouts through a single Function2 entry point. Each shared
 * instance carries an integer kind, and invoke switches on it to emit icon, text-row, tab-list,
 * section, link, chip or divider content into the composer passed as the first argument. The
 * second argument is a change mask. Every branch checks its low two bits together with the
 * composer's skipping state and either draws or skips to the group end, returning Unit in both
 * cases. Tab-list branches build fixed tab data, remember their callbacks in composer slots inside
 * a keyed group, and hand both to the same tab-row call.
 */
package app.tabs3;

import actions.ClickLambda;
import android.support.v4.media.session.b_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.ixvano.android.dmenunews.R;
import com.ixvano.android.dmenunews.analytics.parameter.AnalyticsParams;
import app.core2.BaseDecoder;
import functions.ArityLambda;
import kotlin.Unit;
import kotlin.collections.b0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.BoxLayout;
import layout.ColorTokens;
import layout.ComposeHelper;
import layout.LayoutAlignments;
import layout.RowLayout;
import node.ComposeInternals;
import node.NodeFactory;
import node.NodeKeys;
import app.notification.SwitchFunction1;
import remember.ComposeRememberUtils;
import app.ui.search.BlobCodec;
import animation.sheet.IconBox;
import animation.sheet.TextBlock;
import app.state.Composer;
import app.state.ComposerKt;
import app.state.CompositionLocals;
import app.state.ContextKeys;
import state.EmptyKeys;
import tablist.GenreTabsList;
import app.tabs2.TabId;
import text.StringResource;
import app.text.TextResource;
import app.text.TextResourceFactory;
import textfield.TextFieldRenderer;
import theme.ThemeColors;
import app.theme.ThemeHost;
import ui.Arrangements;
import ui.Modifier2;
import ui.Modifier3;
import ui.ModifierProvider;
import util.ConnectionUtil;

// Composable preview bodies; the instance's kind selects which one is drawn.
public final class ComposePreviews implements Function2 {
   /**
    * Kind 0 and NAV_BACK_ICON (kind 11) reach identical branches, so both draw the same back icon
    * in the same theme color.
    */
   public static final ComposePreviews BACK_ICON = new ComposePreviews(0);
   public static final ComposePreviews TITLE_ROW = new ComposePreviews(1);
   public static final ComposePreviews ADD_BUTTON_TEXT = new ComposePreviews(2);
   /**
    * Kinds 3 through 10 all end in the same tab-row call. They differ only in tab data, group keys
    * and the numbers given to the callback constructors, so a new tab preview can copy any of
    * these branches and change those values.
    */
   public static final ComposePreviews ONE_TAB = new ComposePreviews(3);
   public static final ComposePreviews TWO_TABS = new ComposePreviews(4);
   public static final ComposePreviews THREE_TABS = new ComposePreviews(5);
   public static final ComposePreviews KEYWORD_TABS = new ComposePreviews(6);
   public static final ComposePreviews OTHER_ONE_TAB = new ComposePreviews(7);
   public static final ComposePreviews OTHER_TWO_TABS = new ComposePreviews(8);
   public static final ComposePreviews OTHER_THREE_TABS = new ComposePreviews(9);
   public static final ComposePreviews LONG_NAME_TABS = new ComposePreviews(10);
   public static final ComposePreviews NAV_BACK_ICON = new ComposePreviews(11);
   public static final ComposePreviews TEXT_ROW = new ComposePreviews(12);
   public static final ComposePreviews SECTION_ITEM = new ComposePreviews(13);
   public static final ComposePreviews SECTION_FOOTER = new ComposePreviews(14);
   public static final ComposePreviews CLOSE_ICON = new ComposePreviews(15);
   public static final ComposePreviews LINK = new ComposePreviews(16);
   public static final ComposePreviews CHIPS = new ComposePreviews(17);
   /**
    * Kind 18 has no case of its own and is drawn by the default branch.
    */
   public static final ComposePreviews DIVIDER = new ComposePreviews(18);
   /**
    * Read once at the top of invoke to pick the branch. Because it is final, an instance draws the
    * same preview on every call.
    */
   public final int kind;

   /**
    * Any int is accepted. A kind outside 0 to 17, such as 99, falls through to the default branch
    * and draws the divider.
    */
   public ComposePreviews(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int selected = this.kind;
      // Shared base modifier that branches 1, 12 and the default extend into a row modifier or a
      // sized modifier.
      Modifier2 modifier = Modifier2.INSTANCE;
      // Sentinel that a slot holds before anything is stored in it. Comparing nextSlot results
      // against it separates the first composition from later ones that reuse the stored value.
      EmptyKeys empty = ContextKeys.EMPTY;
      switch(selected) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // The body is drawn unless the low two bits of the mask equal 2 and the composer
            // reports it can skip. For example, mask 6 gives 6 & 3 = 2, so a skipping composer
            // jumps past; mask 1 gives 1, so it draws even while skipping.
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // The tint is the content color read from the LocalColors composition local at draw
               // time, so it follows whichever theme encloses this preview.
               IconBox.draw(
                  ConnectionUtil.painterResource(R.drawable.ic_back, 6, composer),
                  null,
                  null,
                  ((ThemeColors)composer.consume(ThemeHost.LocalColors)).content(),
                  composer,
                  48,
                  4
               );
            } else {
               // Skipping must still advance the composer past this group, or the slot positions
               // read by the next sibling would be misaligned.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // The row's measure policy comes from start alignment and center arrangement. It is
               // computed before the node is emitted because it is written into the node at 116.
               BoxLayout measurePolicy = RowLayout.measurePolicy(LayoutAlignments.Start, Arrangements.Center, composer, 0);
               // The current composite key is folded to an int with Long.hashCode and stored on
               // the node through SetKey at 118.
               int keyHash = Long.hashCode(composer.currentKey);
               CompositionLocals locals = composer.getLocals();
               Modifier3 rowModifier = ModifierProvider.rememberModifier(composer, modifier);
               ComposeInternals.instance.getClass();
               NodeFactory factory = NodeKeys.Constructor;
               // Opens a reusable node group. It is closed by endGroup(true) at 127, and every
               // child emitted between the two becomes a child of this row.
               composer.startReusableNode();
               // On first composition the composer is inserting and creates a fresh node from the
               // factory. On recomposition it reuses the existing node instead.
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               // These setters write to the node just created or reused, so they must come after
               // createNode or useNode: layout policy, locals, key hash, a flag, then the
               // modifier.
               ComposerKt.set(composer, measurePolicy, NodeKeys.SetLayout);
               ComposerKt.set(composer, locals, NodeKeys.SetLocals);
               ComposerKt.setInt(composer, keyHash, NodeKeys.SetKey);
               ComposerKt.setFlag(composer, NodeKeys.SetFlag);
               ComposerKt.set(composer, rowModifier, NodeKeys.SetModifier);
               TextResource.Companion.getClass();
               // First child is a literal placeholder title. It is sized through
               // ColorTokens.sizeModifier with 72, so its long text is confined by that modifier.
               b_2.b(
                  TextResourceFactory.fromText("タイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトル"), ColorTokens.sizeModifier(modifier, 72), null, composer, 48, 4
               );
               // Space between the title and the resource text below. All three children sit in
               // the row opened above.
               ConnectionUtil.verticalSpace(null, 0.0F, 0L, composer, 0, 7);
               b_2.b(new StringResource(R.string.setting_font_size), null, null, composer, 0, 6);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Shows the resource string for the single-tab add dialog's primary button,
               // obtained with the composer, together with a new ArityLambda(3). The remaining
               // arguments are fixed literals.
               TextBlock.show(
                  b_2.C(R.string.force_tab_add_dialog_primary_button_single, composer), null, 0L, 0L, null, 0L, null, new ArityLambda(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261118
               );
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // A single entertainment tab with 12 as its third value, the smallest list the tab
               // row is previewed with.
               GenreTabsList tabs = e_2.J(
                  new AddedTabInfo[]{new AddedTabInfo(new TabId("feature_entertainment"), "エンタメ", 12)}
               );
               // This keyed group encloses both remembered callbacks. It is closed at 169, before
               // the tab-row call, so those slots sit in their own group.
               composer.startGroup(545473541);
               Object slot = composer.nextSlot();
               Object value = slot;
               // On first composition the slot is empty, so a SwitchFunction1(20) is created and
               // stored. Later compositions get the stored instance back, so the callback keeps
               // its identity across recompositions.
               if (slot == empty) {
                  value = new SwitchFunction1(20);
                  composer.updateValue(value);
               }

               Function1 onSelect = (Function1)value;
               // The second callback is remembered through rememberKeyed with its own key, using
               // the same empty-slot test to create it only once.
               slot = ComposeRememberUtils.rememberKeyed(545472325, composer, false);
               value = slot;
               if (slot == empty) {
                  value = new ClickLambda(14);
                  composer.updateValue(value);
               }

               Function0 onClick = (Function0)value;
               composer.endGroup(false);
               // The tab row receives the tab list, AnalyticsParams.DEFAULT and the two remembered
               // callbacks. 3456 is passed as the final int argument.
               y3_2.i(tabs, AnalyticsParams.DEFAULT, onSelect, onClick, composer, 3456);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Two tabs, entertainment and sports, both with 12 as the third value.
               GenreTabsList tabs = e_2.J(
                  new AddedTabInfo[]{new AddedTabInfo(new TabId("feature_entertainment"), "エンタメ", 12), new AddedTabInfo(new TabId("feature_sports"), "スポーツ", 12)}
               );
               composer.startGroup(-734360793);
               Object slot = composer.nextSlot();
               Object value = slot;
               if (slot == empty) {
                  value = new SwitchFunction1(21);
                  composer.updateValue(value);
               }

               Function1 onSelect = (Function1)value;
               slot = ComposeRememberUtils.rememberKeyed(-734362009, composer, false);
               value = slot;
               if (slot == empty) {
                  value = new ClickLambda(15);
                  composer.updateValue(value);
               }

               Function0 onClick = (Function0)value;
               composer.endGroup(false);
               y3_2.i(tabs, AnalyticsParams.DEFAULT, onSelect, onClick, composer, 3456);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 5: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Three tabs whose third id is feature_genre_business. Kind 9 uses feature_business
               // instead, so the two three-tab previews are not identical.
               GenreTabsList tabs = e_2.J(
                  new AddedTabInfo[]{
                     new AddedTabInfo(new TabId("feature_entertainment"), "エンタメ", 12),
                     new AddedTabInfo(new TabId("feature_sports"), "スポーツ", 12),
                     new AddedTabInfo(new TabId("feature_genre_business"), "ビジネス", 12)
                  }
               );
               composer.startGroup(-2014189815);
               Object slot = composer.nextSlot();
               Object value = slot;
               if (slot == empty) {
                  value = new SwitchFunction1(22);
                  composer.updateValue(value);
               }

               Function1 onSelect = (Function1)value;
               slot = ComposeRememberUtils.rememberKeyed(-2014191031, composer, false);
               value = slot;
               if (slot == empty) {
                  value = new ClickLambda(16);
                  composer.updateValue(value);
               }

               Function0 onClick = (Function0)value;
               composer.endGroup(false);
               y3_2.i(tabs, AnalyticsParams.DEFAULT, onSelect, onClick, composer, 3456);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 6: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Seven keyword tabs with ids keyword_1 to keyword_7. Each takes 8 as its third
               // value instead of the 12 used by the genre tabs.
               GenreTabsList tabs = e_2.J(
                  new AddedTabInfo[]{
                     new AddedTabInfo(new TabId("keyword_1"), "ジャニー喜多川", 8),
                     new AddedTabInfo(new TabId("keyword_2"), "田中将大", 8),
                     new AddedTabInfo(new TabId("keyword_3"), "鹿児島県", 8),
                     new AddedTabInfo(new TabId("keyword_4"), "新国立競技場", 8),
                     new AddedTabInfo(new TabId("keyword_5"), "米倉涼子", 8),
                     new AddedTabInfo(new TabId("keyword_6"), "アジア・チャンピオンズリーグ", 8),
                     new AddedTabInfo(new TabId("keyword_7"), "ゆりやんレトリィバァ", 8)
                  }
               );
               // Each tab branch uses its own group and remember keys. Reusing a key from another
               // branch would not change what is drawn here, since each instance runs only one
               // branch.
               composer.startGroup(1000978859);
               Object slot = composer.nextSlot();
               Object value = slot;
               if (slot == empty) {
                  value = new SwitchFunction1(23);
                  composer.updateValue(value);
               }

               Function1 onSelect = (Function1)value;
               slot = ComposeRememberUtils.rememberKeyed(1000977643, composer, false);
               value = slot;
               if (slot == empty) {
                  value = new ClickLambda(17);
                  composer.updateValue(value);
               }

               Function0 onClick = (Function0)value;
               composer.endGroup(false);
               y3_2.i(tabs, AnalyticsParams.DEFAULT, onSelect, onClick, composer, 3456);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 7: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Same single tab as kind 3, with its own group keys and callback numbers 24 and
               // 18.
               GenreTabsList tabs = e_2.J(
                  new AddedTabInfo[]{new AddedTabInfo(new TabId("feature_entertainment"), "エンタメ", 12)}
               );
               composer.startGroup(1538744750);
               Object slot = composer.nextSlot();
               Object value = slot;
               if (slot == empty) {
                  value = new SwitchFunction1(24);
                  composer.updateValue(value);
               }

               Function1 onSelect = (Function1)value;
               slot = ComposeRememberUtils.rememberKeyed(1538743534, composer, false);
               value = slot;
               if (slot == empty) {
                  value = new ClickLambda(18);
                  composer.updateValue(value);
               }

               Function0 onClick = (Function0)value;
               composer.endGroup(false);
               y3_2.i(tabs, AnalyticsParams.DEFAULT, onSelect, onClick, composer, 3456);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 8: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Same two tabs as kind 4, with callback numbers 25 and 19.
               GenreTabsList tabs = e_2.J(
                  new AddedTabInfo[]{new AddedTabInfo(new TabId("feature_entertainment"), "エンタメ", 12), new AddedTabInfo(new TabId("feature_sports"), "スポーツ", 12)}
               );
               composer.startGroup(258908656);
               Object slot = composer.nextSlot();
               Object value = slot;
               if (slot == empty) {
                  value = new SwitchFunction1(25);
                  composer.updateValue(value);
               }

               Function1 onSelect = (Function1)value;
               slot = ComposeRememberUtils.rememberKeyed(258907440, composer, false);
               value = slot;
               if (slot == empty) {
                  value = new ClickLambda(19);
                  composer.updateValue(value);
               }

               Function0 onClick = (Function0)value;
               composer.endGroup(false);
               y3_2.i(tabs, AnalyticsParams.DEFAULT, onSelect, onClick, composer, 3456);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 9: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Three tabs like kind 5, except the business tab id is feature_business.
               GenreTabsList tabs = e_2.J(
                  new AddedTabInfo[]{
                     new AddedTabInfo(new TabId("feature_entertainment"), "エンタメ", 12),
                     new AddedTabInfo(new TabId("feature_sports"), "スポーツ", 12),
                     new AddedTabInfo(new TabId("feature_business"), "ビジネス", 12)
                  }
               );
               composer.startGroup(-1020921838);
               Object slot = composer.nextSlot();
               Object value = slot;
               if (slot == empty) {
                  value = new SwitchFunction1(26);
                  composer.updateValue(value);
               }

               Function1 onSelect = (Function1)value;
               slot = ComposeRememberUtils.rememberKeyed(-1020923054, composer, false);
               value = slot;
               if (slot == empty) {
                  value = new ClickLambda(20);
                  composer.updateValue(value);
               }

               Function0 onClick = (Function0)value;
               composer.endGroup(false);
               y3_2.i(tabs, AnalyticsParams.DEFAULT, onSelect, onClick, composer, 3456);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 10: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Two tabs whose labels are far longer than in the other branches, so the tab row
               // is drawn with labels that cannot fit at their full width.
               GenreTabsList tabs = e_2.J(
                  new AddedTabInfo[]{
                     new AddedTabInfo(new TabId("feature_entertainment"), "非常に長いタブ名のエンターテインメントニュース", 12),
                     new AddedTabInfo(new TabId("feature_sports"), "スポーツ・レジャー・アウトドア総合ニュース", 12)
                  }
               );
               composer.startGroup(1994210868);
               Object slot = composer.nextSlot();
               Object value = slot;
               if (slot == empty) {
                  value = new SwitchFunction1(27);
                  composer.updateValue(value);
               }

               Function1 onSelect = (Function1)value;
               slot = ComposeRememberUtils.rememberKeyed(1994209652, composer, false);
               value = slot;
               if (slot == empty) {
                  value = new ClickLambda(21);
                  composer.updateValue(value);
               }

               Function0 onClick = (Function0)value;
               composer.endGroup(false);
               y3_2.i(tabs, AnalyticsParams.DEFAULT, onSelect, onClick, composer, 3456);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 11: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Identical to kind 0: the back drawable tinted with the theme's content color.
               IconBox.draw(
                  ConnectionUtil.painterResource(R.drawable.ic_back, 6, composer),
                  null,
                  null,
                  ((ThemeColors)composer.consume(ThemeHost.LocalColors)).content(),
                  composer,
                  48,
                  4
               );
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 12: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Builds a row node the same way as kind 1 (policy, key hash, locals, reusable
               // node, setters), but with a single text-field child.
               BoxLayout measurePolicy = RowLayout.measurePolicy(LayoutAlignments.Start, Arrangements.Center, composer, 0);
               int keyHash = Long.hashCode(composer.currentKey);
               CompositionLocals locals = composer.getLocals();
               Modifier3 rowModifier = ModifierProvider.rememberModifier(composer, modifier);
               ComposeInternals.instance.getClass();
               NodeFactory factory = NodeKeys.Constructor;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposerKt.set(composer, measurePolicy, NodeKeys.SetLayout);
               ComposerKt.set(composer, locals, NodeKeys.SetLocals);
               ComposerKt.setInt(composer, keyHash, NodeKeys.SetKey);
               ComposerKt.setFlag(composer, NodeKeys.SetFlag);
               ComposerKt.set(composer, rowModifier, NodeKeys.SetModifier);
               // Renders a fixed string with a modifier sized by 72 and false as the fourth
               // argument. The row emitted above is closed right after at 453.
               TextFieldRenderer.render("あいうえお", ColorTokens.sizeModifier(modifier, 72), null, false, null, null, composer, 54, 60);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 13: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Renders SectionContent(0) as an item. Its modifier is built from padding
               // arguments three zeros, 24 and 7, and then given the CONTENT background color.
               BaseDecoder.renderItem(new SectionContent(0), ComposeHelper.paddingModifier(Modifier2.INSTANCE, 0.0F, 0.0F, 0.0F, 24, 7).background(ColorTokens.CONTENT), composer, 48, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 14: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Renders SectionContent(1) as a footer with the same padding shape as kind 13,
               // except that 8 replaces 24.
               BaseDecoder.renderFooter(new SectionContent(1), ComposeHelper.paddingModifier(Modifier2.INSTANCE, 0.0F, 0.0F, 0.0F, 8, 7).background(ColorTokens.CONTENT), composer, 48);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 15: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Same pattern as the back icon, but draws the close drawable.
               IconBox.draw(
                  ConnectionUtil.painterResource(R.drawable.ic_close, 6, composer),
                  null,
                  null,
                  ((ThemeColors)composer.consume(ThemeHost.LocalColors)).content(),
                  composer,
                  48,
                  4
               );
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 16: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // The link modifier starts from ColorTokens.BASE rather than the shared base
               // modifier and is sized with 48.
               Modifier3 linkModifier = ColorTokens.sizeModifier(ColorTokens.BASE, 48);
               // Group holding one remembered ClickLambda(22). It is ended before showLink so the
               // remembered slot stays inside this group.
               composer.startGroup(-1579078365);
               Object slot = composer.nextSlot();
               Object value = slot;
               if (slot == empty) {
                  value = new ClickLambda(22);
                  composer.updateValue(value);
               }

               Function0 onClick = (Function0)value;
               composer.endGroup(false);
               // showLink takes the int mask first, then the composer, a repeated placeholder
               // title, a URL string, the click callback and the modifier. This order differs from
               // the other calls in this class.
               BlobCodec.showLink(3510, composer, "タイトルタイトルタイトルタイトルタイトルタイトル", "https://topics.news.example/https://topics.news.example/", onClick, linkModifier);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 17: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               Modifier3 chipsModifier = ColorTokens.sizeModifier(ColorTokens.BASE, 48);
               // The chip data wraps a two-element list holding the BackAction and ForwardAction
               // singletons, in that order.
               AdParams params = new AdParams(b0_2.h(new TabAction[]{BackAction.instance, ForwardAction.instance}));
               composer.startGroup(1436043141);
               Object slot = composer.nextSlot();
               Object value = slot;
               if (slot == empty) {
                  // SwitchFunction1(28) is created only when the slot is empty and reused
                  // afterwards, the same way as in the tab branches.
                  value = new SwitchFunction1(28);
                  composer.updateValue(value);
               }

               Function1 onSelect = (Function1)value;
               composer.endGroup(false);
               // Chips get the remembered callback first, then the modifier sized with 48, the
               // action list and 54 as the final int.
               BlobCodec.showChips(onSelect, chipsModifier, params, composer, 54);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Handles kind 18 and every kind without a case of its own, so no instance falls through
         // without drawing.
         default: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changedArg).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Draws the divider with 0.5F as its first argument and the shared base modifier
               // sized with 2.
               BlobCodec.showDivider(0.5F, ColorTokens.sizeModifier(modifier, 2), composer, 54);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
