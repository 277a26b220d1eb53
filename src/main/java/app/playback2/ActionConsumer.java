/*
 * Routes one Consumer callback to one of seventeen handlers, picked by the kind passed at
 * construction, so a single class can serve as many unrelated callbacks. Each handler casts the
 * stored target and the accepted value to the types its kind expects, so a mismatched pair fails
 * with ClassCastException only when accept runs. The handlers delete stale playback rows, fill
 * parsed response objects, hand work to the main thread, and update player overlay, cover, title,
 * menu and share views. Kinds 0 to 15 each have their own case, and every other kind falls to the
 * web API error handler.
 */
package app.playback2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.internal.ads.ho_2;
import com.ixvano.android.dmenunews.R;

import allox.AlloxHelper;
import ads.triggers.TriggerRegistrationTask;
import app.ads3.AdItem;
import app.assets.AssetPathResolver;
import app.auth3.AuthCallback;
import app.auth3.AuthView;
import app.bridge.DelegatingBridge;
import app.buttons.ButtonAd;
import app.click.DispatchRunnable;
import app.core2.GetAdPresenter;
import app.core3.ComponentHolder;
import app.cover.CoverView;
import app.dispatch2.ComponentContainer;
import app.dispatch6.TaggedDispatcher;
import app.error.ErrorFilter;
import app.keys.KeyCodeGroup;
import app.menu.ButtonSize;
import app.menu.NamedCount;
import app.overlays.OverlayViewHolder;
import app.overlayui.OverlayAnimationState;
import app.overlayui.OverlayHolderView;
import app.owners.OverlayOwner;
import app.player.ButtonStatusView;
import app.player.ui.ControllerState;
import app.player3.Quality;
import app.playback.response.ApiStatusCode;
import app.playback.response.Chapter;
import app.playback.response.InfoLink;
import app.playback.response.PlayCheckResponse;
import app.playback.response.SpecialList;
import app.playback.response.StatusResponse;
import app.request.RequestTask;
import app.share.ShareButtonsView;
import app.support2.ValueAdapter;
import app.threads.ThreadChecks;
import events.ViewTintHelper;
import app.title.TitleView;
import app.ui.common.ComposeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import jp.co.dortavo.eqplayer.core.httpapi.WebApiException;
import jp.co.dortavo.eqplayer.ui.cover.CoverViewImpl;
import jp.co.dortavo.eqplayer.ui.overlay.OverlayViewImpl;

public final class ActionConsumer implements Consumer {
  /**
   * Picks the handler in accept and stays fixed for the object's life.
   */
  public final int kind_;

  /**
   * The object the handler acts on; its expected type depends on kind_.
   */
  public final Object target_;

  public ActionConsumer(Object instance, int kind) {
    kind_ = kind;
    target_ = instance;
  }

  @Override
  public final void accept(Object value) {
    // Negative kinds and kinds of 16 or more reach default, so they must pair a RequestTask target
    // with a WebApiException value.
    switch (kind_) {
      case 0:
      this.removeExpiredPlaybackInfo(value);
      break;
      case 1:
      this.setChapterLabel(value);
      break;
      case 2:
      this.setResponseOk(value);
      break;
      case 3:
      this.setStatus(value);
      break;
      case 4:
      this.addQuality(value);
      break;
      case 5:
      this.addInfoLink(value);
      break;
      case 6:
      this.dispatchOnMainThread(value);
      break;
      case 7:
      this.onAuthResult(value);
      break;
      case 8:
      this.showThumbnail(value);
      break;
      case 9:
      this.showTitle(value);
      break;
      case 10:
      this.onAdItem(value);
      break;
      case 11:
      this.setButtonImage(value);
      break;
      case 12:
      this.closeOverlay(value);
      break;
      case 13:
      this.setMenuStyle(value);
      break;
      case 14:
      this.setShareStyle(value);
      break;
      case 15:
      this.seekToChapter(value);
      break;
      default:
      this.onWebApiError(value);
    }
  }

