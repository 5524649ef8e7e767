/*
 * Holds one SourceComponent in a public final field that only the constructor assigns.
 */
package wrappers;

import sources.SourceComponent;

public class ComponentWrapper {
    public final SourceComponent component;

    public ComponentWrapper(SourceComponent component) {
        this.component = component;
    }
}
