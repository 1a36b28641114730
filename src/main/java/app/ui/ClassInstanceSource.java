/*
 * Picks, for a TypeToken's raw type, a Factory that builds empty instances. A concrete class's
 * no-argument constructor comes first, then a fixed implementation chosen by collection or map
 * interface, and otherwise a CrashReportTask holding this source and the type.
 */
package app.ui;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import app.measurement.CrashReportTask;
import instantiator.Factory;
import util.typetoken.TypeToken;

/**
 * Makes the factory that creates instances of a type for the JSON reader: the type's no-argument
 * constructor when it has one, a standard implementation for collection and map interfaces, and
 * otherwise an instance made without calling a constructor.
 */
public final class ClassInstanceSource {
    public Factory get(TypeToken typeToken) {
        Class rawType = typeToken.rawType;
        // Interfaces and abstract classes count as abstract here, so they skip the constructor
        // lookup.
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            try {
                Constructor constructor = rawType.getDeclaredConstructor();
                // Lets private constructors be called. The lookup happens once, each factory call
                // makes a new instance, and failures are wrapped in RuntimeException.
                constructor.setAccessible(true);
                return () -> {
                    try {
                        return constructor.newInstance();
                    } catch (Exception e) {
                        throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
                    }
                };
            } catch (NoSuchMethodException | SecurityException ignored) {
            }
        }
        // Narrower interfaces are tested first because every SortedSet is also a Set: a SortedSet
        // field gets a TreeSet, and a List or plain Collection gets an ArrayList.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                return TreeSet::new;
            }
            if (Set.class.isAssignableFrom(rawType)) {
                return LinkedHashSet::new;
            }
            if (Queue.class.isAssignableFrom(rawType)) {
                return ArrayDeque::new;
            }
            return ArrayList::new;
        }
        if (Map.class.isAssignableFrom(rawType)) {
            // A SortedMap gets a TreeMap; any other Map gets a LinkedHashMap, which keeps
            // insertion order.
            if (SortedMap.class.isAssignableFrom(rawType)) {
                return TreeMap::new;
            }
            return LinkedHashMap::new;
        }
        return new CrashReportTask(this, rawType);
    }
}
