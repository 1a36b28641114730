package app.apps.list;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The application-scoped model the battery saver keeps (ServiceFactory.batteryInfo).
 */
public final class BatteryInfoViewModel extends AndroidViewModel {
    public BatteryInfoViewModel(Application application) {
        super(application);
    }
}
