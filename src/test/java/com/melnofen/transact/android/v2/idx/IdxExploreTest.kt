package com.melnofen.transact.android.v2.idx

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdxExploreTest {
    @get:Rule val idx = IdxSignedInFixture()

    fun dump(tag: String) {
        val roots = idx.compose.onAllNodes(isRoot())
        for (i in 0 until roots.fetchSemanticsNodes().size) println("TREE $tag $i " + roots[i].printToString(maxDepth = 30))
    }

    fun back() = idx.compose.runOnIdle { (idx.driver.current as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }

    @Test
    fun explore() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        idx.signedInAsSam()
        idx.waitText("Sam Rivera")
        println("MARK moreinfo")
        idx.click("View in gpay see more information")
        idx.waitText(idx.str(R.string.more_information))
        idx.driver.settle(2000); idx.compose.waitForIdle()
        dump("moreinfo")
        idx.click(idx.str(R.string.idx_show_barcode))
        idx.driver.settle(2000); idx.compose.waitForIdle()
        dump("barcode")
        back()
        idx.click(idx.str(R.string.remove))
        idx.driver.settle(1000); idx.compose.waitForIdle()
        dump("remove")
        idx.click(idx.str(R.string.idx_remove))
        idx.driver.settle(3000); idx.compose.waitForIdle()
        dump("removed")
        println("REQS " + idx.server.requests())
        println("MARK end")
    }
}
