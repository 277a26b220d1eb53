/*
 * Renders one of eight UI bodies, chosen by caseIndex, from six captured values whose meaning
 * depends on that index. Each typed constructor fixes an index from 2 to 6 and stores its
 * arguments in the matching slots. The untyped constructor takes the index from the caller. invoke
 * casts the slots back and builds the body on the composer it receives. Every body has the same
 * early exit on the change bits. Click callbacks are rebuilt only when an input reports a change
 * or the stored value is the shared empty sentinel.
 */
package app.ui

import analytics.AnalyticsSender
import buttons.Buttons
import checkbox.CheckRows
import chips.ItemGroups
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.h4_2
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.parameter.ScreenParameter
import consent.ConfirmAction
import consent.ConsentTexts
import content.ItemsContent
import dialog.ButtonAction
import dialogs.DialogButtons
import divider.Dividers
import entries.SelectionEntry
import animation.sheet.f6_2
import animation.sheet.r5_2
import animation.sheet.u3
import animation.sheet.y3_2
import h0.c2_2
import h0.p2_2
import h0.v1_2
import items.ListItem
import app.state.y2_2
import listscreen.ListScreenSlots
import listscreen.TopBarContent
import lists.LazyLists
import app.coroutine.ActionHandler
import progress.Indicators
import selection.SelectionList
import snackbar.SnackbarHosts
import tablabel.TabLabel
import tabmodel.Tab
import tabs.SelectedTab
import tabs.TabState
import terms.LinkAction
import text.IdTextResource
import app.text.TextResource
import theme.AppColors
import theme.AppTypography
import theme.ThemeLocals
import usertab.LoadedState
import usertab.LoadingState
import usertab.TitleContent
import usertab.UserTabSlots
import usertab.UserTabState
import usertab.UserTabType
import widgets.ButtonText
import widgets.MessageHost
import widgets.ScrollLink

/**
 * Function2 whose invoke takes a composer object and an Int-valued change mask; caseIndex never
 * changes after construction, so one instance always renders the same body.
 */
class ContentLambda : Function2<Any?, Any?, Unit> {
    /**
     * Selects the branch in invoke. Cases 0 and 1 and any value outside 0..6 can come only from
     * the untyped constructor, and any value outside 0..6 falls to the message-dialog branch.
     */
    val caseIndex: Int
    /**
     * The six slots are untyped and each branch casts them differently. capturedW, for example, is
     * an AnalyticsSender in cases 0, 1, 2, 4 and 5, a Function0 in case 3, AppColors in case 6 and
     * a nullable Function0 in the last branch. A wrong argument only fails with ClassCastException
     * when invoke runs.
     */
    val capturedW: Any?
    val capturedE: Any?
    val capturedQ: Any?
    val capturedR: Any?
    val capturedI: Any?
    val capturedV: Any?

    constructor(
        capturedW: AnalyticsSender,
        capturedE: Function0<*>,
        capturedQ: Function1<*, *>,
        capturedR: j1.z0_2<*>,
        capturedI: j1.z0_2<*>,
        capturedV: Function0<*>
    ) {
        // Case 2 layout: capturedW is the sender, capturedE the link callback, capturedQ the
        // confirm callback, capturedR and capturedI the two j1.z0_2 states (the second is read as
        // the checkbox value) and capturedV the check callback.
        this.caseIndex = 2
        this.capturedW = capturedW
        this.capturedE = capturedE
        this.capturedQ = capturedQ
        this.capturedR = capturedR
        this.capturedI = capturedI
        this.capturedV = capturedV
    }

