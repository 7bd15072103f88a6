package com.elvirel.monotarobasket.presentation.main

import androidx.databinding.ObservableField
import app.analytics.notifications.UserStatusSource
import com.elvirel.monotarobasket.domain.model.CouponCount
import com.elvirel.monotarobasket.domain.model.User
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The drawer menu's state: the signed-in user (null when nobody is) and the number of usable
 * coupons. The count starts at zero, so the menu never reads a missing count for a signed-in user.
 */
class UserCouponViewModel(userStatusSource: UserStatusSource) {

    val user = ObservableField<User>()

    val countState = ObservableField(CouponCount.EMPTY)

    init {
        userStatusSource.user
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { user.set(it.orNull()) }
        userStatusSource.couponCount
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { countState.set(it) }
    }
}
