package com.melnofen.transact.android.v2.signin

import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    @get:Rule val srv = ServerRule()

    @Test
    fun probe() {
        val d = AppDriver()
        d.signIn(srv.baseUrl)
        println("E " + d.current + d.fragments() + " " + d.texts())
    }
}
