/*
 * Does one of two jobs chosen by kind: kind 0 deletes one playback_info entry, and any other kind
 * resizes the player controls for a new view size. The two int fields are reused, holding the
 * content and media ids in the first mode and the pixel width and height in the second, and owner_
 * must be the ho_2 holder or the PlayerView to match.
 */
package app.playback2;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.ho_2;
import com.ixvano.android.dmenunews.R;

import java.util.Locale;

import allox.AlloxHelper;
import app.keys.KeyCodeGroup;
import app.menu.ButtonSize;
import app.ui.common.ComposeUtils;
import player.PlayerView;

public final class RunnableTask implements Runnable {
  public final int kind_;

  public final Object owner_;

  public final int width_;

  public final int height_;

  public RunnableTask(Object instance, int width, int height, int kind) {
    kind_ = kind;
    owner_ = instance;
    width_ = width;
    height_ = height;
  }

  @Override
  public final void run() {
    switch (kind_) {
    case 0:
      this.cleanPlaybackInfo();
      break;
    default:
      this.updateSize();
    }
  }

  // In this mode width_ and height_ carry the content id and the media id of the entry to delete.
  private void cleanPlaybackInfo() {
    ho_2 dao = (ho_2)owner_;
    SQLiteDatabase database = (SQLiteDatabase) dao.e;
    AlloxHelper.deletePlaybackInfo(database, width_, height_);
  }

  /**
   * Converts the pixel size to dp, picks a ButtonSize, pushes it to the controllers, menus and
   * progress bar, then sets the top button's margins from the dimens that match the size.
   */
  private void updateSize() {
    String[] lines = new String[1];
    PlayerView playerView = (PlayerView)owner_;
    View topButton = playerView.topButton;
    DisplayMetrics metrics = playerView.getContext().getResources().getDisplayMetrics();
    int width = width_;
    // Dividing by density and rounding gives whole dp: 1080 px at density 3.0 gives 360.
    int width2 = Math.round(width / metrics.density);
    DisplayMetrics metrics2 = playerView.getContext().getResources().getDisplayMetrics();
    int height2 = Math.round(height_ / metrics2.density);
    Resources resources = playerView.getResources();
    Locale locale = Locale.ENGLISH;
    lines[0] = KeyCodeGroup.formatPair(width2, height2, "width:", ", height:");
    ComposeUtils.logVerbose(lines);
    // Choose the button style from the view size in dp.
    ButtonSize style;
    // Both bounds must hold. At density 3, 1920x1080 px is 640x360 dp and gives MEDIUM, 1080x720
    // px is 360x240 dp and gives SMALL, and 320x300 dp fails the SMALL width test and gives
    // MINIMUM.
    if (480 <= width2 && 270 <= height2) {
      style = ButtonSize.MEDIUM;
    } else if (360 <= width2 && 202 <= height2) {
      style = ButtonSize.SMALL;
    } else {
      style = ButtonSize.MINIMUM;
    }
    ComposeUtils.logVerbose("style:" + style);
    // The center controller also gets the raw pixel width, not the dp width.
    playerView.centerController.applyStyle(style, width);
    playerView.bottomController.setStyle(style);
    playerView.menu.setStyle(style);
    playerView.countMenu.setStyle(style);
    playerView.progressBar.setStyle(style);

    int topMarginRes;
    int endMarginRes;
    // MEDIUM and any other value reach default and use the medium margins.
    switch (style) {
    case SMALL:
      topMarginRes = R.dimen.top_button_margin_top_small;
      endMarginRes = R.dimen.top_button_margin_end_small;
      break;
    case MINIMUM:
      topMarginRes = R.dimen.top_button_margin_top_minimum;
      endMarginRes = R.dimen.top_button_margin_end_minimum;
      break;
    default:
      topMarginRes = R.dimen.top_button_margin_top_medium;
      endMarginRes = R.dimen.top_button_margin_end_medium;
    }

    int marginTop = resources.getDimensionPixelSize(topMarginRes);
    int marginEnd = resources.getDimensionPixelSize(endMarginRes);
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)topButton.getLayoutParams();
    // The left and bottom margins are reset to zero, and the params are set again so the view lays
    // out with the new margins.
    layoutParams.setMargins(0, marginTop, marginEnd, 0);
    topButton.setLayoutParams(layoutParams);
  }
}
