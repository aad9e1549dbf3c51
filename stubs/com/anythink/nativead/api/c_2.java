// Stand-in for the ad SDK's native close listener, under the obfuscated name the app uses.
package com.anythink.nativead.api;

import b.b.d.b.a_2;

public interface c_2 {
    /** close control clicked */
    void a(ATNativeAdView view, a_2 entity);
}
