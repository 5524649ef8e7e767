/*
 * Reports a Throwable as a list of three strings, and compares two values by content. The
 * comparison recurses through object arrays, lists and map values, so nested arrays are compared
 * element by element rather than by identity.
 */
package common;

import android.util.Log;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public abstract class CommonUtils {

    /**
     * Returns three strings in this order: the exception's simple class name, its toString text,
     * and one line that joins the cause's string form with the full stack trace from
     * Log.getStackTraceString. A missing cause prints as "Cause: null".
     */
    public static final List describeError(Throwable error) {
        String stackTrace = Log.getStackTraceString(error);
        return CollectionsKt.listOf(new String[]{error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + stackTrace});
    }

    /**
     * Compares by content. Arrays are compared only when both sides have the same type. Object
     * arrays and Lists are compared element by element, recursively. Maps are compared by size and
     * per-key value, recursively. Any other pairing goes to Intrinsics.areEqual, including float[], char[] and
     * mixed kinds such as a List against an array.
     */
    public static final boolean deepEquals(Object first, Object second) {
        // The primitive array pairs are tested first because an int[] is not an Object[]. Without
        // these checks it would fall through to the final equals and be compared by reference.
        // Arrays.equals checks the length and then each element.
        if ((first instanceof byte[]) && (second instanceof byte[])) {
            return Arrays.equals((byte[]) first, (byte[]) second);
        }
        if ((first instanceof int[]) && (second instanceof int[])) {
            return Arrays.equals((int[]) first, (int[]) second);
        }
        if ((first instanceof long[]) && (second instanceof long[])) {
            return Arrays.equals((long[]) first, (long[]) second);
        }
        if ((first instanceof double[]) && (second instanceof double[])) {
            // Arrays.equals on double[] compares bit patterns, so NaN equals NaN, while 0.0 and
            // -0.0 differ.
            return Arrays.equals((double[]) first, (double[]) second);
        }
        if ((first instanceof Object[]) && (second instanceof Object[])) {
            Object[] firstArray = (Object[]) first;
            // A length mismatch returns early, which lets the loop below index second with every
            // index of first.
            if (firstArray.length != ((Object[]) second).length) {
                return false;
            }
            // IntRange is inclusive. For an empty array it is 0..-1 and yields no index, so two
            // empty arrays fall through to true.
            IntIterator indices = new IntRange(0, firstArray.length - 1).iterator();
            while (indices.hasNext()) {
                int index = indices.nextInt();
                if (!deepEquals(firstArray[index], ((Object[]) second)[index])) {
                    return false;
                }
            }
        } else {
            if ((first instanceof List) && (second instanceof List)) {
                List list = (List) first;
                if (list.size() != ((List) second).size()) {
                    return false;
                }
                IntIterator indices = new IntRange(0, ((Collection) first).size() - 1).iterator();
                while (indices.hasNext()) {
                    int index = indices.nextInt();
                    if (!deepEquals(list.get(index), ((List) second).get(index))) {
                        return false;
                    }
                }
            } else {
                // When either side is not a Map, Intrinsics.areEqual treats two nulls as equal and
                // one null as unequal, and otherwise calls first.equals(second).
                if (!(first instanceof Map) || !(second instanceof Map)) {
                    return Intrinsics.areEqual(first, second);
                }
                Map map = (Map) first;
                if (map.size() != ((Map) second).size()) {
                    return false;
                }
                // Keys are looked up in second with its own equals and hashCode, so keys are not
                // compared deeply; only values recurse. containsKey is checked first so that a
                // missing key is not mistaken for a key mapped to null.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (!((Map) second).containsKey(entry.getKey()) || !deepEquals(entry.getValue(), ((Map) second).get(entry.getKey()))) {
                        return false;
                    }
                }
            }
        }
        // Reached only after every element of an array or list, or every entry of a map, has
        // matched.
        return true;
    }
}
