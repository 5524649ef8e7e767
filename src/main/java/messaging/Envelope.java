package messaging;

/** A connected client and the service interface it reaches. */
public class Envelope {
    private final Object service;

    public Envelope(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
