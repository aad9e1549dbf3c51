// Stand-in for the ad SDK's rewarded-video listener, under the obfuscated names the app uses.
package b.b.f.b;

import b.b.d.b.a_2;
import b.b.d.b.n;

public interface c_2 {
    /** loaded */
    void a();

    /** play started */
    void e(a_2 entity);

    /** play ended */
    void a(a_2 entity);

    /** play failed */
    void a(n adError, a_2 entity);

    /** clicked */
    void d(a_2 entity);

    /** closed */
    void b(a_2 entity);

    /** reward earned */
    void c(a_2 entity);

    /** load failed */
    void a(n adError);
}
