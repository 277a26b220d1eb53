/*
 * Supplies three-argument callbacks whose branch is fixed by kind at construction. Each branch
 * casts payload to the one type it expects, so a mismatched payload throws ClassCastException on
 * the first call. Most branches read a composer from arg2 and an Int flag word from arg3, then
 * either call composer.T() or emit one piece of content: an empty-list message, a license row, an
 * article title, a photo, a fixed region category, an icon or a rounded container. Kinds 3 and 4
 * instead read arg1 as x1.t_2 and return the value they build, and each of them pairs every
 * composer.Z call with a later composer.p(false).
 */
package app.ui.usertab

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import ads.source.types.ArticleDetail
import ads.source.types.VideoShow
import app.background.tasks.c1
import app.tabs2.CategoryId
import com.google.android.gms.internal.measurement.h4_2
import com.ixvano.android.dmenunews.R
import app.ui.common.ComposeUtils
import e2.a0_2
import animation.sheet.b4_2
import animation.sheet.c3_2
import animation.sheet.f6_2
import animation.sheet.g4_2
import animation.sheet.r4_2
import animation.sheet.r5_2
import animation.sheet.s5_2
import animation.sheet.z_2
import app.ranking.GenreCategory
import genrelist.AppUtils
import h0.c2_2
import app.license.License
import photo.CoroutineUtils
import theme.AppColors
import theme.AppTypography
import app.theme.ThemeHost
import z.d1_2
import z.h1_2

/**
 * Composable item content and modifier factories; [kind] selects the branch
 * and [payload] carries the value that branch needs.
 */
