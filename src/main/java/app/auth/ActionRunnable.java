/*
 * Runs one of several deferred actions on whatever thread executes it, with the `kind` field
 * picking the branch and deciding how `target` is cast and what `arg` means. Kinds 0 and 1 drive a
 * `Credentials` service call or a `RpCookieAuthenticationActivity` result, kinds 2 and 3 map a
 * focus-change code onto focus state and player calls, and 4, 5 and any other value hand `arg` on
 * to an `IntHandler`, a `SideSheetBehavior` or an `IntConsumer`. Callers must pair each kind with
 * a target of the matching type, since the cast happens only inside `run`.
 */
package app.auth;

import android.os.RemoteException;
import android.view.View;

import app.audio.SoundAttributes;
import app.dispatch4.ExoPlayerController;
import app.dispatch4.FocusHandler;
import app.dispatch4.PlayerListener;
import app.idservice.TokenServiceImpl;
import app.logging.LogHelper;
import app.playback.PlaybackEngine;
import app.playback.SurfaceListener;
import app.tasks.IntHandler;
import app.text.TextUtil;

import com.google.android.gms.internal.ads.e81;
import com.google.android.gms.internal.ads.f81;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

import java.util.concurrent.CountDownLatch;
import java.util.function.IntConsumer;

public final class ActionRunnable implements Runnable {
    /**
     * Chooses the branch in `run`; a target whose type does not match its kind fails with a
     * `ClassCastException` when the action runs, not when it is built.
     */
    public final int kind;

