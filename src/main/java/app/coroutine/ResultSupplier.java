/*
 * Supplies default values on demand through a single Function0 class whose integer id, fixed at
 * construction, picks what invoke returns. Ids 0 to 28 each have a case, and any other id falls to
 * the default. Ids 20 to 24, 26 and 28 return Unit, as the default does. Some cases build a new
 * object on each call (theme colors, holders, analytics transitions, a serializer), while others
 * return static fields, constants or null.
 */
package app.coroutine;

import app.callbacks.CallbackSource;
import app.dispatch.CoroutineDispatchers;
import app.foundation.FoundationDefaults;
import app.foundation.FoundationLocals;
import app.foundation.FoundationState;
import app.foundation.IndexedState;
import app.graphics.ColorConstants;
import app.graphics.ColorTokens;
import app.internal.ClassLookup;
import app.internal.ClassResolver;
import app.locals.OptionalLocal;
import app.match.MatchState;
import app.reflect.TypeHandle;
import app.runtime.CompositionLocalKey;
import app.runtime.StateFactory;
import app.runtime.StaticLocalKey;
import app.scheduling.DefaultDispatcherHolder;
import app.scheduling.SchedulerDispatcher;
import app.screen.NetworkErrorReload;
import app.serial.SealedTypeSerializer;
import app.sizing.SizeDefaults;
import app.theme.ContentAlphaLocal;
import app.theme.StyleDefaults;
import app.theme.StyleHolder;
import app.theme.ThemeColors;
import app.theme.ThemeDefaults;
import app.theme.ThemeLocal;
import app.values.ConstantValueHolder;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListAction;
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListFollowSet;
import com.ixvano.android.dmenunews.analytics.parameter.OtherScreenError;
import com.ixvano.android.dmenunews.analytics.parameter.StartFirstTimeLoadFlow;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;
import com.ixvano.android.dmenunews.data.timeline.category.region.model.CityRegionResponse;
import com.ixvano.android.dmenunews.data.timeline.category.region.model.GetCityListResponse$Row$CityRegionResponse$Alphabet;
import com.ixvano.android.dmenunews.data.timeline.category.region.model.GetCityListResponse$Row$CityRegionResponse$City;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;

/** Shared no-argument supplier; the id selects which value is produced. */
public final class ResultSupplier implements Function0 {
    /**
     * Case selector read on every invoke; being final, one instance always takes the same branch.
     */
    public final int id;

    public ResultSupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                SchedulerDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
                return DefaultDispatcherHolder.instance;
            case 1:
                CompositionLocalKey authLocal = AuthUtils.local;
                return null;
            case 2:
                return FallbackHolder.value;
            case 3:
                // Delegates to StateFactory with an initial value of false on each call.
                return StateFactory.create(Boolean.FALSE);
            case 4:
                UserAction$Click startClick = UserAction$Click.INSTANCE;
                // Builds an analytics transition from screen error, first-time-load flow,
                // network-error reload and a click action, with the other slots null and the final
                // 14324 passed unchanged; cases 16 to 18 use the same argument layout with a
                // different second argument.
                return new EventTransition(OtherScreenError.INSTANCE, StartFirstTimeLoadFlow.instance, null, NetworkErrorReload.INSTANCE, null, null, null, null, null, null, null, startClick, null, 14324);
            case 5:
                CompositionLocalKey foundationLocal = FoundationLocals.local;
                return FoundationDefaults.value;
            case 6:
                return new FoundationState();
            case 7:
                // Each call returns a new IndexedState starting from 0.
                return new IndexedState(0);
            case 8:
                // Twelve colors in fixed positional order: five come from ARGB long literals
                // through ColorTokens.fromArgb and the rest from ColorConstants, so moving an
                // argument changes which slot receives which color.
                return new ThemeColors(ColorTokens.fromArgb(4284612846L), ColorTokens.fromArgb(4281794739L), ColorTokens.fromArgb(4278442694L), ColorTokens.fromArgb(4278290310L), ColorConstants.primary, ColorConstants.primary, ColorTokens.fromArgb(4289724448L), ColorConstants.primary, ColorConstants.secondary, ColorConstants.secondary, ColorConstants.secondary, ColorConstants.primary);
            case 9:
                CompositionLocalKey alphaLocal = ContentAlphaLocal.local;
                // Boxed full value 1.0f, returned fresh as a Float object on each call.
                return Float.valueOf(1.0f);
            case 10:
                StaticLocalKey themeLocal = ThemeLocal.local;
                return ThemeDefaults.INSTANCE;
            case 11:
                // A new holder wrapping 0 on each call.
                return new ConstantValueHolder(0);
            case 12:
                return StyleDefaults.INSTANCE;
            case 13:
                return new StyleHolder();
            case 14:
                ClassResolver classResolver = ClassLookup.resolver;
                // Resolves the base type and both subtypes through the same resolver so all
                // handles come from one source.
                TypeHandle baseType = classResolver.resolve(CityRegionResponse.class);
                TypeHandle[] subTypes = {classResolver.resolve(GetCityListResponse$Row$CityRegionResponse$Alphabet.class), classResolver.resolve(GetCityListResponse$Row$CityRegionResponse$City.class)};
                // Serializers are matched to subTypes by position, so both arrays must list
                // Alphabet first and City second; swapping one without the other pairs a type with
                // the wrong serializer.
                KSerializer[] serializers = {GetCityListResponse$Row$CityRegionResponse$Alphabet.$serializer.INSTANCE, GetCityListResponse$Row$CityRegionResponse$City.$serializer.INSTANCE};
                // No annotations are attached to the serializer, so an empty array is passed.
                Annotation[] annotations = new Annotation[0];
                // The first argument is the serial name, written as the dotted path of the sealed
                // base type.
                return new SealedTypeSerializer("com.ixvano.android.dmenunews.data.timeline.category.region.model.GetCityListResponse.Row.CityRegionResponse", baseType, subTypes, serializers, annotations);
            case 15:
                CompositionLocalKey optionalLocal = OptionalLocal.local;
                return null;
            case 16:
                UserAction$Click actionClick = UserAction$Click.INSTANCE;
                // Same transition layout as case 4, but with HomeArticleListAction as the second
                // argument.
                return new EventTransition(OtherScreenError.INSTANCE, HomeArticleListAction.instance, null, NetworkErrorReload.INSTANCE, null, null, null, null, null, null, null, actionClick, null, 14324);
            case 17:
                UserAction$Click followClick = UserAction$Click.INSTANCE;
                // Uses HomeArticleListFollowSet in place of the list action; every other argument
                // matches case 16.
                return new EventTransition(OtherScreenError.INSTANCE, HomeArticleListFollowSet.instance, null, NetworkErrorReload.INSTANCE, null, null, null, null, null, null, null, followClick, null, 14324);
            case 18:
                UserAction$Click repeatClick = UserAction$Click.INSTANCE;
                // Builds a transition with the same arguments as case 16.
                return new EventTransition(OtherScreenError.INSTANCE, HomeArticleListAction.instance, null, NetworkErrorReload.INSTANCE, null, null, null, null, null, null, null, repeatClick, null, 14324);
            case 19:
                float minimumSize = SizeDefaults.minimumSize;
                return Boolean.TRUE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Boolean.TRUE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                // Returns the UN_MATCHING constant of MatchState.
                return MatchState.UN_MATCHING;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes the id at 24, whose case returns Unit; the callbackSource argument has no effect on
     * what invoke produces.
     */
    public ResultSupplier(CallbackSource callbackSource) {
        this.id = 24;
    }
}