    /**
     * Each branch casts composerArg to j1.s_2 and changedArg to Number, and a different type
     * throws ClassCastException. When the low two bits of changedArg equal 2 and composer.C()
     * returns true, the branch only calls composer.T(), so nothing else in it runs on that pass.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        // These are read once before the switch. boxScope is used only to place the snackbar hosts
        // in cases 4 and 5, modifierCompanion is the base modifier for most layout calls, and
        // empty is the sentinel each cached callback is compared to by identity.
        val boxScope = h0.u_2.a
        val modifierCompanion = x1.q_2.d
        val empty = j1.n_2.a
        when (this.caseIndex) {
            0 -> {
                val composer = composerArg as j1.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val groups = capturedE as ItemGroups
                    // Leading entries come first, so the index runs across both groups: with 2
                    // leading and 3 trailing items, the first trailing item gets index 2. A new
                    // combined list is built on every pass that is not skipped.
                    val items = (groups.leading as Collection<*>) + (groups.trailing as Iterable<*>)
                    val selection = capturedR as SelectionList
                    val parameter = capturedI as ScreenParameter
                    val screenName = capturedV as String
                    val sender = capturedW as AnalyticsSender
                    val onSelect = capturedQ as Function1<*, *>
                    items.forEachIndexed { index, element ->
                        val item = element as ListItem
                        val chipState = a4_2.F(item.label(), composer)
                        // An item counts as selected when some SelectionEntry in selection has an
                        // item id equal to this item's content key. The id list is rebuilt for
                        // each item, and an empty selection leaves every item unselected.
                        val selectedIds = selection.map { (it as SelectionEntry).item.id }
                        val selected = selectedIds.contains(item.content().key())
                        // The callback from composer.N() is kept unless one of the seven inputs,
                        // the index among them, reports a change, or the kept value is identical
                        // to empty. In that case a fresh IndexedItemAction is built and passed to
                        // composer.k0. The Z call before and p(false) after surround this lookup,
                        // and the same pattern recurs around every cached callback below.
                        composer.Z(23584106)
                        val changed = composer.h(parameter) or composer.f(screenName) or composer.f(selection) or
                            composer.f(item) or composer.d(index) or composer.h(sender) or composer.f(onSelect)
                        var onClick = composer.N()
                        if (changed || onClick === empty) {
                            onClick = IndexedItemAction(parameter, screenName, selection, item, index, sender, onSelect)
                            composer.k0(onClick)
                        }
                        val clickAction = onClick as Function0<*>
                        composer.p(false)
                        a4_2.e(selected, null, chipState, clickAction, composer, 0, 2)
                    }
                }
            }
            1 -> {
                val composer = composerArg as j1.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val groups = capturedE as ItemGroups
                    val items = (groups.leading as Collection<*>) + (groups.trailing as Iterable<*>)
                    // Same item order and index rule as case 0, but capturedR here is a ScrollLink
                    // rather than a selection, and no selected flag is computed.
                    val scrollLink = capturedR as ScrollLink
                    val parameter = capturedI as ScreenParameter
                    val screenName = capturedV as String
                    val sender = capturedW as AnalyticsSender
                    val onSelect = capturedQ as Function1<*, *>
                    items.forEachIndexed { index, element ->
                        val item = element as ListItem
                        val label = item.label()
                        // Each item's modifier is derived from the base modifier and the one
                        // shared scrollLink.
                        val itemModifier = com.bumptech.glide.e_2.Q(modifierCompanion, scrollLink)
                        composer.Z(-707009794)
                        // Six inputs are checked here. There is no selection in this case, so only
                        // these inputs can cause ItemClickAction to be rebuilt.
                        val changed = composer.h(parameter) or composer.f(screenName) or composer.h(sender) or
                            composer.d(index) or composer.f(item) or composer.f(onSelect)
                        var onClick = composer.N()
                        if (changed || onClick === empty) {
                            onClick = ItemClickAction(parameter, screenName, sender, index, item, onSelect)
                            composer.k0(onClick)
                        }
                        val clickAction = onClick as Function0<*>
                        composer.p(false)
                        a4_2.f(label, itemModifier, clickAction, composer, 0)
                    }
                }
            }
            2 -> {
                val composer = composerArg as j1.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val sender = capturedW as AnalyticsSender
                    val linkAction = capturedE as Function0<*>
                    val confirmAction = capturedQ as Function1<*, *>
                    val firstState = capturedR as j1.z0_2<*>
                    val checkedState = capturedI as j1.z0_2<*>
                    val checkAction = capturedV as Function0<*>
                    // arrangement and alignment are shared by the outer column and by the inner
                    // column built below, so changing one value changes both.
                    val arrangement = h0.l.c
                    val alignment = x1.c_2.X
                    val columnPolicy = h0.v_2.a(arrangement, alignment, composer, 0)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val columnModifier = x1.a_2.c(composer, modifierCompanion)
                    val factory = x2.g_2.b
                    // Node setup used by every layout in this file: d0 first, then
                    // composer.k(factory) when composer.S is true and composer.n0() otherwise.
                    // Policy, locals, hash and modifier are then applied in that order through the
                    // x2.g_2 setters. Each node opened this way is matched by a later
                    // composer.p(true).
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = x2.g_2.g
                    j1.j_2.F(composer, columnPolicy, setPolicy)
                    val setLocals = x2.g_2.f
                    j1.j_2.F(composer, locals, setLocals)
                    val setHash = x2.g_2.j
                    j1.j_2.x(composer, hash, setHash)
                    val hashUpdate = x2.g_2.k
                    j1.j_2.B(composer, hashUpdate)
                    val setModifier = x2.g_2.d
                    j1.j_2.F(composer, columnModifier, setModifier)
                    // The terms text is shown with a link callback built from the sender, the link
                    // callback and both states, plus the constants 2 and false.
                    val termsText = sy.a_2.c(TextResource.Companion, R.string.terms)
                    val linkModifier = h0.f_2.D()
                    composer.Z(-2101917385)
                    // Only sender and linkAction are checked for changes. firstState and
                    // checkedState are captured but not compared, so a new LinkAction is built
                    // only when one of the first two changes.
                    val linkChanged = composer.h(sender) or composer.f(linkAction)
                    var onLinkClick = composer.N()
                    if (linkChanged || onLinkClick === empty) {
                        onLinkClick = LinkAction(sender, linkAction, firstState, checkedState, 2, false)
                        composer.k0(onLinkClick)
                    }
                    val linkClick = onLinkClick as Function0<*>
                    composer.p(false)
                    android.support.v4.media.session.b_2.b(termsText, linkModifier, linkClick, composer, 0, 0)
                    // The inner column starts from h0.x_2.a applied to the base modifier and
                    // reuses the outer arrangement, alignment, factory and setters. Its hash goes
                    // through sy.a_2.l instead of the separate x and B calls used for the outer
                    // node.
                    val innerBase = h0.x_2.a(modifierCompanion)
                    val innerPolicy = h0.v_2.a(arrangement, alignment, composer, 0)
                    val innerHash = composer.T.hashCode()
                    val innerLocals = composer.l()
                    val innerModifier = x1.a_2.c(composer, innerBase)
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.n0()
                    }
                    j1.j_2.F(composer, innerPolicy, setPolicy)
                    j1.j_2.F(composer, innerLocals, setLocals)
                    sy.a_2.l(innerHash, composer, setHash, composer, hashUpdate)
                    j1.j_2.F(composer, innerModifier, setModifier)
                    // The checkbox value is read from checkedState on each pass, so the row shows
                    // whatever value that state currently holds.
                    val checked = checkedState.value as Boolean
                    composer.Z(-57260133)
                    var toggle = composer.N()
                    // toggle has no change check. It is built once, on the first pass where the
                    // stored value is identical to empty, and after that it keeps the checkedState
                    // it captured.
                    if (toggle === empty) {
                        toggle = StateAction(checkedState, 2)
                        composer.k0(toggle)
                    }
                    val toggleAction = toggle as Function0<*>
                    // sy.a_2.e receives the next group key and returns the stored value. As with
                    // toggle, a StateCallback over firstState with the constant 20 is built only
                    // when that value is identical to empty.
                    var update = sy.a_2.e(-57258119, composer, false)
                    if (update === empty) {
                        update = StateCallback(firstState, 20)
                        composer.k0(update)
                    }
                    val updateAction = update as Function1<*, *>
                    composer.p(false)
                    CheckRows.checkRow(checked, checkAction, toggleAction, updateAction, c2_2.c, false, composer, 28032, 32)
                    // Closes the inner column, so the divider and the button below sit in the
                    // outer column.
                    composer.p(true)
                    Dividers.horizontal(null, 0.0f, 0L, composer, 0, 7)
                    composer.Z(-2101865098)
                    // The checked inputs are confirmAction and sender. firstState is captured into
                    // ConfirmAction but not compared, and the leading 0 is a constant argument.
                    val confirmChanged = composer.f(confirmAction) or composer.h(sender)
                    var onConfirm = composer.N()
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = ConfirmAction(0, sender, firstState, confirmAction)
                        composer.k0(onConfirm)
                    }
                    val confirmClick = onConfirm as Function0<*>
                    composer.p(false)
                    // The button modifier chains, in order, the width call with 0 and 480,
                    // alignment at x1.c_2.Y, and c2_2.a. The padding call then passes 24, 18, 24
                    // and 32, with the same 24 in the second and fourth positions.
                    val widthModifier = c2_2.s(modifierCompanion, 0.0f, 480f, 1)
                    val centerHorizontally = x1.c_2.Y
                    val buttonModifier = widthModifier.c(h0.q0_2(centerHorizontally)).c(c2_2.a)
                    val horizontalPadding = 24f
                    Buttons.filledButton(
                        confirmClick,
                        h0.f_2.B(buttonModifier, horizontalPadding, 18f, horizontalPadding, 32f),
                        null,
                        null,
                        false,
                        ConsentTexts.confirmLabel,
                        composer,
                        196608,
                        28
                    )
                    // Closes the outer column opened at the start of this case.
                    composer.p(true)
                }
            }
            3 -> {
                val composer = composerArg as j1.s_2
                val changed = (changedArg as Number).toInt()
                // These four casts run before the skip check, so a wrong type in these slots
                // throws even on a skipped pass. title and message are cast only when the body
                // runs.
                val secondAction = capturedQ as Function0<*>
                val firstAction = capturedW as Function0<*>
                val hostState = capturedI as y3_2
                val handler = capturedR as ActionHandler
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val title = capturedV as String
                    val message = capturedE as String
                    composer.Z(519009391)
                    // Both buttons wrap their callback in ButtonAction with the shared handler and
                    // hostState. The last argument, 0 for the first button and 1 for the second,
                    // is the only difference. Each button is rebuilt when handler, hostState or
                    // its own callback reports a change.
                    val firstChanged = composer.h(handler) or composer.f(hostState) or composer.f(firstAction)
                    var first = composer.N()
                    if (firstChanged || first === empty) {
                        first = ButtonAction(handler, hostState, firstAction, 0)
                        composer.k0(first)
                    }
                    val firstClick = first as Function0<*>
                    composer.p(false)
                    composer.Z(519016527)
                    val secondChanged = composer.h(handler) or composer.f(hostState) or composer.f(secondAction)
                    var second = composer.N()
                    if (secondChanged || second === empty) {
                        second = ButtonAction(handler, hostState, secondAction, 1)
                        composer.k0(second)
                    }
                    val secondClick = second as Function0<*>
                    composer.p(false)
                    // The title and message strings come from capturedV and capturedE, which the
                    // typed constructor takes in that order.
                    com.bumptech.glide.c_2.t(title, message, firstClick, secondClick, null, composer, 0)
                }
            }
            4 -> {
                val composer = composerArg as j1.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // The box holds a column and then the snackbar host as its second child. The
                    // box policy comes from x1.c_2.d with false.
                    val boxModifier = h0.f_2.t(modifierCompanion)
                    val hostState = capturedE as MessageHost
                    val tabType = capturedR as UserTabType
                    val state = capturedI as y2_2<*>
                    val listState = capturedV as j0.v_2
                    val onItem = capturedQ as Function1<*, *>
                    val sender = capturedW as AnalyticsSender
                    val boxPolicy = h0.r_2.d(x1.c_2.d, false)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val boxNodeModifier = x1.a_2.c(composer, boxModifier)
                    val factory = x2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = x2.g_2.g
                    j1.j_2.F(composer, boxPolicy, setPolicy)
                    val setLocals = x2.g_2.f
                    j1.j_2.F(composer, locals, setLocals)
                    val setHash = x2.g_2.j
                    j1.j_2.x(composer, hash, setHash)
                    val hashUpdate = x2.g_2.k
                    j1.j_2.B(composer, hashUpdate)
                    val setModifier = x2.g_2.d
                    j1.j_2.F(composer, boxNodeModifier, setModifier)
                    val columnPolicy = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = x1.a_2.c(composer, modifierCompanion)
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.n0()
                    }
                    j1.j_2.F(composer, columnPolicy, setPolicy)
                    j1.j_2.F(composer, columnLocals, setLocals)
                    sy.a_2.l(columnHash, composer, setHash, composer, hashUpdate)
                    j1.j_2.F(composer, columnModifier, setModifier)
                    // Picks the title by tab type. Ordinal 0 gives the region title and 1 the
                    // keyword title; any other ordinal throws NoWhenBranchMatchedException, so a
                    // new UserTabType constant needs a branch here.
                    val titleRes = when (tabType.ordinal) {
                        0 -> R.string.user_tab_region_title
                        1 -> R.string.user_tab_keyword_title
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // TitleContent receives the sender, the chosen title id, 0 and the tab type.
                    h4_2.l(r1.d_2.c(891308462, TitleContent(sender, titleRes, 0, tabType), composer), composer, 6)
                    Dividers.horizontal(null, 0.0f, 0L, composer, 0, 7)
                    // Only two states are handled: LoadedState shows the list and LoadingState a
                    // loading indicator. Any other UserTabState throws the value returned by
                    // sy.a_2.k.
                    val value = state.value as UserTabState
                    if (value is LoadedState) {
                        composer.Z(545235515)
                        if (!(1.0f > 0.0)) {
                            i0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The list modifier combines h0.g1_2(1.0f, true), c2_2.a and the
                        // background color from ThemeLocals.colors.
                        val listModifier = b0.n_2.g(
                            h0.g1_2(1.0f, true).c(c2_2.a),
                            (composer.j(ThemeLocals.colors) as AppColors).background(),
                            e2.a0_2.b
                        )
                        p2_2.w
                        // The content padding is derived from field e of h0.e_2.e(composer).
                        val contentPadding = h0.f_2.g(h0.e_2.e(composer).e, composer)
                        composer.Z(710339265)
                        // ItemsContent supplies the list's items. It is built from the state, tab
                        // type and item callback plus the constant 8, and is rebuilt when any of
                        // those three reports a change.
                        val contentChanged = composer.f(state) or composer.f(tabType) or composer.f(onItem)
                        var content = composer.N()
                        if (contentChanged || content === empty) {
                            content = ItemsContent(state, tabType, onItem, 8)
                            composer.k0(content)
                        }
                        val listContent = content as Function1<*, *>
                        composer.p(false)
                        // listState from capturedV and the padding, content and modifier computed
                        // above go to LazyLists.column; the other arguments are constants.
                        LazyLists.column(0, 504, null, null, null, contentPadding, listState, composer, listContent, null, listModifier, false)
                        composer.p(false)
                    } else {
                        if (value != LoadingState) {
                            throw sy.a_2.k(710322743, composer, false)
                        }
                        composer.Z(546768062)
                        Indicators.loading(0, 1, composer, null)
                        composer.p(false)
                    }
                    // Closes the column; the snackbar host is then added directly to the box.
                    composer.p(true)
                    // The host is positioned through boxScope at x1.c_2.S, with 8 passed to
                    // h0.f_2.y and the 0-to-480 width call applied. It uses the UserTabSlots
                    // snackbar content.
                    SnackbarHosts.host(
                        hostState,
                        c2_2.s(boxScope.a(h0.f_2.y(modifierCompanion, 8f), x1.c_2.S), 0.0f, 480f, 1),
                        UserTabSlots.snackbar,
                        composer,
                        390
                    )
                    composer.p(true)
                }
            }
            5 -> {
                val composer = composerArg as j1.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Same box, column and snackbar structure as case 4, but the column holds a
                    // top bar and an inner content column instead of a title with a
                    // loaded-or-loading switch.
                    val boxModifier = h0.f_2.t(modifierCompanion)
                    val hostState = capturedE as MessageHost
                    val sender = capturedW as AnalyticsSender
                    val backAction = capturedR as Function0<*>
                    val addAction = capturedI as Function0<*>
                    val listState = capturedV as y2_2<*>
                    val onItem = capturedQ as Function1<*, *>
                    val boxPolicy = h0.r_2.d(x1.c_2.d, false)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val boxNodeModifier = x1.a_2.c(composer, boxModifier)
                    val factory = x2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = x2.g_2.g
                    j1.j_2.F(composer, boxPolicy, setPolicy)
                    val setLocals = x2.g_2.f
                    j1.j_2.F(composer, locals, setLocals)
                    val setHash = x2.g_2.j
                    j1.j_2.x(composer, hash, setHash)
                    val hashUpdate = x2.g_2.k
                    j1.j_2.B(composer, hashUpdate)
                    val setModifier = x2.g_2.d
                    j1.j_2.F(composer, boxNodeModifier, setModifier)
                    val arrangement = h0.l.c
                    val alignment = x1.c_2.X
                    val columnPolicy = h0.v_2.a(arrangement, alignment, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = x1.a_2.c(composer, modifierCompanion)
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.n0()
                    }
                    j1.j_2.F(composer, columnPolicy, setPolicy)
                    j1.j_2.F(composer, columnLocals, setLocals)
                    sy.a_2.l(columnHash, composer, setHash, composer, hashUpdate)
                    j1.j_2.F(composer, columnModifier, setModifier)
                    // TopBarContent gets the sender and the back callback from capturedR; the
                    // trailing 0 is a constant.
                    h4_2.l(r1.d_2.c(-1658225265, TopBarContent(sender, backAction, 0), composer), composer, 6)
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val contentBase = b0.n_2.g(
                        h0.g1_2(1.0f, true).c(c2_2.a),
                        (composer.j(ThemeLocals.colors) as AppColors).background(),
                        e2.a0_2.b
                    )
                    // Third nested node: this inner column uses the h0.g1_2 and background
                    // modifier and holds the two calls that use addAction and listState.
                    val contentPolicy = h0.v_2.a(arrangement, alignment, composer, 0)
                    val contentHash = composer.T.hashCode()
                    val contentLocals = composer.l()
                    val contentModifier = x1.a_2.c(composer, contentBase)
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.n0()
                    }
                    j1.j_2.F(composer, contentPolicy, setPolicy)
                    j1.j_2.F(composer, contentLocals, setLocals)
                    sy.a_2.l(contentHash, composer, setHash, composer, hashUpdate)
                    j1.j_2.F(composer, contentModifier, setModifier)
                    // addAction is passed first, and then the list state with the item callback,
                    // so the element built from addAction comes before the list.
                    com.bumptech.glide.e_2.n(0, composer, addAction, null)
                    com.bumptech.glide.e_2.k(listState, onItem, null, composer, 0)
                    // Two closes in a row end the content column and then the outer column,
                    // leaving the snackbar host as the box's next child.
                    composer.p(true)
                    composer.p(true)
                    SnackbarHosts.host(
                        hostState,
                        c2_2.s(boxScope.a(h0.f_2.y(modifierCompanion, 8f), x1.c_2.S), 0.0f, 480f, 1),
                        ListScreenSlots.snackbar,
                        composer,
                        390
                    )
                    // Ends the box opened at the start of this case.
                    composer.p(true)
                }
            }
            6 -> {
                val composer = composerArg as j1.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Tabs are emitted in list order. tabState must be a SelectedTab, or the cast
                    // inside the loop throws on the first tab.
                    val tabs = capturedE as List<*>
                    val tabState = capturedR as TabState
                    val onSelect = capturedI as Function2<*, *, *>
                    val onFirst = capturedQ as Function1<*, *>
                    val onSecond = capturedV as Function1<*, *>
                    val colors = capturedW as AppColors
                    for (element in tabs) {
                        val tab = element as Tab
                        // Selection compares by identity, so only the exact Tab instance held in
                        // SelectedTab is marked; an equal but distinct Tab stays unselected.
                        val selected = tab === (tabState as SelectedTab).tab
                        composer.Z(-1361927156)
                        // Five inputs are checked. colors is not among them because it goes only
                        // into the TabLabel content, not into ClickAction.
                        val changed = composer.f(tab) or composer.f(tabState) or composer.f(onSelect) or
                            composer.f(onFirst) or composer.f(onSecond)
                        var click = composer.N()
                        if (changed || click === empty) {
                            // ClickAction receives the tab, the state, the two-argument callback,
                            // both one-argument callbacks and the constants 2 and false.
                            click = ClickAction(tab, tabState, onSelect, onFirst, onSecond, 2, false)
                            composer.k0(click)
                        }
                        val onClick = click as Function0<*>
                        composer.p(false)
                        // r5_2.b gets the selected flag, the cached click and a TabLabel content
                        // built from the tab, the state and colors; 24576 is passed unchanged.
                        r5_2.b(
                            selected,
                            onClick,
                            null,
                            false,
                            r1.d_2.c(-1544037366, TabLabel(tab, tabState, colors, 8), composer),
                            0L,
                            0L,
                            composer,
                            24576
                        )
                    }
                }
            }
            else -> {
                val composer = composerArg as j1.s_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // spacing (16) is used for three padding sides and for the gap after the
                    // title; the first padding value is 24.
                    val spacing = 16f
                    val columnBase = h0.f_2.B(modifierCompanion, 24f, spacing, spacing, spacing)
                    val title = capturedE as IdTextResource
                    val confirmText = capturedI as IdTextResource
                    // Both actions may be null, and a null action removes its button below.
                    val confirmAction = capturedV as Function0<*>?
                    val dismissAction = capturedW as Function0<*>?
                    val dismissText = capturedQ as IdTextResource
                    val columnPolicy = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val columnModifier = x1.a_2.c(composer, columnBase)
                    val factory = x2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = x2.g_2.g
                    j1.j_2.F(composer, columnPolicy, setPolicy)
                    val setLocals = x2.g_2.f
                    j1.j_2.F(composer, locals, setLocals)
                    val setHash = x2.g_2.j
                    j1.j_2.x(composer, hash, setHash)
                    val hashUpdate = x2.g_2.k
                    j1.j_2.B(composer, hashUpdate)
                    val setModifier = x2.g_2.d
                    j1.j_2.F(composer, columnModifier, setModifier)
                    // Vertical gaps are 8 before the title, 16 between the title and the body, and
                    // 32 before the button row.
                    h0.f_2.e(composer, c2_2.e(modifierCompanion, 8f))
                    // The title uses the primaryText color and the title style, and the body uses
                    // the secondaryText color and the body style. Both take c2_2.a and pass 48 and
                    // 131064 unchanged.
                    val titleString = com.google.android.gms.internal.measurement.y3_2.z(title, composer)
                    val colorsLocal = ThemeLocals.colors
                    val titleColor = (composer.j(colorsLocal) as AppColors).primaryText()
                    val typographyLocal = ThemeLocals.typography
                    val titleStyle = (composer.j(typographyLocal) as AppTypography).title
                    val fillWidth = c2_2.a
                    f6_2.b(titleString, fillWidth, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 131064)
                    h0.f_2.e(composer, c2_2.e(modifierCompanion, spacing))
                    // The body text is capturedR read as a TextResource, while the button choice
                    // below reads the same slot through toString.
                    f6_2.b(
                        com.google.android.gms.internal.measurement.y3_2.z(capturedR as TextResource, composer),
                        fillWidth,
                        (composer.j(colorsLocal) as AppColors).secondaryText(),
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.j(typographyLocal) as AppTypography).body,
                        composer, 48, 0, 131064
                    )
                    h0.f_2.e(composer, c2_2.e(modifierCompanion, 32f))
                    // The button row uses h0.l.b, x1.c_2.V and the flag 54, with c2_2.a as its
                    // modifier.
                    val rowPolicy = v1_2.a(h0.l.b, x1.c_2.V, composer, 54)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = x1.a_2.c(composer, fillWidth)
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.n0()
                    }
                    j1.j_2.F(composer, rowPolicy, setPolicy)
                    j1.j_2.F(composer, rowLocals, setLocals)
                    sy.a_2.l(rowHash, composer, setHash, composer, hashUpdate)
                    j1.j_2.F(composer, rowModifier, setModifier)
                    // The branch below depends on the exact toString text of capturedR, so a
                    // change in how a TextResource formats itself changes which buttons appear.
                    val messageKey = capturedR.toString()
                    // Known messages and messages with a numeric code get a single button
                    if (messageKey != "IdTextResource(id=2131952035)"
                        && messageKey != "IdTextResource(id=2131951884)"
                        && !Regex("\\(-?\\d+\\)").containsMatchIn(messageKey)
                    ) {
                        // Two-button branch, taken only when the key equals neither listed string
                        // and contains no integer in parentheses. The regex needs an opening
                        // parenthesis, an optional minus sign and digits, then a closing
                        // parenthesis: "Failed (503)" and "(-1)" match, while "(id=5)" does not.
                        composer.Z(1856110976)
                        composer.Z(-1602692697)
                        // The dismiss button, labelled with dismissText, comes first and is
                        // followed by a 12 gap only when it is present. The confirm button,
                        // labelled with confirmText, is the primary button and comes last.
                        if (dismissAction != null) {
                            DialogButtons.textButton(dismissAction, null, false, r1.d_2.c(-1648598171, ButtonText(dismissText, 0), composer), composer, 3072)
                            h0.f_2.e(composer, c2_2.r(modifierCompanion, 12f))
                        }
                        composer.p(false)
                        if (confirmAction != null) {
                            DialogButtons.primaryButton(confirmAction, null, false, r1.d_2.c(588142090, ButtonText(confirmText, 1), composer), composer, 3072)
                        }
                        composer.p(false)
                    } else {
                        // Single-button branch; the dismiss action is never shown here. A key
                        // containing an integer in parentheses labels the button with confirmText,
                        // and either of the two listed keys labels it with the platform
                        // android.R.string.ok text.
                        composer.Z(1855358761)
                        val buttonLabel: String
                        if (Regex("\\(-?\\d+\\)").containsMatchIn(messageKey)) {
                            composer.Z(1855437129)
                            buttonLabel = com.google.android.gms.internal.measurement.y3_2.z(confirmText, composer)
                            composer.p(false)
                        } else {
                            composer.Z(1855518659)
                            buttonLabel = com.google.android.gms.internal.measurement.y3_2.z(IdTextResource(android.R.string.ok), composer)
                            composer.p(false)
                        }
                        // With a null confirmAction this branch shows no button at all. The label
                        // here is the resolved string wrapped in u3, passed to textButton.
                        if (confirmAction != null) {
                            DialogButtons.textButton(confirmAction, null, false, r1.d_2.c(856514766, u3(buttonLabel, 1), composer), composer, 3072)
                        }
                        composer.p(false)
                    }
                    // Closes the row and then the column.
                    composer.p(true)
                    composer.p(true)
                }
            }
        }
    }

    constructor(
        capturedE: Any?,
        capturedR: Any?,
        capturedI: Any?,
        capturedV: Any?,
        capturedW: Any?,
        capturedQ: Any?,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.capturedE = capturedE
        this.capturedR = capturedR
        this.capturedI = capturedI
        this.capturedV = capturedV
        this.capturedW = capturedW
        this.capturedQ = capturedQ
    }

    /**
     * Case 3: title in V, message in E, handler in R, host state in I, and the first and second
     * button callbacks in W and Q.
     */
    constructor(
        capturedV: String,
        capturedE: String,
        capturedR: ActionHandler,
        capturedI: y3_2,
        capturedW: Function0<*>,
        capturedQ: Function0<*>
    ) {
        this.caseIndex = 3
        this.capturedV = capturedV
        this.capturedE = capturedE
        this.capturedR = capturedR
        this.capturedI = capturedI
        this.capturedW = capturedW
        this.capturedQ = capturedQ
    }

