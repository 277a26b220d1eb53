/*
 * Function0 that builds or returns one default value chosen by kind, 0 to 28, with any other kind
 * returning Unit. The values cover span style defaults, serializers for analytics and
 * mission-accept data types, preset analytics EventTransition objects, theme defaults, and
 * providers that raise errors when called. Cases that use new build a fresh object on every call,
 * while the others return shared singletons or static descriptors.
 */
package animation.sheet;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.OtherScreenError;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordSearch;
import com.ixvano.android.dmenunews.analytics.parameter.TransitionTarget;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Flick;
import com.ixvano.android.dmenunews.data.marketing.model.json.MissionAcceptAchievementParam;
import com.ixvano.android.dmenunews.data.marketing.model.json.MissionAcceptInfoParam;
import com.ixvano.android.dmenunews.data.marketing.model.json.MissionAcceptParam;
import com.ixvano.android.dmenunews.data.marketing.model.json.MissionAcceptRewardsParam;

import java.lang.annotation.Annotation;

import analytics.AnalyticsRequest;
import analytics.AnalyticsResponse;
import app.analytics2.NoOpAnalyticsTracker;
import app.screen.NetworkErrorReload;
import app.theme.AppColorsKt;
import app.theme.AppTypography;
import app.theme.HelperCreator;
import app.theme.ShapeTokens;
import app.state.ComposeErrorsKt;
import builtins.ObjectDescriptor;
import graphics.ColorValues;
import jvm.ClassFactory;
import jvm.ClassLookup;
import metrics.ConstantValueHolder;
import render.adapters.ContentPadding;
import json.JsonScalarSerializer;
import json.SerializerDecoder;
import json.SerializerEncoder;
import json.SerializerReader;
import json.SerializerRegistry;
import serializers.ClassSerializer;
import serializers.SealedTypeSerializer;
import styles.StyleEntry;
import types.ClassRef;
import values.ReadOnlyValueProvider;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;

public final class ProviderFactory implements Function0 {
    /**
     * Fixed at construction, so every invoke on the same instance runs the same case.
     */
    public final int kind;

