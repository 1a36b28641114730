package h6;

import android.os.IBinder;
import android.os.Parcel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import kotlinx.coroutines.CoroutineScope;

/**
 * Readers of the field-tagged parcel format of Play services objects, plus two small helpers.
 */
public final class a_2 {
    private a_2() {
    }

    /** Checks the object header and returns the position where the object ends. */
    public static int V(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /** Fails unless the parcel is exactly at the object's end. */
    public static void q(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /** Skips a field this reader does not know. */
    public static void Q(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static IBinder K(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static int L(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static String l(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static boolean J(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    /** The coroutine scope of the view model. */
    public static CoroutineScope z(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** A hash map capacity that holds the number of entries without growing. */
    public static int F(int expectedSize) {
        return app.emoji.LifecycleUtils.mapCapacity(expectedSize);
    }
}
