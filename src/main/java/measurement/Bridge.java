package measurement;

import components.Component;

/** A component of the measurement controller. */
public class Bridge extends Component {
    public Bridge(Controller owner) {
        super(owner);
    }
}
