package xd;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scope a coroutine body runs in.
 */
public interface w_2 extends CoroutineScope {
}
