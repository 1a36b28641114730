// Stand-in for library internals under an obfuscated name (com.applovin.exoplayer2.dispatch.n_2), which cannot be had here: a task continuation chosen by kind (13: the remote config fetch's last step, which has no backend here and answers the fetch task's result).
package com.applovin.exoplayer2.dispatch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class n_2 implements Continuation {
    public final int kind;
    public final Object first;
    public final Object second;

    public n_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object then(Task task) {
        Task<?> fetch = second instanceof Task ? (Task<?>) second : task;
        return fetch.isSuccessful() ? fetch.getResult() : null;
    }
}
