// Stand-in for the fetch handler of the remote config library (obfuscated l9.i_2); it fetches nothing.
package l9;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class i_2 {
    public static final int[] j = new int[0];

    public l_2 g = new l_2();

    /** No fetch takes place: the answer is a failed task. */
    public Object b(long minimumInterval, Task task, Map headers) {
        return Tasks.forException(new IllegalStateException("remote config is not available"));
    }
}
