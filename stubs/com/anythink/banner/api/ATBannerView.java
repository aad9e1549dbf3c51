// Stand-in for the ad SDK's banner view. There is no ad network: a load shows a plain placeholder
// with a close control, or fails when the placement id is empty. Answers are posted to the main
// thread.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String placementId = "";
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onBannerFailed(new AdError("no banner placement id"));
                return;
            }
            // Each load here reports onBannerLoaded and reuses the same placeholder, and
            // onBannerShow, onBannerAutoRefreshed and onBannerClicked are never called; the SDK's
            // banner fetches ads from its network and reports shows and refreshes.
            if (getChildCount() == 0) {
                addPlaceholder();
            }
            listener.onBannerLoaded();
        });
    }

    private void addPlaceholder() {
        final ATAdInfo info = new ATAdInfo(placementId);
        TextView ad = new TextView(getContext());
        ad.setText("Banner ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(0xFFFFE082);
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TextView close = new TextView(getContext());
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0xFF616161);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(v -> listener.onBannerClose(info));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
