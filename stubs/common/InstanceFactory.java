// Stand-in for the component factory interface of the Firebase component runtime.
package common;

import androidx.appcompat.widget.k3_2;

public interface InstanceFactory {
    Object create(k3_2 container);
}
