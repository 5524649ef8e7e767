// Stand-in for the Android transport runtime (work run under the event store's guard).
package d6;

public interface b_2 {
    Object e();
}
