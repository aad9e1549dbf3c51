// Stand-in for the ad SDK's error, under the obfuscated name the app uses: c() is its text.
package b.b.d.b;

public class n {
    private final String message;

    public n(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
