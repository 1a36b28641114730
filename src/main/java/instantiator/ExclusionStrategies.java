package instantiator;

import java.util.Collections;
import java.util.List;

/**
 * Decides which classes and fields are left out of JSON. No strategies are registered, so only
 * anonymous and local classes are left out.
 */
public final class ExclusionStrategies {
    public final List serializationStrategies = Collections.emptyList();
    public final List deserializationStrategies = Collections.emptyList();

    /**
     * Anonymous and local classes (other than enums) are never read or written.
     */
    public static boolean isExcludedClass(Class type) {
        return !Enum.class.isAssignableFrom(type) && (type.isAnonymousClass() || type.isLocalClass());
    }

    /**
     * Runs the registered strategies of one direction over a class; none may be registered.
     */
    public final void scanStrategies(boolean serialize) {
        List strategies = serialize ? serializationStrategies : deserializationStrategies;
        if (!strategies.isEmpty()) {
            throw new IllegalStateException("No exclusion strategy is supported");
        }
    }
}
