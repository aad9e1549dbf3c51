// Stand-in for the ad SDK's banner listener, under the obfuscated names the app uses.
package b.b.a.b;

import b.b.d.b.a_2;
import b.b.d.b.n;

public interface b_2 {
    /** loaded */
    void a();

    /** load failed */
    void b(n adError);

    /** clicked */
    void c(a_2 entity);

    /** shown */
    void b(a_2 entity);

    /** closed */
    void d(a_2 entity);

    /** refreshed */
    void a(a_2 entity);

    /** refresh failed */
    void a(n adError);
}
