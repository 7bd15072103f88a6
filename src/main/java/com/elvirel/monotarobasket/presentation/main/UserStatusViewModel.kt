package com.elvirel.monotarobasket.presentation.main

import androidx.databinding.ObservableField
import app.analytics.notifications.UserStatusSource
import com.elvirel.monotarobasket.domain.model.User
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The drawer header's state: the signed-in user (name, organization), or null when nobody is
 * signed in, which hides the member block.
 */
class UserStatusViewModel(userStatusSource: UserStatusSource) {

    val user = ObservableField<User>()

    init {
        userStatusSource.user
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { user.set(it.orNull()) }
    }
}
