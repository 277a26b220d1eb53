package app.di.factory;

import android.app.Activity;

import about.AboutEntryPoint;
import account.AccountEntryPoint;
import article.ArticleEntryPoint;
import darkmode.DarkModeEntryPoint;
import app.edition.ads.EditionMarker;
import fontsize.FontSizeEntryPoint;
import genre.GenreEntryPoint;
import app.genre.ui.GenreMarker;
import keyword.KeywordEntryPoint;
import keyword.KeywordUiEntry;
import license.LicenseEntryPoint;
import login.LoginEntryPoint;
import main.MainEntryPoint;
import app.media.ui.Marker;
import media.MediaEntryPoint;
import app.media.ui.MediaEvent;
import media.MediaSessionEntry;
import app.media.ui.TimelineMarker;
import news.NewsEntryPoint;
import news.NewsEntryPoint2;
import app.provider.LazyProvider;
import app.push2.SettingScreenMarker;
import region.ConfigStore;
import region.RegionEntry;
import region.RegionEntry2;
import region.RegionEntryPoint;
import region.RegionMarker;
import setting.SettingEntryPoint;
import tabs.TabsEntryPoint;
import terms.TermsEntryPoint;
import usertab.UserTabEntryPoint;
import webview.AdMoviePlayer;

/**
 * Activity-level component. It keeps links to the parent graph, the scope and the Activity, and
 * implements every entry-point interface listed so each can be served from one object.
 */
public final class ActivityComponent
        implements AdMoviePlayer,
                AboutEntryPoint,
                ArticleEntryPoint,
                LoginEntryPoint,
                TermsEntryPoint,
                EditionMarker,
                GenreEntryPoint,
                GenreMarker,
                KeywordEntryPoint,
                KeywordUiEntry,
                LicenseEntryPoint,
                MainEntryPoint,
                MediaEntryPoint,
                MediaEvent,
                Marker,
                TimelineMarker,
                MediaSessionEntry,
                RegionEntryPoint,
                RegionMarker,
                ConfigStore,
                RegionEntry,
                RegionEntry2,
                NewsEntryPoint,
                NewsEntryPoint2,
                SettingEntryPoint,
                AccountEntryPoint,
                DarkModeEntryPoint,
                FontSizeEntryPoint,
                SettingScreenMarker,
                TabsEntryPoint,
                UserTabEntryPoint,
                nz.a_2,
                nz.g_2,
                oz.g_2,
                rz.a_2 {

    /**
     * Same reference as this, kept as a field so code can reach the component through it.
     */
    public final ActivityComponent self = this;

    public final ServiceGraph parent;

    public final ScopeComponent scope;

    public final Activity activity;

    public final sz.c_2 bindings;

    public ActivityComponent(final ServiceGraph parent, final ScopeComponent scope,
            final Activity activity) {
        this.parent = parent;
        this.scope = scope;
        this.activity = activity;
        // Index 4 chooses which binding the LazyProvider yields. It receives this before the
        // constructor returns, so it must not read the component until construction finishes.
        this.bindings = sz.a_2.a(new LazyProvider(this, 4));
    }

    // Lookup keys are class names, each mapped to TRUE.
    public final sz.b_2 knownTypes() {
        // The expected size of 44 equals the number of entries added below. Keep this check, line
        // 153 and the list the same length when adding or removing an entry.
        mj.n_2.d(44, "expectedSize");
        a1.l builder = new a1.l(44);
        // Every key shares one Boolean.TRUE value. Only whether a key is present carries meaning.
        Boolean enabled = Boolean.TRUE;
        builder.O("fy.m", enabled);
        builder.O("nx.k", enabled);
        builder.O("rx.j", enabled);
        builder.O("mw.x", enabled);
        builder.O("ow.d", enabled);
        builder.O("qw.n", enabled);
        builder.O("qw.q", enabled);
        builder.O("rx.v", enabled);
        builder.O("ux.i", enabled);
        builder.O("uw.u", enabled);
        builder.O("vw.z", enabled);
        builder.O("ww.x", enabled);
        builder.O("ww.y", enabled);
        builder.O("xw.y0", enabled);
        builder.O("fx.k", enabled);
        builder.O("kx.l", enabled);
        builder.O("rx.s0", enabled);
        builder.O("lx.c", enabled);
        builder.O("lx.g0", enabled);
        builder.O("nx.n0", enabled);
        builder.O("nx.p1", enabled);
        builder.O("nx.u1", enabled);
        builder.O("ox.x0", enabled);
        builder.O("gx.t", enabled);
        builder.O("rx.c1", enabled);
        builder.O("qx.r", enabled);
        builder.O("qx.z", enabled);
        builder.O("rx.i1", enabled);
        builder.O("gx.h0", enabled);
        builder.O("nx.o2", enabled);
        builder.O("sx.x", enabled);
        builder.O("sx.f0", enabled);
        builder.O("vx.g", enabled);
        builder.O("wx.l", enabled);
        builder.O("xx.c0", enabled);
        builder.O("yx.v", enabled);
        builder.O("tx.m0", enabled);
        builder.O("zx.k", enabled);
        builder.O("ay.k0", enabled);
        builder.O("dx.g0", enabled);
        builder.O("dx.b1", enabled);
        builder.O("dy.s", enabled);
        builder.O("yw.b1", enabled);
        builder.O("jw.m", enabled);
        mj.b1_2 map = builder.d();
        return new sz.b_2(map);
    }
}
