/*
 * Declares an empty abstract class that other classes can extend.
 */
package camera.android.pigeon;

public abstract class EmptyBase {}
