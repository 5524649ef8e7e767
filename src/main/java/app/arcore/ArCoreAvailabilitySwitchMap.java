/*
 * Builds a lookup table from ArCoreApk availability ordinals to case numbers 1 to 3, so a switch
 * over availability can branch on plain ints; any unlisted constant maps to 0.
 */
package app.arcore;

import com.google.ar.core.ArCoreApk;

public abstract class ArCoreAvailabilitySwitchMap {
   public static final int[] $SwitchMap$com$google$ar$core$ArCoreApk$Availability;

   static {
      int[] mapping = new int[ArCoreApk.Availability.values().length];
      // Each entry has its own try, so a constant missing from the loaded ARCore library leaves
      // only its slot at 0 and the other entries are still filled.
      try {
         mapping[ArCoreApk.Availability.SUPPORTED_INSTALLED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[ArCoreApk.Availability.SUPPORTED_APK_TOO_OLD.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$google$ar$core$ArCoreApk$Availability = mapping;
   }
}
