// Stand-in for ARCore (the device does not support ARCore).
package com.google.ar.core.exceptions;

public class UnavailableDeviceNotCompatibleException extends Exception {
}
