/*
 * Fetches the Application from the app component and casts it, unchecked, to the caller's T. A
 * wrong T fails with ClassCastException where the result is used.
 */
package app.base.common.core.mvvm.viewmodel.base

import android.app.Application
import androidx.lifecycle.ViewModel
import app.android.Components

/** A view model that reaches the app it runs in. */
abstract class BaseViewModel : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = Components.baseAppComponent.application() as T
}
