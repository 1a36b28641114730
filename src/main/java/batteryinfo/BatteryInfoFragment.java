/*
 * Shows a battery details screen with level, current, power, charge status, an estimated time to
 * full charge, design capacity, temperature, voltage, power source, technology and health.
 * onCreateView inflates the layout, looks up the required child views in a fixed order and wraps
 * them in a BatteryInfoBinding. onViewCreated styles the screen, fills every value once through
 * updateBatteryInfo and sets up the line chart. onResume runs refreshTask and onPause removes it
 * from the main-thread handler. Readings come from static BatteryState fields, and every method
 * that touches the binding needs onCreateView to have assigned it first.
 */
package batteryinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.m1_2;
import androidx.lifecycle.c1_2;

import com.github.mikephil.charting.charts.LineChart;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ads.ActionClickListener;
import config.DebugConfig;
import databinding.BatteryInfoBinding;
import graphics.DrawableUtils;
import app.util3.f_2;
import app.cleaner.misc2.AppUtils;
import app.cleaner.misc2.BatteryState;
import od.q_2;
import res.ResStrings;
import app.tasks.TaskRunnable;
import app.cleaner.ui.BaseFragment;
import format.FileSizeFormatter;

/**
 * The fragment is final and keeps its view references in the binding field, not in separate
 * fields, so every view access goes through that one reference and its null check.
 */
public final class BatteryInfoFragment extends BaseFragment {

    /**
     * Assigned only in onCreateView once every required view has been found. Until then it is
     * null, and each method that reads it stops with f_2.C("binding") followed by throw null.
     */
    public BatteryInfoBinding binding;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread, where the
     * binding's views may be touched.
     */
    public final Handler handler;
    /**
     * Built once in the constructor from this fragment, the BatterySaverWork class and two m1_2
     * objects.
     */
    public final c1_2 viewModel;
    /**
     * The task that onResume runs and that onPause and onResume remove from the handler. It is
     * built with this fragment and the argument 6.
     */
    public final TaskRunnable refreshTask;

    /**
     * All three final fields are set here, before any lifecycle callback, so onResume and onPause
     * can always use the handler and refreshTask without a null check.
     */
    public BatteryInfoFragment() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.handler = mainHandler;
        // Creates the fragment's c1_2 from the class reference that q_2.a gives for
        // BatterySaverWork, plus two m1_2 objects that both hold this fragment, one with argument
        // 1 and one with argument 2.
        this.viewModel = f_2.l(this, q_2.a(BatterySaverWork.class), new m1_2(this, 1), new m1_2(this, 2));
        this.refreshTask = new TaskRunnable(this, 6);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        f_2.i(inflater, "inflater");

