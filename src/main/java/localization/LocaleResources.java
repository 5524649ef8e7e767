package localization;

import android.content.Context;

import java.util.Locale;

/** Looks up the app's resources, optionally for another locale. */
public class LocaleResources {
    public final Context context;

    public LocaleResources(Context context) {
        this.context = context;
    }

    /** A locale from a tag such as "fr", "pt-BR" or "pt_BR". */
    public static Locale parseLocale(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
