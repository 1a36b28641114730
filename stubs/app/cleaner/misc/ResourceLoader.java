// Stand-in for the single-process store of the androidx DataStore library (not on the class path here).
package app.cleaner.misc;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class ResourceLoader {
    public static final Object LOCK = new Object();
    /** The files that have an active store. */
    public static final Set ACTIVE_FILES = new LinkedHashSet();

    public final MutableLiveData state = new MutableLiveData();
    private final File file;

    public ResourceLoader(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
