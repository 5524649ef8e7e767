// Stand-in for ARCore (something the session tracks).
package com.google.ar.core;

public interface Trackable {
}
