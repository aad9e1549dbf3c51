// Stand-in for the ad SDK's rewarded video, under the obfuscated name the app uses: playing a
// loaded ad reports play start, play end, reward and close.
package b.b.f.b;

import android.content.Context;

import b.b.d.b.FullScreenAd;
import b.b.d.b.n;

public class a_2 extends FullScreenAd {
    private c_2 listener;

    public a_2(Context context, String placementId) {
        super(placementId);
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.a();
    }

    @Override
    protected void onLoadFailed(n adError) {
        listener.a(adError);
    }

    @Override
    protected void onShow(b.b.d.b.a_2 info) {
        listener.e(info);
        listener.a(info);
        listener.c(info);
        listener.b(info);
    }
}
