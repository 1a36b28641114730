/*
 * One click handler serves the buttons of the widgets screen, and kind picks the action. Kinds 0
 * to 2 ask WidgetsActivity to pin one of three widget providers, and 3 and 4 show its widget
 * guide. Kind 5 opens a dialog explaining why a widget may stop updating. The dialog's third step
 * reuses this class with kind 6, which falls into the default branch: it tries to open the recent
 * apps screen and otherwise shows a toast telling the user to lock the app there.
 */
package widget.updates;

import android.os.Build;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.gm0;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.widgets.Overview41WidgetProvider;
import com.velvonor.cleaner.widgets.Overview42WidgetProvider;
import com.velvonor.cleaner.widgets.WidgetProvider;
import com.velvonor.cleaner.widgets.WidgetsActivity;

import app.util3.f_2;

import java.lang.reflect.Method;

import settings.SettingsClickListener;

public final class WidgetsClickListener implements View.OnClickListener {
    public final WidgetsActivity activity;
    public final int kind;

    public WidgetsClickListener(WidgetsActivity widgetsActivity, int kind) {
        this.kind = kind;
        this.activity = widgetsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        WidgetsActivity widgetsActivity = this.activity;
        switch (kind) {
            case 0:
                f_2.i(widgetsActivity, "this$0");
                widgetsActivity.requestPinWidget(Overview41WidgetProvider.class);
                return;
            case 1:
                f_2.i(widgetsActivity, "this$0");
                widgetsActivity.requestPinWidget(Overview42WidgetProvider.class);
                return;
            case 2:
                f_2.i(widgetsActivity, "this$0");
                widgetsActivity.requestPinWidget(WidgetProvider.class);
                return;
            case 3:
                f_2.i(widgetsActivity, "this$0");
                widgetsActivity.showWidgetGuide(false);
                return;
            case 4:
                f_2.i(widgetsActivity, "this$0");
                widgetsActivity.showWidgetGuide(true);
                return;
            case 5:
                f_2.i(widgetsActivity, "this$0");
                // Inflated with a null parent because the view is handed to the dialog builder,
                // not attached here.
                View inflate = LayoutInflater.from(widgetsActivity).inflate(R.layout.dialog_why_widget_not_update, null);
                f_2.h(inflate, "from(this).inflate(R.lay\u2026_widget_not_update, null)");
                TextView textView = (TextView) inflate.findViewById(R.id.ignore_battery_opt);
                // Prefixes the existing resource text, so the three steps read as a list numbered
                // 1 to 3.
                textView.setText("1. " + ((Object) textView.getText()));
                textView.setOnClickListener(new SettingsClickListener(1));
                TextView textView2 = (TextView) inflate.findViewById(R.id.background_run);
                textView2.setText("2. " + ((Object) textView2.getText()));
                textView2.setOnClickListener(new SettingsClickListener(2));
                TextView textView3 = (TextView) inflate.findViewById(R.id.lock_task);
                textView3.setText("3. " + ((Object) textView3.getText()));
                // Kind 6 matches no case, so tapping this step runs the default branch of this
                // same listener.
                textView3.setOnClickListener(new WidgetsClickListener(widgetsActivity, 6));
                gm0 dialogBuilder = new gm0(widgetsActivity);
                dialogBuilder.x(R.string.why_widget_not_update);
                dialogBuilder.z(inflate);
                dialogBuilder.w(R.string.got_it, null);
                // Touching outside the shown dialog does not dismiss it; the got_it button is set
                // with a null listener.
                dialogBuilder.A().setCanceledOnTouchOutside(false);
                return;
            default:
                f_2.i(widgetsActivity, "this$0");
                boolean toggled = false;
                // The reflective route is tried only below API 24; on newer versions toggled stays
                // false and the toast is shown at once.
                if (Build.VERSION.SDK_INT < 24) {
                    String str = null;
                    try {
                        // Opens the recent apps screen through the hidden status bar service
                        Method method = Class.forName("android.os.ServiceManager").getMethod("getService", String.class);
                        IBinder iBinder = (IBinder) method.invoke(null, "statusbar");
                        if (iBinder != null && iBinder.getInterfaceDescriptor() != null) {
                            str = iBinder.getInterfaceDescriptor();
                        }
                        if (str != null) {
                            Class<?> cls = Class.forName(iBinder.getInterfaceDescriptor());
                            // The first nested class of the service's interface supplies
                            // asInterface, which turns the binder into the object on which
                            // toggleRecentApps is then invoked.
                            Object invoke = cls.getClasses()[0].getMethod("asInterface", IBinder.class).invoke(null, iBinder);
                            Method method2 = cls.getMethod("toggleRecentApps");
                            method2.setAccessible(true);
                            method2.invoke(invoke);
                            toggled = true;
                        }
                    } catch (Throwable unused) {
                    }
                }
                // Any failure in the reflective calls is caught above and leaves toggled false, so
                // the user still gets guidance.
                if (!toggled) {
                    // Duration 1 is Toast.LENGTH_LONG, and the message is filled in with the app's
                    // name.
                    Toast.makeText(view.getContext(), widgetsActivity.getString(R.string.go_recents_lock_app, widgetsActivity.getString(R.string.app_name)), 1).show();
                    return;
                }
                return;
        }
    }
}
