/*
 * wrap is the entry point and returns a context built for the default locale; the constructor only
 * wraps the context it is given.
 */
package locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a screen a context whose resources follow the current default locale.
 */
public class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static Context wrap(Context context) {
        // Copying leaves the original context's configuration unchanged; only the copy's locale is
        // set.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        return new LocaleContextWrapper(context.createConfigurationContext(configuration));
    }
}
