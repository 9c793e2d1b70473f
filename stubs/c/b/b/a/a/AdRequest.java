// Stand-in for an ad service's ad request: it only holds the test device ids.
package c.b.b.a.a;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {

    public static class Settings {
        /** Test device ids. */
        public final Set<String> d = new HashSet<>();
    }

    public static class Builder {
        public final Settings a = new Settings();

        public AdRequest a() {
            return new AdRequest(a);
        }
    }

    public final Settings a;

    public AdRequest(Settings settings) {
        this.a = settings;
    }
}
