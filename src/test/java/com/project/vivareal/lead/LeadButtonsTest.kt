/*
 * Robolectric tests that the listing detail footer buttons start LeadActivity with the right lead
 * type, listing id and prefilled message. ldp opens a listing, waits for its description heading
 * and then runs the check. opensLead clicks a button by its text and reads the intent Robolectric
 * recorded on the app context.
 */
package com.project.vivareal.lead

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.brimeria.lead_lib.model.LeadType
import com.brimeria.lead_lib.ui.LeadActivity
import com.project.vivareal.AppRule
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
class LeadButtonsTest {
    @get:Rule val app = AppRule()
    @get:Rule val rule = createEmptyComposeRule()

    private fun ldp(id: String, check: () -> Unit) =
        ActivityScenario.launch<ListingDetailActivity>(ListingDetailActivity.createIntent(app.context, id)).use {
            rule.waitFor { rule.onAllNodesWithText("Descrição").fetchSemanticsNodes().isNotEmpty() }
            check()
        }

    private fun opensLead(button: String, id: String, type: LeadType) {
        rule.onNodeWithText(button).performClick()
        // nextStartedActivity removes the recorded intent, so consecutive calls each see the
        // intent of their own click.
        val intent = shadowOf(app.context).nextStartedActivity
        assertEquals(LeadActivity::class.java.name, intent.component?.className)
        assertEquals(type, intent.getParcelableExtra<LeadType>("leadType"))
        assertEquals(id, intent.getStringExtra("listingId"))
        // The message must begin with the listing code followed by a link, checked only up to the
        // scheme.
        assertTrue(intent.getStringExtra("message")!!.startsWith("Olá! Tenho interesse no imóvel de código $id que vi em https"))
    }

    @Test fun footerButtonsOpenLeadFlow() {
        ldp("1001") {
            opensLead("Enviar mensagem", "1001", LeadType.EMAIL)
            opensLead("Enviar pelo WhatsApp", "1001", LeadType.WHATSAPP)
        }
        // Listing 1002 has no WhatsApp button, and its e-mail button carries a different label
        // while still opening an EMAIL lead.
        ldp("1002") {
            assertTrue(rule.onAllNodesWithText("Enviar pelo WhatsApp").fetchSemanticsNodes().isEmpty())
            opensLead("Contatar anunciante", "1002", LeadType.EMAIL)
        }
    }
}
