package app.analytics.notifications

import app.data.source.UserStatusRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

class UserStatusManager(
  private val userStatusRepository: UserStatusRepository
) : UserStatusUpdater {

  /**
   * Only true is ever pushed. A late subscriber still gets the last true on subscribing.
   */
  private val resetForNativeSubject = BehaviorSubject.create<Boolean>()

  override val userStatusRelay: Observable<Boolean>
    get() = resetForNativeSubject

  /**
   * The writes happen when this is called, before anyone subscribes. An empty list makes
   * combineLatest complete without a value, so singleOrError fails.
   */
  override fun setUserStatuses(keyValues: List<UserStatus>): Single<Boolean> {
    return Observable.combineLatest<Boolean, Boolean>(
      keyValues.map { keyValue -> applyKeyValue(keyValue).toObservable() }.toTypedArray(),
      Function { results -> !results.contains(false) }
    ).singleOrError()
  }

  override fun setFeatureStatuses(resetForNative: Boolean): Single<Boolean> =
    setUserStatuses(listOf(
      UserStatus.ShoppingCartEnabledStatus(true),
      UserStatus.SearchEnabledStatus(true),
      UserStatus.SearchUrlStatus(userStatusRepository.defaultSearchBaseUrl),
    )).doOnSubscribe {
      // This fires on subscribe, after the three statuses were already written when this method
      // was called.
      if (resetForNative) {
        resetForNativeSubject.onNext(true)
      }
    }

  override fun setUserStatus(keyValue: UserStatus): Single<Boolean> = applyKeyValue(keyValue)

  private fun applyKeyValue(keyValue: UserStatus): Single<Boolean> {
    when (keyValue) {
      is UserStatus.CartItemCountStatus -> userStatusRepository.cartItemCount.set(keyValue.cartItemCount)
      is UserStatus.SearchEnabledStatus -> userStatusRepository.searchEnabled.set(keyValue.enabled)
      is UserStatus.CouponCountStatus -> userStatusRepository.couponCount.set(keyValue.couponCount)
      is UserStatus.UserInfoStatus -> userStatusRepository.userInfo.set(keyValue.user.toOptional())
      is UserStatus.ShoppingCartEnabledStatus -> userStatusRepository.shoppingCartEnabled.set(keyValue.enabled)
      is UserStatus.ScreenNameStatus -> userStatusRepository.screenName.set(keyValue.screenName)
      is UserStatus.SearchUrlStatus -> userStatusRepository.searchBaseUrl.set(keyValue.url)
      // other statuses are not stored
      else -> Unit
    }
    // Every write is synchronous, so the result is always true.
    return Single.just(true)
  }
}
