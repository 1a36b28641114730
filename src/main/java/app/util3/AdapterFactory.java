package app.util3;

import androidx.appcompat.widget.k3_2;

/**
 * Builds one component from the dependencies a container holds.
 */
public interface AdapterFactory {
    Object create(k3_2 container);
}
