// Stand-in for the Flutter embedding (method result kept until an answer is ready).
package sb;

public interface PendingResult extends tb.o_2 {
    /** Answers success with the value. */
    default void complete(Object result) {
        b(result);
    }
}
