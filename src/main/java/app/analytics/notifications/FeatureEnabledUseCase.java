package app.analytics.notifications;

import io.reactivex.Single;

/**
 * The flag is delivered through a Single, even where it is constant.
 */
public interface FeatureEnabledUseCase {

    /**
     * 機能が有効かどうかを返す。
     *
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> execute();
}
