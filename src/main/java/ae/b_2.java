package ae;

import kotlinx.coroutines.flow.Flow;

/**
 * A flow of a store's values.
 */
public interface b_2 extends Flow {
}
