package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.clean.anim.CleanAnimFragment;

/**
 * Animator update listener, chosen by kind. Kind 1 (and any other) sets the clean-animation
 * fragment's app bar height to the animated value.
 */
public final class m_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public m_2(CleanAnimFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        CleanAnimFragment fragment = (CleanAnimFragment) this.target;
        View appBarLayout = fragment.appBarLayout;
        ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
        params.height = (Integer) animation.getAnimatedValue();
        appBarLayout.setLayoutParams(params);
    }
}
