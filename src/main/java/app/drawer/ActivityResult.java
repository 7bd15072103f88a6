/*
 * Immutable value carrying three flags: success, whether to reload, and whether to go back home.
 * equals and hashCode compare all three flags, so two results with the same flags are
 * interchangeable in comparisons or as map keys.
 */
package app.drawer;

public final class ActivityResult
{
    private final boolean success;
    private final boolean reload;
    private final boolean backToHome;
    
    public ActivityResult(final boolean success, final boolean reload, final boolean backToHome) {
        this.success = success;
        this.reload = reload;
        this.backToHome = backToHome;
    }
    
    public final boolean getBackToHome() {
        return this.backToHome;
    }
    
    public final boolean getReload() {
        return this.reload;
    }
    
    public final boolean getSuccess() {
        return this.success;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ActivityResult) {
            final ActivityResult result = (ActivityResult) other;
            return this.success == result.success && this.reload == result.reload && this.backToHome == result.backToHome;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0 in a base-31 polynomial. Example: success and backToHome
        // true, reload false gives (1*31+0)*31+1 = 962, and each of the eight combinations gets a
        // different hash.
        int hash = (this.success ? 1 : 0) * 31;
        hash = (hash + (this.reload ? 1 : 0)) * 31;
        return hash + (this.backToHome ? 1 : 0);
    }
    
    @Override
    public String toString() {
        return "ActivityResult(success=" + this.success + ", reload=" + this.reload + ", backToHome=" + this.backToHome + ")";
    }
}
