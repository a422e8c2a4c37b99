/*
 * Reports the app as idle to Espresso when an OkHttp dispatcher has no running calls. create binds
 * a dispatcher and installs its idle callback, which forwards to whatever callback Espresso
 * registered.
 */
package com.melnofen.transact.android.v2.dataControl.network

import androidx.test.espresso.IdlingResource
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

class NetworkIdlingResource : IdlingResource {

    @Volatile
    var callback: IdlingResource.ResourceCallback? = null

    private var name: String? = null

    private var dispatcher: Dispatcher? = null

    fun create(name: String, client: OkHttpClient): NetworkIdlingResource =
        NetworkIdlingResource(name, client.dispatcher)

    constructor()

    private constructor(name: String, dispatcher: Dispatcher) {
        this.name = name
        this.dispatcher = dispatcher

        dispatcher.idleCallback = Runnable {
            callback?.onTransitionToIdle()
        }
    }

    override fun getName(): String = name!!

    /**
     * With no dispatcher, as after the no-argument constructor, null == 0 is false, so this
     * reports busy.
     */
    override fun isIdleNow(): Boolean = dispatcher?.runningCallsCount() == 0

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        this.callback = callback
    }
}
