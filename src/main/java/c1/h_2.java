package c1;

import ae.b_2;

import nd.p_2;

import o9.n_2;

/**
 * A store of one value: getData() is the flow of its values, a(transform, continuation) replaces
 * the value with what transform makes of it and answers the new value.
 */
public interface h_2 {
    Object a(p_2 transform, n_2 continuation);

    b_2 getData();
}
