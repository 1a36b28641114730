/*
 * Holds the battery info layout's views, each handed in once by the constructor, so the page can
 * fill them without looking them up again. Every field is final. chart and lineChartCurrent
 * reference the same LineChart, so drawing through either changes the one view.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The views of fragment_battery_info that the battery info page fills in.
 */
public final class BatteryInfoBinding {
    public final FrameLayout root;
    public final TextView batteryCurrent;
    public final TextView batteryLeftTime;
    public final TextView batteryLevel;
    public final TextView batteryPower;
    public final TextView batteryStatus;
    /**
     * The only Button here. The others are the FrameLayout root, one LineChart and TextViews.
     */
    public final Button btnGotIt;
    public final TextView capacityValue;
    /**
     * Label views, named to pair with the value views valueCapacityDetail, valueHealth and
     * valueTech below.
     */
    public final TextView labelCapacityDetail;
    public final TextView labelHealth;
    public final TextView labelTech;
    public final LineChart lineChartCurrent;
    /** The same chart as lineChartCurrent (the refresh task's name for it). */
    public final LineChart chart;
    public final TextView tempUnit;
    public final TextView tempValue;
    public final TextView valueCapacityDetail;
    public final TextView valueHealth;
    public final TextView valueLevel;
    public final TextView valuePowerSource;
    public final TextView valueTech;
    public final TextView voltageValue;

    /**
     * Parameters follow the field order, except chart, which has no parameter of its own. Most
     * neighbouring parameters share the TextView type, so swapping two of them in a caller
     * compiles and silently puts views into the wrong fields.
     */
    public BatteryInfoBinding(FrameLayout root, TextView batteryCurrent, TextView batteryLeftTime, TextView batteryLevel,
                              TextView batteryPower, TextView batteryStatus, Button btnGotIt, TextView capacityValue,
                              TextView labelCapacityDetail, TextView labelHealth, TextView labelTech, LineChart lineChartCurrent,
                              TextView tempUnit, TextView tempValue, TextView valueCapacityDetail, TextView valueHealth,
                              TextView valueLevel, TextView valuePowerSource, TextView valueTech, TextView voltageValue) {
        this.root = root;
        this.batteryCurrent = batteryCurrent;
        this.batteryLeftTime = batteryLeftTime;
        this.batteryLevel = batteryLevel;
        this.batteryPower = batteryPower;
        this.batteryStatus = batteryStatus;
        this.btnGotIt = btnGotIt;
        this.capacityValue = capacityValue;
        this.labelCapacityDetail = labelCapacityDetail;
        this.labelHealth = labelHealth;
        this.labelTech = labelTech;
        this.lineChartCurrent = lineChartCurrent;
        // No copy is made; both fields point at one chart, so data or listeners set through one
        // show through the other.
        this.chart = lineChartCurrent;
        this.tempUnit = tempUnit;
        this.tempValue = tempValue;
        this.valueCapacityDetail = valueCapacityDetail;
        this.valueHealth = valueHealth;
        this.valueLevel = valueLevel;
        this.valuePowerSource = valuePowerSource;
        this.valueTech = valueTech;
        this.voltageValue = voltageValue;
    }
}
