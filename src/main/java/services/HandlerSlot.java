package services;

/** Holds the object a channel role hands its calls to; null while none is attached. */
public class HandlerSlot {
    public Object handler;

    public HandlerSlot(Object handler) {
        this.handler = handler;
    }
}
