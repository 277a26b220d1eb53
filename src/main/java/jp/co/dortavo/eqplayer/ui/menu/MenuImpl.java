/*
 * Shows at most one menu view at a time, filling this frame. showMenu first closes any current
 * menu without animation, then adds a new MenuOwner with the remembered style, the menu parameters
 * and a MenuHolder carrying the action registered for that type, and fades it in over 200 ms.
 * hideCurrent either starts a 200 ms fade-out, or at once removes the views, runs the action and
 * forgets the menu.
 */
package jp.co.dortavo.eqplayer.ui.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;

import app.player.ui.PlayerAction;

import style.ButtonSize;

import menu.AnimationListener;
import menu.Menu2;
import menu.MenuOwner;
import menu.MenuType;

public class MenuImpl extends FrameLayout implements Menu2 {

    /**
     * Actions keyed by menu type; a type with no entry gives null, which showMenu passes on as is
     * and hideCurrent skips.
     */
    public final HashMap<MenuType, PlayerAction> presenters = new HashMap<>();
    @Nullable
    public ButtonSize style = ButtonSize.MEDIUM;
    @Nullable
    public MenuOwner currentView = null;

    public MenuImpl(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
    }

    public final void hideCurrent(boolean withAnimate) {
        if (this.currentView != null) {
            // This path only starts the fade and returns: the view stays attached, currentView
            // stays set and the action does not run here.
            if (withAnimate) {
                AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
                alpha.setDuration(200);
                this.currentView.startAnimation(alpha);
                alpha.setAnimationListener(new AnimationListener(this, 0));
                return;
            }
            // Removes every child of this frame, not only the menu view.
            this.removeAllViews();
            PlayerAction value;
            if ((this.currentView != null)
                    && ((value = this.presenters.get(this.currentView.getType())) != null)) {
                value.run();
            }
            this.currentView = null;
        }
    }

    public void setStyle(ButtonSize style) {
        this.style = style;
        if (this.currentView != null) {
            this.currentView.setStyle(style);
        }
    }

    public final void showMenu(MenuType menuType, List sections, int selectedIndex) {
        this.hideCurrent(false);
        this.currentView = new MenuOwner(this.getContext());
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );

        this.addView(this.currentView, param);
        this.currentView.setStyle(this.style);
        this.currentView.setParams(new menu.MenuParams(menuType, sections, selectedIndex));

        PlayerAction presenter = this.presenters.get(menuType);
        this.currentView.setListener(new holder.MenuHolder(this, presenter));

        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(200);
        this.currentView.startAnimation(anim);
    }
}
