package com.melnofen.transact.android.v2.money

import com.melnofen.transact.android.v2.signin.signIn
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
class ExploreMoneyTest {
    @get:Rule val srv = ServerRule()

    @Test
    fun explore() {
        val d = AppDriver()
        try { d.signIn(srv.baseUrl) } catch (e: Throwable) { println("ERR $e") }
        println("W " + d.windows().map { d.texts(it) } + " " + d.current + " " + d.fragments())
        println("RQ " + srv.server.requests())
    }
}
