// Stand-in for the ad SDK's native event listener, under the obfuscated names the app uses.
package com.anythink.nativead.api;

import b.b.d.b.a_2;

public interface e {
    /** clicked */
    void a(ATNativeAdView view, a_2 entity);

    /** impression */
    void b(ATNativeAdView view, a_2 entity);

    /** video started */
    void b(ATNativeAdView view);

    /** video ended */
    void a(ATNativeAdView view);

    /** video progress */
    void a(ATNativeAdView view, int progress);
}
