// Stand-in for the mobile-ads SDK (an ad service is not rebuilt here): only the members the app
// calls, filling every request at once with a blank ad, with no network and no ad content.
package b.c.b.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad request; a holds the test devices it names.
 */
public class d_2 {

    public final List<String> a;

    d_2(List<String> testDevices) {
        this.a = testDevices;
    }

    /** The request builder. */
    public static class a_2 {
        private final List<String> testDevices = new ArrayList<>();

        public a_2 a(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public d_2 a() {
            return new d_2(testDevices);
        }
    }
}
