/*
 * Trampoline activity: it copies data from the launching intent onto a fresh MainActivity intent
 * via NavigationController, starts MainActivity and finishes itself.
 */
package com.elvirel.monotarobasket.presentation.common.urlscheme

import android.os.Bundle
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController
import com.elvirel.monotarobasket.presentation.main.MainActivity
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class UrlSchemeActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var navigationController: NavigationController

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first because DaggerAppCompatActivity injects
        // navigationController there.
        super.onCreate(savedInstanceState)

        val from = intent
        val to = MainActivity.IntentFactory.createIntent(this)
        navigationController.copyIntentData(from, to)
        startActivity(to)
        finish()
    }
}
