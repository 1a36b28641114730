/*
 * Forwards ad display events from a CallbackWrapper whose first slot must hold a Runnable and
 * whose second must hold an UninstallCleanView, as the casts require. onHidden runs the Runnable
 * at once; onShown defers it to an observer handed to the view's activity.
 */
package com.velvonor.cleaner.biz.uninstallclean;

import ads.AdActivityListener;

import callbacks.CallbackWrapper;

public final class AdLoadListener implements AdActivityListener {

    public final CallbackWrapper state;

    public AdLoadListener(CallbackWrapper callbackWrapper) {
        this.state = callbackWrapper;
    }

    @Override
    public final void onHidden() {
        ((Runnable) state.first).run();
    }

    @Override
    public final void onShown() {
        final UninstallCleanView view = (UninstallCleanView) state.second;
        UninstallCleanActivity ctx = view.activity;
        UninstallAppCleanView$4$1$1 observer = new UninstallAppCleanView$4$1$1(this);
        ctx.f.a(observer);
    }

    @Override
    public final void onShowFailed() {
    }
}
