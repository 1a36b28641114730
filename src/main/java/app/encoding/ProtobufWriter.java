/*
 * Writes objects to out in the protocol buffer wire format. Each field's key is the field number
 * from the descriptor's Protobuf annotation, shifted left three bits and joined with a wire type.
 * encodeValue chooses the encoding from the value's runtime type, then tries registered object
 * encoders, registered value encoders, numbered values, enums and finally fallbackEncoder. Nested
 * messages go through encodeNested, which runs the nested encoder twice: first against a
 * CountingOutputStream to learn the length prefix, then for real. The interface methods all pass
 * skipDefault true, so zero, empty and false values are left out.
 */
package app.encoding;

import app.encoders.NoOpEncoder;
import app.measurement.FieldDescriptorBuilder;

import com.google.android.gms.internal.ads.gm0;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.payload.PayloadError;

public final class ProtobufWriter implements x8.e_2 {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Descriptors named key and value, built in the static block with annotations numbered 1 and
     * 2.
     */
    public static final x8.c_2 keyDescriptor;
    /**
     * Used by encodeValue as the nested encoder for each Map entry.
     */
    public static final NoOpEncoder noOpEncoder;
    public static final x8.c_2 valueDescriptor;
    /**
     * A single adapter is shared by every value-encoder call, and encodeValue resets its used,
     * field and skipDefault fields before each call.
     */
    public final AdapterFactory fieldContext = new AdapterFactory(this);
    /**
     * Last-resort nested encoder for objects that no other branch of encodeValue handles.
     */
    public final x8.d_2 fallbackEncoder;
    /**
     * Normally the stream given to the constructor. encodeNested swaps it for a
     * CountingOutputStream during its measuring pass and restores it in a finally block.
     */
    public OutputStream out;
    /**
     * Both maps are keyed by exact runtime class and looked up with obj.getClass(), so a subclass
     * does not match its parent's entry.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;

    static {
        x8.c_2 keyField;
        x8.c_2 valueField;
        FieldDescriptorBuilder builder = x8.c_2.a("key");
        gm0 keyProtobuf = gm0.o();
        keyProtobuf.d = 1;
        builder.withAnnotation(keyProtobuf.n());
        keyField = builder.build();
        keyDescriptor = keyField;
        FieldDescriptorBuilder builder2 = x8.c_2.a("value");
        gm0 valueProtobuf = gm0.o();
        valueProtobuf.d = 2;
        builder2.withAnnotation(valueProtobuf.n());
        valueField = builder2.build();
        valueDescriptor = valueField;
        noOpEncoder = new NoOpEncoder(1);
    }

    public ProtobufWriter(ByteArrayOutputStream byteArrayOutputStream, Map objectEncoderMap, Map valueEncoderMap, x8.d_2 objectEncoder) {
        this.out = byteArrayOutputStream;
        this.objectEncoders = objectEncoderMap;
        this.valueEncoders = valueEncoderMap;
        this.fallbackEncoder = objectEncoder;
    }

    /**
     * Returns the tag of the descriptor's Protobuf annotation, read through ProtobufAttribute. A
     * descriptor without the annotation throws, so every field written with a key must carry one.
     */
    public static int getFieldNumber(x8.c_2 fieldDescriptor) {
        Annotation annotation = (Annotation) fieldDescriptor.b.get(Protobuf.class);
        if (annotation != null) {
            return ((ProtobufAttribute) annotation).tag;
        }
        throw new x8.b_2("Field has no @Protobuf config");
    }

    /**
     * Base-128 varint, low seven bits first, with the high bit set on every byte except the last.
     * For example, 300 writes 0xAC then 0x02. Because the shift is unsigned, a negative value
     * takes five bytes: -1 writes 0xFF four times, then 0x0F.
     */
    public final void writeVarint32(int value) throws IOException {
        while ((value & ~0x7f) != 0) {
            this.out.write((value & 127) | 128);
            value >>>= 7;
        }
        this.out.write(value & 127);
    }

