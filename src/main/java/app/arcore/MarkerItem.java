package app.arcore;

/** A sprite as setSprites builds it from Flutter's map (see {@link Marker}); floor is blended. */
public final class MarkerItem extends Marker {
    public MarkerItem(String sheet, boolean floor, float x, float y, float z, float vx, float vy, float vz,
            float gravity, float scale, int frame, float fps, boolean loop, float delay, float life,
            float roll, float rollAmp, float oscPeriod, float oscPhase, float ox, float oy, float oz,
            boolean align, boolean flipX, boolean oscFlip, float ax, float az) {
        super(sheet, floor, x, y, z, vx, vy, vz, gravity, scale, frame, fps, loop, delay, life, roll, rollAmp,
                oscPeriod, oscPhase, ox, oy, oz, align, flipX, oscFlip, ax, az);
    }
}
