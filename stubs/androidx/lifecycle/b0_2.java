// Stand-in for AndroidX Lifecycle (observer of a LiveData).
package androidx.lifecycle;

public interface b0_2 {
}
