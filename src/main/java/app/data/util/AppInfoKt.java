/*
 * Reads the app's own version name from the package manager. Any failure, including the checked
 * exception for an unknown package, is rethrown unchecked through a generic cast, so callers need
 * no throws clause.
 */
package app.data.util;

import android.content.Context;

public final class AppInfoKt
{
    
    public static final String readVersionName(final Context $this$currentVersion) {
        try {
            return $this$currentVersion.getPackageManager().getPackageInfo($this$currentVersion.getPackageName(), 1).versionName;
        }
        catch (final Throwable thrown) {
            // rethrow always throws, so nothing is ever returned here; the throw keyword only lets
            // the compiler see that the method ends.
            throw rethrow(thrown);
        }
    }
    
    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
