/*
 * Updates the view model's timeline state from one flow element per run. create stores the element
 * in event on a new instance of the same kind, and invoke casts it to BraviToData or DialogEvent
 * and runs invokeSuspend, which never suspends. Each write goes through a compare-and-set retry
 * loop that swaps in a copy of TimelineUiState in which one field differs. A concurrent writer's
 * change is therefore never overwritten by a stale copy.
 */
package app.dashboard;

import app.badge.flow.MutableStateFlow;

import app.imageload.BraviToData;

import dialog.events.DialogEvent;
import dialog.events.TutorialLotteryDialogTrigger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import log.Logger;
import logging.LogHolder;

import support.CoroutineUtils;

/**
 * Coroutine body with two behaviours picked by kind: 0 stores incoming BraviToData in the
 * timeline state, any other kind reacts to DialogEvent.
 */
public final class UpdateStateLambda extends SuspendLambda implements Function2 {
    /**
     * The element for this run, set by create; it stays null on an instance made only by the
     * constructor.
     */
    public Object event;
    public final int kind;
    public final TabTimelineViewModel viewModel;

    public UpdateStateLambda(TabTimelineViewModel viewModel, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Only 0 is matched; any other kind becomes 1 in the new instance.
        switch (this.kind) {
            case 0:
                UpdateStateLambda updateStateLambda = new UpdateStateLambda(this.viewModel, completion, 0);
                updateStateLambda.event = obj;
                return updateStateLambda;
            default:
                UpdateStateLambda updateStateLambda2 = new UpdateStateLambda(this.viewModel, completion, 1);
                updateStateLambda2.event = obj;
                return updateStateLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the flow delivers another type for this
                // kind.
                return ((UpdateStateLambda) create((BraviToData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((UpdateStateLambda) create((DialogEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                BraviToData it = (BraviToData) this.event;
                MutableStateFlow uiState = this.viewModel.getTimelineUiState();
                TimelineUiState value;
                // Each pass reads the current value and builds a copy with braviTo set to the
                // element and all other fields kept. If compareAndSet fails because another writer
                // changed the state in between, the loop reads again. For example, if two updates
                // both read V and one swaps V for V1, the other's compareAndSet(V, ...) fails and
                // it repeats on V1.
                do {
                    value = (TimelineUiState) uiState.getValue();
                } while (!uiState.compareAndSet(value, value.copy(value.getWeatherData(), value.getFortuneData(), value.getTransferResult(),
                        value.getLotteryData(), value.getDpointStatus(), value.getSpecialTabFlashList(), value.isLogin(),
                        value.getShouldDisplayNurturingKeywordAddPromotion(), value.getKeywordAddPromotionDialogData(),
                        value.getShouldDisplayDailyLotteryTutorial(), it, value.getBannerVisible(), value.getSelectedTabId())));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                // Any other DialogEvent leaves the state untouched and just returns Unit.
                if (this.event instanceof TutorialLotteryDialogTrigger) {
                    MutableStateFlow uiState2 = this.viewModel.getTimelineUiState();
                    Object value2;
                    TimelineUiState current;
                    // Swaps in a copy with shouldDisplayDailyLotteryTutorial set to true and every
                    // other field kept, so a repeated trigger produces the same state again.
                    do {
                        value2 = uiState2.getValue();
                        current = (TimelineUiState) value2;
                        // The log call is inside the loop, so it runs once per attempt, retries
                        // included.
                        LogHolder.logger.getClass();
                        Logger.log(new Object[0]);
                    } while (!uiState2.compareAndSet(value2, current.copy(current.getWeatherData(), current.getFortuneData(), current.getTransferResult(),
                            current.getLotteryData(), current.getDpointStatus(), current.getSpecialTabFlashList(), current.isLogin(),
                            current.getShouldDisplayNurturingKeywordAddPromotion(), current.getKeywordAddPromotionDialogData(),
                            true, current.getBraviTo(), current.getBannerVisible(), current.getSelectedTabId())));
                }
                return Unit.INSTANCE;
        }
    }
}
