/*
 * Renders one category row for the item at index. It fetches the item from store and marks it
 * selected when a UserTab in stateValue shares its category id. It then lays out an image, a title
 * with an optional description, and a selection control. The click action from onCategoryClick and
 * the toggle action from onRetry are rebuilt only when their inputs change and are otherwise
 * reused from N(). Calls on thumbnailControllerImaeg come in nested pairs: Z with p(false), and d0
 * with p(true).
 */
package app.media.ui

import app.action.ItemClickAction
import app.action.ItemToggleAction
import content.model.Keyword2
import content.model.Media
import app.tabs2.Photo
import app.ranking.UserTab
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeLocals
import com.google.android.gms.internal.measurement.a4_2
import animation.sheet.f6_2

/**
 * store.b(index) supplies the items and stateValue must hold an Iterable of UserTab.
 * onCategoryClick feeds the click action, and onRetry feeds the toggle action.
 */
class CategoryItemContent(
    val store: s8.b_2,
    val stateValue: j1.y2_2,
    val onCategoryClick: w30.l,
    val onRetry: w30.l
) : Function4<j0.c_2, Int, j1.s_2, Int, Unit> {

    override fun invoke(
        thumbnailItem: j0.c_2,
        index: Int,
        thumbnailControllerImaeg: j1.s_2,
        changed: Int
    ) {
        // When neither bit of 0x30 is set in changed, one is added from d(index): 32 if it returns
        // true, else 16. For example, changed 0 with d true gives dirty 32.
        val dirty = if ((changed and 0x30) == 0) {
            changed or (if (thumbnailControllerImaeg.d(index)) 32 else 16)
        } else {
            changed
        }
        // 0x91 is 145, so this needs bits 128 and 16 set and bit 1 clear. Dirty 144 masks to 144,
        // and if C() also returns true only T() runs. Dirty 32 masks to 0, so the row is built.
        if ((dirty and 0x91) == 144 && thumbnailControllerImaeg.C()) {
            thumbnailControllerImaeg.T()
        } else {
            // A null item returns at once with nothing emitted, and a non-null item that is not a
            // Media makes the next cast throw ClassCastException.
            val category = store.b(index) as Keyword2? ?: return
            val cat = category as Media
            val photos = cat.photos
            // True if any UserTab in stateValue.value has the same category id as this item; an
            // empty collection gives false.
            val selected = (stateValue.value as Iterable<*>).any {
                (it as UserTab).category.id == cat.category.id
            }

            // title holds the url of the first Photo, and both the click action and the image
            // painter below receive it; with no photos it is an empty string.
            val title = if (photos.isNotEmpty()) (photos.first() as Photo).url else ""

            val centerVertically = x1.c_2.V
            val arrangement = h0.l.g
            val fillMaxWidth = h0.c2_2.a
            val colorsLocal = ThemeLocals.colors
            val background = b0.n_2.g(
                fillMaxWidth,
                (thumbnailControllerImaeg.j(colorsLocal) as AppColors).itemBackground(),
                e2.a0_2.b
            )
            thumbnailControllerImaeg.Z(2026292051)
            val onClick = onCategoryClick
            val clickChanged = thumbnailControllerImaeg.f(onClick) or thumbnailControllerImaeg.f(cat) or
                thumbnailControllerImaeg.f(title)
            var clickAction = thumbnailControllerImaeg.N()
            val empty = j1.n_2.a
            // A new ItemClickAction is built and handed to k0 only if f reports a change for
            // onClick, cat or title, or if N() returned the very object empty; otherwise the
            // earlier instance is reused.
            if (clickChanged || clickAction === empty) {
                clickAction = ItemClickAction(onClick, cat, title, 18)
                thumbnailControllerImaeg.k0(clickAction)
            }
            val clickFunction = clickAction as Function0<*>
            thumbnailControllerImaeg.p(false)
            val clickable = b0.n_2.l(background, false, null, clickFunction, 15)

            // Row: image, texts and toggle
            val rowPolicy = h0.v1_2.a(arrangement, centerVertically, thumbnailControllerImaeg, 54)
            val rowKeyHash = thumbnailControllerImaeg.T.hashCode()
            val rowLocals = thumbnailControllerImaeg.l()
            val rowModifier = x1.a_2.c(thumbnailControllerImaeg, clickable)
            val nodeFactory = x2.g_2.b
            thumbnailControllerImaeg.d0()
            // S chooses between k(nodeFactory) and n0(). The five setter calls that follow then
            // apply policy, locals, key hash, key update and modifier in that order, and the
            // column below repeats this sequence.
            if (thumbnailControllerImaeg.S) {
                thumbnailControllerImaeg.k(nodeFactory)
            } else {
                thumbnailControllerImaeg.n0()
            }
            val setPolicy = x2.g_2.g
            j1.j_2.F(thumbnailControllerImaeg, rowPolicy, setPolicy)
            val setLocals = x2.g_2.f
            j1.j_2.F(thumbnailControllerImaeg, rowLocals, setLocals)
            val setKeyHash = x2.g_2.j
            j1.j_2.x(thumbnailControllerImaeg, rowKeyHash, setKeyHash)
            val keyUpdate = x2.g_2.k
            j1.j_2.B(thumbnailControllerImaeg, keyUpdate)
            val setModifier = x2.g_2.d
            j1.j_2.F(thumbnailControllerImaeg, rowModifier, setModifier)

            val painter = pa.k_2.e(title, thumbnailControllerImaeg)
            val modifier = x1.q_2.d
            val spacing = 10f
            b0.n_2.c(
                painter,
                null,
                h0.f_2.h(h0.c2_2.r(h0.f_2.C(modifier, spacing, 0f, 0f, 0f, 14), 64f), 1.5f),
                null,
                null,
                0f,
                null,
                thumbnailControllerImaeg,
                432,
                120
            )
            if (!(1.0f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = h0.g1_2(1.0f, true)
            val verticalPadding = 16f
            val smallSpacing = 4f
            val columnModifier = h0.f_2.B(weight, 12f, verticalPadding, smallSpacing, verticalPadding).c(fillMaxWidth)

            // Column: title and optional description
            val columnPolicy = h0.v_2.a(h0.l.c, x1.c_2.X, thumbnailControllerImaeg, 0)
            val columnKeyHash = thumbnailControllerImaeg.T.hashCode()
            val columnLocals = thumbnailControllerImaeg.l()
            val columnMaterialized = x1.a_2.c(thumbnailControllerImaeg, columnModifier)
            thumbnailControllerImaeg.d0()
            if (thumbnailControllerImaeg.S) {
                thumbnailControllerImaeg.k(nodeFactory)
            } else {
                thumbnailControllerImaeg.n0()
            }
            j1.j_2.F(thumbnailControllerImaeg, columnPolicy, setPolicy)
            j1.j_2.F(thumbnailControllerImaeg, columnLocals, setLocals)
            a4.a_2.p(columnKeyHash, thumbnailControllerImaeg, setKeyHash, thumbnailControllerImaeg, keyUpdate)
            j1.j_2.F(thumbnailControllerImaeg, columnMaterialized, setModifier)
            val itemTitle = cat.title
            val titleColor = (thumbnailControllerImaeg.j(colorsLocal) as AppColors).primaryText()
            val typographyLocal = ThemeLocals.typography
            f6_2.b(
                itemTitle, fillMaxWidth, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (thumbnailControllerImaeg.j(typographyLocal) as AppTypography).itemTitle,
                thumbnailControllerImaeg, 48, 0, 131064
            )
            // A null description falls back to an empty string, so null and empty descriptions
            // both skip the second text.
            val description = cat.description ?: ""
            thumbnailControllerImaeg.Z(-905809050)
            if (description.length > 0) {
                val descriptionColor = (thumbnailControllerImaeg.j(colorsLocal) as AppColors).secondaryText()
                val descriptionStyle = (thumbnailControllerImaeg.j(typographyLocal) as AppTypography).itemCaption
                f6_2.b(
                    description,
                    h0.f_2.C(modifier, 0f, smallSpacing, 0f, 0f, 13).c(fillMaxWidth),
                    descriptionColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    descriptionStyle, thumbnailControllerImaeg, 48, 0, 131064
                )
            }
            thumbnailControllerImaeg.p(false)
            // p(false) pairs with the Z before the description check, and p(true) pairs with the
            // column's d0; the row's d0 pairs with the last p(true).
            thumbnailControllerImaeg.p(true)

            val toggleModifier = h0.f_2.C(modifier, 0f, 0f, spacing, 0f, 11)
            thumbnailControllerImaeg.Z(262534595)
            val onToggle = onRetry
            // Follows the same rebuild rule as the click action, keyed on onToggle, category (the
            // same object as cat) and selected; the Boolean goes through g instead of f.
            val toggleChanged = thumbnailControllerImaeg.f(onToggle) or thumbnailControllerImaeg.f(category) or
                thumbnailControllerImaeg.g(selected)
            var toggleAction = thumbnailControllerImaeg.N()
            if (toggleChanged || toggleAction === empty) {
                toggleAction = ItemToggleAction(onToggle, category, selected, 1)
                thumbnailControllerImaeg.k0(toggleAction)
            }
            val toggleFunction = toggleAction as Function0<*>
            thumbnailControllerImaeg.p(false)
            a4_2.e(selected, toggleModifier, null, toggleFunction, thumbnailControllerImaeg, 48, 4)
            thumbnailControllerImaeg.p(true)
            b80.g_2.d(null, 0f, 0L, thumbnailControllerImaeg, 0, 7)
        }
    }
}
