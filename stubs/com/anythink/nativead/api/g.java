// Stand-in for the ad SDK's native load listener, under the obfuscated names the app uses.
package com.anythink.nativead.api;

import b.b.d.b.n;

public interface g {
    /** loaded */
    void a();

    /** load failed */
    void a(n adError);
}
