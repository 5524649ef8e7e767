package timing;

/** A timed message and the campaign it belongs to. */
public class Timer {
    public final Campaign campaign;

    public Timer(Campaign campaign) {
        this.campaign = campaign;
    }

    public static final class Campaign {
        public final Object id;

        public Campaign(Object id) {
            this.id = id;
        }
    }
}