        // attachToRoot is false, so the fragment framework attaches the inflated view to the
        // container itself. The root is later cast to FrameLayout for the binding, so the layout's
        // root must be a FrameLayout.
        View view = inflater.inflate(R.layout.fragment_battery_info, container, false);
        // i always holds the id of the lookup about to run. When a lookup returns null, control
        // leaves the nested ifs with i still naming that view, and the code after the nest reports
        // it by resource name.
        int i = R.id.battery_current;
        // Each lookup is nested inside the previous success, so the views are checked in a fixed
        // order and the first missing one stops the chain.
        TextView id = (TextView) FileSizeFormatter.findChildViewById(R.id.battery_current, view);
        if (id != null) {
            i = R.id.battery_left_time;
            TextView id2 = (TextView) FileSizeFormatter.findChildViewById(R.id.battery_left_time, view);
            if (id2 != null) {
                i = R.id.battery_level;
                TextView id3 = (TextView) FileSizeFormatter.findChildViewById(R.id.battery_level, view);
                if (id3 != null) {
                    i = R.id.battery_power;
                    TextView id4 = (TextView) FileSizeFormatter.findChildViewById(R.id.battery_power, view);
                    if (id4 != null) {
                        i = R.id.battery_status;
                        TextView id5 = (TextView) FileSizeFormatter.findChildViewById(R.id.battery_status, view);
                        if (id5 != null) {
                            i = R.id.btn_got_it;
                            Button id6 = (Button) FileSizeFormatter.findChildViewById(R.id.btn_got_it, view);
                            if (id6 != null) {
                                i = R.id.capacity_container;
                                // Some views, such as this container and several labels, are only
                                // checked for presence and are not passed to the binding. The
                                // layout must still contain them or inflation fails.
                                if ((LinearLayout) FileSizeFormatter.findChildViewById(R.id.capacity_container, view) != null) {
                                    i = R.id.capacity_label;
                                    if ((TextView) FileSizeFormatter.findChildViewById(R.id.capacity_label, view) != null) {
                                        i = R.id.capacity_unit;
                                        if ((TextView) FileSizeFormatter.findChildViewById(R.id.capacity_unit, view) != null) {
                                            i = R.id.capacity_value;
                                            TextView id7 = (TextView) FileSizeFormatter.findChildViewById(R.id.capacity_value, view);
                                            if (id7 != null) {
                                                i = R.id.details_label;
                                                if ((TextView) FileSizeFormatter.findChildViewById(R.id.details_label, view) != null) {
                                                    i = R.id.label_capacity_detail;
                                                    TextView id8 = (TextView) FileSizeFormatter.findChildViewById(R.id.label_capacity_detail, view);
                                                    if (id8 != null) {
                                                        i = R.id.label_health;
                                                        TextView id9 = (TextView) FileSizeFormatter.findChildViewById(R.id.label_health, view);
                                                        if (id9 != null) {
                                                            i = R.id.label_level;
                                                            if ((TextView) FileSizeFormatter.findChildViewById(R.id.label_level, view) != null) {
                                                                i = R.id.label_power_source;
                                                                if ((TextView) FileSizeFormatter.findChildViewById(R.id.label_power_source, view) != null) {
                                                                    i = R.id.label_tech;
                                                                    TextView id10 = (TextView) FileSizeFormatter.findChildViewById(R.id.label_tech, view);
                                                                    if (id10 != null) {
                                                                        i = R.id.line_chart_current;
                                                                        LineChart id11 = (LineChart) FileSizeFormatter.findChildViewById(R.id.line_chart_current, view);
                                                                        if (id11 != null) {
                                                                            i = R.id.status_label;
                                                                            if ((TextView) FileSizeFormatter.findChildViewById(R.id.status_label, view) != null) {
                                                                                i = R.id.temp_container;
                                                                                if ((LinearLayout) FileSizeFormatter.findChildViewById(R.id.temp_container, view) != null) {
                                                                                    i = R.id.temp_label;
                                                                                    if ((TextView) FileSizeFormatter.findChildViewById(R.id.temp_label, view) != null) {
                                                                                        i = R.id.temp_unit;
                                                                                        TextView id12 = (TextView) FileSizeFormatter.findChildViewById(R.id.temp_unit, view);
                                                                                        if (id12 != null) {
                                                                                            i = R.id.temp_value;
                                                                                            TextView id13 = (TextView) FileSizeFormatter.findChildViewById(R.id.temp_value, view);
                                                                                            if (id13 != null) {
                                                                                                i = R.id.value_capacity_detail;
                                                                                                TextView id14 = (TextView) FileSizeFormatter.findChildViewById(R.id.value_capacity_detail, view);
                                                                                                if (id14 != null) {
                                                                                                    i = R.id.value_health;
                                                                                                    TextView id15 = (TextView) FileSizeFormatter.findChildViewById(R.id.value_health, view);
                                                                                                    if (id15 != null) {
                                                                                                        i = R.id.value_level;
                                                                                                        TextView id16 = (TextView) FileSizeFormatter.findChildViewById(R.id.value_level, view);
                                                                                                        if (id16 != null) {
                                                                                                            i = R.id.value_power_source;
                                                                                                            TextView id17 = (TextView) FileSizeFormatter.findChildViewById(R.id.value_power_source, view);
                                                                                                            if (id17 != null) {
                                                                                                                i = R.id.value_tech;
                                                                                                                TextView id18 = (TextView) FileSizeFormatter.findChildViewById(R.id.value_tech, view);
                                                                                                                if (id18 != null) {
                                                                                                                    i = R.id.voltage_container;
                                                                                                                    if ((LinearLayout) FileSizeFormatter.findChildViewById(R.id.voltage_container, view) != null) {
                                                                                                                        i = R.id.voltage_label;
                                                                                                                        if ((TextView) FileSizeFormatter.findChildViewById(R.id.voltage_label, view) != null) {
                                                                                                                            i = R.id.voltage_unit;
                                                                                                                            if ((TextView) FileSizeFormatter.findChildViewById(R.id.voltage_unit, view) != null) {
                                                                                                                                i = R.id.voltage_value;
                                                                                                                                TextView id19 = (TextView) FileSizeFormatter.findChildViewById(R.id.voltage_value, view);
                                                                                                                                if (id19 != null) {
                                                                                                                                    // Only reached when every lookup succeeded. The
                                                                                                                                    // binding takes the root plus nineteen views in the
                                                                                                                                    // order its constructor expects, so reordering these
                                                                                                                                    // arguments would assign views to the wrong binding
                                                                                                                                    // fields.
                                                                                                                                    this.binding = new BatteryInfoBinding((FrameLayout) view, id, id2, id3, id4, id5, id6, id7, id8, id9, id10, id11, id12, id13, id14, id15, id16, id17, id18, id19);
                                                                                                                                    f_2.h(view, "binding.root");
                                                                                                                                    // The inflated root is returned, and the binding
                                                                                                                                    // wraps that same object.
                                                                                                                                    return view;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was missing. getResourceName turns the id left in i
        // into its full resource name so the exception says which view the layout lacks.
        String s = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    /**
     * Stopping the refresh here keeps queued work from updating the screen while the fragment is
     * not in the resumed state.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Takes every queued run of refreshTask off the handler. A run already executing is not
        // interrupted.
        this.handler.removeCallbacks(this.refreshTask);
    }

    /**
     * Refreshes as soon as the fragment becomes visible again instead of waiting for a delayed
     * post.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Removes any run still queued from before, then calls run directly on the main thread, so
        // one immediate update happens on each resume.
        this.handler.removeCallbacks(this.refreshTask);
        this.refreshTask.run();
    }

    /**
     * Reads the current BatteryState values and writes them into the bound views. It is called
     * from onViewCreated and, through the same binding, needs onCreateView to have completed. All
     * text is rebuilt from scratch on every call, so calling it repeatedly is harmless.
     */
    public final void updateBatteryInfo() {
        // When getBadParent returns true the method returns before touching any view, so nothing
        // is updated in that state.
        if (getBadParent()) return;
        int level = BatteryState.level;
        BatteryInfoBinding binding = this.binding;
        if (binding == null) {
            f_2.C("binding");
            throw null;
        }
        // The level is clamped to 0..100 before display. For example, 105 shows "100%" and -3
        // shows "0%".
        binding.batteryLevel.setText(Math.max(Math.min(level, 100), 0) + "%");
        int curr = BatteryState.getCurrent();
        BatteryInfoBinding binding2 = this.binding;
        if (binding2 == null) {
            f_2.C("binding");
            throw null;
        }
        // The current is shown exactly as getCurrent returns it, with a " mA" suffix, so a
        // negative reading is displayed with its sign.
        binding2.batteryCurrent.setText(curr + " mA");
        // volt is used twice: to compute power below, and as the voltage shown later in this
        // method.
        float volt = ((float) BatteryState.voltage);
        // Power in watts is current/1000 times voltage/1000, clamped at zero. For example, 1500 mA
        // at 4000 gives 1.5 × 4.0 = 6.00 W. A negative current such as -800 gives a negative
        // product, so it is shown as 0.00 W.
        float power = Math.max(curr / 1000.0f * volt / 1000.0f, 0.0f);
        BatteryInfoBinding binding3 = this.binding;
        if (binding3 == null) {
            f_2.C("binding");
            throw null;
        }
        Context context = CleanerApp.instance;
        f_2.f(context);
        int i = R.string.power;
        String string = context.getString(i);
        Object[] objArr = new Object[1];
        objArr[0] = Float.valueOf(power);
        // No locale is passed, so the default locale decides the decimal separator. The
        // two-decimal power value is appended straight after the power label, for example "…: 6.00
        // W".
        String fmt = String.format(": %.2f W", Arrays.copyOf(objArr, 1));
        f_2.h(fmt, "format(this, *args)");
        binding3.batteryPower.setText(string + fmt);
        // The status codes 1 to 5 match the Android BatteryManager constants for unknown,
        // charging, discharging, not charging and full.
        int status = BatteryState.status;
        Context context2 = requireContext();
        f_2.h(context2, "requireContext()");
        String str = "";
        switch (status) {
            case 1:
                str = context2.getString(R.string.unknown);
                f_2.h(str, "{\n                contex…ng.unknown)\n            }");
                break;
            case 2:
                str = context2.getString(R.string.charging);
                f_2.h(str, "{\n                contex…g.charging)\n            }");
                break;
            case 3:
                str = context2.getString(R.string.discharging);
                f_2.h(str, "{\n                contex…ischarging)\n            }");
                break;
            case 4:
                str = context2.getString(R.string.not_charging);
                f_2.h(str, "{\n                contex…t_charging)\n            }");
                break;
            case 5:
                str = context2.getString(R.string.battery_full);
                f_2.h(str, "{\n                contex…ttery_full)\n            }");
                break;
            // Any other code, including 0 or a value added in a later platform release, shows the
            // not-available text rather than leaving the field blank.
            default:
                str = context2.getString(R.string.not_available);
                f_2.h(str, "{\n                contex…_available)\n            }");
                break;
        }
        binding3.batteryStatus.setText(str);
        BatteryInfoBinding binding4 = this.binding;
        if (binding4 == null) {
            f_2.C("binding");
            throw null;
        }
        TextView textView = binding4.batteryLeftTime;
        f_2.h(textView, "binding.batteryLeftTime");
        // 8 is View.GONE. The estimate row is hidden on every update and shown again below only
        // when a positive estimate is available, so an old estimate never stays on screen after
        // charging stops.
        textView.setVisibility(8);
        // The estimate is tried only when DebugConfig.canComputeChargeTime is set. Otherwise the
        // row stays hidden.
        if (DebugConfig.canComputeChargeTime) {
            long remainingTime = -1;
            // Status 2 is charging. A charge-time estimate is only requested while charging, and
            // remainingTime stays -1 in every other state.
            if (BatteryState.status == 2) {
                Context context3 = CleanerApp.instance;
                f_2.f(context3);
                // Looked up through the application instance by the "batterymanager" service name.
                // A null manager leaves remainingTime at -1.
                BatteryManager mgr = (BatteryManager) context3.getSystemService("batterymanager");
                if (mgr != null) {
                    // Any throwable from computeChargeTimeRemaining is swallowed, which leaves
                    // remainingTime at -1 and keeps the row hidden. The platform method itself
                    // returns -1 when it has no estimate.
                    try {
                        remainingTime = mgr.computeChargeTimeRemaining();
                    } catch (Throwable unused) {
                    }
                }
            }
            // Only a strictly positive estimate makes the row visible. Zero and -1 both leave it
            // hidden.
            if (remainingTime > 0) {
                BatteryInfoBinding binding5 = this.binding;
                if (binding5 == null) {
                    f_2.C("binding");
                    throw null;
                }
                TextView textView2 = binding5.batteryLeftTime;
                f_2.h(textView2, "binding.batteryLeftTime");
                textView2.setVisibility(0);
                BatteryInfoBinding binding6 = this.binding;
                if (binding6 == null) {
                    f_2.C("binding");
                    throw null;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(getString(R.string.estimated));
                sb.append(' ');
                String s = "0";
                // This branch is always taken here because remainingTime is already above zero, so
                // the "0" default text is never shown.
                if (remainingTime >= 0) {
                    TimeUnit tu = TimeUnit.MILLISECONDS;
                    // remainingTime is in milliseconds. Whole hours come first, and the leftover
                    // minutes are total minutes minus those hours in minutes.
                    long hours = tu.toHours(remainingTime);
                    // Worked example: 5,400,000 ms gives 1 hour, then 90 − 60 = 30 minutes, which
                    // formats as "01h 30m". Seconds are dropped.
                    long minutes = tu.toMinutes(remainingTime) - TimeUnit.HOURS.toMinutes(hours);
                    Locale locale = Locale.getDefault();
                    String format = "%02dh %02dm";
                    Object[] param2 = new Object[2];
                    param2[0] = hours;
                    param2[1] = minutes;
                    // %02d pads each part to at least two digits using the default locale. Hours
                    // above 99 simply print with more digits.
                    String result = String.format(locale, format, Arrays.copyOf(param2, param2.length));
                    f_2.h(result, "format(locale, format, *args)");
                    s = result;
                }
                sb.append(s);
                binding6.batteryLeftTime.setText(sb.toString());
            }
        }
        // Design capacity from the hidden PowerProfile API; stays -1 when it cannot be read
        double capacity = -1.0;
        // PowerProfile is a hidden platform class, reached through reflection: the Context
        // constructor, then getBatteryCapacity. Any failure, such as a missing class, a missing
        // method or an access error, is caught, and capacity keeps its earlier value.
        try {
            Constructor<?> constructor = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class);
            CleanerApp app = CleanerApp.instance;
            f_2.f(app);
            Object powerProfile = constructor.newInstance(app);
            capacity = (Double) Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity").invoke(powerProfile);
        } catch (Throwable ignored) {
        }
        BatteryInfoBinding binding7 = this.binding;
        if (binding7 == null) {
            f_2.C("binding");
            throw null;
        }
        // Casting to int drops the fraction. For example, 4000.0 shows "4000", and an unread
        // capacity shows "-1".
        binding7.capacityValue.setText(String.valueOf((int) capacity));
        BatteryInfoBinding binding8 = this.binding;
        if (binding8 == null) {
            f_2.C("binding");
            throw null;
        }
        // The temperature text comes from AppUtils.formatTemperature with the raw BatteryState
        // reading and false. The unit label is set separately just below.
        binding8.tempValue.setText(AppUtils.formatTemperature(BatteryState.temperature, false));
        BatteryInfoBinding binding9 = this.binding;
        if (binding9 == null) {
            f_2.C("binding");
            throw null;
        }
        // The unit label follows the stored preference: temp_c when isTempUnitC is true and temp_f
        // otherwise. The temperature value and the unit label are set independently of each other.
        String tempStr = CleanerPref.INSTANCE.isTempUnitC()
                ? ResStrings.getString(CleanerApp.instance, R.string.temp_c, "{\n            CleanerApp….string.temp_c)\n        }")
                : ResStrings.getString(CleanerApp.instance, R.string.temp_f, "{\n            CleanerApp….string.temp_f)\n        }");
        binding9.tempUnit.setText(tempStr);
        BatteryInfoBinding binding10 = this.binding;
        if (binding10 == null) {
            f_2.C("binding");
            throw null;
        }
        // The voltage is divided by 1000 and printed with two decimals in the default locale. For
        // example, a reading of 4000 shows "4.00".
        String fmt2 = "%.2f";
        Object[] objArr2 = new Object[1];
        objArr2[0] = volt / 1000.0f;
        String result2 = String.format(fmt2, Arrays.copyOf(objArr2, objArr2.length));
        f_2.h(result2, "format(this, *args)");
        binding10.voltageValue.setText(result2);
        BatteryInfoBinding binding11 = this.binding;
        if (binding11 == null) {
            f_2.C("binding");
            throw null;
        }
        // This uses the raw double, so it keeps the decimal part. For example, 4000.0 shows
        // "4000.0 mAh", and an unread capacity shows "-1.0 mAh".
        binding11.valueCapacityDetail.setText(capacity + " mAh");
        BatteryInfoBinding binding12 = this.binding;
        if (binding12 == null) {
            f_2.C("binding");
            throw null;
        }
        // Level is clamped to 0..100 again, the same way as the large level text, so both show the
        // same value.
        binding12.valueLevel.setText(Math.max(Math.min(BatteryState.level, 100), 0) + "%");
        BatteryInfoBinding binding13 = this.binding;
        if (binding13 == null) {
            f_2.C("binding");
            throw null;
        }
        Context context4 = CleanerApp.instance;
        f_2.f(context4);
        String str2 = "";
        // The plug codes follow BatteryManager: 1 is AC, 2 is USB, 4 is wireless and 8 is dock.
        // The first matching branch wins.
        int plug = BatteryState.plugged;
        if (plug == 2) {
            str2 = context4.getString(R.string.charging_plug_usb);
            f_2.h(str2, "context.getString(R.string.charging_plug_usb)");
        } else if (plug == 1) {
            str2 = context4.getString(R.string.charging_plug_ac);
            f_2.h(str2, "context.getString(R.string.charging_plug_ac)");
        } else if (plug == 4) {
            str2 = context4.getString(R.string.charging_plug_wireless);
            f_2.h(str2, "context.getString(R.string.charging_plug_wireless)");
        } else if (DebugConfig.canReportDockPlug && plug == 8) {
            str2 = context4.getString(R.string.charging_plug_wireless);
            f_2.h(str2, "context.getString(R.string.charging_plug_wireless)");
        } else {
            // With no recognised plug, status 3 or 4 (discharging or not charging) is shown as
            // battery power. Every other status, charging and full included, shows unknown.
            int status2 = BatteryState.status;
            if (status2 == 3 || status2 == 4) {
                str2 = context4.getString(R.string.battery);
                f_2.h(str2, "context.getString(R.string.battery)");
            } else {
                str2 = context4.getString(R.string.unknown);
                f_2.h(str2, "context.getString(R.string.unknown)");
            }
        }
        binding13.valuePowerSource.setText(str2);
        BatteryInfoBinding binding14 = this.binding;
        if (binding14 == null) {
            f_2.C("binding");
            throw null;
        }
        // The technology string is copied as-is from BatteryState, so an empty value gives an
        // empty field.
        binding14.valueTech.setText(BatteryState.technology);
        BatteryInfoBinding binding15 = this.binding;
        if (binding15 == null) {
            f_2.C("binding");
            throw null;
        }
        Context context5 = CleanerApp.instance;
        f_2.f(context5);
        String str3 = "";
        // Health codes 1 to 7 match the BatteryManager health constants: unknown, good, overheat,
        // dead, over voltage, unspecified failure and cold.
        int health = BatteryState.health;
        switch (health) {
            case 1:
                str3 = context5.getString(R.string.unknown);
                f_2.h(str3, "{\n                contex…ng.unknown)\n            }");
                break;
            case 2:
                str3 = context5.getString(R.string.bat_health_good);
                f_2.h(str3, "{\n                contex…ealth_good)\n            }");
                break;
            case 3:
                str3 = context5.getString(R.string.bat_health_overheat);
                f_2.h(str3, "{\n                contex…h_overheat)\n            }");
                break;
            case 4:
                str3 = context5.getString(R.string.bat_health_dead);
                f_2.h(str3, "{\n                contex…ealth_dead)\n            }");
                break;
            case 5:
                str3 = context5.getString(R.string.bat_health_over_voltage);
                f_2.h(str3, "{\n                contex…er_voltage)\n            }");
                break;
            case 6:
                str3 = context5.getString(R.string.battery_failure);
                f_2.h(str3, "{\n                contex…ry_failure)\n            }");
                break;
            case 7:
                str3 = context5.getString(R.string.bat_health_cold);
                f_2.h(str3, "{\n                contex…ealth_cold)\n            }");
                break;
            // Codes outside 1 to 7 fall back to the not-available text.
            default:
                str3 = context5.getString(R.string.not_available);
                f_2.h(str3, "{\n                contex…_available)\n            }");
                break;
        }
        binding15.valueHealth.setText(str3);
    }

    /**
     * Runs after onCreateView has set the binding. It styles the views, fills the values with one
     * direct updateBatteryInfo call, then sets up the chart and the button listener.
     */
    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        f_2.i(view, "view");

        // The primary colour from the preferences is used for both the tinted button background
        // and the large level text.
        int colorPrimary = CleanerPref.INSTANCE.getColorPrimary();
        BatteryInfoBinding binding = this.binding;
        if (binding == null) {
            f_2.C("binding");
            throw null;
        }
        Button btn = binding.btnGotIt;
        Drawable background = btn.getBackground();
        f_2.h(background, "binding.btnGotIt.background");
        // DrawableUtils.tint produces a drawable from the button's current background and the
        // primary colour, and that result replaces the background.
        btn.setBackground(DrawableUtils.tint(background, colorPrimary));
        BatteryInfoBinding binding2 = this.binding;
        if (binding2 == null) {
            f_2.C("binding");
            throw null;
        }
        binding2.batteryLevel.setTextColor(colorPrimary);
        BatteryInfoBinding binding3 = this.binding;
        if (binding3 == null) {
            f_2.C("binding");
            throw null;
        }
        // For each of the three detail labels, the text already in the layout is read, a colon is
        // appended, and the label is updated with the result. For example, a label "Health"
        // becomes "Health:". The layout is freshly inflated for each view, so only one colon is
        // added per view creation.
        StringBuilder sb = new StringBuilder();
        BatteryInfoBinding binding4 = this.binding;
        if (binding4 == null) {
            f_2.C("binding");
            throw null;
        }
        sb.append(binding4.labelHealth.getText());
        sb.append(':');
        binding3.labelHealth.setText(sb.toString());
        BatteryInfoBinding binding5 = this.binding;
        if (binding5 == null) {
            f_2.C("binding");
            throw null;
        }
        StringBuilder sb2 = new StringBuilder();
        BatteryInfoBinding binding6 = this.binding;
        if (binding6 == null) {
            f_2.C("binding");
            throw null;
        }
        sb2.append(binding6.labelTech.getText());
        sb2.append(':');
        binding5.labelTech.setText(sb2.toString());
        BatteryInfoBinding binding7 = this.binding;
        if (binding7 == null) {
            f_2.C("binding");
            throw null;
        }
        StringBuilder sb3 = new StringBuilder();
        BatteryInfoBinding binding8 = this.binding;
        if (binding8 == null) {
            f_2.C("binding");
            throw null;
        }
        sb3.append(binding8.labelCapacityDetail.getText());
        sb3.append(':');
        binding7.labelCapacityDetail.setText(sb3.toString());
        // The values are filled once here so the screen is populated before any refreshTask run.
        // onResume then runs the task after this method.
        updateBatteryInfo();
        BatteryInfoBinding binding9 = this.binding;
        if (binding9 == null) {
            f_2.C("binding");
            throw null;
        }
        // The chart gets no grid background and a transparent background colour (0), so it draws
        // over the layout behind it.
        binding9.lineChartCurrent.setDrawGridBackground(false);
        BatteryInfoBinding binding10 = this.binding;
        if (binding10 == null) {
            f_2.C("binding");
            throw null;
        }
        // Sets field a to false on the chart's description object. Similar writes follow for the
        // legend, the X axis and the left axis.
        binding10.lineChartCurrent.getDescription().a = false;
        BatteryInfoBinding binding11 = this.binding;
        if (binding11 == null) {
            f_2.C("binding");
            throw null;
        }
        binding11.lineChartCurrent.setBackgroundColor(0);
        // A new, empty chart data object. The chart is given this object with nothing added to it
        // here.
        k4.g_2 it = new k4.j_2();
        Context requireContext = requireContext();
        f_2.h(requireContext, "requireContext()");
        // l is computed from the theme attribute textColorSecondary and the fragment's context. It
        // is passed both to the data object and to the right axis field e, so the two share one
        // colour value.
        int l = com.bumptech.glide.c_2.l(android.R.attr.textColorSecondary, requireContext);
        it.l(l);
        BatteryInfoBinding binding12 = this.binding;
        if (binding12 == null) {
            f_2.C("binding");
            throw null;
        }
        // The chart takes the data object configured with l.
        binding12.lineChartCurrent.setData(it);
        BatteryInfoBinding binding13 = this.binding;
        if (binding13 == null) {
            f_2.C("binding");
            throw null;
        }
        binding13.lineChartCurrent.getLegend().a = false;
        BatteryInfoBinding binding14 = this.binding;
        if (binding14 == null) {
            f_2.C("binding");
            throw null;
        }
        // Touch is turned off on the chart.
        binding14.lineChartCurrent.setTouchEnabled(false);
        BatteryInfoBinding binding15 = this.binding;
        if (binding15 == null) {
            f_2.C("binding");
            throw null;
        }
        // The X axis and the left axis get the same field-a write as the description and the
        // legend, which leaves the right axis as the only axis configured below.
        binding15.lineChartCurrent.getXAxis().a = false;
        BatteryInfoBinding binding16 = this.binding;
        if (binding16 == null) {
            f_2.C("binding");
            throw null;
        }
        binding16.lineChartCurrent.getAxisLeft().a = false;
        BatteryInfoBinding binding17 = this.binding;
        if (binding17 == null) {
            f_2.C("binding");
            throw null;
        }
        // Four fields of the right axis are set: o to 3, e to the shared colour l, r to false, and
        // d to the value s4.h_2.c returns for 9.0f.
        j4.h_2 axisRight = binding17.lineChartCurrent.getAxisRight();
        axisRight.o = 3;
        axisRight.e = l;
        axisRight.r = false;
        axisRight.d = s4.h_2.c(9.0f);
        BatteryInfoBinding binding18 = this.binding;
        if (binding18 != null) {
            // The "got it" button gets an ActionClickListener built with this fragment and the
            // argument 3. This is the last binding access, and like the others it fails through
            // f_2.C when the binding is unset.
            binding18.btnGotIt.setOnClickListener(new ActionClickListener(this, 3));
        } else {
            f_2.C("binding");
            throw null;
        }
    }
}
