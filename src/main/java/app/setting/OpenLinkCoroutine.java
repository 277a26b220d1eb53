/*
 * Runs a SettingViewModel link-opening action as a coroutine body, and kind chooses one of three
 * variants. invoke builds a fresh instance through create, which copies kind and the view model
 * and records the scope, then runs invokeSuspend. Each variant takes a different view-model mutex
 * field with tryLock, opens its web page and unlocks. A repeat request while that lock is held
 * returns at once without opening anything.
 */
package app.setting;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;

public final class OpenLinkCoroutine extends SuspendLambda implements Function2 {
    /**
     * Selects the variant: 0, 1, or any other value, which all fall to the default branch.
     */
    public final int kind;
    public final SettingViewModel viewModel;
    /**
     * The CoroutineScope passed to create; invokeSuspend uses it as the lock owner.
     */
    public Object scope;

    public OpenLinkCoroutine(SettingViewModel settingViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = settingViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((OpenLinkCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((OpenLinkCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((OpenLinkCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                OpenLinkCoroutine openLinkCoroutine = new OpenLinkCoroutine(this.viewModel, continuation, 0);
                openLinkCoroutine.scope = obj;
                return openLinkCoroutine;
            case 1:
                OpenLinkCoroutine openLinkCoroutine2 = new OpenLinkCoroutine(this.viewModel, continuation, 1);
                openLinkCoroutine2.scope = obj;
                return openLinkCoroutine2;
            default:
                OpenLinkCoroutine openLinkCoroutine3 = new OpenLinkCoroutine(this.viewModel, continuation, 2);
                openLinkCoroutine3.scope = obj;
                return openLinkCoroutine3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        SettingViewModel settingViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value handed in is a failure result, before any lock is touched.
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Mutex mutex = settingViewModel.loginGuard;
                // tryLock does not suspend. It returns false when the guard is already held, so an
                // overlapping run stops here and the page is not opened twice.
                if (!mutex.tryLock(coroutineScope)) {
                    return Unit.INSTANCE;
                }
                settingViewModel.openWebview("https://service.portal-site.example/portal/fortune/src/fortune_ranking.html");
                // Releases the guard so a later request can open the page again; a null owner
                // skips the owner match on unlock.
                mutex.unlock(null);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                Mutex mutex2 = settingViewModel.syncGuard;
                if (!mutex2.tryLock(coroutineScope2)) {
                    return Unit.INSTANCE;
                }
                settingViewModel.openWebview("https://transfer.portal-site.example/diainfo/setting/");
                mutex2.unlock(null);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope3 = (CoroutineScope) this.scope;
                Mutex mutex3 = settingViewModel.refreshGuard;
                if (!mutex3.tryLock(coroutineScope3)) {
                    return Unit.INSTANCE;
                }
                settingViewModel.openWebview("https://weather.portal-site.example/areaconf/index.html");
                mutex3.unlock(null);
                return Unit.INSTANCE;
        }
    }
}
