/*
 * A LinearLayout whose child views each stand for one SKU, with the selected view's Sku read back
 * through getSelectedSku. Selection is kept in each child's selected state, not in a field.
 * padding is fixed at construction as 6 dp in pixels, and the select-changed listener is only
 * stored here.
 */
package com.velvonor.cleaner.pro;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.util.AppUtils;

import billing.Sku;

import pro.SkuItemView;
import pro.SkuPriceBinderTarget;

public final class SkusContainerView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public final int padding;
    public SkuPriceBinderTarget onSelectChangedListener;

    public SkusContainerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Resources resources = getResources();
        this.padding = AppUtils.dpToPxWithResources(resources, 6.0f);
    }

    public final Sku getSelectedSku() {
        int childCount = getChildCount();
        // Returns the Sku of the first selected child in child order; with no children or no
        // selected child the result is null.
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.isSelected()) {
                // The cast assumes the selected child is a SkuItemView, and any other view type
                // would throw here.
                return ((SkuItemView) childAt).getSku();
            }
        }
        return null;
    }

    public final void setOnSelectChangedListener(SkuPriceBinderTarget l) {
        this.onSelectChangedListener = l;
    }

}
