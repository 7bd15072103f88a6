package app.drawer;

public final class ReloadTrigger
{
    private a.o.a.a_2 listener;
    private boolean reloading;
    
    // The name only identifies the trigger; it is not stored.
    public ReloadTrigger(final String name) {
    }
    
    public final boolean getReloading() {
        return this.reloading;
    }
    
    /**
     * Only setting true notifies the listener, and only when one is set. Setting false just
     * records the state.
     */
    public final void setReloading(final boolean reloading) {
        this.reloading = reloading;
        if (reloading) {
            final a.o.a.a_2 current = this.listener;
            if (current != null) {
                current.a();
            }
        }
    }
}
