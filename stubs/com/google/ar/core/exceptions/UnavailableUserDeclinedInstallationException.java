// Stand-in for ARCore (the user declined to install ARCore).
package com.google.ar.core.exceptions;

public class UnavailableUserDeclinedInstallationException extends Exception {
}
