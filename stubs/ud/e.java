// Stand-in for the Kotlin runtime (an element of a coroutine context).
package ud;

public interface e {
}
