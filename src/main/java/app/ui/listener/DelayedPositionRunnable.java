/*
 * Captures a position at construction and reports it to the callback each time run is invoked, on
 * whichever thread runs it.
 */
package app.ui.listener;

public final class DelayedPositionRunnable implements Runnable {

    final PositionCallback listener;
    final int position;

    public interface PositionCallback {
        void onDelayedPosition(int position);
    }

    public DelayedPositionRunnable(PositionCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        listener.onDelayedPosition(position);
    }
}
