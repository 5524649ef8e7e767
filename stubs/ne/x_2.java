// Stand-in for kotlinx.coroutines (a coroutine context element of the coroutines library).
package ne;

public interface x_2 extends kotlin.coroutines.CoroutineContext.Element {
}
