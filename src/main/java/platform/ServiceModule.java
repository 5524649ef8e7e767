package platform;

import wiring.WiringModule;

/**
 * The first graph's name for the module that provides its values.
 */
public class ServiceModule extends WiringModule {
}
