/*
 * Declares switching push notifications on or off, with the outcome delivered as an Observable of
 * Boolean.
 */
package app.analytics.notifications;

import io.reactivex.Observable;

public interface PushNotificationEnabledUseCase {

    final class DefaultImpls {
        /**
         * A non-null last argument throws UnsupportedOperationException. If bit 0 of the mask is
         * set, isEnabled is forced to false, so (uc, true, 1, null) calls execute(false).
         */
        public static Observable execute(PushNotificationEnabledUseCase pushNotificationEnabledUseCase, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
            }
            if ((i & 1) != 0) {
                z = false;
            }
            return pushNotificationEnabledUseCase.execute(z);
        }
    }

    /**
     * PUSH通知の有効・無効を設定する。
     *
     * @param isEnabled PUSH通知設定
     */
    Observable<Boolean> execute(boolean isEnabled);
}