  /**
   * Gets a PlaybackInfo row and deletes it from the database held by the ho_2 target once it is
   * old enough; newer rows are left untouched.
   */
  private void removeExpiredPlaybackInfo(Object value) {
    ho_2 dao = (ho_2)target_;
    PlaybackInfo info = (PlaybackInfo)value;
    TimeUnit unit = TimeUnit.MILLISECONDS;
    // The age is currentTime minus timeStamp in milliseconds, truncated to whole days by toDays:
    // an age of 29 days 23 hours counts as 29 and is kept, while exactly 30 days is deleted. A
    // future timeStamp gives a negative age and is never deleted.
    long currentTime = System.currentTimeMillis();
    long timeStamp = info.timeStamp;
    int mediaId = info.mediaId;
    int contentId = info.contentId;
    // Entries whose time stamp is 30 days old or more are deleted.
    if (30L <= unit.toDays(currentTime - timeStamp)) {
      Locale locale = Locale.ENGLISH;
      // Logs the content id and media id before the delete.
      ComposeUtils.logVerbose(KeyCodeGroup.formatPairWithSuffix(contentId, mediaId, "cid=", " mid=", " のデータを削除する。"));
      SQLiteDatabase database = (SQLiteDatabase)dao.e;
      AlloxHelper.deletePlaybackInfo(database, contentId, mediaId);
    }
  }

  /**
   * Calls the Consumer in pair.second directly with a null argument when already on the main
   * thread of the helper's context; otherwise it posts a DispatchRunnable built from the same pair
   * to the main looper.
   */
  private void dispatchOnMainThread(Object value) {
    ViewTintHelper helper = (ViewTintHelper)target_;
    Pair pair = (Pair)value;
    Context context = (Context)helper.view;
    // If the helper's view is null, the comparison is against null, which never equals the current
    // thread, so the work is always posted.
    boolean onMainThread = Thread.currentThread() == (context == null ? null : context.getMainLooper().getThread());
    if (onMainThread) {
      ((Consumer)pair.second).accept(null);
    } else {
      Looper mainLooper = Looper.getMainLooper();
      (new Handler(mainLooper)).post(new DispatchRunnable(pair, 20));
    }
  }

  private void setChapterLabel(Object value) {
    ((Chapter)target_).label = (String)value;
  }

  private void setResponseOk(Object value) {
    PlayCheckResponse response = (PlayCheckResponse)target_;
    // Only the exact, case-sensitive text OK gives true; null or any other string gives false.
    response.responseOk = "OK".equals((String)value);
  }

  /**
   * Sets status to the first ApiStatusCode constant that ErrorFilter accepts for the raw string,
   * or to null when none matches or the matching throws NumberFormatException.
   */
  private void setStatus(Object value) {
    StatusResponse response = (StatusResponse)target_;
    String rawCode = (String)value;
    ApiStatusCode parsedCode = null;
    try {
      parsedCode = (ApiStatusCode)Arrays.stream(ApiStatusCode.values()).filter(new ErrorFilter(rawCode, 2)).findFirst().orElse(null);
    } catch (NumberFormatException ignored) {
      parsedCode = null;
    }
    response.status = parsedCode;
  }

  /**
   * Appends the quality unless an equal one is already in the list, so repeated callbacks add no
   * duplicates; contains is a linear scan.
   */
  private void addQuality(Object value) {
    SpecialList specials = (SpecialList)target_;
    Quality quality = (Quality)value;
    ArrayList items = specials.items;
    if (!items.contains(quality)) {
      items.add(quality);
    }
  }

  private void addInfoLink(Object value) {
    List list = (List)target_;
    InfoLink link = (InfoLink)value;
    // Unlike addQuality, this adds every link, duplicates included.
    list.add(link);
  }

  /**
   * With true, it drops the held auth view reference and empties the overlay in secondary. With
   * false, it shows the auth error text and color on the auth view if one is still held, and does
   * nothing otherwise.
   */
  private void onAuthResult(Object value) {
    AuthCallback authTarget = (AuthCallback)target_;
    // Unboxing throws NullPointerException if the value is null.
    boolean clear = ((Boolean)value).booleanValue();
    ComponentHolder holder = (ComponentHolder)authTarget;
    if (clear) {
      holder.primary = null;
      ((OverlayViewImpl)holder.secondary).removeAllViews();
    } else {
      AuthView authView = (AuthView)holder.primary;
      if (authView != null) {
        TextView tv = authView.messageView;
        CharSequence message = authView.getResources().getText(R.string.auth_error_message);
        tv.setText(message);
        Context context = authView.getContext();
        int color = context.getColor(R.color.auth_error_message_font_color);
        tv.setTextColor(color);
      }
    }
  }

