/*
 * Renders a loaded native ad into a white vertical layout holding a title, a description and a
 * call-to-action button. createView builds the empty layout and renderAdView then fills it by
 * child position, so both must keep the same order of the three children. After each render those
 * three views are kept as the clickable views that getClickView hands out.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生广告的渲染：标题、描述和行动按钮，内容来自加载到的广告
 */
public class NativeDemoRender implements ATNativeAdRenderer {
    Context mContext;
    /**
     * Refilled on every render, so it holds the views of the latest ad only.
     */
    List<View> mClickView = new ArrayList<View>();

    public NativeDemoRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new TextView(context));
        layout.addView(new TextView(context));
        layout.addView(new Button(context));
        return layout;
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
        LinearLayout layout = (LinearLayout) view;
        // Relies on createView's order, child 0 title, 1 description, 2 button; a view built any
        // other way makes these casts throw.
        TextView titleView = (TextView) layout.getChildAt(0);
        TextView descView = (TextView) layout.getChildAt(1);
        Button ctaView = (Button) layout.getChildAt(2);
        titleView.setTextColor(Color.BLACK);
        titleView.setText(ad.getTitle());
        descView.setTextColor(Color.DKGRAY);
        descView.setText(ad.getDescriptionText());
        ctaView.setText(ad.getCallToActionText());

        // Cleared first so a second render does not leave six views, three of them from the
        // earlier ad.
        mClickView.clear();
        mClickView.add(titleView);
        mClickView.add(descView);
        mClickView.add(ctaView);
    }

    public List<View> getClickView() {
        return mClickView;
    }
}
