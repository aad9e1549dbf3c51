// Stand-in for the ad SDK's interstitial listener, under the obfuscated names the app uses.
package b.b.e.b;

import b.b.d.b.a_2;
import b.b.d.b.n;

public interface c_2 {
    /** loaded */
    void a();

    /** load failed */
    void b(n adError);

    /** video started */
    void a(a_2 entity);

    /** video ended */
    void b(a_2 entity);

    /** video failed */
    void a(n adError);

    /** closed */
    void c(a_2 entity);

    /** shown */
    void d(a_2 entity);

    /** clicked */
    void e(a_2 entity);
}
