/*
 * Covers the mortgage banner and visit scheduling on the detail screen. open waits for the
 * "Anunciante" text, then runs its block through onActivity. Banner checks read the backend's
 * rendered and clicked events. Scheduling checks read the backend's recorded schedule requests,
 * both signed in and after a sign-in flow.
 */
package com.project.vivareal.ldp

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.project.vivareal.AppRule
import com.project.vivareal.core.controllers.User
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.ldp.ui.ListingDetailActivity
import com.project.vivareal.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.signin.SignInActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR-w411dp-h2400dp")
class MortgageSchedulerTest {
    @get:Rule val app = AppRule()
    @get:Rule val rule = createEmptyComposeRule()

    private fun open(id: String, block: (ListingDetailActivity) -> Unit) {
        ActivityScenario.launch<ListingDetailActivity>(ListingDetailActivity.createIntent(app.context, id)).use { s ->
            rule.waitFor { rule.onAllNodesWithText("Anunciante").fetchSemanticsNodes().isNotEmpty() }
            s.onActivity(block)
        }
    }

    /**
     * Checks once, without waiting, whether any node shows the text.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test fun saleInsideARuleShowsTheBannerThatOpensTheFilledUrl() {
        open("1001") {
            rule.waitFor { app.backend.events("MortgageBannerRenderedEvent").isNotEmpty() }
            // The rendered event names the matching mortgage rule from the backend data for sale
            // listing 1001.
            assertEquals("faixa-ate-1mi", app.backend.events("MortgageBannerRenderedEvent").single()["ruleId"].asString)
            rule.onNodeWithText("Simular financiamento").performClick()
            val started = shadowOf(app.context).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            // The banner opens the rule's URL with tracking parameters and imovel set to the
            // listing id.
            assertEquals("https://financiamento.example/simular?utm_source=app_android&utm_medium=example_app&imovel=1001", started.dataString)
            rule.waitFor { app.backend.events("MortgageBannerClickedEvent").isNotEmpty() }
            assertEquals("1001", app.backend.events("MortgageBannerClickedEvent").single()["listingId"].asString)
        }
        // Listings 1003 and 1002 fall under no rule, so no banner title is shown.
        for (id in listOf("1003", "1002")) open(id) { assertEquals(false, shown("Simule seu financiamento")) }
    }

    /**
     * Without the size qualifiers the screen is short enough that the banner starts out of view.
     */
    @Test @Config(qualifiers = "pt-rBR")
    fun onAShortScreenTheBannerIsReportedOnlyWhenScrolledWhollyIntoView() = open("1001") {
        rule.onNodeWithText("Fotos").performClick()
        // The shortcut event serves as a sync point: by the time it arrives, a rendered banner
        // event would have arrived too.
        rule.waitFor { app.backend.events("ShortcutClickedEvent").isNotEmpty() }
        assertEquals(0, app.backend.events("MortgageBannerRenderedEvent").size)
        // Scrolling to the advertiser section brings the banner fully into view, and only then is
        // it reported.
        rule.onNodeWithText("Anunciante").performScrollTo()
        rule.waitFor { app.backend.events("MortgageBannerRenderedEvent").isNotEmpty() }
    }

    @Test fun signedInSchedulingReachesTheBackend() {
        UserController(app.context).signIn(User("u1", "Ana", "ana@example.com", "11999998888"))
        open("1002") {
            rule.onNodeWithText("Agendar visita").performClick()
            rule.waitFor { app.backend.schedules.isNotEmpty() && shown("Visita solicitada") }
            val info = app.backend.schedules.single()
            // consumerId is the signed-in user's id "u1".
            assertEquals("1002" to "u1", info["listingId"].asString to info["consumerId"].asString)
            assertEquals("11999998888", info["phoneNumber"].asString)
        }
    }

    @Test fun signedOutSchedulingSignsInFirst() = open("1002") { ldp ->
        rule.onNodeWithText("Agendar visita").performClick()
        // Signed out, the scheduling click first starts the sign-in screen for a result.
        val signIn = shadowOf(ldp).nextStartedActivityForResult.intent
        assertEquals(SignInActivity::class.java.name, signIn.component?.className)
        ActivityScenario.launchActivityForResult<SignInActivity>(signIn).use { s ->
            rule.waitFor { shown("E-mail") }
            rule.onNodeWithText("Nome").performTextInput("Ana")
            rule.onNodeWithText("E-mail").performTextInput("Ana@example.com")
            // More than one node reads "Entrar", and the last one is clicked.
            rule.onAllNodesWithText("Entrar").onLast().performClick()
            // The sign-in result is handed back to the detail Activity by hand, which lets it go
            // on to schedule.
            shadowOf(ldp).receiveResult(signIn, s.result.resultCode, s.result.resultData)
        }
        rule.waitFor { app.backend.schedules.isNotEmpty() }
        val info = app.backend.schedules.single()
        assertEquals("1002" to "ana@example.com", info["listingId"].asString to info["consumerId"].asString)
    }
}
