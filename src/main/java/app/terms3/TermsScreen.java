/*
 * Composable body for the terms settings screen, chosen by kind. Kind 0 draws a section title
 * labelled with the terms string, and clicking it runs TermsToggleAction kind 0. Any other kind
 * lays out the full screen: an outer layout node holding ScreenHeader with a nested kind-0
 * TermsScreen, then a content node tinted with the surface color that shows AdDisplayId wired to
 * callbacks over termsState, enabledState and eventSender. Callbacks are cached in composer slots
 * so that recomposition reuses them instead of rebuilding them.
 */
package app.terms3;

import app.analytics2.AnalyticsService;

import app.keyword.ui.AnalyticsClickAction;

import app.state.Composer;
import app.state.ComposerKt;
import app.state.CompositionLocals;
import state.EmptySlot;
import app.state.MutableValue;
import state.SlotDefaults;

import text.ResourceString;
import app.text.TextResource;

import app.ui.StateValueSupplier;
import app.ui.ValueSetterLambda;

import widget.AdDisplayId;

import com.google.android.gms.internal.measurement.ScreenHeader;

import layout.Arrangements;
import layout.BoxLayout;
import layout.ColorToken;
import layout.ColorTokens;
import layout.ComposeHelper;
import layout.RowLayout;
import layout.VerticalArrangement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambda.ComposableLambdaFactory;

import compose.ComposeRememberUtils;

import modifier.Alignments;
import modifier.HorizontalAlignment;
import modifier.Modifier2;
import modifier.Modifier3;
import modifier.ModifierMaterializer;

import node.NodeFactory;
import node.NodeSetter;
import node.NodeUpdater;
import node.UiNodeOps;

import android.support.v4.media.session.ComposeViewHelpers;

public final class TermsScreen implements Function2 {

    /**
     * Selects the branch of invoke: 0 for the title row, any other value for the whole screen.
     */
    public final int kind;

    public final AnalyticsService eventSender;
    public final MutableValue enabledState;
    /**
     * Both values are passed unchanged into the callbacks; termsState is also read here as a
     * Boolean for the toggle.
     */
    public final MutableValue termsState;

