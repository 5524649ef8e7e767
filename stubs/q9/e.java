// Stand-in for the Android transport runtime (work scheduler of upload attempts).
package q9;

public interface e {
    void X(v5.i_2 context, int attemptNumber, boolean force);
}
