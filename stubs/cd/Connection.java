// Stand-in for a settings-row model of the services library (obfuscated cd.Connection): its icon and texts.
package cd;

import android.graphics.drawable.Drawable;

public class Connection {
    public Drawable icon;
    public CharSequence title;
    public CharSequence summary;
    public CharSequence subtitle;
}
