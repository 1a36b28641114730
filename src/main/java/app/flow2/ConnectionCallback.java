package app.flow2;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Receives each value a connection delivers.
 */
public interface ConnectionCallback extends FlowCollector<Object> {
}
