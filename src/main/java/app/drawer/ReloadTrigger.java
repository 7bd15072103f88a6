/*
 * Holds a reloading flag for Espresso idling. Setting it to true calls the held callback's
 * onTransitionToIdle, while setting it to false only stores the flag.
 */
package app.drawer;

public final class ReloadTrigger
{
    private androidx.test.espresso.IdlingResource.ResourceCallback listener;
    private boolean reloading;
    
    // The name only identifies the trigger; it is not stored.
    public ReloadTrigger(final String name) {
    }
    
    public final boolean isReloading() {
        return this.reloading;
    }
    
    /**
     * The flag is stored before the callback runs, so a callback that reads isReloading sees the
     * new value; with no callback held nothing is notified.
     */
    public final void setReloading(final boolean reloading) {
        this.reloading = reloading;
        if (reloading) {
            final androidx.test.espresso.IdlingResource.ResourceCallback current = this.listener;
            if (current != null) {
                current.onTransitionToIdle();
            }
        }
    }
}