    public TermsScreen(AnalyticsService eventSender,
                       MutableValue enabledState,
                       MutableValue termsState,
                       int kind) {
        this.kind = kind;
        this.eventSender = eventSender;
        this.enabledState = enabledState;
        this.termsState = termsState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        switch (kind) {

            case 0: {

                Composer c = (Composer) composer;
                int v = ((Number) changed).intValue();

                // The title is skipped when the low two bits of changed are 2 and the composer
                // allows skipping; otherwise it is recomposed.
                if ((v & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {

                    // The label text comes from the terms string resource, resolved through the
                    // TextResource companion.
                    ResourceString label = ComposeRememberUtils.fromResource(
                            TextResource.Companion,
                            com.ixvano.android.dmenunews.R.string.terms
                    );

                    Modifier3 modifier = ComposeHelper.defaultModifier();

                    // This replace group brackets the remember lookup and must be closed by the
                    // end(false) below before SectionTitle is emitted, or the composer's group
                    // nesting goes out of balance.
                    c.startReplaceGroup(-189126766);

                    AnalyticsService svc = eventSender;

                    // The callback is rebuilt when eventSender is a different instance from the
                    // last composition, or when the slot is still EMPTY on first composition.
                    // Otherwise the stored TermsToggleAction is reused, so new MutableValue
                    // references alone do not rebuild it.
                    boolean dep = c.changedInstance(svc);
                    Object stored = c.rememberedValue();

                    if (dep || stored == SlotDefaults.EMPTY) {

                        TermsToggleAction action =
                                new TermsToggleAction(
                                        svc,
                                        enabledState,
                                        termsState,
                                        0
                                );

                        // Writes the new action into the current slot so the next composition
                        // finds it instead of EMPTY.
                        c.updateRememberedValue(action);
                        stored = action;
                    }

                    Function0 callback = (Function0) stored;

                    c.end(false);

                    ComposeViewHelpers.SectionTitle(
                            label,
                            modifier,
                            callback,
                            c,
                            0,
                            0
                    );
                }

                return Unit.INSTANCE;
            }

            default: {

                Composer c = (Composer) composer;
                int v = ((Number) changed).intValue();

                if ((v & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {

                    // The same top arrangement and start alignment feed the measure policy of both
                    // the outer node and the content node.
                    VerticalArrangement columnArrangement = Arrangements.top;
                    HorizontalAlignment verticalAlignment = Alignments.start;

                    BoxLayout outerPolicy =
                            RowLayout.measurePolicy(
                                    columnArrangement,
                                    verticalAlignment,
                                    c,
                                    0
                            );

                    // The compound key hash and current composition locals are captured before the
                    // node opens; they are applied to the node that is created or reused next.
                    Integer outerHash = Long.hashCode(c.compoundKeyHash);
                    CompositionLocals outerLocals = c.currentLocals();

                    Modifier3 outerModifier =
                            ModifierMaterializer.materialize(
                                    c,
                                    Modifier2.INSTANCE
                            );

                    NodeFactory composeNodeFactory = UiNodeOps.factory;

                    // Opens the outer node, which stays open until the final end(true), so the
                    // header and then the content node become its children in that order.
                    c.startReusableNode();

                    // On first composition a fresh node comes from the factory; on recomposition
                    // the existing node is reused instead.
                    if (c.inserting) {
                        c.createNode(composeNodeFactory);
                    } else {
                        c.useNode();
                    }

                    // Policy, locals, key hash, updater and modifier are applied only after the
                    // node exists, because each setter targets the current node.
                    NodeSetter setPolicy = UiNodeOps.setPolicy;
                    ComposerKt.set(c, outerPolicy, setPolicy);

                    NodeSetter setLocals = UiNodeOps.setLocals;
                    ComposerKt.set(c, outerLocals, setLocals);

                    NodeSetter setHash = UiNodeOps.setHash;
                    ComposerKt.setKeyHash(c, outerHash, setHash);

                    NodeUpdater setUpdater = UiNodeOps.updater;
                    ComposerKt.applyUpdater(c, setUpdater);

                    NodeSetter setModifier = UiNodeOps.setModifier;
                    ComposerKt.set(c, outerModifier, setModifier);

                    // The header gets a new kind-0 TermsScreen built from these same three fields,
                    // so the title row's toggle action works on the same state as this screen.
                    AnalyticsService svc = eventSender;

                    // Header row draws this screen's first variant (the titled back button)
                    ScreenHeader.render(
                            ComposableLambdaFactory.create(
                                    1826946219,
                                    new TermsScreen(
                                            svc,
                                            enabledState,
                                            termsState,
                                            0
                                    ),
                                    c
                            ),
                            c,
                            6
                    );

                    // The surface color token is used twice: as the content node's modifier and as
                    // the color passed to AdDisplayId.
                    ColorToken surfaceColor = ColorTokens.surface;

                    BoxLayout contentPolicy =
                            RowLayout.measurePolicy(
                                    columnArrangement,
                                    verticalAlignment,
                                    c,
                                    0
                            );

                    // Unlike the outer node, the hash stays an int and is handed to
                    // ComposeRememberUtils.setKeyHash together with the updater, instead of
                    // separate setKeyHash and applyUpdater calls.
                    int contentHash = Long.hashCode(c.compoundKeyHash);
                    CompositionLocals contentLocals = c.currentLocals();

                    Modifier3 contentModifier =
                            ModifierMaterializer.materialize(
                                    c,
                                    surfaceColor
                            );

                    // Opens the content node nested inside the outer one; the first of the two
                    // closing end(true) calls closes it.
                    c.startReusableNode();

                    if (c.inserting) {
                        c.createNode(composeNodeFactory);
                    } else {
                        c.useNode();
                    }

                    ComposerKt.set(c, contentPolicy, setPolicy);
                    ComposerKt.set(c, contentLocals, setLocals);

                    ComposeRememberUtils.setKeyHash(
                            contentHash,
                            c,
                            setHash,
                            c,
                            setUpdater
                    );

                    ComposerKt.set(
                            c,
                            contentModifier,
                            setModifier
                    );

                    // Read directly from termsState on each composition; a null value would throw
                    // NullPointerException when unboxed.
                    boolean toggleState =
                            (Boolean) termsState.getValue();

                    // One replace group covers all three remembered callbacks and is closed by the
                    // end(false) after them. Adding or reordering a remember call inside it shifts
                    // every later slot.
                    c.startReplaceGroup(-189090201);

                    // As with the title row, the click action is rebuilt only when eventSender
                    // changes instance or the slot is EMPTY.
                    boolean dep = c.changedInstance(svc);
                    Object stored = c.rememberedValue();
                    EmptySlot empty = SlotDefaults.EMPTY;

                    if (dep || stored == empty) {

                        AnalyticsClickAction action =
                                new AnalyticsClickAction(
                                        svc,
                                        8
                                );

                        c.updateRememberedValue(action);
                        stored = action;
                    }

                    Function0 toggleHandler = (Function0) stored;

                    // Unlike the click action, no instance check guards this supplier: it is
                    // rebuilt only when rememberNext returns EMPTY.
                    Object supplier =
                            ComposeRememberUtils.rememberNext(
                                    -189074014,
                                    c,
                                    false
                            );

                    if (supplier == empty) {

                        StateValueSupplier created =
                                new StateValueSupplier(
                                        termsState,
                                        13
                                );

                        c.updateRememberedValue(created);
                        supplier = created;
                    }

                    Function0 valueSupplier = (Function0) supplier;

                    // The same rule applies to the setter over enabledState: it is built only when
                    // the slot reads EMPTY.
                    Object setterSupplier =
                            ComposeRememberUtils.rememberNext(
                                    -189072000,
                                    c,
                                    false
                            );

                    if (setterSupplier == empty) {

                        ValueSetterLambda setterLambda =
                                new ValueSetterLambda(
                                        enabledState,
                                        28
                                );

                        c.updateRememberedValue(setterLambda);
                        setterSupplier = setterLambda;
                    }

                    Function1 valueSetter = (Function1) setterSupplier;

                    c.end(false);

                    AdDisplayId.show(
                            toggleState,
                            toggleHandler,
                            valueSupplier,
                            valueSetter,
                            surfaceColor,
                            true,
                            c,
                            224640,
                            0
                    );

                    ComposeHelper.spacer(
                            c,
                            ComposeHelper.insets(
                                    Modifier2.INSTANCE
                            )
                    );

                    // Closing order matters: the first end(true) closes the content node and the
                    // second closes the outer node; a missing end leaves the composer's group
                    // stack unbalanced.
                    c.end(true);
                    c.end(true);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