    /**
     * Case 6: tabs in E, the tab state in R, the two-argument callback in I, the two one-argument
     * callbacks in Q and V, and the colors in W.
     */
    constructor(
        capturedE: List<*>,
        capturedR: TabState,
        capturedI: Function2<*, *, *>,
        capturedQ: Function1<*, *>,
        capturedV: Function1<*, *>,
        capturedW: AppColors
    ) {
        this.caseIndex = 6
        this.capturedE = capturedE
        this.capturedR = capturedR
        this.capturedI = capturedI
        this.capturedQ = capturedQ
        this.capturedV = capturedV
        this.capturedW = capturedW
    }

    /**
     * Case 4: snackbar host in E, tab type in R, the UserTabState holder in I, the list state in
     * V, the item callback in Q and the sender in W.
     */
    constructor(
        capturedE: MessageHost,
        capturedR: UserTabType,
        capturedI: y2_2<*>,
        capturedV: j0.v_2,
        capturedQ: Function1<*, *>,
        capturedW: AnalyticsSender
    ) {
        this.caseIndex = 4
        this.capturedE = capturedE
        this.capturedR = capturedR
        this.capturedI = capturedI
        this.capturedV = capturedV
        this.capturedQ = capturedQ
        this.capturedW = capturedW
    }

    /**
     * Case 5: the same host and sender slots as case 4, with the back callback in R, the add
     * callback in I, the list holder in V and the item callback in Q.
     */
    constructor(
        capturedE: MessageHost,
        capturedW: AnalyticsSender,
        capturedR: Function0<*>,
        capturedI: Function0<*>,
        capturedV: y2_2<*>,
        capturedQ: Function1<*, *>
    ) {
        this.caseIndex = 5
        this.capturedE = capturedE
        this.capturedW = capturedW
        this.capturedR = capturedR
        this.capturedI = capturedI
        this.capturedV = capturedV
        this.capturedQ = capturedQ
    }
}
