/*
 * Builds a ReflectiveAdapter for any non-primitive type by walking from the requested class up
 * through its superclasses and binding each included field to one or more JSON names. Each field's
 * adapter comes from its CustomAdapter annotation when that yields one, otherwise from the
 * registry; names come from FieldName or the fixed IDENTITY naming policy. The bound fields go
 * into one insertion-ordered map keyed by JSON name, together with the instance factory from
 * ClassInstanceSource, and any name used twice aborts the build.
 */
package json.adapter;

import app.ui.ClassInstanceSource;

import common.ResStrings;

import instantiator.ExclusionStrategies;
import instantiator.Factory;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import json.AdapterRegistry;
import json.FieldAccessException;
import json.FieldNamingPolicy;
import json.FieldNamingStrategy;
import json.TypeAdapterFactory;
import json.ValueAdapter;

import json.annotations.CustomAdapter;
import json.annotations.FieldName;

import util.typetoken.TypeToken;

public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    public final ClassInstanceSource constructorConstructor;
    public final CustomAdapterFactory jsonAdapterFactory;
    public final ExclusionStrategies excluder;
    public final FieldNamingStrategy fieldNamingPolicy;

    public ReflectiveTypeAdapterFactory(ClassInstanceSource constructorConstructor, ExclusionStrategies excluder,
                                        CustomAdapterFactory jsonAdapterFactory) {
        // The naming policy is set here rather than passed in, so names follow the Java field
        // names unless FieldName overrides them.
        this.fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        this.constructorConstructor = constructorConstructor;
        this.excluder = excluder;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    @Override
    public final ValueAdapter create(AdapterRegistry gson, TypeToken type) {
        TypeToken currentType = type;
        Class raw = type.rawType;

        // For example int.class yields null, while Integer.class and any class or interface
        // continue.
        if (!Object.class.isAssignableFrom(raw)) {
            return null; // it's a primitive!
        }

        ClassInstanceSource constructorConstructor = this.constructorConstructor;
        Factory constructor = constructorConstructor.get(type);
        LinkedHashMap result = new LinkedHashMap<>();
        // Interfaces skip the walk and get an adapter with an empty field map.
        if (!raw.isInterface()) {
            // Subclass fields are bound before superclass fields, which keeps them first in the
            // map's insertion order.
            while (raw != Object.class) {
                Type declaredType = currentType.type;
                Field[] fields = raw.getDeclaredFields();
                for (Field field : fields) {
                    boolean serialize = includeField(field, true);
                    boolean deserialize = includeField(field, false);
                    // Fields excluded in both directions are skipped before setAccessible, so they
                    // are never made accessible.
                    if (!serialize && !deserialize) {
                        continue;
                    }
                    try {
                        field.setAccessible(true);
                    } catch (Exception ex) {
                        throw new FieldAccessException("Failed making field '" + field.getDeclaringClass().getName() + "#" + field.getName() + "' accessible; either change its visibility or write a custom TypeAdapter for its declaring type", ex);
                    }

                    Type fieldType = com.bumptech.glide.d_2.C(declaredType, raw, field.getGenericType(), new HashMap<>());
                    FieldName annotation = field.getAnnotation(FieldName.class);
                    List fieldNames;
                    if (annotation == null) {
                        fieldNames = Collections.singletonList(fieldNamingPolicy.translateName(field));
                    } else {
                        // The primary name always comes first, followed by alternates in declared
                        // order: value id with alternates ID and key gives id, ID, key.
                        String[] alternates = annotation.alternate();
                        if (alternates.length == 0) {
                            fieldNames = Collections.singletonList(annotation.value());
                        } else {
                            ArrayList names = new ArrayList<>(alternates.length + 1);
                            names.add(annotation.value());
                            for (String alternate : alternates) {
                                names.add(alternate);
                            }
                            fieldNames = names;
                        }
                    }

                    BoundField previous = null;
                    for (int i = 0, size = fieldNames.size(); i < size; ++i) {
                        String name = (String) fieldNames.get(i);
                        if (i != 0) serialize = false; // only serialize the default name
                        TypeToken fieldTypeToken = new TypeToken(fieldType);
                        Class rawFieldType = fieldTypeToken.rawType;
                        final boolean isPrimitive = rawFieldType != null && rawFieldType.isPrimitive();
                        CustomAdapter customAdapter = field.getAnnotation(CustomAdapter.class);
                        ValueAdapter mapped = null;
                        // A CustomAdapter annotation takes precedence; the registry adapter is
                        // used only when none results, and jsonAdapterPresent records which path
                        // was taken.
                        if (customAdapter != null) {
                            mapped = CustomAdapterFactory.getTypeAdapter(constructorConstructor, gson, fieldTypeToken, customAdapter);
                        }
                        final boolean jsonAdapterPresent = mapped != null;
                        if (mapped == null) mapped = gson.getAdapter(fieldTypeToken);

                        final BoundField replaced = (BoundField) result.put(name,
                                new BoundField(name, serialize, deserialize, field, jsonAdapterPresent, mapped, gson, fieldTypeToken, isPrimitive));
                        // previous keeps the first entry that any of this field's names displaced,
                        // whether from an earlier name of the same field or from a field already
                        // bound, including one in a subclass, so a superclass field named like a
                        // subclass field fails.
                        if (previous == null) previous = replaced;
                    }
                    if (previous != null) {
                        throw new IllegalArgumentException(type.type
                                + " declares multiple JSON fields named " + previous.name);
                    }
                }
                // Moves to the superclass type token built from getGenericSuperclass; reaching
                // Object ends the loop.
                currentType = new TypeToken(com.bumptech.glide.d_2.C(declaredType, raw, raw.getGenericSuperclass(), new HashMap<>()));
                raw = currentType.rawType;
            }
        }
        return new ReflectiveAdapter(constructor, result);
    }

    /**
     * Returns false when the field's type is an excluded class, or the field is transient, static
     * or synthetic; for example a transient int count field is skipped in both directions.
     */
    public final boolean includeField(Field f, boolean serialize) {
        Class type = f.getType();
        ExclusionStrategies excluder = this.excluder;

        boolean excludedClass = ExclusionStrategies.isExcludedClass(type);
        if (!excludedClass) {
            excluder.scanStrategies(serialize);
        }
        if (excludedClass) {
            return false;
        }

        if ((f.getModifiers() & (Modifier.TRANSIENT | Modifier.STATIC)) != 0 || f.isSynthetic()
                || ExclusionStrategies.isExcludedClass(f.getType())) {
            return false;
        }

        // The strategy list depends on direction, and an empty list means the field is included.
        List strategies = serialize ? excluder.serializationStrategies : excluder.deserializationStrategies;
        if (!strategies.isEmpty()) {
            Iterator iterator = strategies.iterator();
            if (iterator.hasNext()) {
                // any registered strategy ends in a failure
                ResStrings.checkCast(iterator.next());
                throw null;
            }
        }

        return true;
    }
}
