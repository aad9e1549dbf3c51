// Stand-in for the ad SDK's ad info, under the obfuscated name the app uses: the placement it
// came from.
package b.b.d.b;

public class a_2 {
    private final String placementId;

    public a_2(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "ad of placement " + placementId;
    }
}
