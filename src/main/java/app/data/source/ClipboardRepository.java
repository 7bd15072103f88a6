package app.data.source;

import io.reactivex.Single;

/**
 * Success or failure of the copy is carried in the emitted Boolean.
 */
public interface ClipboardRepository {

    /**
     * Copies text to the system clipboard.
     *
     * This function emits a single item indicating whether the operation was successful.
     *
     * @param text The text to be copied.
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> copyText(String text);
}
