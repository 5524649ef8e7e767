/*
 * Gives subclasses a name-based identity: the constructor fixes mode at 1, so toString returns the
 * runtime class's simple name from Reflect and hashCode hashes that string.
 */
package camera.android.pigeon;

import reflection.Reflect;

public abstract class SimpleNamedBase {
	public final int mode;

	public SimpleNamedBase() {
		this.mode = 1;
	}

	@Override
	public int hashCode() {
		switch(this.mode) {
			case 1:
				// Every instance of one subclass therefore shares a hash code, and the default
				// branches are not reached while mode is fixed at 1.
				return this.toString().hashCode();
			default:
				return super.hashCode();
		}
	}

	@Override
	public String toString() {
		switch(this.mode) {
			case 1:
				String name = Reflect.of(this.getClass()).simpleName();
                // Throws NullPointerException if Reflect yields no name.
                name.getClass();
                return name;
			default:
				return super.toString();
		}
	}
}
