// Stand-in for a library's broadcast handler.
package app.network;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
