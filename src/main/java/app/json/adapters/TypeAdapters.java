/*
 * Builds, once at class initialization, a fixed set of JSON adapter factories for common JDK
 * types. Each factory wraps an AdapterSpec chosen by an integer code, and some specs are first
 * turned into an adapter through toJsonAdapter. SingleTypeFactory binds one class,
 * BoxedTypeFactory binds a primitive type and its wrapper class to a single spec, and
 * MultiTypeFactory takes only a spec. Some specs are kept as fields on their own instead of being
 * wrapped.
 */
package app.json.adapters;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

import json.JsonAnnotation;

public abstract class TypeAdapters {
    public static final SingleTypeFactory classAdapter;
    public static final SingleTypeFactory bitSetAdapter;
    public static final BoxedTypeFactory booleanAdapter;
    public static final BoxedTypeFactory byteAdapter;
    public static final BoxedTypeFactory shortAdapter;
    public static final BoxedTypeFactory integerAdapter;
    public static final SingleTypeFactory atomicIntegerAdapter;
    public static final SingleTypeFactory atomicBooleanAdapter;
    public static final SingleTypeFactory atomicIntegerArrayAdapter;
    public static final SingleTypeFactory stringAdapter;
    public static final BoxedTypeFactory characterAdapter;
    public static final AdapterSpec stringBuilderFactory;
    public static final AdapterSpec stringBufferFactory;
    public static final AdapterSpec stringValueFactory;
    public static final SingleTypeFactory stringBuilderAdapter;
    public static final SingleTypeFactory stringBufferAdapter;
    public static final SingleTypeFactory urlAdapter;
    public static final SingleTypeFactory uriAdapter;
    public static final SingleTypeFactory inetAddressAdapter;
    public static final SingleTypeFactory uuidAdapter;
    public static final SingleTypeFactory currencyAdapter;
    public static final MultiTypeFactory localeFactory;
    public static final SingleTypeFactory localeAdapter;
    public static final SingleTypeFactory jsonElementAdapter;
    public static final EnumTypeFactory enumFactory;
    public static final AdapterSpec booleanFactory;
    public static final AdapterSpec numberFactory;

    static {
        // No code appears twice below, so each field owns its own spec instance, and changing one
        // code affects only that field.
        classAdapter = new SingleTypeFactory(Class.class, new AdapterSpec(13).toJsonAdapter(), 0);
        bitSetAdapter = new SingleTypeFactory(BitSet.class, new AdapterSpec(22).toJsonAdapter(), 0);
        AdapterSpec booleanSpec = new AdapterSpec(23);
        // booleanFactory gets code 24, while booleanAdapter is built from the separate code-23
        // spec held in booleanSpec.
        booleanFactory = new AdapterSpec(24);
        // Example: Boolean.TYPE and Boolean.class go to one BoxedTypeFactory, so they share spec
        // 23.
        booleanAdapter = new BoxedTypeFactory(Boolean.TYPE, Boolean.class, booleanSpec);
        byteAdapter = new BoxedTypeFactory(Byte.TYPE, Byte.class, new AdapterSpec(25));
        shortAdapter = new BoxedTypeFactory(Short.TYPE, Short.class, new AdapterSpec(26));
        integerAdapter = new BoxedTypeFactory(Integer.TYPE, Integer.class, new AdapterSpec(27));
        atomicIntegerAdapter = new SingleTypeFactory(AtomicInteger.class, new AdapterSpec(28).toJsonAdapter(), 0);
        atomicBooleanAdapter = new SingleTypeFactory(AtomicBoolean.class, new AdapterSpec(29).toJsonAdapter(), 0);
        atomicIntegerArrayAdapter = new SingleTypeFactory(AtomicIntegerArray.class, new AdapterSpec(3).toJsonAdapter(), 0);
        // Like the three string-related specs below, numberFactory is stored as a bare spec and is
        // wrapped in no factory here.
        numberFactory = new AdapterSpec(4);
        characterAdapter = new BoxedTypeFactory(Character.TYPE, Character.class, new AdapterSpec(7));
        AdapterSpec stringFactory = new AdapterSpec(8);
        stringBuilderFactory = new AdapterSpec(9);
        stringBufferFactory = new AdapterSpec(10);
        stringValueFactory = new AdapterSpec(11);
        // stringAdapter takes the code-8 spec directly, without toJsonAdapter, unlike classAdapter
        // or currencyAdapter.
        stringAdapter = new SingleTypeFactory(String.class, stringFactory, 0);
        stringBuilderAdapter = new SingleTypeFactory(StringBuilder.class, new AdapterSpec(12), 0);
        stringBufferAdapter = new SingleTypeFactory(StringBuffer.class, new AdapterSpec(14), 0);
        urlAdapter = new SingleTypeFactory(URL.class, new AdapterSpec(15), 0);
        uriAdapter = new SingleTypeFactory(URI.class, new AdapterSpec(16), 0);
        // inetAddressAdapter and jsonElementAdapter pass 1 as their last argument; every other
        // SingleTypeFactory call here passes 0.
        inetAddressAdapter = new SingleTypeFactory(InetAddress.class, new AdapterSpec(17), 1);
        uuidAdapter = new SingleTypeFactory(UUID.class, new AdapterSpec(18), 0);
        currencyAdapter = new SingleTypeFactory(Currency.class, new AdapterSpec(19).toJsonAdapter(), 0);
        localeFactory = new MultiTypeFactory(new AdapterSpec(20), 1);
        localeAdapter = new SingleTypeFactory(Locale.class, new AdapterSpec(21), 0);
        // Uses the shared AdapterSpec.jsonElementSpec, the only spec here not created with new.
        jsonElementAdapter = new SingleTypeFactory(JsonAnnotation.class, AdapterSpec.jsonElementSpec, 1);
        // enumFactory is the same object as FactoryConstants.enumFactory, read when this class
        // initializes.
        enumFactory = FactoryConstants.enumFactory;
    }
}
