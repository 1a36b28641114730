/*
 * Builds, once at class load, a fixed set of adapter factories for JDK and JSON tree types, each
 * pairing a BuiltinAdapter with the type or types it serves. newSingleTypeFactory and
 * newDualTypeFactory always create exact-match factories with match kind 0, while the factories
 * built directly with kind 1 match a whole type hierarchy. Some adapters are exposed as bare
 * fields without any factory, and some are wrapped with nullSafe() before registration while
 * others are registered as they are.
 */
package json.adapter;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

import json.BuiltinAdapter;
import com.google.gson.JsonElement;
import json.ValueAdapter;

public abstract class BuiltinTypeAdapters {
    /**
     * Exact match only: a request for Class or BitSet itself uses these adapters, while a BitSet
     * subclass does not.
     */
    public static final SingleTypeFactory classFactory = newSingleTypeFactory(Class.class, new BuiltinAdapter(11).nullSafe());
    public static final SingleTypeFactory bitSetFactory = newSingleTypeFactory(BitSet.class, new BuiltinAdapter(21).nullSafe());
    public static final BuiltinAdapter kind23Adapter;
    public static final DualTypeFactory booleanFactory;
    public static final DualTypeFactory byteFactory;
    public static final DualTypeFactory shortFactory;
    public static final DualTypeFactory integerFactory;
    public static final SingleTypeFactory atomicIntegerFactory;
    public static final SingleTypeFactory atomicBooleanFactory;
    public static final SingleTypeFactory atomicIntegerArrayFactory;
    public static final BuiltinAdapter numberFactory;
    public static final DualTypeFactory characterFactory;
    public static final BuiltinAdapter kind7Adapter;
    public static final BuiltinAdapter kind8Adapter;
    public static final BuiltinAdapter kind9Adapter;
    public static final SingleTypeFactory stringFactory;
    public static final SingleTypeFactory stringBuilderFactory;
    public static final SingleTypeFactory stringBufferFactory;
    public static final SingleTypeFactory urlFactory;
    public static final SingleTypeFactory uriFactory;
    public static final SingleTypeFactory inetAddressFactory;
    public static final SingleTypeFactory uuidFactory;
    public static final SingleTypeFactory currencyFactory;
    public static final DualTypeFactory calendarFactory;
    public static final SingleTypeFactory localeFactory;
    public static final BuiltinAdapter jsonTreeFactory;
    public static final SingleTypeFactory jsonNodeFactory;
    public static final EnumTypeFactory enumFactory;

    static {
        BuiltinAdapter booleanAdapter = new BuiltinAdapter(22);
        kind23Adapter = new BuiltinAdapter(23);
        // Boolean and primitive boolean share one adapter, so a field declared either way is
        // handled the same; the same pairing follows for byte, short, int and char.
        booleanFactory = newDualTypeFactory(boolean.class, Boolean.class, booleanAdapter);
        BuiltinAdapter byteAdapter = new BuiltinAdapter(24);
        byteFactory = newDualTypeFactory(byte.class, Byte.class, byteAdapter);
        BuiltinAdapter shortAdapter = new BuiltinAdapter(25);
        shortFactory = newDualTypeFactory(short.class, Short.class, shortAdapter);
        BuiltinAdapter integerAdapter = new BuiltinAdapter(26);
        integerFactory = newDualTypeFactory(int.class, Integer.class, integerAdapter);
        // Atomic types match exactly and go through nullSafe(), unlike the string-like factories
        // below.
        atomicIntegerFactory = newSingleTypeFactory(AtomicInteger.class, new BuiltinAdapter(27).nullSafe());
        atomicBooleanFactory = newSingleTypeFactory(AtomicBoolean.class, new BuiltinAdapter(28).nullSafe());
        atomicIntegerArrayFactory = newSingleTypeFactory(AtomicIntegerArray.class, new BuiltinAdapter(1).nullSafe());
        // numberFactory and the kind7, kind8 and kind9 fields hold adapters that are not bound to
        // any type in this class.
        numberFactory = new BuiltinAdapter(2);
        new BuiltinAdapter(3);
        new BuiltinAdapter(4);
        BuiltinAdapter characterAdapter = new BuiltinAdapter(5);
        characterFactory = newDualTypeFactory(char.class, Character.class, characterAdapter);
        BuiltinAdapter stringAdapter = new BuiltinAdapter(6);
        kind7Adapter = new BuiltinAdapter(7);
        kind8Adapter = new BuiltinAdapter(8);
        kind9Adapter = new BuiltinAdapter(9);
        stringFactory = newSingleTypeFactory(String.class, stringAdapter);
        stringBuilderFactory = newSingleTypeFactory(StringBuilder.class, new BuiltinAdapter(10));
        stringBufferFactory = newSingleTypeFactory(StringBuffer.class, new BuiltinAdapter(12));
        urlFactory = newSingleTypeFactory(URL.class, new BuiltinAdapter(13));
        uriFactory = newSingleTypeFactory(URI.class, new BuiltinAdapter(14));
        Class<InetAddress> inetAddressType = InetAddress.class;
        BuiltinAdapter inetAddressAdapter = new BuiltinAdapter(15);
        // Match kind 1 makes this a hierarchy factory, so a request for a subclass such as
        // Inet4Address also gets an adapter.
        inetAddressFactory = new SingleTypeFactory(inetAddressType, inetAddressAdapter, 1);
        uuidFactory = newSingleTypeFactory(UUID.class, new BuiltinAdapter(16));
        currencyFactory = newSingleTypeFactory(Currency.class, new BuiltinAdapter(17).nullSafe());
        Class<Calendar> calendarType = Calendar.class;
        Class<GregorianCalendar> gregorianCalendarType = GregorianCalendar.class;
        BuiltinAdapter calendarAdapter = new BuiltinAdapter(18);
        // Calendar and GregorianCalendar are matched by exact class; DualTypeFactory treats kind 1
        // like kind 0 except for the order of names in toString.
        calendarFactory = new DualTypeFactory(calendarType, gregorianCalendarType, calendarAdapter, 1);
        localeFactory = newSingleTypeFactory(Locale.class, new BuiltinAdapter(19));
        jsonTreeFactory = new BuiltinAdapter(20);
        // The same adapter is kept in jsonTreeFactory and bound here by hierarchy, so JsonObject,
        // JsonArray and other JsonElement subclasses are covered.
        jsonNodeFactory = new SingleTypeFactory(JsonElement.class, jsonTreeFactory, 1);
        enumFactory = new EnumTypeFactory(2);
    }

    /**
     * Kind 0 means the factory returns typeAdapter only for this exact raw class.
     */
    public static SingleTypeFactory newSingleTypeFactory(Class type, ValueAdapter typeAdapter) {
        return new SingleTypeFactory(type, typeAdapter, 0);
    }

    public static DualTypeFactory newDualTypeFactory(Class firstType, Class secondType, ValueAdapter typeAdapter) {
        return new DualTypeFactory(firstType, secondType, typeAdapter, 0);
    }
}
