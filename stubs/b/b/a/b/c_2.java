// Stand-in for the ad SDK's banner view, under the obfuscated name the app uses. There is no ad
// network: a load shows a plain placeholder with a close control, or fails when the placement id
// is empty. Answers are posted to the main thread.
package b.b.a.b;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import b.b.d.b.a_2;
import b.b.d.b.n;

public class c_2 extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String placementId = "";
    private b_2 listener;

    public c_2(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(b_2 listener) {
        this.listener = listener;
    }

    /** Loads the banner. */
    public void a() {
        mainHandler.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.b(new n("no banner placement id"));
                return;
            }
            if (getChildCount() == 0) {
                addPlaceholder();
            }
            listener.a();
        });
    }

    private void addPlaceholder() {
        final a_2 info = new a_2(placementId);
        TextView ad = new TextView(getContext());
        ad.setText("Banner ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(0xFFFFE082);
        addView(ad, new LayoutParams(-1, -1));

        TextView close = new TextView(getContext());
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0xFF616161);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(v -> listener.d(info));
        addView(close, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }
}
