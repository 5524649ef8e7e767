/*
 * Runs a boolean check and logs msg under the ReflectionGuard tag when it returns false; a
 * ClassNotFoundException or NoSuchMethodException from the check is logged with its kind as a
 * prefix, and each failure path returns false.
 */
package app.core;

import android.util.Log;
import app.functions.CheckSupplier;

public abstract class ReflectionGuard {

    public static final boolean checkOrLog(String msg, CheckSupplier fn) {
        try {
            // The supplier may throw these without declaring them; this lets the catch blocks compile
            if (false) {
                throw new ClassNotFoundException();
            }
            if (false) {
                throw new NoSuchMethodException();
            }
            // Unboxing needs the supplier to return a non-null Boolean.
            boolean result = (Boolean) fn.get();
            if (!result) Log.e("ReflectionGuard", msg);
            return result;
        } catch (ClassNotFoundException e) {
            Log.e("ReflectionGuard", "ClassNotFound: ".concat(msg));
        } catch (NoSuchMethodException e) {
            Log.e("ReflectionGuard", "NoSuchMethod: ".concat(msg));
        }
        return false;
    }
}