  /**
   * Shows the thumbnail only for a non-empty URI string; an empty one leaves the visibility and
   * image as they were.
   */
  private void showThumbnail(Object value) {
    CoverView coverTarget = (CoverView)target_;
    Uri thumb = (Uri)value;
    String value1 = thumb.toString();
    if (!value1.isEmpty()) {
      coverTarget.setThumbnailVisibility(true);
      CoverViewImpl impl = (CoverViewImpl)coverTarget;
      NetworkImageView url = impl.thumbnailView;
      String str = thumb.toString();
      ComponentContainer container = impl.thumbnailLoader;
      // The image view fields below are set only after this main-thread check.
      ThreadChecks.checkMainThread();
      url.d = str;
      url.S = container;
      url.a(false);
    }
  }

  private void showTitle(Object value) {
    TitleView titleTarget = (TitleView)target_;
    String title = (String)value;
    // The title is made visible before the text is set, even when that text is null or empty.
    titleTarget.setVisibility(true);
    titleTarget.setTitle(title);
  }

  private void onAdItem(Object value) {
    View view = (View)target_;
    AdItem advert = (AdItem)value;
    boolean newState = view.isActivated();
    ButtonAd buttonAd = (ButtonAd)advert;
    throw null;
  }

  private void setButtonImage(Object value) {
    ((ButtonStatusView)target_).setImageResource(((Integer)value).intValue());
  }

  /**
   * Empties the overlay and tells the controller state it closed, but only while a player
   * controller is attached; without one nothing changes.
   */
  private void closeOverlay(Object value) {
    OverlayViewHolder holder = (OverlayViewHolder)target_;
    OverlayViewImpl impl = (OverlayViewImpl)holder.overlayView;
    if (impl.playerController != null) {
      impl.removeAllViews();
      // The controller is checked again after removeAllViews, and the state callback runs only if
      // it is still set.
      if (impl.playerController != null) {
        GetAdPresenter controller2 = impl.playerController;
        ControllerState state2 = (ControllerState)controller2.state;
        state2.onOverlayClosed();
      }
    }
  }

  /**
   * Applies the new button size to the menu only while the adapter's source is set; a null source
   * ignores the change.
   */
  private void setMenuStyle(Object value) {
    ValueAdapter adapter = (ValueAdapter)target_;
    ButtonSize style = (ButtonSize)value;
    OverlayOwner menu = (OverlayOwner)adapter.source;
    if (menu != null) {
      menu.setStyle(style);
    }
  }

  /**
   * Same rule as setMenuStyle: a null share buttons view ignores the new size.
   */
  private void setShareStyle(Object value) {
    TriggerRegistrationTask task = (TriggerRegistrationTask)target_;
    ButtonSize style = (ButtonSize)value;
    ShareButtonsView buttons = (ShareButtonsView)task.value;
    if (buttons != null) {
      buttons.setStyle(style);
    }
  }

  /**
   * Follows the holder's overlay state through the resolver and dispatcher to the overlay view's
   * chapter listener, then seeks playback to the chapter's count. A null link anywhere in that
   * chain, or a null chapter, skips the seek.
   */
  private void seekToChapter(Object value) {
    OverlayHolderView holder = (OverlayHolderView)target_;
    NamedCount chapter = (NamedCount)value;
    OverlayAnimationState overlay = holder.overlayState;
    if (overlay != null) {
      AssetPathResolver resolver = (AssetPathResolver)overlay;
      TaggedDispatcher dispatcher = (TaggedDispatcher)resolver.target;
      OverlayViewImpl view = (OverlayViewImpl)dispatcher.second;
      DelegatingBridge bridge = view.chapterListener;
      if (bridge != null) {
        DelegatingBridge bridge2 = bridge;
        ControllerState state = (ControllerState)bridge2.delegate;
        if (chapter != null) {
          double position = chapter.count;
          state.playback.seekTo(position);
        }
      }
    }
  }

  /**
   * Logs the WebApiException and then finishes the request task, whatever the error was.
   */
  private void onWebApiError(Object value) {
    RequestTask task = (RequestTask)target_;
    ComposeUtils.logError((WebApiException)value);
    task.finish();
  }
}
