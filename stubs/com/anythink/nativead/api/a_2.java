// Stand-in for the ad SDK's native ad loader, under the obfuscated name the app uses. There is no
// ad network: a request gives a plain ad of this placement, or fails when the placement id is
// empty. Answers are posted to the main thread.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import b.b.d.b.n;

public class a_2 {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final g listener;
    private Map<String, Object> localExtra;
    private i loadedAd;

    public a_2(Context context, String placementId, g listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Sets the local extras sent with the next request. */
    public void a(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /** Requests an ad. */
    public void b() {
        mainHandler.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.a(new n("no native placement id"));
                return;
            }
            loadedAd = new i(context, placementId);
            listener.a();
        });
    }

    /** Hands out the loaded ad once; null when none is loaded. */
    public i a() {
        i ad = loadedAd;
        loadedAd = null;
        return ad;
    }
}