    /**
     * Same scheme on 64 bits. The mask -128 equals ~0x7F, and a negative value always takes ten
     * bytes.
     */
    public final void writeVarint64(long value) throws IOException {
        long remaining = value;
        while (((-128) & remaining) != 0) {
            this.out.write((((int) remaining) & 127) | 128);
            remaining >>>= 7;
        }
        this.out.write(((int) remaining) & 127);
    }

    /**
     * Returns this for chaining, and a null value writes nothing. Branch order matters: Double and
     * Float are tested before Number, or they would be cut down through longValue.
     */
    public final ProtobufWriter encodeValue(x8.c_2 fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        x8.f_2 valueEncoder;
        if (obj == null) {
            return this;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            // Empty text is dropped only under skipDefault. Otherwise the key, the UTF-8 byte
            // length and the bytes follow; for example, field 1 holding "hi" gives key 10 and
            // length 2.
            if (skipDefault && charSequence.length() == 0) {
                return this;
            }
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return this;
        } else if (obj instanceof Collection) {
            // Each element gets its own key and is encoded with skipDefault false, so zero or
            // empty elements are kept. Null elements still write nothing.
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                encodeValue(fieldDescriptor, it.next(), false);
            }
            return this;
        } else if (obj instanceof Map) {
            // Every entry becomes its own nested message under the map's field number.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                encodeNested(noOpEncoder, fieldDescriptor, entry, false);
            }
            return this;
        } else if (obj instanceof Double) {
            encodeDouble(fieldDescriptor, ((Double) obj).doubleValue(), skipDefault);
            return this;
        } else if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (skipDefault && floatValue == 0.0f) {
                return this;
            }
            // Wire type 5: the key, then four little-endian bytes of the float.
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return this;
        } else if (obj instanceof Number) {
            // Every other Number, Integer and Long included, goes through encodeLong, so any
            // fractional part is lost by longValue.
            encodeLong(fieldDescriptor, ((Number) obj).longValue(), skipDefault);
            return this;
        } else if (obj instanceof Boolean) {
            // True is written as 1 and false as 0, so false is omitted under skipDefault.
            encodeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            return this;
        } else if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (skipDefault && bArr.length == 0) {
                return this;
            }
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
            writeVarint32(bArr.length);
            this.out.write(bArr);
            return this;
        } else {
            Class<?> cls = obj.getClass();
            // An object encoder for the exact class takes priority over a value encoder for the
            // same class.
            x8.d_2 objectEncoder = (x8.d_2) this.objectEncoders.get(cls);
            if (objectEncoder != null) {
                encodeNested(objectEncoder, fieldDescriptor, obj, skipDefault);
                return this;
            }
            Class<?> valueClass = obj.getClass();
            Map map = this.valueEncoders;
            if (map.containsKey(valueClass)) {
                valueEncoder = (x8.f_2) map.get(valueClass);
            } else {
                valueEncoder = null;
            }
            if (valueEncoder != null) {
                AdapterFactory adapterFactory = this.fieldContext;
                // The shared adapter is reset here because an earlier call may have left other
                // field or flag values in it.
                adapterFactory.used = false;
                adapterFactory.field = fieldDescriptor;
                adapterFactory.skipDefault = skipDefault;
                valueEncoder.a(obj, adapterFactory);
                return this;
            } else if (obj instanceof NumberedValue) {
                // Written as its code with skipDefault forced true, so a code of 0 produces no
                // bytes.
                encodeInt(fieldDescriptor, ((PayloadError) obj).code, true);
                return this;
            } else if (obj instanceof Enum) {
                // The ordinal is written with skipDefault forced true, so the first constant
                // (ordinal 0) produces no bytes.
                encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
                return this;
            } else {
                encodeNested(this.fallbackEncoder, fieldDescriptor, obj, skipDefault);
                return this;
            }
        }
    }

    /**
     * Wire type 1: the key, then eight little-endian bytes of the double. Under skipDefault, -0.0
     * compares equal to 0.0 and is skipped as well.
     */
    public final void encodeDouble(x8.c_2 fieldDescriptor, double value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0.0d) {
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
        }
    }

    /**
     * The ordinal of intEncoding picks the form: 0 is a plain varint (negatives take five bytes),
     * 1 is zigzag, and 2 is four fixed bytes with wire type 5. Any other ordinal writes nothing at
     * all.
     */
    public final void encodeInt(x8.c_2 fieldDescriptor, int value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0) {
            Protobuf protobuf = (Protobuf) fieldDescriptor.b.get(Protobuf.class);
            if (protobuf == null) {
                throw new x8.b_2("Field has no @Protobuf config");
            }
            ProtobufAttribute protobufAttribute = (ProtobufAttribute) protobuf;
            int ordinal = protobufAttribute.intEncoding.ordinal();
            int tag = protobufAttribute.tag;
            if (ordinal == 0) {
                writeVarint32(tag << 3);
                writeVarint32(value);
            } else if (ordinal == 1) {
                // zigzag encoding
                writeVarint32(tag << 3);
                // For example, -1 becomes 1, 1 becomes 2 and -2 becomes 3, which keeps small
                // negatives to one byte.
                writeVarint32((value >> 31) ^ (value << 1));
            } else if (ordinal == 2) {
                writeVarint32((tag << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
            }
        }
    }

    /**
     * Same choice as encodeInt but on 64 bits; the fixed form uses wire type 1 and eight bytes.
     * The key itself is still written as a 32-bit varint.
     */
    public final void encodeLong(x8.c_2 fieldDescriptor, long value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0) {
            Protobuf protobuf = (Protobuf) fieldDescriptor.b.get(Protobuf.class);
            if (protobuf == null) {
                throw new x8.b_2("Field has no @Protobuf config");
            }
            ProtobufAttribute protobufAttribute = (ProtobufAttribute) protobuf;
            int ordinal = protobufAttribute.intEncoding.ordinal();
            int tag = protobufAttribute.tag;
            if (ordinal == 0) {
                writeVarint32(tag << 3);
                writeVarint64(value);
            } else if (ordinal == 1) {
                // zigzag encoding
                writeVarint32(tag << 3);
                writeVarint64((value << 1) ^ (value >> 63));
            } else if (ordinal == 2) {
                writeVarint32((tag << 3) | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
            }
        }
    }

    /**
     * objectEncoder must write identical bytes on both calls, because the length prefix comes from
     * the first call and the data from the second.
     */
    public final void encodeNested(x8.d_2 objectEncoder, x8.c_2 fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        long length;
        // First pass only measures the encoded size of the nested message.
        try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
            OutputStream outputStream = this.out;
            this.out = countingOutputStream;
            try {
                objectEncoder.a(obj, this);
            } finally {
                // Restoring out in finally keeps it pointing at the real stream even when the
                // measuring pass throws.
                this.out = outputStream;
            }
            length = countingOutputStream.byteCount;
        }
        // A nested message that wrote nothing is dropped entirely under skipDefault. Otherwise the
        // key with wire type 2, the length and the second pass follow.
        if (skipDefault && length == 0) {
            return;
        }
        writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
        writeVarint64(length);
        objectEncoder.a(obj, this);
    }

    @Override
    public final x8.e_2 a(x8.c_2 fieldDescriptor, long value) throws IOException {
        encodeLong(fieldDescriptor, value, true);
        return this;
    }

    @Override
    public final x8.e_2 b(x8.c_2 fieldDescriptor, int value) throws IOException {
        encodeInt(fieldDescriptor, value, true);
        return this;
    }

    @Override
    public final x8.e_2 c(x8.c_2 fieldDescriptor, double value) throws IOException {
        encodeDouble(fieldDescriptor, value, true);
        return this;
    }

    @Override
    public final x8.e_2 e(x8.c_2 fieldDescriptor, Object obj) throws IOException {
        encodeValue(fieldDescriptor, obj, true);
        return this;
    }

    @Override
    public final x8.e_2 g(x8.c_2 fieldDescriptor, boolean value) throws IOException {
        encodeInt(fieldDescriptor, value ? 1 : 0, true);
        return this;
    }
}
