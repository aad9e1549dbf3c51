// Stand-in for the ad SDK's interstitial ad, under the obfuscated name the app uses. There is no
// ad network: a load succeeds unless the placement id is empty, and showing a loaded ad reports
// show, then close. Load answers are posted to the main thread.
package b.b.e.b;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.b.d.b.n;

public class a_2 {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private c_2 listener;
    private boolean loaded;

    public a_2(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void b() {
        mainHandler.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.b(new n("no interstitial placement id"));
                return;
            }
            loaded = true;
            listener.a();
        });
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void a(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        b.b.d.b.a_2 info = new b.b.d.b.a_2(placementId);
        listener.d(info);
        listener.c(info);
    }
}
