/*
 * Exercises the recommendation carousel on rental listing 1002 and the favorite star on its card.
 * The backend's per-user favorites map and its failing set decide what the star should show.
 * open1002 waits for the card's "Super destaque" seal before running its block through onActivity.
 * star waits for a content description, so each call confirms the star's current state.
 */
package com.project.vivareal.ldp

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.jalderex.core.domain.entity.recommendations.Ad
import com.project.vivareal.AppRule
import com.project.vivareal.core.controllers.User
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.ldp.ui.ListingDetailActivity
import com.project.vivareal.ldp.viewmodel.LDPComposableResourceViewModel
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
class RecommendationsFavoritesTest {
    @get:Rule val app = AppRule()
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * The star's content description tells its state: "add" means not a favorite and "remove"
     * means a favorite.
     */
    private val add = "Adicionar aos favoritos"
    private val remove = "Remover dos favoritos"

    /** Opens rental 1002, whose one recommendation is rental 1004 ("Super destaque", R$ 2.800). */
    private fun open1002(block: (ListingDetailActivity) -> Unit) {
        ActivityScenario.launch<ListingDetailActivity>(ListingDetailActivity.createIntent(app.context, "1002")).use { s ->
            rule.waitFor { rule.onAllNodesWithText("Super destaque").fetchSemanticsNodes().isNotEmpty() }
            s.onActivity(block)
        }
    }

    private fun star(description: String) = rule.waitFor { rule.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }

    @Test fun recommendedCardShowsPriceAndSealAndOpensItsListing() = open1002 {
        // Clicking the price opens the detail screen of the recommended listing.
        rule.onNodeWithText("R$ 2.800").performClick()
        val started = shadowOf(app.context).nextStartedActivity
        assertEquals(ListingDetailActivity::class.java.name, started.component?.className)
        assertEquals("1004", started.getStringExtra("listingId"))
        rule.waitFor { app.backend.events("ShowcaseClickedEvent").isNotEmpty() }
        val event = app.backend.events("ShowcaseClickedEvent").single()
        assertEquals("1004", event["selectListingId"].asString)
        // The showcase event names the chosen listing and the listing it was shown on.
        assertEquals("1002", event["fromListingIds"].asJsonArray.single().asString)
    }

    /**
     * Signed out, the click starts sign-in for a result and the star keeps its "add" state.
     */
    @Test fun signedOutStarOpensSignInAndStaysOff() = open1002 { activity ->
        rule.onNodeWithContentDescription(add).performClick()
        star(add)
        assertEquals(SignInActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }

    @Test fun aFavouriteRecommendationIsMarkedOnAFirstVisit() {
        UserController(app.context).signIn(User("u1", "Ana", "ana@example.com", "11999998888"))
        // The backend already holds 1004 as a favorite of u1 before the screen opens.
        app.backend.favorites["u1"] = mutableSetOf("1004")
        open1002 { activity ->
            star(remove)
            val info = ViewModelProvider(activity)[LDPComposableResourceViewModel::class.java].recommendersInfo
            // ads holds a single entry, itself a list of Ad. Every Ad in it must be marked
            // favorite.
            rule.waitFor { (info.value.ads.single() as List<*>).all { (it as Ad).isFavorite } }
        }
    }

    @Test fun signedInStarAddsThenRemovesAndAFailurePutsItBack() {
        UserController(app.context).signIn(User("u1", "Ana", "ana@example.com", "11999998888"))
        open1002 {
            rule.onNodeWithContentDescription(add).performClick()
            // Adding sends 1004 to the backend's favorites for u1, and the star turns to "remove".
            rule.waitFor { app.backend.favorites["u1"] == setOf("1004") }
            star(remove)
            rule.waitFor { app.backend.events("FavoriteClickedEvent").isNotEmpty() }
            // The first click event reports isFavorite true for 1004. The removal adds a second
            // event with false.
            val added = app.backend.events("FavoriteClickedEvent")[0]
            assertEquals(true to "1004", added["isFavorite"].asBoolean to added["listingId"].asString)
            rule.onNodeWithContentDescription(remove).performClick()
            rule.waitFor { app.backend.favorites["u1"]!!.isEmpty() && app.backend.events("FavoriteClickedEvent").size == 2 }
            assertEquals(false, app.backend.events("FavoriteClickedEvent")[1]["isFavorite"].asBoolean)
            star(add)
            // Every backend request whose path contains "/users" now fails.
            app.backend.failing += "/users"
            rule.onNodeWithContentDescription(add).performClick()
            // After the failed add, the star goes back to "add".
            star(add)
        }
    }
}
