package app.arcore;

/**
 * One sprite as Flutter describes it. Positions are meters from the anchor; times are seconds
 * from when the sprites were set; angles are degrees.
 */
public class Marker {
    public final String sheet;
    /** Lies flat on the floor, drawn in the blended pass; otherwise it stands upright. */
    public final boolean blended;
    public final float x;
    public final float y;
    public final float z;
    public final float vx;
    public final float vy;
    public final float vz;
    /** Downward acceleration. */
    public final float gravity;
    /** Height in meters. */
    public final float scale;
    public final int frame;
    public final float fps;
    public final boolean loop;
    /** Hidden until this time. */
    public final float delay;
    /** Shown this long after the delay; 0 for ever. */
    public final float life;
    public final float roll;
    public final float rollAmp;
    /** Oscillation period; 0 for none. The phase is in periods. */
    public final float oscPeriod;
    public final float oscPhase;
    public final float ox;
    public final float oy;
    public final float oz;
    /** Turned to the camera; otherwise along the world's x axis. */
    public final boolean align;
    public final boolean flipX;
    /** Mirrored while the oscillation swings back. */
    public final boolean oscFlip;
    /** Horizontal accelerations. */
    public final float ax;
    public final float az;

    public Marker(String sheet, boolean blended, float x, float y, float z, float vx, float vy, float vz,
            float gravity, float scale, int frame, float fps, boolean loop, float delay, float life,
            float roll, float rollAmp, float oscPeriod, float oscPhase, float ox, float oy, float oz,
            boolean align, boolean flipX, boolean oscFlip, float ax, float az) {
        this.sheet = sheet;
        this.blended = blended;
        this.x = x;
        this.y = y;
        this.z = z;
        this.vx = vx;
        this.vy = vy;
        this.vz = vz;
        this.gravity = gravity;
        this.scale = scale;
        this.frame = frame;
        this.fps = fps;
        this.loop = loop;
        this.delay = delay;
        this.life = life;
        this.roll = roll;
        this.rollAmp = rollAmp;
        this.oscPeriod = oscPeriod;
        this.oscPhase = oscPhase;
        this.ox = ox;
        this.oy = oy;
        this.oz = oz;
        this.align = align;
        this.flipX = flipX;
        this.oscFlip = oscFlip;
        this.ax = ax;
        this.az = az;
    }
}
