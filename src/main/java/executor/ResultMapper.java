/*
 * One Function1 whose kind selects among many small, unrelated mappings: formatting arrays, bytes,
 * pairs and type projections as text; picking an element by its type; pruning Set entries of a
 * store against today's string; reading a field to load a class; and logging throwables or flagged
 * events under fixed labels. Each branch casts the input without checking, so its type must match
 * kind. Most branches return Unit, null or a constant rather than a mapped value.
 */
package executor;

import android.util.Log;

import app.core.Logger;

import e0.l2_2;

import hc.c1_2;
import hc.g1_2;
import hc.l0_2;
import hc.y0_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import x.h0_2;
import x.k1_2;

import yb.n1_2;
import yb.v1_2;

public final class ResultMapper implements Function1 {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                // Array elements are formatted recursively with this same mode, so nested arrays
                // print as [1, [2, 3]]. A limit of -1 means no truncation. Anything that is not an
                // array goes through String.valueOf, which gives "null" for null.
                return input instanceof Object[] ? kotlin.collections.ArraysKt.joinToString((Object[]) input, ", ", "[", "]", -1, "...", new ResultMapper(0)) : String.valueOf(input);
            case 1:
                ((List) input).getClass();
                return kotlin.Unit.INSTANCE;
            case 2:
                Void _unused = (Void) input;
                return a1.l_2.b;
            case 3:
                ie.d_2 typeProjection = (ie.d_2) input;
                ie.e variance = typeProjection.a;
                ee.w_2 type = typeProjection.b;
                // A null variance marks a star projection and prints "*". Otherwise the type text
                // gets an "in " or "out " prefix, or none for INVARIANT. A null type prints as
                // "null".
                if (variance == null) {
                    return "*";
                }
                String typeString = type != null ? type.a(true) : String.valueOf(type);
                switch (variance) {
                    case INVARIANT:
                        return typeString;
                    case IN:
                        return "in ".concat(typeString);
                    case OUT:
                        return "out ".concat(typeString);
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            case 4:
                gf.b_2 supertypesPair = (gf.b_2) input;
                Object supertypeKey = supertypesPair.c;
                // Returns c only when c is itself a gf.b_2; otherwise returns null.
                return supertypeKey instanceof gf.b_2 ? supertypeKey : null;
            case 5:
                gf.b_2 pair = (gf.b_2) input;
                // Formats the pair as a=b, so a with x and b with 1 gives "x=1".
                return pair.a + "=" + pair.b;
            case 6:
                s2.b_2 responses = (s2.b_2) input;
                s2.d_2 suggestions = h9.k_2.c;
                long kept = 0;

                // Only Set-valued entries change. A set containing today's string is cut down to
                // just that string, and a set without it has its key removed. kept counts the cut
                // sets.
                for (Map.Entry entry : (Set<Map.Entry>) responses.a().entrySet()) {
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    s2.d_2 key = (s2.d_2) entry.getKey();
                    Set pairs = (Set) entry.getValue();
                    String today = h9.k_2.b(System.currentTimeMillis());
                    if (pairs.contains(today)) {
                        // The replacement set holds only today's string and is wrapped as
                        // unmodifiable before it is stored under the same key.
                        HashSet set = new HashSet<>(1);
                        Object element = today;
                        Objects.requireNonNull(element);
                        if (!set.add(element)) {
                            l0_2.e("duplicate element: ", element);
                            return null;
                        }
                        responses.e(key, Collections.unmodifiableSet(set));
                        kept++;
                    } else {
                        responses.d(key);
                    }
                }
                // The suggestions key then stores the count, for example 2 when two sets were cut
                // down, or is removed when none were.
                if (kept == 0) {
                    responses.d(suggestions);
                } else {
                    responses.e(suggestions, kept);
                }
                return null;
            case 7:
                qd.j_2 _unused2 = (qd.j_2) input;
                return null;
            case 8:
                qd.j_2 _unused3 = (qd.j_2) input;
                // reading the field loads its class
                int classInitH = y0_2.h;
                return null;
            case 9:
                qd.j_2 _unused4 = (qd.j_2) input;
                int classInitC = c1_2.c;
                return null;
            case 10:
                qd.j_2 _unused5 = (qd.j_2) input;
                int classInitD = g1_2.d;
                return null;
            case 11:
                l2_2 state3AControl = (l2_2) input;
                return state3AControl.i;
            case 12:
                CoroutineContext.Element e = (CoroutineContext.Element) input;
                // Keeps the context element only when it is an ne.x_2; any other element maps to
                // null.
                return e instanceof ne.x_2 ? e : null;
            case 13:
                k1_2 _unused6 = (k1_2) input;
                return null;
            case 14:
                Byte value = (Byte) input;
                value.byteValue();
                // Formats one byte as two lowercase hex digits, so 10 gives "0a". For a Byte, %x
                // prints negatives as their unsigned byte, so -1 gives "ff".
                return String.format("%02x", value);
            case 15:
                ((h0_2) input).getClass();
                // Null-checks the input and always answers true.
                return true;
            case 16:
                Throwable throwable = (Throwable) input;
                // The completion is logged only when Logger.isDebugEnabled allows the "CXCP" tag;
                // the throwable is ignored.
                if (Logger.isDebugEnabled("CXCP")) {
                    Log.d("CXCP", "setTorchIfRequired: torch control completed");
                }
                return kotlin.Unit.INSTANCE;
            case 17:
                Throwable throwable1 = (Throwable) input;
                if (Logger.isDebugEnabled("CXCP")) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                }
                return kotlin.Unit.INSTANCE;
            case 18:
                ((k1_2) input).getClass();
                return kotlin.Unit.INSTANCE;
            case 19:
                kotlin.Unit unit = (kotlin.Unit) input;
                return true;
            case 20:
                v1_2 event = (v1_2) input;
                // This branch and the four after it differ only in the label passed to n1_2.a.
                // Each acts only when d is true, and c must then be non-null or requireNonNull
                // throws. All of them return null.
                if (event.d) {
                    Throwable cause = event.c;
                    Objects.requireNonNull(cause);
                    n1_2.a("Analyzer.analyze", cause);
                }
                return null;
            case 21:
                v1_2 event1 = (v1_2) input;
                if (event1.d) {
                    Throwable cause = event1.c;
                    Objects.requireNonNull(cause);
                    n1_2.a("DeviceOrientationManager.onDeviceOrientationChanged", cause);
                }
                return null;
            case 22:
                v1_2 event2 = (v1_2) input;
                if (event2.d) {
                    Throwable cause = event2.c;
                    Objects.requireNonNull(cause);
                    n1_2.a("Observer.onChanged", cause);
                }
                return null;
            case 23:
                v1_2 event3 = (v1_2) input;
                if (event3.d) {
                    Throwable cause = event3.c;
                    Objects.requireNonNull(cause);
                    n1_2.a("SystemServicesManager.onCameraError", cause);
                }
                return null;
            default:
                v1_2 event4 = (v1_2) input;
                if (event4.d) {
                    Throwable cause = event4.c;
                    Objects.requireNonNull(cause);
                    n1_2.a("VideoRecordEventListener.onEvent", cause);
                }
                return null;
        }
    }

    /**
     * The second argument is ignored, so this builds the same mapper as ResultMapper(kind).
     */
    public ResultMapper(int kind, Object unused) {
        this.kind = kind;
    }
}
