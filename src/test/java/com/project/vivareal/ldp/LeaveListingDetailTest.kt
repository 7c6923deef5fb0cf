/*
 * Checks what leaving the detail screen produces: each action's started Intent and the "subject
 * action" pairs the backend records as analytics. ldp launches a listing and waits for
 * "Descrição", so clicks land on a loaded page. next takes the next activity started from the
 * application context. The gallery and full-screen tests then launch the captured intents
 * themselves to follow the flow one screen further.
 */
package com.project.vivareal.ldp

import android.app.Activity
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ActivityScenario.launch
import com.brimeria.ldp.GalleryTabListActivity
import com.brimeria.lead_lib.ui.LeadActivity
import com.project.daltanex.ldp.domain.model.ListingInfo
import com.project.vivareal.AppRule
import com.project.vivareal.core.controllers.User
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.ldp.ui.GalleryFullScreenActivity
import com.project.vivareal.ldp.ui.ListingDetailActivity
import com.project.vivareal.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR-w411dp-h2400dp")
class LeaveListingDetailTest {
    @get:Rule val app = AppRule()
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * "Descrição" appears only once the listing content has loaded.
     */
    private fun <T> ldp(id: String, block: (ActivityScenario<ListingDetailActivity>) -> T): T =
        launch<ListingDetailActivity>(ListingDetailActivity.createIntent(app.context, id)).use {
            rule.waitFor { rule.onAllNodesWithText("Descrição").fetchSemanticsNodes().isNotEmpty() }
            block(it)
        }

    /**
     * Each call takes one intent from Robolectric's record of started activities, so calls must
     * follow the order of the clicks.
     */
    private fun next(): Intent = shadowOf(app.context).nextStartedActivity

    /**
     * Waits for at least n events and returns all of them, so the indexes count events from
     * earlier steps as well.
     */
    private fun events(name: String, n: Int): List<String> {
        rule.waitFor { app.backend.events(name).size >= n }
        return app.backend.events(name).map { "${it["subject"].asString} ${it["action"].asString}" }
    }

    @Test fun exploreOpensMapGalleryThatTracksTabSwitches() {
        val intents = ldp("1001") {
            // There are two "Explorar" nodes. Each is clicked in turn and its intent captured
            // straight away.
            List(2) { i -> rule.onAllNodesWithText("Explorar")[i].performClick().let { next() } }
        }
        assertEquals(List(2) { "EXPLORE_LOCATION OPEN" }, events("MapClickedEvent", 2))
        intents.forEach { assertEquals(GalleryTabListActivity::class.java.name, it.component?.className) }
        // The first captured intent opens the gallery on its map tab.
        launch<GalleryTabListActivity>(intents[0]).use {
            rule.onNodeWithText("Mapa").assertIsSelected()
            rule.onNodeWithText("Street View").assertExists()
            rule.onNodeWithText("Fotos").performClick()
            rule.onNodeWithText("Mapa").performClick()
            // The Fotos tab switch is the first gallery event of the test.
            assertEquals("PHOTO_TAB TAB_SWITCH", events("GalleryClickedEvent", 1).single())
            // The third map event: two came from the Explorar clicks, and the Mapa tab switch adds
            // this one.
            assertEquals("MAP_TAB TAB_SWITCH", events("MapClickedEvent", 3)[2])
        }
    }

    @Test fun requestAddressOpensEmailLeadWithSignedInUser() {
        // Signing in before launch lets the lead form carry the user's e-mail and phone.
        UserController(app.context).signIn(User("u1", "Ana", "ana@example.com", "11987654321"))
        val lead = ldp("1002") { scenario ->
            rule.onNodeWithText("Solicitar endereço").performClick()
            var intent: Intent? = null
            // The lead screen is started for a result from the Activity, so it is read from the
            // Activity's shadow, not from the application context.
            scenario.onActivity { intent = shadowOf(it).nextStartedActivityForResult.intent }
            intent!!
        }
        assertEquals(LeadActivity::class.java.name, lead.component?.className)
        // Extras are compared through toString, so leadType matches by its name "EMAIL".
        assertEquals(listOf("EMAIL", "ana@example.com", "11987654321"), listOf("leadType", "email", "phoneNumber").map { lead.extras!!.get(it).toString() })
        assertTrue(lead.getStringExtra("message")!!.contains("endereço completo do imóvel de código 1002"))
        assertEquals("FULL_ADDRESS OPEN", events("LeadPanelClickedEvent", 1).single())
    }

    @Test fun tourOpensCustomTabAndVideosGoToPlayer() = ldp("1001") {
        rule.onNodeWithText("Tour virtual").performClick()
        val tour = next()
        assertEquals(Intent.ACTION_VIEW to "https://tour.example/1001", tour.action to tour.dataString)
        // The tour opens as a Custom Tab: a plain VIEW intent carrying the Custom Tabs session
        // extra.
        assertTrue(tour.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        rule.onNodeWithText("Vídeos").performClick()
        val video = next()
        assertEquals(listOf(Intent.ACTION_VIEW, "https://video.example/1001.mp4", "video/*"), listOf(video.action, video.dataString, video.type))
    }

    @Test fun photoTapOpensFullScreenGalleryAtThatPhoto() {
        val gallery = ldp("1001") {
            // The first scrollable node is the photo carousel. One swipe left moves to the second
            // photo, and the click opens it.
            rule.onAllNodes(hasScrollToIndexAction())[0].performTouchInput { swipeLeft() }.performTouchInput { click() }
            next()
        }
        assertEquals(Intent.ACTION_VIEW to "https://www.listings.example/galeria", gallery.action to gallery.dataString)
        // REFERENCE_INDEX is zero-based, so the second photo is 1, while the full-screen counter
        // later reads "2/2".
        assertEquals(1, gallery.getIntExtra("REFERENCE_INDEX", -1))
        assertEquals(2, gallery.getParcelableExtra<ListingInfo>("GALLERY_LISTING_KEY")!!.images.size)
        // Launching the captured intent shows the full-screen gallery. Closing it gives
        // RESULT_CANCELED.
        ActivityScenario.launchActivityForResult<GalleryFullScreenActivity>(gallery).use {
            rule.onNodeWithText("2/2").assertIsDisplayed()
            rule.onNodeWithContentDescription("Fechar").performClick()
            assertEquals(Activity.RESULT_CANCELED, it.result.resultCode)
        }
    }
}
