// Stand-in for AndroidX concurrent-futures (resolver: attaches a completer, returns a label).
package q1;

public interface j_2 {
    Object l(i_2 completer);
}
