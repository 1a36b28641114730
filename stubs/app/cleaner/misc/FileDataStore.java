// Stand-in for the file-backed store of the androidx DataStore library (not on the class path here).
package app.cleaner.misc;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public class FileDataStore {
    public static final Object LOCK = new Object();
    /** The files that have an active store. */
    public static final Set activePaths = new LinkedHashSet();

    public final Function0 produceFile;

    public FileDataStore(Function0 produceFile) {
        this.produceFile = produceFile;
    }
}
