// Stand-in for Google Play services Tasks (continuation: the next result from a finished task).
package q7;

public interface c_2 {
    Object then(j_2 task);
}
