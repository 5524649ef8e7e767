package core;

/** Reads and sets the content sensitivity of the engine's view (0 auto, 1 sensitive, 2 not). */
public interface SensitivityController {
    int currentSensitivity();

    void applySensitivity(int level);
}
