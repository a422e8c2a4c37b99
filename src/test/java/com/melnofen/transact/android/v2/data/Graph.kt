package com.melnofen.transact.android.v2.data

import com.melnofen.transact.android.v2.ui.BaseApplication
import org.robolectric.RuntimeEnvironment

/** The root Dagger component BaseApplication built at start. */
fun appGraph(): Any = (RuntimeEnvironment.getApplication() as BaseApplication).appComponent

/**
 * What the app's Dagger graph builds, read from the generated component itself: its factory method
 * [name] (e.g. "siteManager") or its provider field [name] (e.g. "providesOkHttpClientProvider").
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.built(name: String): T {
    javaClass.declaredMethods.firstOrNull { it.name == name && it.parameterCount == 0 }?.let {
        it.isAccessible = true
        return it.invoke(this) as T
    }
    val provider = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
    return (provider as javax.inject.Provider<*>).get() as T
}
