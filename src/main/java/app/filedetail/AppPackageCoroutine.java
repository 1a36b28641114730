/*
 * Writes a package name string into the resolution view of a FileDetailDialog's binding. b copies
 * the dialog and the name onto a new continuation, and g runs m on that copy with ed.f_2.a.
 */
package app.filedetail;

import databinding.DialogFileDetailBinding;

import jd.f_2;
import nd.p_2;
import xd.w_2;

public final class AppPackageCoroutine extends f_2 implements p_2 {
    public final FileDetailDialog fragment;
    public final String packageName;

    public AppPackageCoroutine(FileDetailDialog fileDetailDialog, String packageName, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fileDetailDialog;
        this.packageName = packageName;
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation continuation) {
        return new AppPackageCoroutine(this.fragment, this.packageName, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        AppPackageCoroutine appPackageCoroutine = (AppPackageCoroutine) b((w_2) scope, (kotlin.coroutines.Continuation) completion);
        ed.f_2 unit = ed.f_2.a;
        appPackageCoroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object result) {
        ha.a_2.K(result);
        DialogFileDetailBinding dialogFileDetailBinding = this.fragment.binding;
        if (dialogFileDetailBinding != null) {
            // TextView.setText treats a null CharSequence as empty text, so a null packageName
            // clears the view.
            dialogFileDetailBinding.resolution.setText(this.packageName);
        } else {
            // A dialog whose binding is still null ends here with throw null instead of writing
            // the name.
            i8.f_2.C("binding");
            throw null;
        }
        return ed.f_2.a;
    }
}
