/*
 * Provides a base activity that builds a per-activity dependency component from the application's
 * AppComponent. It injects itself and lets the subclass resolve its own dependencies, all before
 * super.onCreate runs. Touch and key events go to a debugger delegate first, and the toolbar home
 * button pops the navigation back stack when it holds entries.
 */
package com.melnofen.transact.android.v2.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment
import com.melnofen.transact.android.v2.di.component.ActivityComponent
import com.melnofen.transact.android.v2.di.component.ActivityComponentHolder
import com.melnofen.transact.android.v2.di.component.AppComponent
import com.melnofen.transact.android.v2.di.component.AppComponentHolder
import com.melnofen.transact.android.v2.di.module.ActivityModule
import com.melnofen.transact.android.v2.navigation.NavigationManager
import com.melnofen.transact.android.v2.navigation.NavigationProvider
import com.livefront.debugger.core.DebuggerInputDelegate
import com.livefront.debugger.featureflags.FeatureFlagManager
import javax.inject.Inject
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity(), ActivityComponentHolder, FullScreenModalProvider, NavigationProvider {

    @Inject lateinit var env: Environment
    @Inject lateinit var featureFlags: FeatureFlagManager

    @Inject lateinit var oauthTokenManager: OauthTokenManager

    @Inject lateinit var navManager: NavigationManager
    /**
     * Returns the injected field, so calling it before onCreate has injected it fails.
     */
    override fun getNavigationManager(): NavigationManager = navManager

    @IdRes
    abstract fun getContainerId(): Int

    abstract fun resolveDependencies(activityComponent: ActivityComponent)

    private lateinit var activityComponent: ActivityComponent

    /**
     * The field is lateinit, so calling this before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override fun getActivityComponent(): ActivityComponent {
        return activityComponent
    }

    @Inject
    lateinit var debuggerInputDelegate: DebuggerInputDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // Logs every intent extra at debug level, and does nothing when there are no extras.
        intent?.extras?.let {
            bundle ->
                bundle.keySet().forEach {
                    Timber.d("Bundle Debug $it = ${bundle.get(it)}")
                }
        }

        // Subclasses must be able to answer getContainerId here, before super.onCreate and before
        // any content view exists.
        activityComponent = getAppComponent().activityComponent(ActivityModule(this, getContainerId(), this))
        // Injection and dependency resolution happen before super.onCreate, so anything the
        // framework restores there can already use the component and the injected fields.
        activityComponent.inject(this)
        resolveDependencies(activityComponent)

        super.onCreate(savedInstanceState)

        // lay out the content behind the system bars
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                // The flags are OR-ed into the existing value, so flags that were already set are
                // kept.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // When the delegate returns true, the event is consumed and never reaches normal dispatch.
        return debuggerInputDelegate.dispatchTouchEvent(ev, this) || super.dispatchTouchEvent(ev)
    }

    override fun dispatchKeyEvent(ev: KeyEvent): Boolean {
        // Key events follow the same rule: the delegate goes first, and the framework's dispatch
        // runs only if the delegate declines.
        return debuggerInputDelegate.dispatchKeyEvent(ev, this) || super.dispatchKeyEvent(ev)
    }

    /**
     * Throws IllegalStateException unless the Application object implements AppComponentHolder.
     */
    private fun getAppComponent(): AppComponent {
        // check if app implements component holder
        if (application !is AppComponentHolder) {
            throw IllegalStateException("Hosting application must implement  " + AppComponentHolder::class.java.name)
        }

        return (application as AppComponentHolder).appComponent
    }

    /**
     * This class declares it but never calls it itself.
     */
    abstract fun configureToolbarWindowInserts()

    /**
     * Intercept menu selections to allow
     * our "back" UI button to do a custom
     * call to pop the navigation back stack
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Custom handling of back button press by
            // another method that pops navigation back stack
            if (navigationManager.hasBackStack()) {
                navigationManager.popBackStack()
                return true
            }
        }

        // Other menu items, and home when the back stack is empty, fall through to the default
        // handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        Timber.d("onResume: $this")
        super.onResume()
    }

}
