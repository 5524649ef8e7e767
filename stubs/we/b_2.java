// Stand-in for kotlinx.coroutines (a handle that is disposed of once).
package we;

public interface b_2 {
    void a();
}
