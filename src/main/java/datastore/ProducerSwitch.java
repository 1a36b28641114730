/*
 * Wraps a zero-argument producer and, when i is invoked, treats the producer's result according to
 * kind. Kinds 1 to 4 expect a ViewModelStoreOwner and return its store. Kind 0 expects a File and
 * checks its extension. Any other kind returns the producer's list, or fd.p_2.c if
 * SSLPeerUnverifiedException is thrown. The producer is called again on each invocation, so no
 * result is cached between calls.
 */
package datastore;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.File;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ProducerSwitch extends od.f_2 implements nd.a_2 {
    public final kotlin.jvm.functions.Function0 producer;
    public final int kind;
    public ProducerSwitch(kotlin.jvm.functions.Function0 producer, int kind) {
        super(0);
        this.kind = kind;
        this.producer = producer;
    }

    /**
     * The four branches are identical: each invokes the producer, casts the result to an owner and
     * returns that owner's store, so kind changes nothing here.
     */
    public final ViewModelStore getViewModelStore2() {
        ViewModelStore store2;
        switch (kind) {
            case 1: {
                // The producer's result must be a ViewModelStoreOwner, or this cast throws ClassCastException.
                ViewModelStoreOwner base = (ViewModelStoreOwner) producer.invoke();
                store2 = base.getViewModelStore();
                i8.f_2.h(store2, "ownerProducer().viewModelStore");
                return store2;
            }
            case 2: {
                ViewModelStoreOwner base = (ViewModelStoreOwner) producer.invoke();
                store2 = base.getViewModelStore();
                i8.f_2.h(store2, "ownerProducer().viewModelStore");
                return store2;
            }
            case 3: {
                ViewModelStoreOwner base = (ViewModelStoreOwner) producer.invoke();
                store2 = base.getViewModelStore();
                i8.f_2.h(store2, "ownerProducer().viewModelStore");
                return store2;
            }
            default: {
                ViewModelStoreOwner base = (ViewModelStoreOwner) producer.invoke();
                store2 = base.getViewModelStore();
                i8.f_2.h(store2, "ownerProducer().viewModelStore");
                return store2;
            }
        }
    }

    @Override
    public final Object i() {
        switch (kind) {
            case 2: {
                return getViewModelStore2();
            }
            case 3: {
                return getViewModelStore2();
            }
            case 1: {
                return getViewModelStore2();
            }
            case 4: {
                return getViewModelStore2();
            }
            case 0: {
                // Kind 0 requires the producer to return a File; anything else fails this cast.
                File file = (File) producer.invoke();
                i8.f_2.i(file, "<this>");
                String pathname = file.getName();
                i8.f_2.h(pathname, "name");
                String substringAfterLast = vd.i_2.Y0(pathname, "");
                String str = "preferences_pb";
                // The value derived from the file name must equal preferences_pb, or an
                // IllegalStateException naming the file and the expected extension is thrown. On
                // success the same File is returned unchanged.
                if (!i8.f_2.b(substringAfterLast, str)) {
                    throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: " + str).toString());
                }
                return file;
            }
            default: {
                List list;
                try {
                    // lets the checked exception be caught below
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) producer.invoke();
                } catch (SSLPeerUnverifiedException ignored) {
                    // On that exception the fixed fallback fd.p_2.c is returned in place of the
                    // producer's list.
                    list = fd.p_2.c;
                }
                return list;
            }
        }
    }


}