    public final Object invoke() {
        switch(kind) {
        case 0:
            // Builds a SpanStyleFactory from the unspecified color and a null second argument.
            return new SpanStyleFactory(ColorValues.unspecified, null);

        case 1:
            // Collects the five predefined size entries from DefaultSpanStyles, smallest to
            // largest, into one set.
            StyleEntry smallest = DefaultSpanStyles.smallest;
            StyleEntry small = DefaultSpanStyles.small;
            StyleEntry medium = DefaultSpanStyles.medium;
            StyleEntry large = DefaultSpanStyles.large;
            StyleEntry largest = DefaultSpanStyles.largest;
            
            return new SpanStyleSet(smallest, small, medium, large, largest);

        case 2:
            return new ConstantValueHolder(0);

        case 3:
            return ReadOnlyValueProvider.INSTANCE;

        case 4:
            // Builds a new cache on each call, so callers do not share one instance.
            return new UnsafeValueCache();

        case 5:
            // Builds a serializer for a plain class from its class reference and an empty
            // annotation array.
            ClassRef kclass1 = ClassLookup.factory.classOf(AnalyticsRequest.class);
            Annotation[] annotations1 = new Annotation[0];
            return new ClassSerializer(kclass1, annotations1);

        case 6:
            // Built the same way as the previous case, for the response type.
            ClassRef kclass2 = ClassLookup.factory.classOf(AnalyticsResponse.class);
            Annotation[] annotations2 = new Annotation[0];
            return new ClassSerializer(kclass2, annotations2);

        case 7:
            ClassRef kclass3 = ClassLookup.factory.classOf(AnalyticsResponse.class);
            Annotation[] annotations3 = new Annotation[0];
            return new ClassSerializer(kclass3, annotations3);

        case 8:
            ClassFactory classFactory = ClassLookup.factory;
            // Sealed serializer built from the base class, its three subclasses and one generated
            // serializer per subclass; the two arrays are kept in matching order, so the
            // serializer at index i handles the subclass at index i, and a new subclass needs an
            // entry in both.
            ClassRef kclass4 = classFactory.classOf(MissionAcceptParam.class);
            ClassRef[] subclasses = new ClassRef[]{
                classFactory.classOf(MissionAcceptAchievementParam.class),
                classFactory.classOf(MissionAcceptInfoParam.class),
                classFactory.classOf(MissionAcceptRewardsParam.class)
            };
            KSerializer[] serializers = new KSerializer[]{
                MissionAcceptAchievementParam.$serializer.INSTANCE,
                MissionAcceptInfoParam.$serializer.INSTANCE,
                MissionAcceptRewardsParam.$serializer.INSTANCE
            };
            Annotation[] annotations4 = new Annotation[0];
            return new SealedTypeSerializer("com.ixvano.android.dmenunews.data.marketing.model.json.MissionAcceptParam", kclass4, subclasses, serializers, annotations4);

        case 9:
            // Preset analytics event built from fixed screen, target, reload and click singletons;
            // the nulls and the trailing int are passed to the constructor as they stand.
            return new EventTransition(
                OtherScreenError.INSTANCE,
                SettingTabKeywordSearch.INSTANCE,
                null,
                NetworkErrorReload.INSTANCE,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                UserAction$Click.INSTANCE,
                null,
                14324
            );

        case 10:
            return ShapeTokens.SmallShapes;

        case 11:
            return new AppTypography();

        case 12:
            return AppColorsKt.getLightColorScheme();

        case 13:
            return new HelperCreator();

        case 14:
            return new NoOpAnalyticsTracker();

        case 15:
            return new ContentPadding(0, 0);

        case 16:
            // Reports an error through runtimeError; if that call returns, the
            // KotlinNothingValueException ends the case, so this provider never yields a value.
            ComposeErrorsKt.runtimeError("Unexpected call to default provider");
            throw new KotlinNothingValueException();

        case 17:
            // Returns the current wall-clock time in milliseconds, boxed as a Long and read fresh
            // on each call.
            return System.currentTimeMillis();

        case 18:
            // Calling this provider always throws, so it can only serve where a real value is
            // supplied before it is ever invoked.
            throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");

        case 19:
            ClassFactory classFactory2 = ClassLookup.factory;
            ClassRef kclass5 = classFactory2.classOf(UserAction.class);
            // The two user-action subclasses are paired with object serializers, each built from
            // its singleton and serial name, in the same order as the class array.
            ClassRef[] subclasses2 = new ClassRef[]{
                classFactory2.classOf(UserAction$Click.class),
                classFactory2.classOf(UserAction$Flick.class)
            };
            KSerializer[] serializers2 = new KSerializer[]{
                new ObjectDescriptor(
                    "com.ixvano.android.dmenunews.analytics.parameter.UserAction.Click",
                    UserAction$Click.INSTANCE,
                    new Annotation[0]
                ),
                new ObjectDescriptor(
                    "com.ixvano.android.dmenunews.analytics.parameter.UserAction.Flick",
                    UserAction$Flick.INSTANCE,
                    new Annotation[0]
                )
            };
            Annotation[] annotations5 = new Annotation[0];
            return new SealedTypeSerializer(
                "com.ixvano.android.dmenunews.analytics.parameter.UserAction",
                kclass5,
                subclasses2,
                serializers2,
                annotations5
            );

        case 20:
            // Standalone object serializer for the click action, built the same way as its entry
            // in case 19 but as a separate new instance.
            return new ObjectDescriptor(
                "com.ixvano.android.dmenunews.analytics.parameter.UserAction.Click",
                UserAction$Click.INSTANCE,
                new Annotation[0]
            );

        case 21:
            return new ObjectDescriptor(
                "com.ixvano.android.dmenunews.analytics.parameter.UserAction.Flick",
                UserAction$Flick.INSTANCE,
                new Annotation[0]
            );

        case 22:
            // Matches case 9 except for the second argument, which is TransitionTarget instead of
            // SettingTabKeywordSearch.
            return new EventTransition(
                OtherScreenError.INSTANCE,
                TransitionTarget.INSTANCE,
                null,
                NetworkErrorReload.INSTANCE,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                UserAction$Click.INSTANCE,
                null,
                14324
            );

        case 23:
            return Unit.INSTANCE;

        case 24:
            // Cases 24 to 28 return the static descriptor field of the named class and build no
            // new object.
            return JsonScalarSerializer.descriptor;

        case 25:
            return SerializerReader.descriptor;

        case 26:
            return SerializerEncoder.descriptor;

        case 27:
            return SerializerDecoder.descriptor;

        case 28:
            return SerializerRegistry.descriptor;

        default:
            // Any kind outside 0 to 28 lands here and yields Unit, the same as case 23.
            return Unit.INSTANCE;
        }
    }

    public ProviderFactory(int n) {
        this.kind = n;
    }
}
