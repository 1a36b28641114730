/*
 * Holds one shared AppManagerTag, built once from ServiceFactory.appScope when the class is first
 * loaded.
 */
package app.cleaner.misc2;

import app.packages.ServiceFactory;
import core.AppManagerTag;

public abstract class AppScope {
    public static final AppManagerTag scope;

    static {
        ServiceFactory factory = ServiceFactory.appScope;
        scope = new AppManagerTag(factory);
    }
}
