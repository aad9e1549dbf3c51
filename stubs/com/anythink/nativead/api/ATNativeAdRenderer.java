// Stand-in for the ad SDK's native renderer type, which the app implements: it builds the ad's
// view and fills it from the ad's content.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer {
    View createView(Context context);

    void renderAdView(View view, NativeAd ad);
}
