package display;

import timing.Timer;

/** The message on screen, if any, and who is told about it. */
public class MessageDisplay {
    public Timer current;
    public Object callbacks;
}
