// Stand-in for a resource encoder of the Glide library (obfuscated k3.m_2).
package k3;

import java.io.File;

public interface m_2 {
    boolean e(Object resource, File file, j_2 options);

    int q(j_2 options);
}
