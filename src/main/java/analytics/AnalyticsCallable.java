/*
 * Implements a Callable that reads one value from the measurement object stored in
 * FirebaseAnalytics field a, submitting a v6_2 task and then blocking with a limit of 120000. Kind
 * 0 uses selector 5 and returns the string from result.c. Any other kind uses selector 6 and
 * converts the bundle from result.d to a Long through w5_2.F.
 */
package analytics;

import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.w5_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
    public final int kind;
    public final FirebaseAnalytics analytics;

    /**
     * Both switch paths run the same requireNonNull, so a null analytics fails at construction
     * whatever the kind.
     */
    public AnalyticsCallable(FirebaseAnalytics firebaseAnalytics, int n) {
        this.kind = n;
        switch (this.kind) {
            default: {
                this.analytics = Objects.requireNonNull(firebaseAnalytics);
                return;
            }
            case 1: 
        }
        this.analytics = Objects.requireNonNull(firebaseAnalytics);
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                w5_2 result = new w5_2();
                this.analytics.a.b(new v6_2(this.analytics.a, result, 6));
                return (Long)w5_2.F(result.d(120000L), Long.class);
            }
            case 0: 
        }
        w5_2 result = new w5_2();
        this.analytics.a.b(new v6_2(this.analytics.a, result, 5));
        return result.c(120000L);
    }
}
