/*
 * Supplies zero-argument callbacks and default values from one class: the integer given to the
 * constructor picks a branch of invoke, so one type can stand for many distinct functions. Ids 0
 * to 16 are no-op callbacks that return Unit, 17 to 19 build serializers, 20 to 28 return
 * theme-related defaults and constants, and any other id yields a fresh random UUID.
 */
package app.sheet;

import analytics.AnalyticsRequest;
import analytics.AnalyticsResponse;

import com.ixvano.android.dmenunews.data.marketing.model.MissionAcceptAchievementResponse;
import com.ixvano.android.dmenunews.data.marketing.model.MissionAcceptInfoResponse;
import com.ixvano.android.dmenunews.data.marketing.model.MissionAcceptResponse;
import com.ixvano.android.dmenunews.data.marketing.model.MissionAcceptRewardResponse;

import java.lang.annotation.Annotation;
import java.util.UUID;

import jvm.Reflection;
import jvm.ReflectionFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;

import material.ColorSchemes;
import material.ContentDefaults;
import material.IndicationDefaults;
import material.MaterialTheme;
import material.Ripples;
import material.ThemeLocals;
import material.TouchTargets;

import measure.LocalKey;

import reflect.KClass;

import serial.ObjectSerializer;
import serial.SealedClassSerializer;

import state.DynamicLocal;
import state.StaticLocal;

import values.ConstantValueHolder;

/** Callbacks and value factories, selected by {@link #id}. */
public final class TutorialActionLambda implements Function0 {

    /**
     * Branch selector read on every invoke; because it is final, an instance acts as the same
     * function for its whole life.
     */
    public final int id;

    public TutorialActionLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        // Ids 0 to 16 do nothing and return Unit, so the composable bodies can remember them as
        // empty click or dismiss handlers.
        switch (i) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return unit;
            case 2:
                return unit;
            case 17:
                // Serializers for the two analytics types, each built from the type's KClass and
                // an empty annotation array; a new serializer is created on every call.
                return new ObjectSerializer(Reflection.factory.kotlinClass(AnalyticsRequest.class), new Annotation[0]);
            case 18:
                return new ObjectSerializer(Reflection.factory.kotlinClass(AnalyticsResponse.class), new Annotation[0]);
            case 19:
                ReflectionFactory factory = Reflection.factory;
                // Serializer for the mission-accept response family: the subtype array and the
                // serializer array list the achievement, info and reward variants in the same
                // order, so keep both arrays in step when adding a variant.
                return new SealedClassSerializer("com.ixvano.android.dmenunews.data.marketing.model.MissionAcceptResponse", factory.kotlinClass(MissionAcceptResponse.class), new KClass[]{factory.kotlinClass(MissionAcceptAchievementResponse.class), factory.kotlinClass(MissionAcceptInfoResponse.class), factory.kotlinClass(MissionAcceptRewardResponse.class)}, new KSerializer[]{MissionAcceptAchievementResponse.$serializer.INSTANCE, MissionAcceptInfoResponse.$serializer.INSTANCE, MissionAcceptRewardResponse.$serializer.INSTANCE}, new Annotation[0]);
            case 20: {
                // Reading the static field makes the JVM initialize its holder class before the
                // shared defaults instance is returned.
                DynamicLocal defaults = ThemeLocals.defaults;
                return ContentDefaults.INSTANCE;
            }
            case 21: {
                DynamicLocal defaults = ThemeLocals.defaults;
                return IndicationDefaults.INSTANCE;
            }
            case 22:
                // Color scheme whose color arguments are all zero; a new object is built on every
                // call.
                return ColorSchemes.build(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
            case 23: {
                StaticLocal local = ColorSchemes.local;
                return Boolean.TRUE;
            }
            case 24:
                return Float.valueOf(1.0f);
            case 25: {
                LocalKey local = TouchTargets.local;
                return Boolean.TRUE;
            }
            case 26:
                return new ConstantValueHolder(48);
            case 27: {
                StaticLocal local = MaterialTheme.local;
                return Boolean.FALSE;
            }
            case 28:
                return Ripples.DEFAULT;
            default:
                // Any id outside 0 to 28, negative ones included, returns a newly generated random
                // UUID on each call.
                return UUID.randomUUID();
        }
    }
}
