// Stand-in for the Kotlin runtime (a function of one argument, under another name).
package ac;

public interface d_2 extends de.l_2 {
}
