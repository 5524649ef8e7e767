// Stand-in for the Android transport runtime (a transport context: backend name a, priority b).
package v5;

public final class i_2 {
    public final String a;
    public final int b;

    public i_2(String backendName, int priority) {
        this.a = backendName;
        this.b = priority;
    }
}