class UserTabItemLambda(
    val payload: Any,
    val kind: Int,
) : w30.l {

    /**
     * Every branch casts arg2 to j1.s_2 and arg3 to Number. Besides kinds 3 and 4, kind 1 reads
     * arg1 as r4_2 and kind 9 reads it as e2.t_2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = arg2 as j1.s_2
                val changed = (arg3 as Number).toInt()
                // Kinds 5 to 8 and the last branch share this guard: content is skipped for
                // composer.T() only when changed masked with 0x11 equals 16 and composer.C()
                // returns true. For example, changed = 16 defers to C(), while 17 or 0 always
                // reaches the content call.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    ComposeUtils.UserTabEmptyMessage(payload as UserTabType, null, composer, 0)
                }
                Unit
            }
            1 -> {
                val composer = arg2 as j1.s_2
                val changed = (arg3 as Number).toInt()
                // Only the bits under mask 0xe are forwarded, with 0x6000000 ORed in; for example,
                // changed = 0xf becomes 0x600000e.
                g4_2.a.a(
                    arg1 as r4_2,
                    null,
                    true,
                    payload as b4_2,
                    null,
                    null,
                    0.0f,
                    0.0f,
                    composer,
                    (changed and 0xe) or 0x6000000,
                )
                Unit
            }
            2 -> {
                val composer = arg2 as j1.s_2
                val changed = (arg3 as Number).toInt()
                // Here the decision goes through composer.Q, given the lowest bit of changed and
                // whether the 0x11 bits differ from 16. Content runs when Q returns true, and T()
                // runs otherwise.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    r5_2.c(payload as Function2<Any?, Any?, Any?>, composer, 0)
                } else {
                    composer.T()
                }
                Unit
            }
            3 -> {
                val k = arg1 as x1.t_2
                val composer = arg2 as j1.s_2
                (arg3 as Number).toInt()
                composer.Z(-1541271084)
                val second = payload as s5_2
                val spatialToken = i1.s_2.DefaultSpatial
                // Both values come from z.e_2.a over fields b and a of the s5_2 payload, with the
                // same DefaultSpatial spec. Field d of galleryRouteId's v3.f_2 value is applied by
                // c2_2.r at the end.
                val galleryRouteId = z.e_2.a(second.b, g1.f_2.p(spatialToken, composer), composer, 0, 12)
                val isCommentPhotoInfoLoaded = z.e_2.a(second.a, g1.f_2.p(spatialToken, composer), composer, 0, 12)
                val many = c2_2.u(k.c(c2_2.a), x1.c_2.R, 2)
                val stateChanged = composer.f(isCommentPhotoInfoLoaded)
                // The block from composer.N() is reused. It is rebuilt and stored with k0 only
                // when composer.f reports that isCommentPhotoInfoLoaded changed or N returns the
                // j1.n_2.a marker.
                var layoutBlock = composer.N()
                if (stateChanged || layoutBlock === j1.n_2.a) {
                    layoutBlock = z_2(isCommentPhotoInfoLoaded, 1)
                    composer.k0(layoutBlock)
                }
                // This branch returns the combined value rather than Unit.
                val result = c2_2.r(
                    h0.f_2.u(many, layoutBlock as Function1<Any?, Any?>),
                    (galleryRouteId.value as v3.f_2).d,
                )
                composer.p(false)
                result
            }
            4 -> {
                val fatalSwipeBehaviour = arg1 as x1.t_2
                val composer = arg2 as j1.s_2
                (arg3 as Number).toInt()
                composer.Z(-1498516085)
                val scaleSpec = g1.f_2.p(i1.s_2.FastSpatial, composer)
                val alphaSpec = g1.f_2.p(i1.s_2.FastEffects, composer)
                val releaseNote = payload as d1_2
                val physicsConfig = z.d_2.j
                val currentState = releaseNote.c()
                val targetState = releaseNote.b
                val isCurrentVisible = currentState as Boolean
                composer.Z(-1553362193)
                // The scale target is 1.0 when visible and 0.8 otherwise. It is worked out once
                // for the current state from releaseNote.c() and once for the target state from
                // releaseNote.b.
                val targetValue = if (isCurrentVisible) 1.0f else 0.8f
                composer.p(false)
                val isTargetVisible = targetState.value as Boolean
                composer.Z(-1553362193)
                val targetValue1 = if (isTargetVisible) 1.0f else 0.8f
                composer.p(false)
                releaseNote.d()
                composer.Z(386845748)
                composer.p(false)
                // Each h1_2.b call gets a current and a target value. The scale transition uses
                // the FastSpatial spec, and the alpha one below uses FastEffects.
                val transition = h1_2.b(releaseNote, targetValue, targetValue1, scaleSpec, physicsConfig, composer, 196608)
                val isCurrentShown = releaseNote.c() as Boolean
                composer.Z(2073045083)
                // Alpha targets are 1.0 or 0.0, so a hidden item ends at scale 0.8 with alpha 0,
                // and a shown one ends at 1.0 for both.
                val targetValue2 = if (isCurrentShown) 1.0f else 0.0f
                composer.p(false)
                val isTargetShown = targetState.value as Boolean
                composer.Z(2073045083)
                val targetValue3 = if (isTargetShown) 1.0f else 0.0f
                composer.p(false)
                releaseNote.d()
                composer.Z(-281714272)
                composer.p(false)
                val transition2 = h1_2.b(releaseNote, targetValue2, targetValue3, alphaSpec, physicsConfig, composer, 196608)
                // The scale transition's value is passed twice, as the second and third arguments,
                // and the alpha value fills the fourth.
                val layered = a0_2.o(
                    fatalSwipeBehaviour,
                    (transition.S.value as Number).toFloat(),
                    (transition.S.value as Number).toFloat(),
                    (transition2.S.value as Number).toFloat(),
                    0.0f,
                    null,
                    131064,
                )
                composer.p(false)
                layered
            }
            5 -> {
                val composer = arg2 as j1.s_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The payload must be a License.
                    h4_2.p(payload as License, h0.f_2.A(x1.q_2.d, 0.0f, 8f, 1), composer, 48)
                }
                Unit
            }
            6 -> {
                val composer = arg2 as j1.s_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The title comes from the article header. Its colour and the baseTitle18150
                    // style are read through composer.j from ThemeHost slots, so both follow the
                    // theme in effect.
                    val title = (payload as ArticleDetail).content.header.title
                    val modifier2 = h0.f_2.C(h0.f_2.A(x1.q_2.d, 16f, 0.0f, 2), 0.0f, 4f, 0.0f, 0.0f, 13)
                    val style = (composer.j(ThemeHost.twoSlotFour) as AppTypography).baseTitle18150
                    f6_2.b(
                        title,
                        modifier2,
                        (composer.j(ThemeHost.fourSlotFour) as AppColors).textColor(),
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        48,
                        0,
                        131064,
                    )
                }
                Unit
            }
            7 -> {
                val composer = arg2 as j1.s_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Only the photo field of the VideoShow payload is used.
                    CoroutineUtils.PhotoImage(
                        (payload as VideoShow).photo,
                        h0.f_2.C(x1.q_2.d, 0.0f, 16f, 0.0f, 0.0f, 13),
                        composer,
                        48,
                    )
                }
                Unit
            }
            8 -> {
                val composer = arg2 as j1.s_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The category is fixed rather than taken from payload: id region_01 with the
                    // R.string.media_item_region label. The payload is only passed on as
                    // GenreCategoryItem's Function1 argument.
                    val regionId = CategoryId("region_01")
                    val regionCategory = GenreCategory(
                        regionId,
                        android.support.v4.media.session.b_2.C(R.string.media_item_region, composer),
                    )
                    AppUtils.GenreCategoryItem(
                        regionCategory,
                        payload as Function1<Any?, Any?>,
                        null,
                        composer,
                        0,
                    )
                }
                Unit
            }
            9 -> {
                val textColor = (arg1 as e2.t_2).a
                val composer = arg2 as j1.s_2
                var changed = (arg3 as Number).toInt()
                // When both bits under mask 6 are clear, the flags are filled in from
                // composer.e(textColor): 4 if it returns true, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.e(textColor)) 4 else 2
                }
                // Q gets the lowest bit and whether the 0x13 bits differ from 18. For example,
                // changed = 0 becomes 2 above, and 2 and 0x13 is 2, not 18.
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    // Shifting left by 3 and masking with 0x70 moves the two flag bits up; for
                    // example, 4 becomes 32 and 2 becomes 16, matching textColor's place as the
                    // second argument.
                    u0.k_2.b((payload as s0.d_2).c, textColor, composer, (changed shl 3) and 0x70)
                } else {
                    composer.T()
                }
                Unit
            }
            10 -> {
                val composer = arg2 as j1.s_2
                val changed = (arg3 as Number).toInt()
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val drawable = payload as Drawable
                    u0.q_2.a.a(drawable, composer, 48)
                } else {
                    composer.T()
                }
                Unit
            }
            11 -> {
                val composer = arg2 as j1.s_2
                val changed = (arg3 as Number).toInt()
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // RemoteAction.getIcon() supplies the Icon here, while kind 10 passes its
                    // Drawable payload on directly.
                    val icon = (payload as RemoteAction).getIcon()
                    u0.q_2.a.b(icon, composer, 48)
                } else {
                    composer.T()
                }
                Unit
            }
            else -> {
                val composer = arg2 as j1.s_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // One 20f radius sets both the c2_2.n shape and the c3_2.a argument, keeping
                    // the two in step.
                    val cornerRadius = 20f
                    h0.r_2.a(
                        c1.a(
                            b0.n_2.g(
                                c2_2.n(x1.q_2.d, cornerRadius),
                                (composer.j(ThemeHost.fourSlotFour) as AppColors).backgroundColor(),
                                o0.f_2.a,
                            ),
                            payload as f0.k_2,
                            c3_2.a(cornerRadius, 4, 0L, false),
                        ),
                        composer,
                        0,
                    )
                }
                Unit
            }
        }
    }
}
