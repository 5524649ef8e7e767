// Stand-in for the Flutter embedding (stream handler of an event channel).
package tb;

public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel();
}
