// Stand-in for Firebase crash reporting internals (renamed), which cannot be had here: a numbered error code.
package app.payload;

import app.encoding.NumberedValue;

public class PayloadError implements NumberedValue {
    public int code;
}
