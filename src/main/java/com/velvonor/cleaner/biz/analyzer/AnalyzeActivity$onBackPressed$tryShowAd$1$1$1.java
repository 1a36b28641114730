/*
 * Lifecycle callback object for AnalyzeActivity in which only e does work: it passes itself to the
 * activity's f.b and then finishes the activity, while the other five callbacks are empty.
 */
package com.velvonor.cleaner.biz.analyzer;

import androidx.lifecycle.k_2;
import androidx.lifecycle.y_2;

public final class AnalyzeActivity$onBackPressed$tryShowAd$1$1$1 implements k_2 {
    /**
     * The activity that e finishes, set once in the constructor.
     */
    public final AnalyzeActivity activity;

    public AnalyzeActivity$onBackPressed$tryShowAd$1$1$1(AnalyzeActivity analyzeActivity) {
        this.activity = analyzeActivity;
    }

    @Override // androidx.lifecycle.k_2
    public final void a() {
    }

    @Override // androidx.lifecycle.k_2
    public final void b(y_2 owner) {
    }

    @Override // androidx.lifecycle.k_2
    public final void c() {
    }

    @Override // androidx.lifecycle.k_2
    public final void e(y_2 owner) {
        AnalyzeActivity analyzeActivity = this.activity;
        analyzeActivity.f.b(this);
        analyzeActivity.finish();
    }

    @Override // androidx.lifecycle.k_2
    public final void f() {
    }

    @Override // androidx.lifecycle.k_2
    public final void g() {
    }
}
