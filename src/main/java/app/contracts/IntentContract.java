/*
 * Builds launch intents and parses results for two activity-result flows, picked by mode. Mode 0
 * asks the system to create a document titled with the given string and returns the chosen URI.
 * Any other mode wraps a k_2 request in an intent-sender launch intent and returns the code and
 * data wrapped in a_2. getSynchronousResult returns null in both modes, so every launch goes
 * through createIntent and then parseResult.
 */
package app.contracts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.k_2;
import androidx.fragment.app.g0_2;

import app.util3.f_2;

public final class IntentContract extends ResultContract {
    /**
     * Selects the branch in all three methods: 0 is the document flow, and every other value falls
     * to default.
     */
    public final int mode;

    public IntentContract(int mode) {
        this.mode = mode;
    }

    @Override // app.contracts.ResultContract
    public final Intent createIntent(ComponentActivity context, Object obj) {
        switch (mode) {
            case 0:
                String str = (String) obj;
                f_2.i(context, "context");
                f_2.i(str, "input");
                Intent putExtra = new Intent("android.intent.action.CREATE_DOCUMENT").setType("*/*").putExtra("android.intent.extra.TITLE", str);
                f_2.h(putExtra, "Intent(Intent.ACTION_CRE\u2026ntent.EXTRA_TITLE, input)");
                return putExtra;
            default:
                k_2 request = (k_2) obj;
                Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                Intent intent2 = request.d;
                if (intent2 != null) {
                    // The options bundle is moved onto the outer intent and removed from the inner
                    // one, so it is carried by the launch intent instead of the nested request.
                    Bundle bundleExtra = intent2.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    if (bundleExtra != null) {
                        intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                        intent2.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        if (intent2.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            // When the fragment flag is set, the request is rebuilt with the same
                            // c, e and f values but null as its second constructor argument.
                            request = new k_2(request.c, null, request.e, request.f);
                        }
                    }
                }
                intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
                // Level 2 is Log.VERBOSE, so the intent is printed only when verbose logging is on
                // for that tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: " + intent);
                }
                return intent;
        }
    }

    @Override // app.contracts.ResultContract
    public final g0_2 getSynchronousResult(ComponentActivity context, Object obj) {
        switch (mode) {
            case 0:
                String str = (String) obj;
                f_2.i(context, "context");
                f_2.i(str, "input");
                return null;
            default:
                f_2.i(context, "context");
                return null;
        }
    }

    @Override // app.contracts.ResultContract
    public final Object parseResult(Intent intent, int resultCode) {
        switch (mode) {
            case 0:
                Uri uri = null;
                // -1 is Activity.RESULT_OK; any other code, such as a cancel, yields null even
                // when data came back.
                if (resultCode != -1) {
                    intent = null;
                }
                if (intent != null) {
                    uri = intent.getData();
                }
                return uri;
            default:
                return new androidx.activity.result.a_2(intent, resultCode);
        }
    }
}
