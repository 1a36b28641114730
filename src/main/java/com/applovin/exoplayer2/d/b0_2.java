package com.applovin.exoplayer2.d;

import junk.JunkGroup;
import junk.ResultAdapter;

/**
 * A posted refresh of a junk group's child rows in the result list: the rows right after the
 * group's position get payload 0, which rebinds only their check boxes. kind is the caller's tag.
 */
public final class b0_2 implements Runnable {
    public final ResultAdapter adapter;
    public final int position;
    public final JunkGroup group;
    public final int kind;

    public b0_2(ResultAdapter adapter, int position, JunkGroup group, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.group = group;
        this.kind = kind;
    }

    @Override
    public final void run() {
        adapter.notifyItemRangeChanged(position + 1, group.children.size(), 0);
    }
}
