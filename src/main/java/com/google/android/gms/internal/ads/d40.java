/*
 * Holds the sixteen views of the Pro page as final fields, each set once by the constructor and
 * never reassigned; callers read them by their one-letter names.
 */
package com.google.android.gms.internal.ads;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.velvonor.cleaner.pro.SkusContainerView;

/**
 * The views of the Pro page (layout activity_pro), looked up once by ProActivity.initViews.
 */
public final class d40 {
    /**
     * The field a holds the root parameter and k holds the rootView parameter; both are
     * ScrollView, and each is stored from its own argument.
     */
    public final ScrollView a;
    public final Button b;
    public final ImageView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final Guideline g;
    public final FrameLayout h;
    public final TextView i;
    public final TextView j;
    public final ScrollView k;
    public final TextView l;
    /**
     * The field m is the only view type here that comes from the app itself rather than the
     * framework or AndroidX.
     */
    public final SkusContainerView m;
    public final TextView n;
    public final TextView o;
    public final AppCompatTextView p;

    /**
     * Parameters map in order onto fields a through p, so each field letter follows its
     * parameter's position: btnStartTrial goes to b, close to c, and title to p.
     */
    public d40(ScrollView root, Button btnStartTrial, ImageView close, TextView featureAds,
            TextView featureSmartSelection, TextView featureThemes, Guideline guide, FrameLayout header,
            TextView privacyPolicy, TextView restore, ScrollView rootView, TextView skuDescription,
            SkusContainerView skusContainer, TextView subNotice, TextView termOfService,
            AppCompatTextView title) {
        this.a = root;
        this.b = btnStartTrial;
        this.c = close;
        this.d = featureAds;
        this.e = featureSmartSelection;
        this.f = featureThemes;
        this.g = guide;
        this.h = header;
        this.i = privacyPolicy;
        this.j = restore;
        this.k = rootView;
        this.l = skuDescription;
        this.m = skusContainer;
        this.n = subNotice;
        this.o = termOfService;
        this.p = title;
    }
}
