// Stand-in for Play services basement (an API feature: name a and version).
package k6;

public class d_2 {
    public final String a;
    private final long version;

    public d_2(String name, long version) {
        this.a = name;
        this.version = version;
    }

    public long b() {
        return version;
    }
}
