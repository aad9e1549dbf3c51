// Stand-in for what the ad SDK's full-screen ads (interstitial, rewarded video) share. There is no
// ad network: a load posts "loaded" to the main thread, or a failure when the placement id is
// empty, and a loaded ad shows once.
package com.anythink.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private boolean loaded;

    protected FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public void load() {
        mainHandler.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                onLoadFailed(new AdError("no placement id"));
                return;
            }
            loaded = true;
            onLoaded();
        });
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isAdReady() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void show(Activity activity) {
        if (loaded) {
            loaded = false;
            onShow(new ATAdInfo(placementId));
        }
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError adError);

    protected abstract void onShow(ATAdInfo info);
}
