// Stand-in for Google Play services Tasks (failure listener).
package q7;

public interface f_2 {
    void onFailure(Exception exception);
}
