// Stand-in for Google Play services Tasks (success listener).
package q7;

public interface g_2 {
    void a(Object value);
}
