/*
 * Tip screen that supplies BaseTipFragment with its two strings, the memory-optimisation title and
 * the cooling-protect subtitle, both read from resources each time they are asked for.
 */
package app.boost;

import app.clean.anim.BaseTipFragment;
import com.velvonor.cleaner.R;

public final class BoostProtectFragment extends BaseTipFragment {
    @Override // app.clean.anim.BaseTipFragment
    public String getSubTitle() {
        String string = getString(R.string.boost_cooling_protect_subtitle);
        i8.f_2.h(string, "getString(R.string.boost_cooling_protect_subtitle)");
        return string;
    }

    @Override // app.clean.anim.BaseTipFragment
    public String getTitle() {
        String string = getString(R.string.mem_opt);
        i8.f_2.h(string, "getString(R.string.mem_opt)");
        return string;
    }
}
