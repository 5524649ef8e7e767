// Stand-in for ARCore (session configuration).
package com.google.ar.core;

/**
 * Each mode enum has one constant here, unlike ARCore; the session argument is ignored.
 */
public class Config {
    public enum PlaneFindingMode { HORIZONTAL }

    public enum UpdateMode { LATEST_CAMERA_IMAGE }

    public enum FocusMode { AUTO }

    public enum LightEstimationMode { DISABLED }

    public PlaneFindingMode planeFindingMode;
    public UpdateMode updateMode;
    public FocusMode focusMode;
    public LightEstimationMode lightEstimationMode;

    public Config(Session session) {
    }

    public Config setPlaneFindingMode(PlaneFindingMode mode) {
        planeFindingMode = mode;
        return this;
    }

    public Config setUpdateMode(UpdateMode mode) {
        updateMode = mode;
        return this;
    }

    public Config setFocusMode(FocusMode mode) {
        focusMode = mode;
        return this;
    }

    public Config setLightEstimationMode(LightEstimationMode mode) {
        lightEstimationMode = mode;
        return this;
    }
}
