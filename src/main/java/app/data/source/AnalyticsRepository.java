package app.data.source;

import java.util.Map;

import io.reactivex.Single;
import kotlin.Unit;

/**
 * Every method emits Unit, so callers see only completion or an error, never a success flag.
 * logEventWithFlag takes one extra string rather than a map.
 */
public interface AnalyticsRepository {

    /**
     * Logs the screen name.
     *
     * @param screenName The name of the screen being viewed.
     *
     * @return [Single] <[Unit]>
     */
    Single<Unit> logScreen(String screenName);

    /**
     * Logs a custom event.
     *
     * @param prefix Prefix for the event.
     * @param name The name of the event.
     * @param params A map of key-value pairs containing additional details about the event.
     *
     * @return [Single] <[Unit]>
     */
    Single<Unit> logEvent(
            String prefix,
            String name,
            Map<String, String> params
    );

    /**
     * Logs a custom event with a flag.
     *
     * @param prefix Prefix for the event.
     * @param name The name of the event.
     * @param returnDetermination 戻る判定
     * @param param0 追加情報 0
     *
     * @return [Single] <[Unit]>
     */
    Single<Unit> logEventWithFlag(String prefix, String name, boolean returnDetermination, String param0);
}
