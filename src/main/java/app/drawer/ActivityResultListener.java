/*
 * Single-method callback that receives an ActivityResult value.
 */
package app.drawer;

public interface ActivityResultListener
{
    void onResult(final app.drawer.ActivityResult result);
}
