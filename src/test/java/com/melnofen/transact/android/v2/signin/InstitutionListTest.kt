/*
 * Checks the institution list reached from the intro's Get started: its load from the server, its
 * grouping under letter headers, the error dialog with Retry, toolbar search, the FAQs link and
 * the hand-off of an IDX institution to IDXSignInActivity. Each test launches LauncherActivity
 * with the server base in the IDX_BASE extra, follows into the activity it starts, then taps by
 * visible text. Failures are queued with failNext before the request they target.
 */
package com.melnofen.transact.android.v2.signin

import android.content.Intent
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.idx.IDXSignInActivity
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity
import com.melnofen.transact.android.v2.ui.fragment.ChooseInstitutionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstitutionListTest {
    @get:Rule val srv = ServerRule()
    private val d = AppDriver()

    /** L3: the intro's "Get started" opens the institution list, loaded from the server under letter headers. */
    @Test
    fun getStartedShowsInstitutionsUnderLetterHeaders() {
        // The IDX_BASE extra points the app's requests at the server; follow() then picks up
        // whatever activity the launcher started.
        d.launch { putExtra(LauncherActivity.IDX_BASE, srv.baseUrl) }
        d.follow()
        d.tap("Get started")
        d.until("institution list") { d.findText("Northfield University") != null }
        assertTrue(d.fragments().any { it is ChooseInstitutionFragment })
        val texts = d.texts()
        // The texts come flattened in view order; passing the list as the message shows what was
        // on screen if a name is missing.
        assertTrue(texts.toString(), texts.containsAll(listOf("A", "Ashford Technical Institute", "Avalon Community College", "N", "Northfield University")))
        // Each header sits directly before its first institution: if "A" is at index 3, Ashford
        // must be at 4.
        assertEquals(texts.indexOf("A") + 1, texts.indexOf("Ashford Technical Institute"))
        assertEquals(texts.indexOf("N") + 1, texts.indexOf("Northfield University"))
    }

    /** L4: a failed load shows a dialog whose Retry loads the list; the search filters it; FAQs and an IDX institution leave the list. */
    @Test
    fun loadErrorRetrySearchFaqAndIdx() {
        // Queued before launch so the first GET /institutions answers 500; the Retry then gets the
        // normal list.
        srv.server.failNext("GET", "/institutions", 500)
        d.launch { putExtra(LauncherActivity.IDX_BASE, srv.baseUrl) }
        d.follow()
        d.tap("Get started")
        d.until("error dialog") { d.dialogTexts().contains(d.app.getString(R.string.retry)) }
        d.tap(d.app.getString(R.string.retry))
        d.until("institution list") { d.findText("Northfield University") != null }

        // The search field is the toolbar item's action view, so the query is set on it directly
        // instead of typed.
        val search = d.current.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        // false filters without submitting; "north" must hide Ashford while Northfield stays.
        search.setQuery("north", false)
        d.until("filtered list") { d.findText("Ashford Technical Institute") == null }
        assertTrue(d.findText("Northfield University") != null)
        search.setQuery("", false)
        d.until("whole list") { d.findText("Ashford Technical Institute") != null }

        d.tap(d.app.getString(R.string.faqs))
        // nextStartedActivity takes the recorded intent off Robolectric's queue, so the FAQs tap
        // must have started this VIEW intent next.
        val faq = shadowOf(d.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, faq.action)
        assertEquals(d.app.getString(R.string.support_faqs_url), faq.dataString)

        d.tap("Westbrook State University")
        // peek waits without consuming the intent, so the assertion below still finds it.
        d.until("IDX sign-in started") { shadowOf(d.app).peekNextStartedActivity() != null }
        assertEquals(IDXSignInActivity::class.java.name, shadowOf(d.app).nextStartedActivity.component?.className)
    }
}
