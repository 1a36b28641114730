package jd;

import app.coroutine.d_2;

/**
 * The saved state of a suspended function (not a lambda): m(result) re-enters the function, and
 * completion is the caller waiting for it.
 */
public abstract class c_2 extends f_2 {
    public c_2(d_2 completion) {
        super(0, completion);
    }
}
