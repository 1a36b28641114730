/*
 * Turns one JSON value into a JDK object, chosen by the kind code fixed at construction. read
 * wraps readValue so that IOException and NumberFormatException surface as the unchecked
 * FieldAccessException. readValue first handles the Class and JSON-tree kinds, then consumes a
 * JSON null for most kinds, then switches on kind. readCalendar and readBitSet parse the object
 * and array forms.
 */
package json;

import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Reads one JDK type; kind picks which: 1 AtomicIntegerArray, 2 long, 3 float, 4 double,
 * 5 char, 6 String, 7 BigDecimal, 8 BigInteger, 9 any Number, 10 StringBuilder, 11 Class (never
 * read), 12 StringBuffer, 13 URL, 14 URI, 15 InetAddress, 16 UUID, 17 Currency, 18 Calendar,
 * 19 Locale, 20 JSON tree, 21 BitSet, 22 boolean, 23 boolean written as a string, 24 byte,
 * 25 short, 26 int, 27 AtomicInteger, 28 AtomicBoolean.
 */
public final class BuiltinAdapter extends ValueAdapter {
    public final int kind;

    public BuiltinAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object read(JsonReader in) {
        // Only IOException and NumberFormatException are translated. Other runtime errors pass
        // through unchanged, such as the IllegalStateException JsonReader throws on an unexpected
        // token.
        try {
            return readValue(in);
        } catch (IOException e) {
            throw new FieldAccessException("Failed reading JSON", e);
        } catch (NumberFormatException e) {
            throw new FieldAccessException("Bad number in JSON", e);
        }
    }

