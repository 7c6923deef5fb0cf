/*
 * Robolectric UI tests for ListingDetailActivity in a Brazilian-Portuguese locale. Each test
 * launches the activity for a listing id and asserts on the Compose semantics tree by visible
 * text. The app rule supplies the context and a backend whose listing map a test may edit before
 * opening, or between steps, to shape what the screen loads. open keeps the scenario alive only
 * for its check block, and waitForText blocks until a text appears. exists answers at once without
 * waiting, so each absence check comes after a wait for something that is present.
 */
package com.project.vivareal.ldp.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import com.project.vivareal.AppRule
import com.project.vivareal.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "pt-rBR-w411dp-h2400dp")
class ListingDetailActivityTest {
    @get:Rule
    val app = AppRule()

    @get:Rule
    val rule = createEmptyComposeRule()

    private fun open(id: String, check: () -> Unit) =
        ActivityScenario.launch<ListingDetailActivity>(ListingDetailActivity.createIntent(app.context, id)).use { check() }

    private fun waitForText(text: String, substring: Boolean = false) =
        rule.waitFor { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    private fun exists(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun showsEverySectionOfTheListingInOrder() = open("1001") {
        waitForText("Descrição")
        rule.onNodeWithContentDescription("Fechar").assertIsDisplayed()
        val sections = listOf(
            "Fotos", "R$ 950.000", "Localização", "Descrição", "Tour virtual", "Vídeos", "Endereço", "Características",
            "Piscina", "Simule seu financiamento", "Imobiliária Exemplo", "Anúncio atualizado", "Enviar mensagem",
        )
        // fetchSemanticsNode fails unless exactly one node matches, so each label must be unique
        // on screen; each top is that node's top edge in root coordinates.
        val tops = sections.map { rule.onNodeWithText(it, substring = true).fetchSemanticsNode().boundsInRoot.top }
        // Equal to its sorted copy only if the tops never decrease, that is, the sections stand
        // top to bottom in the listed order.
        assertEquals(tops.sorted(), tops)
    }

    @Test
    fun sectionsFollowWhatTheListingHas() = open("1002") {
        waitForText("Descrição")
        // The booleans line up with the labels: listing 1002 has no tour or videos, shows the
        // fallback address text and shows its R$ 3.500 price.
        assertEquals(listOf(false, false, true, true), listOf("Tour virtual", "Vídeos", "Endereço não informado", "R$ 3.500").map(::exists))
    }

    @Test
    fun anEmptyTourUrlAndNoDescriptionShowNothing() {
        // Edits the backend's stored item before launch so the activity's fetch returns it with no
        // description, a tour with an empty url and a video with a url.
        app.backend.listings.getValue("1002").apply {
            getAsJsonObject("listing").remove("description")
            getAsJsonArray("medias").add(JsonParser.parseString("{\"type\": \"VIDEO_TOUR\", \"url\": \"\"}"))
            getAsJsonArray("medias").add(JsonParser.parseString("{\"type\": \"VIDEO\", \"url\": \"https://video.example/1002\"}"))
        }
        open("1002") {
            waitForText("Descrição")
            // Only the video section appears, and the missing description must not render as the
            // literal text null.
            assertEquals(listOf(false, true, false), listOf("Tour virtual", "Vídeos", "null").map(::exists))
        }
    }

    @Test
    fun unknownIdShowsTheErrorAndRetryLoadsAgain() = open("2001") {
        waitForText("Tentar novamente")
        // Round-tripping through toString makes a deep copy, so changing the id leaves listing
        // 1001's object untouched.
        val copy = JsonParser.parseString(app.backend.listings.getValue("1001").toString()).asJsonObject
        copy["listing"].asJsonObject.addProperty("id", "2001")
        app.backend.listings["2001"] = copy
        rule.onNodeWithText("Tentar novamente").performClick()
        waitForText("Descrição")
    }

    @Test
    fun longDescriptionExpandsAndCollapses() = open("1001") {
        waitForText("ver mais", substring = true)
        val end = "aceita financiamento bancário."
        // The description's last words stay hidden while it is collapsed.
        assertEquals(false, exists(end))
        clickOn("ver mais")
        waitForText("ver menos", substring = true)
        assertEquals(true, exists(end))
        clickOn("ver menos")
        waitForText("ver mais", substring = true)
    }

    /** Clicks the characters of [word] inside the text that holds it. */
    private fun clickOn(word: String) {
        val node = rule.onNodeWithText(word, substring = true)
        val layouts = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action appends the node's text layout to the list, which gives
        // character positions within its text.
        node.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val text = layouts.first().layoutInput.text.text
        // The offset is one past the start of the last occurrence, so the box lies inside the
        // word; for example, "ver mais" starting at 120 takes the box of character 121.
        val box = layouts.first().getBoundingBox(text.lastIndexOf(word) + 1)
        // The word sits inside a longer text, so the test clicks that character's center rather
        // than the node's center, which would fall elsewhere.
        node.performTouchInput { click(box.center) }
    }
}
