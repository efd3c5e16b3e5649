/*
 * Base for the screens' fragments. component reaches the AppComponent through the application
 * context, which must be an App, and showError toasts an exception's message.
 */
package com.ralreza.prototype.ui.base

import android.support.v4.app.Fragment
import android.widget.Toast
import com.ralreza.prototype.App
import com.ralreza.prototype.di.AppComponent

open class BaseFragment : Fragment() {

    /**
     * Read anew on each access; requireContext throws while the fragment is not attached.
     */
    protected val component: AppComponent
        get() = (requireContext().applicationContext as App).component

    /**
     * Returns true when the fragment consumed the back press.
     */
    open fun onBackPressed(): Boolean = false

    protected fun showError(exception: Exception) {
        Toast.makeText(context, exception.message, Toast.LENGTH_SHORT).show()
    }
}
