package app.scan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The state of a scan screen: the value of the result row the user picked.
 */
public final class ScanViewModel extends ViewModel {
    public final MutableLiveData<Object> selected = new MutableLiveData<>();
}
