/*
 * Robolectric tests of LeadActivity's e-mail lead form for listing 1001, run against the app
 * rule's backend. launch starts the activity for a result with fixed listing, account and message
 * values, so tests can compare what the backend stores with those inputs and read the result code.
 * Fields are filled by their label through text replacement, and send presses the submit button.
 * shown and errorIcons read the screen without waiting, so every check of backend leads or events
 * is preceded by a wait.
 */
package com.project.vivareal.lead

import android.app.Activity.RESULT_OK
import androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import com.brimeria.lead_lib.entity.LeadBusinessType
import com.brimeria.lead_lib.entity.LeadScreenSource
import com.brimeria.lead_lib.entity.LeadSubject
import com.brimeria.lead_lib.model.LeadType
import com.brimeria.lead_lib.ui.LeadActivity
import com.project.vivareal.AppRule
import com.project.vivareal.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR-w411dp-h2400dp")
class LeadFormTest {
    @get:Rule val app = AppRule()
    @get:Rule val rule = createEmptyComposeRule()

    private fun launch() = ActivityScenario.launchActivityForResult<LeadActivity>(
        LeadActivity.createIntent(
            app.context, LeadType.EMAIL, LeadScreenSource.LISTING_DETAIL_PAGE, LeadSubject.CONTACT,
            LeadBusinessType.SALE, "1001", "acc-1", "Olá!", null, null, null,
        ),
    )

    private fun type(vararg fields: Pair<String, String>) =
        fields.forEach { (label, text) -> rule.onNodeWithText(label).performTextReplacement(text) }

    private fun send() = rule.onNodeWithText("Enviar mensagem").performClick()

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Searches the unmerged tree so icons inside a field are matched as separate nodes rather than
     * as part of the merged field.
     */
    private fun errorIcons() = rule.onAllNodesWithContentDescription("Campo inválido", useUnmergedTree = true)

    private val valid = arrayOf("Nome" to "Ana Silva", "E-mail" to "ana@example.com", "Telefone" to "11987654321")

    @Test fun validLeadReachesBackendAndFinishesOk() = launch().use { scenario ->
        type(*valid)
        send()
        rule.waitFor { shown("Mensagem enviada com sucesso!") }
        // Each stored field must match either the typed values or the launch arguments; lead and
        // business types arrive as their enum names.
        assertEquals(
            listOf("Ana Silva", "ana@example.com", "11987654321", "1001", "acc-1", "Olá!", "EMAIL", "SALE"),
            listOf("name", "email", "phoneNumber", "listingId", "accountId", "message", "leadType", "businessType")
                .map { app.backend.leads.single().get(it).asString },
        )
        rule.waitFor { app.backend.events("LeadSentEvent").isNotEmpty() }
        // lead-1 is the id the backend assigned to the first posted lead, so the analytics event
        // must carry the server's id.
        assertEquals("lead-1", app.backend.events("LeadSentEvent").single().get("leadId").asString)
        // Finishing is not immediate after the success message, so the test polls isFinishing on
        // the activity before reading the result.
        rule.waitFor { var done = false; scenario.onActivity { done = it.isFinishing }; done }
        assertEquals(RESULT_OK, scenario.result.resultCode)
    }

    @Test fun invalidFieldsShowErrorsAndBlockSending() = launch().use {
        // The name is left empty, the e-mail lacks a domain and the phone is short, which gives
        // three invalid fields.
        type("E-mail" to "ana@", "Telefone" to "1198")
        send()
        assertTrue(shown("Informe seu nome") && shown("E-mail inválido"))
        errorIcons().assertCountEquals(3)
        type("Nome" to "Ana Silva", "E-mail" to "ana@example.com")
        // Only the phone remains invalid.
        errorIcons().assertCountEquals(1)
        // The press stays armed while a field is invalid: mending the phone sends.
        type("Telefone" to "11987654321")
        rule.waitFor { app.backend.leads.isNotEmpty() }
        assertEquals("11987654321", app.backend.leads.single().get("phoneNumber").asString)
    }

    @Test fun failedSendShowsErrorAndKeepsForm() = launch().use {
        // Requests under /leads answer 500 until the set is cleared, before the backend records
        // anything.
        app.backend.failing += "/leads"
        type(*valid)
        send()
        rule.waitFor { rule.onAllNodesWithContentDescription("Não foi possível enviar a mensagem").fetchSemanticsNodes().isNotEmpty() }
        // The form keeps every typed value after the failure.
        assertTrue(valid.all { shown(it.second) })
        app.backend.failing.clear()
        send()
        rule.waitFor { shown("Mensagem enviada com sucesso!") }
        // The failed attempt stored nothing, so exactly one lead exists after the retry.
        assertEquals(1, app.backend.leads.size)
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun termsAndPolicyOpen() = launch().use {
        val notice = rule.onNodeWithText("Termos de uso", substring = true)
        // Each word is clicked at its third character, inside the word, and must open the matching
        // document.
        mapOf("Termos" to "terms.pdf", "Política" to "privacy.html").forEach { (word, page) ->
            val layout = mutableListOf<TextLayoutResult>()
            // The layout is fetched afresh for each word from the notice node's
            // GetTextLayoutResult action.
            notice.fetchSemanticsNode().config.getOrNull(GetTextLayoutResult)!!.action!!(layout)
            notice.performTouchInput { click(layout[0].getBoundingBox(layout[0].layoutInput.text.indexOf(word) + 2).center) }
            // nextStartedActivity consumes the intent opened by this click, so each word checks
            // its own page.
            assertTrue(shadowOf(app.context).nextStartedActivity.dataString!!.endsWith(page))
        }
    }
}
