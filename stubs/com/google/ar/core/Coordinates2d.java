// Stand-in for ARCore (2D coordinate systems).
package com.google.ar.core;

public enum Coordinates2d {
    OPENGL_NORMALIZED_DEVICE_COORDINATES,
    TEXTURE_NORMALIZED
}
