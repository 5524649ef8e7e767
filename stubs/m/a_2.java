// Stand-in for AndroidX arch core (function of one argument).
package m;

public interface a_2 {
    Object apply_2(Object input);
}