    private Object readValue(JsonReader in) throws IOException {
        // Kind 11 fails before it touches the stream, so the reader's position is unchanged.
        if (kind == 11) {
            throw new UnsupportedOperationException("Attempted to read a java.lang.Class");
        }
        if (kind == 20) {
            // The tree kind parses the whole value itself, a JSON null included, so it comes
            // before the shared null check.
            return JsonParser.parseReader(in);
        }
        // Kinds 1, 21 and 18 skip this check: the calendar reader handles null on its own, while
        // kinds 1 and 21 begin by expecting an array.
        if (kind != 1 && kind != 21 && kind != 18 && in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        switch (kind) {
            case 1: {
                // Values are buffered in a list first because an AtomicIntegerArray's length is
                // fixed when it is made; for [3,5] the array gets length 2 holding 3 and 5.
                List values = new ArrayList();
                in.beginArray();
                while (in.hasNext()) {
                    values.add(in.nextInt());
                }
                in.endArray();
                AtomicIntegerArray array = new AtomicIntegerArray(values.size());
                for (int i = 0; i < values.size(); i++) {
                    array.set(i, (Integer) values.get(i));
                }
                return array;
            }
            case 2:
                return in.nextLong();
            case 3:
                // The value is read as a double and narrowed, so magnitudes beyond float range
                // become infinity.
                return (float) in.nextDouble();
            case 4:
                return in.nextDouble();
            case 5: {
                String text = in.nextString();
                // Any text that is not exactly one UTF-16 unit long fails; for example "ab" is
                // rejected.
                if (text.length() != 1) {
                    throw new FieldAccessException("Expecting character, got: " + text, null);
                }
                return text.charAt(0);
            }
            case 6:
                // A JSON true or false is accepted for a string and becomes "true" or "false".
                // nextString also accepts numbers and returns their text.
                if (in.peek() == JsonToken.BOOLEAN) {
                    return Boolean.toString(in.nextBoolean());
                }
                return in.nextString();
            case 7:
                return new BigDecimal(in.nextString());
            case 8:
                return new BigInteger(in.nextString());
            // Kind 9 yields a BigDecimal for every number, so 3 reads as BigDecimal 3, not as an
            // Integer.
            case 9:
                return new BigDecimal(in.nextString());
            case 10:
                return new StringBuilder(in.nextString());
            case 12:
                return new StringBuffer(in.nextString());
            case 13: {
                String text = in.nextString();
                // The literal text "null" means no URL. A malformed URL throws
                // MalformedURLException, which is an IOException, so read reports it as a
                // FieldAccessException.
                return "null".equals(text) ? null : new URL(text);
            }
            case 14: {
                String text = in.nextString();
                try {
                    return "null".equals(text) ? null : new URI(text);
                } catch (java.net.URISyntaxException e) {
                    throw new FieldAccessException("Bad URI: " + text, e);
                }
            }
            case 15:
                // getByName may resolve a host name over the network; an unknown host throws
                // UnknownHostException, which is an IOException.
                return InetAddress.getByName(in.nextString());
            case 16:
                return UUID.fromString(in.nextString());
            case 17:
                return Currency.getInstance(in.nextString());
            case 18:
                return readCalendar(in);
            case 19: {
                // The text is split on underscores: "en_US" gives language en, country US and an
                // empty variant. StringTokenizer drops empty tokens, and any tokens after the
                // third are ignored.
                StringTokenizer parts = new StringTokenizer(in.nextString(), "_");
                String language = parts.hasMoreTokens() ? parts.nextToken() : "";
                String country = parts.hasMoreTokens() ? parts.nextToken() : "";
                String variant = parts.hasMoreTokens() ? parts.nextToken() : "";
                return new Locale(language, country, variant);
            }
            case 21:
                return readBitSet(in);
            case 22:
                // A quoted boolean is accepted too. Boolean.parseBoolean ignores case and maps any
                // other text, such as "yes", to false.
                if (in.peek() == JsonToken.STRING) {
                    return Boolean.parseBoolean(in.nextString());
                }
                return in.nextBoolean();
            case 23:
                return Boolean.valueOf(in.nextString());
            case 24:
                // The value is narrowed without a range check, so 300 becomes 44; kind 25 wraps
                // the same way at the short range.
                return (byte) in.nextInt();
            case 25:
                return (short) in.nextInt();
            case 26:
                return in.nextInt();
            case 27:
                return new AtomicInteger(in.nextInt());
            case 28:
                return new AtomicBoolean(in.nextBoolean());
            default:
                throw new IllegalStateException("Unknown adapter kind " + kind);
        }
    }

    private static Object readCalendar(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Fields missing from the object stay 0. Unknown names are still read as ints and then
        // dropped, so a non-integer value under any name fails.
        int year = 0, month = 0, day = 0, hour = 0, minute = 0, second = 0;
        in.beginObject();
        while (in.peek() != JsonToken.END_OBJECT) {
            String name = in.nextName();
            int value = in.nextInt();
            if ("year".equals(name)) {
                year = value;
            } else if ("month".equals(name)) {
                month = value;
            } else if ("dayOfMonth".equals(name)) {
                day = value;
            } else if ("hourOfDay".equals(name)) {
                hour = value;
            } else if ("minute".equals(name)) {
                minute = value;
            } else if ("second".equals(name)) {
                second = value;
            }
        }
        in.endObject();
        // month goes straight to GregorianCalendar, which counts months from 0, so a JSON month of
        // 0 means January.
        return new GregorianCalendar(year, month, day, hour, minute, second);
    }

    private static Object readBitSet(JsonReader in) throws IOException {
        BitSet bits = new BitSet();
        in.beginArray();
        int index = 0;
        // Each element is a boolean or an integer, where nonzero means set. The element's position
        // picks the bit, so [1,0,true] sets bits 0 and 2.
        while (in.peek() != JsonToken.END_ARRAY) {
            boolean set;
            JsonToken token = in.peek();
            if (token == JsonToken.BOOLEAN) {
                set = in.nextBoolean();
            } else {
                set = in.nextInt() != 0;
            }
            if (set) {
                bits.set(index);
            }
            index++;
        }
        in.endArray();
        return bits;
    }
}
