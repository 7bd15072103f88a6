/*
 * Applies UserStatus values by writing each one into the matching relay of the injected
 * UserStatusRepository. The relay writes happen when a method is called, not when the returned
 * Single is subscribed. setUserStatuses folds the per-status results into one Boolean that is true
 * only if none is false. setFlagEnabled sends three statuses: cart enabled, search enabled, and a
 * search URL read from currentScreenName at call time. If resetForNative is set, it also emits
 * true on the reset subject once the returned Single is subscribed.
 */
package app.analytics.notifications

import app.data.source.UserStatusRepository
import com.google.common.base.Optional
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

class UserStatusManager(
  private val userStatusRepository: UserStatusRepository
) : app.analytics.notifications.UserStatusRepository {

  /**
   * BehaviorSubject replays its latest value to new subscribers, and setFlagEnabled is the only
   * thing that feeds it.
   */
  private val resetForNativeSubject = BehaviorSubject.create<Boolean>()

  override fun getUserStatusRelay(): Observable<Boolean> = resetForNativeSubject

  override fun setUserStatuses(keyValues: List<UserStatus>): Single<Boolean> {
    // With an empty list, combineLatest completes without emitting, so singleOrError fails with
    // NoSuchElementException. Each source is a one-item Single, so a non-empty list gives exactly
    // one combined value.
    return Observable.combineLatest<Boolean, Boolean>(
      keyValues.map { keyValue -> applyKeyValue(keyValue).toObservable() }.toTypedArray(),
      Function { results -> !results.contains(false) }
    ).singleOrError()
  }

  override fun setFlagEnabled(resetForNative: Boolean): Single<Boolean> =
    setUserStatuses(listOf(
      UserStatus.ShoppingCartEnabledStatus(true),
      UserStatus.SearchEnabledStatus(true),
      UserStatus.SearchUrlStatus(userStatusRepository.currentScreenName),
    )).doOnSubscribe {
      if (resetForNative) {
        resetForNativeSubject.onNext(true)
      }
    }

  override fun setUserStatus(keyValue: UserStatus): Single<Boolean> = applyKeyValue(keyValue)

  /**
   * The accept call runs right away, and the returned Single is always true, including for
   * statuses that fall into else.
   */
  private fun applyKeyValue(keyValue: UserStatus): Single<Boolean> {
    when (keyValue) {
      is UserStatus.CartItemCountStatus -> userStatusRepository.observeCartItemCount().accept(keyValue.cartItemCount)
      is UserStatus.SearchEnabledStatus -> userStatusRepository.observeSearchEnabled().accept(keyValue.enabled)
      is UserStatus.CouponCountStatus -> userStatusRepository.observeCouponCount().accept(keyValue.couponCount)
      is UserStatus.UserInfoStatus -> userStatusRepository.observeUser().accept(Optional.fromNullable(keyValue.user))
      is UserStatus.ShoppingCartEnabledStatus -> userStatusRepository.observeShowCartSetting().accept(keyValue.enabled)
      is UserStatus.ScreenNameStatus -> userStatusRepository.observeScreenName().accept(keyValue.screenName)
      is UserStatus.SearchUrlStatus -> userStatusRepository.observeUserStatuses().accept(keyValue.url)
      // other statuses are not stored
      else -> Unit
    }
    return Single.just(true)
  }
}
