// Stand-in for the ad SDK's native ad. Rendering has the app's renderer build and fill the ad's
// view inside the ATNativeAdView and reports the impression; clicks on the click views go to the
// event listener, and a close control calls the close listener.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

import java.util.List;

public class NativeAd {
    private final Context context;
    private final ATAdInfo info;
    private final String title;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener closeListener;

    NativeAd(Context context, String placementId) {
        this.context = context;
        this.info = new ATAdInfo(placementId);
        this.title = "Ad of " + placementId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return "A plain native ad of the ad stand-in";
    }

    public String getCallToActionText() {
        return "Open";
    }

    public void setNativeEventListener(ATNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener closeListener) {
        this.closeListener = closeListener;
    }

    /** Renders the ad into view through the renderer. */
    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        view.removeAllViews();
        View adView = renderer.createView(context);
        renderer.renderAdView(adView, this);
        view.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        eventListener.onAdImpressed(view, info);
    }

    /** Sends clicks on clickViews to the event listener and adds the close control. */
    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams closeParams) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> eventListener.onAdClicked(view, info));
        }
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0xFF616161);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(v -> closeListener.onAdCloseButtonClick(view, info));
        view.addView(close, closeParams != null ? closeParams : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