    public ActionRunnable(Object target, int arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    public final Object target;
    public final int arg;

    @Override
    public final void run() {
        // Arrow cases never fall through, so exactly one branch runs per call.
        switch (this.kind) {
            case 0 -> {
                Credentials owner = (Credentials)this.target;
                int isDoInduction = this.arg;
                String key = owner.sessionParam;
                TokenResultCallback callback = owner.tokenCallback;
                int rc = -1;
                // Locking the `Credentials` object keeps the fresh latch, the binding and the
                // unbind of this call from interleaving with other blocks that lock the same
                // object.
                synchronized (owner) {
                    try {
                        int rc2;
                        // A new latch each call, so a count-down left over from an earlier binding
                        // cannot release this wait.
                        owner.latch = new CountDownLatch(1);
                        if (owner.bindAppService()) {
                            // Blocks until other code counts the latch down; reached only when
                            // binding was accepted.
                            owner.latch.await();
                            rc2 = ((TokenServiceImpl) owner.tokenService).setHasIdInduction(isDoInduction, key, callback);
                            // Only a result of 0 is kept; any other service result leaves `rc` at
                            // -1 and so leads to the fallback below.
                            if (rc2 == 0) {
                                EventLogger eventLogger = owner.authLogger;
                                if (eventLogger != null) {
                                    EventLogger childEvent = eventLogger.createChildEvent(7, "setHasIdInduction");
                                    childEvent.putParam("isDoInduction", String.valueOf(isDoInduction));
                                    childEvent.send(owner);
                                }

                                rc = rc2;
                            }
                        }
                    } catch (InterruptedException e2) {
                        EventLogger eventLogger2 = owner.authLogger;
                        if (eventLogger2 != null) {
                            eventLogger2.setException(e2);
                            owner.authLogger.setMethodName("setHasIdInduction");
                        }
                    } catch (RemoteException e3) {
                        EventLogger eventLogger3 = owner.authLogger;
                        if (eventLogger3 != null) {
                            eventLogger3.setException(e3);
                            owner.authLogger.setMethodName("setHasIdInduction");
                        }
                    } finally {
                        // Runs on every path, including when `bindAppService` returned false or
                        // the service call threw.
                        owner.unbindAppService();
                    }
                }

                // Runs after the lock is released. It is reached whenever the bind was refused,
                // the wait was interrupted, the remote call threw or it returned non-zero, e.g. a
                // service result of 3 leaves rc at -1 and starts the auth flow.
                if (rc != 0) {
                    owner.startAuthFlow();
                }
            }
            case 1 -> {
                RpCookieAuthenticationActivity rpCookieAuthenticationActivity = (RpCookieAuthenticationActivity) this.target;
                final int finalIsDoInduction = this.arg;
                rpCookieAuthenticationActivity.handleResult(finalIsDoInduction);
            }
            case 2 -> {
                e81 holder = (e81) this.target;
                int i = this.arg;
                FocusHandler focusListener = (FocusHandler) holder.c;
                // -3 and -2 share the pausing path, but -3 takes it only for attributes whose
                // content type is 1; otherwise -3 just records state 3 without touching the
                // player.
                if (i == -3 || i == -2) {
                    if (i != -2) {
                        SoundAttributes attributes = focusListener.attributes;
                        if (attributes == null || attributes.contentType != 1) {
                            focusListener.updateFocusState(3);
                            return;
                        }
                    }
                    PlayerListener playerListener = focusListener.playerListener;
                    if (playerListener != null) {
                        ExoPlayerController exoPlayerController = playerListener.player;
                        boolean isPlaying = exoPlayerController.isPlaying();
                        // Example: code -2 while playing gives `applyFocusChange(0, 2, true)`;
                        // while stopped it gives `applyFocusChange(0, 1, false)`. State 2 is
                        // recorded afterwards in both cases.
                        exoPlayerController.applyFocusChange(0, isPlaying ? 2 : 1, isPlaying);
                    }
                    focusListener.updateFocusState(2);
                    return;
                }
                if (i == -1) {
                    PlayerListener playerListener2 = focusListener.playerListener;
                    if (playerListener2 != null) {
                        ExoPlayerController exoPlayerController2 = playerListener2.player;
                        boolean isPlaying2 = exoPlayerController2.isPlaying();
                        exoPlayerController2.applyFocusChange(-1, !isPlaying2 ? 1 : 2, isPlaying2);
                    }
                    focusListener.abandonFocus();
                    return;
                }
                if (i == 1) {
                    // On code 1 the state is recorded before the player is told, and the player is
                    // notified with 1, 1 whatever its playing status.
                    focusListener.updateFocusState(1);
                    PlayerListener playerListener3 = focusListener.playerListener;
                    if (playerListener3 != null) {
                        playerListener3.player.applyFocusChange(1, 1, playerListener3.player.isPlaying());
                        return;
                    }
                    return;
                }
                // Any code other than -3, -2, -1 and 1 only produces a log entry.
                LogHelper.logValue(i, "Unknown focus change type: ", "AudioFocusManager");
            }
            case 3 -> {
                e81 holder2 = (e81) this.target;
                int i2 = this.arg;
                f81 focusListener2 = (f81) holder2.c;
                // Same mapping as kind 2 for another holder type, except that -3 always calls
                // `b(3)` here, with no content-type check.
                if (i2 == -3 || i2 == -2) {
                    if (i2 != -2) {
                        focusListener2.b(3);
                        return;
                    }
                    SurfaceListener surfaceListener = (SurfaceListener) focusListener2.e;
                    if (surfaceListener != null) {
                        PlaybackEngine playbackEngine = surfaceListener.player;
                        boolean isPlaying3 = playbackEngine.isPlaying();
                        playbackEngine.applyFocusChange(0, isPlaying3 ? 2 : 1, isPlaying3);
                    }
                    focusListener2.b(2);
                    return;
                }
                if (i2 == -1) {
                    SurfaceListener surfaceListener2 = (SurfaceListener) focusListener2.e;
                    if (surfaceListener2 != null) {
                        PlaybackEngine playbackEngine2 = surfaceListener2.player;
                        boolean isPlaying4 = playbackEngine2.isPlaying();
                        playbackEngine2.applyFocusChange(-1, !isPlaying4 ? 1 : 2, isPlaying4);
                    }
                    focusListener2.a();
                    return;
                }
                if (i2 == 1) {
                    focusListener2.b(1);
                    SurfaceListener surfaceListener3 = (SurfaceListener) focusListener2.e;
                    if (surfaceListener3 != null) {
                        surfaceListener3.player.applyFocusChange(1, 1, surfaceListener3.player.isPlaying());
                        return;
                    }
                    return;
                }
                TextUtil.logValue(i2, "Unknown focus change type: ", "AudioFocusManager");
            }
            case 4 -> ((IntHandler)this.target).handle(this.arg);
            case 5 -> {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)this.target;
                int i3 = this.arg;
                View callback = (View)sideSheetBehavior.p.get();
                // When the fetched view is null the call is skipped and `arg` is dropped.
                if (callback != null) {
                    sideSheetBehavior.t(callback, i3, false);
                }
            }
            // Every kind other than 0 to 5 lands here.
            default -> ((IntConsumer)this.target).accept(this.arg);
        }
    }
}
