/*
 * Runs the app against the local backend that AppRule starts, then reads back the analytics events
 * the backend received. Each payload is compared as a whole JSON object. One test drives the
 * listing detail screen. The other calls the analytics helpers directly and checks how their
 * arguments map into payload fields, above all the pagination block.
 */
package com.project.vivareal

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import com.jalderex.madmetrics.model.common.BusinessType
import com.jalderex.madmetrics.model.consumers.Filter
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.core.ext.analytics.sendGalleryClickedEvent
import com.project.vivareal.core.ext.analytics.sendRankingClicked
import com.project.vivareal.core.ext.analytics.sendRankingRenderedEvent
import com.project.vivareal.ldp.ui.ListingDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR-w411dp-h2400dp")
class AnalyticsEventsTest {
    /**
     * AppRule starts the backend and points PortalApi at it before each test. Afterwards it stops
     * the backend and Koin.
     */
    @get:Rule val app = AppRule()
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Waits with the main looper running until the backend holds an event of this name, then
     * requires exactly one, so a duplicate send fails the test.
     */
    private fun event(name: String) = rule.waitFor { app.backend.events(name).isNotEmpty() }.let { app.backend.events(name).single() }
    /**
     * Comparing parsed JsonElements makes key order and whitespace irrelevant, but every field and
     * value must match.
     */
    private fun json(s: String) = JsonParser.parseString(s)

    @Test fun openingTheListingSendsItsRenderedEventAndAShortcutClickItsShortcutEvent() {
        ActivityScenario.launch<ListingDetailActivity>(ListingDetailActivity.createIntent(app.context, "1001")).use {
            // Listing 1001 is a sale, so salePrices holds its price while rentalPrices is an empty
            // array. Numeric fields such as bedrooms and areas arrive as one-element arrays.
            assertEquals(json("""{"pageCategory":"LISTING_DETAIL_PAGE","addressLevels":{"zone":"Zona Sul","city":"São Paulo",
                "state":"São Paulo","street":"Rua dos Pinheiros","country":"Brasil","neighborhood":"Moema","number":"1200"},
                "advertiserId":"acc-1","listingType":"used","listingId":"1001","rooms":["APARTMENT"],"priceInfo":["SALE"],
                "businessType":"SALE","bathrooms":[2],"suites":[1],"bedrooms":[3],"parkingSpaces":[2],"constructionStatus":"BUILT",
                "status":"ACTIVE","accountId":"98812","areas":[98],"monthlyCondoFee":[1100],"yearlyIptu":[3200],
                "salePrices":[950000],"rentalPrices":[],"amenities":["POOL","GYM","BALCONY","PETS_ALLOWED"]}"""),
                event("ListingRenderedEvent"))
            // The shortcut appears only after the page has loaded, so the test waits for it before
            // clicking.
            rule.waitFor { rule.onAllNodesWithText("Street View").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Street View").performClick()
            assertEquals(json("""{"shortcut":"Street View","streetViewEnabled":true}"""), event("ShortcutClickedEvent"))
        }
    }

    @Test fun rankingEventsCarryThePageAsOffsetAndThePagesCountAsTotal() {
        // The Analytics instance is created directly here, yet its events are read from
        // app.backend like the others.
        val analytics = Analytics()
        val filter = Filter(BusinessType.RENTAL, listOf("HOME"))
        analytics.sendGalleryClickedEvent(currentPage = 2, totalPhotos = 7, listingId = "9")
        // currentPage is passed as 3 and listingsCount as 30.
        analytics.sendRankingClicked("9", filter, listingPosition = 4, pageResults = 36, currentPage = 3,
            listingsCount = 30, pagesCount = 10, expandedResultTierType = "PREMIUM")
        // The positional arguments are 36, 10, 3 and 0. They end up as limit, total, offset and
        // size.
        analytics.sendRankingRenderedEvent(36, 10, 3, 0, listOf("9"), filter)
        // The shared pagination block, where %d is the size: 30 for the click and 0 for the
        // render. currentPage lands in offset and pagesCount in total.
        val page = """"pagination":{"limit":36,"offset":3,"size":%d,"total":10}"""
        val f = """"pageCategory":"RESULT_PAGE","filter":{"businessType":"RENTAL","unitTypes":["HOME"]}"""
        // The gallery call fills pageNumber from currentPage (2) and photoTotal from totalPhotos
        // (7). Subject, action, screen and pageCategory are fixed values.
        assertEquals(json("""{"listingId":"9","subject":"PHOTO","action":"SWIPE","screen":"HERO_GALLERY",
            "pageCategory":"RESULT_PAGE","pageNumber":2,"photoTotal":7}"""), event("GalleryClickedEvent"))
        assertEquals(json("""{$f,"listingId":"9","action":"SEE_DETAILS","listingPosition":4,${page.format(30)},
            "expandedResultTierType":"PREMIUM"}"""), event("RankingClickedEvent"))
        assertEquals(json("""{$f,"listingIds":[],${page.format(0)}}"""), event("RankingRenderedEvent"))
    }
}
