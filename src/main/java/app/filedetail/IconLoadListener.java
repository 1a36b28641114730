/*
 * Reacts to a Glide image request for the dialog's icon.
 */
package app.filedetail;

import android.view.View;

import databinding.DialogFileDetailBinding;

public final class IconLoadListener implements z3.e_2 {
    public final DialogFileDetailBinding binding;

    public IconLoadListener(DialogFileDetailBinding dialogFileDetailBinding) {
        this.binding = dialogFileDetailBinding;
    }

    @Override
    public final void a(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource) {
        i8.f_2.i(model, "model");
        i8.f_2.i(target, "target");
        i8.f_2.i(dataSource, "dataSource");
        DialogFileDetailBinding dialogFileDetailBinding = this.binding;
        View view = dialogFileDetailBinding.iconThumb;
        i8.f_2.h(view, "iconThumb");
        view.setVisibility(0);
        dialogFileDetailBinding.iconThumb.setAlpha(1.0f);
        dialogFileDetailBinding.iconMime.setAlpha(0.0f);
        dialogFileDetailBinding.iconMimeBackground.setAlpha(0.0f);
    }

    @Override
    public final void b(Object model, com.bumptech.glide.request.target.Target target) {
        i8.f_2.i(model, "model");
        i8.f_2.i(target, "target");
    }
}
