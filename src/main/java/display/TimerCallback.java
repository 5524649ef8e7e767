package display;

/** Ties an impression timer to the display whose message it times. */
public class TimerCallback {
    public final MessageDisplay display;

    public TimerCallback(MessageDisplay display) {
        this.display = display;
    }
}
