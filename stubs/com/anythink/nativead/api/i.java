// Stand-in for the ad SDK's native ad, under the obfuscated name the app uses. Rendering has the
// app's renderer build and fill the ad's view inside the ATNativeAdView and reports the
// impression; clicks on the click views go to the event listener, and a close control calls the
// close listener.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import b.b.d.b.a_2;

public class i {
    private final Context context;
    private final a_2 info;
    private final String title;
    private e eventListener;
    private c_2 closeListener;

    i(Context context, String placementId) {
        this.context = context;
        this.info = new a_2(placementId);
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

    public void a(e eventListener) {
        this.eventListener = eventListener;
    }

    public void a(c_2 closeListener) {
        this.closeListener = closeListener;
    }

    /** Renders the ad into view through the renderer. */
    public void a(ATNativeAdView view, ATNativeAdRenderer renderer) {
        view.removeAllViews();
        View adView = renderer.createView(context);
        renderer.renderAdView(adView, this);
        view.addView(adView, new FrameLayout.LayoutParams(-1, -1));
        eventListener.b(view, info);
    }

    /** Sends clicks on clickViews to the event listener and adds the close control. */
    public void a(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams closeParams) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> eventListener.a(view, info));
        }
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0xFF616161);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(v -> closeListener.a(view, info));
        view.addView(close, closeParams != null ? closeParams : new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }
}
