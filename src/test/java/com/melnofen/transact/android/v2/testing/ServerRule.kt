package com.melnofen.transact.android.v2.testing

import org.junit.rules.ExternalResource
import stubs.server.StubServer
import java.nio.file.Paths

/** Starts the stand-in backend (stubs/server) on a free port of 127.0.0.1 with the seed, for one test class or test. */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer
        private set

    val baseUrl: String get() = server.baseUrl()

    override fun before() {
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"))
    }

    override fun after() {
        server.stop()
    }
}
