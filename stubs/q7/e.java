// Stand-in for Google Play services Tasks (completion listener).
package q7;

public interface e {
    void onComplete(j_2 task);
}
