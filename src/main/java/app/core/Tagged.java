package app.core;

/**
 * Property giving a field its tag number and integer mode.
 */
public @interface Tagged {
    int tag();

    Mode mode();
}
