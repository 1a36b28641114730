package app.flow2;

import kotlinx.coroutines.flow.Flow;

/**
 * A connection and the flow of values it delivers.
 */
public class Connection {
    public final Flow<Object> source;

    public Connection(Flow<Object> source) {
        this.source = source;
    }
}
