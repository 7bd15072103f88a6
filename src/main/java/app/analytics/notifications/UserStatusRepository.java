/*
 * Declares Rx operations to store one or a list of user statuses, set a flag and expose a relay
 * stream of Booleans.
 */
package app.analytics.notifications;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

public interface UserStatusRepository {
    Single<Boolean> setFlagEnabled(boolean z);

    Single<Boolean> setUserStatus(UserStatus userStatus);

    Single<Boolean> setUserStatuses(List<? extends UserStatus> list);

    Observable<Boolean> getUserStatusRelay();
}
