/*
 * Abstract tool tile: title and icon resource ids plus a launch action.
 */
package app.home;

import android.content.Context;

public abstract class ToolItem {

    public abstract int getTitleRes();

    public abstract int getIconRes();

    public abstract void launch(Context context);
}
