/*
 * Checks the shared helper functions and Parcelable models under Robolectric. The plain
 * Application keeps the app's own start-up from running. The tests cover hashing, query-string
 * parsing, phone splitting, tier labels, JSON and map helpers, image URL templates, privacy texts
 * with links, and parcel round trips. roundTrip is the one shared helper: the parcel tests write
 * through it and read back through each class's CREATOR.
 */
package com.project.vivareal

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import android.text.style.URLSpan
import com.brimeria.lead_lib.model.LeadType
import com.brimeria.ldp.entity.listing.LDPRentalInfo
import com.google.gson.JsonParser
import com.jalderex.core.domain.ext.formatToHtmlOrReturnOriginal
import com.jalderex.core.domain.ext.generateHash
import com.jalderex.core.domain.ext.putNotNullOrEmpty
import com.project.daltanex.ldp.domain.model.ListingInfo
import com.project.vivareal.core.ext.getPhoneDDD
import com.project.vivareal.core.ext.getPhoneNumber
import com.project.vivareal.core.ext.getQueryParams
import com.project.vivareal.core.ext.toExpandedResultsType
import com.project.vivareal.core.lgpd.LGPDStringProvider
import com.project.vivareal.core.lgpd.PrivacyTermsTextFactory
import com.project.vivareal.core.npv.ImageUrlMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryCallsTest {
    /**
     * Writes the value, rewinds, and rebuilds it with the given creator.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T = Parcel.obtain().run {
        value.writeToParcel(this, 0)
        // Without rewinding, the read would start after the written data.
        setDataPosition(0)
        creator.createFromParcel(this)
    }

    @Test fun hashQueryParamsPhoneAndExpandedTypes() {
        // A fixed 64-character hex digest for a fixed pair of inputs. Any change to the algorithm,
        // the encoding or the argument order changes it.
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843", generateHash("Jefe", "what do ya want for nothing?"))
        // "y=" (empty value) and "=4" (empty key) are dropped, and "z=2=3" yields "3".
        assertEquals(mapOf("x" to "1", "z" to "3"), "x=1&y=&=4&z=2=3".getQueryParams())
        assertEquals(emptyMap<String, String>(), null.getQueryParams())
        // The first two digits are the area code; the rest is the number.
        assertEquals("11" to "987654321", "11987654321".run { getPhoneDDD() to getPhoneNumber() })
        // Known tiers turn underscores into spaces. "STANDARD" and lower-case "premium" both give
        // "", so the mapping is exact and case sensitive.
        assertEquals(listOf("PREMIUM", "SUPER PREMIUM", "PREMIERE 1", "PREMIERE 3", "", ""),
            listOf("PREMIUM", "SUPER_PREMIUM", "PREMIERE_1", "PREMIERE_3", "STANDARD", "premium").map { it.toExpandedResultsType() })
    }

    @Test fun jsonAndMapHelpers() {
        // In the raw string the text value holds a backslash followed by n, not a newline
        // character.
        val source = JsonParser.parseString("""{"text":"a\\nb","n":5,"list":[1,2],"obj":{}}""").asJsonObject
        val copy = source.deepCopy()
        // The returned object has the backslash-n sequence replaced by "<br>".
        assertEquals("a<br>b", source.formatToHtmlOrReturnOriginal("text")["text"].asString)
        // The source object still equals its deep copy, so the helper did not change it.
        assertEquals(copy, source)
        // A number, an array, an object or a missing key returns an object equal to the original.
        listOf("n", "list", "obj", "none").forEach { assertEquals(copy, source.formatToHtmlOrReturnOriginal(it)) }
        val map = mutableMapOf("a" to "1")
        // A null value neither overwrites nor removes the existing "a".
        map.putNotNullOrEmpty("a", null)
        // An empty string is skipped like null.
        map.putNotNullOrEmpty("b", "")
        map.putNotNullOrEmpty("c", "3")
        assertEquals(mapOf("a" to "1", "c" to "3"), map)
    }

    @Test fun imageUrlsAndPrivacyTexts() {
        // The template has {action}, {width} and {height} placeholders. The default URL fills them
        // with fit-in 870x653, the thumbnail with 200x200.
        val url = "https://img.example/{action}/{width}x{height}/a.jpg"
        assertEquals("https://img.example/fit-in/870x653/a.jpg", ImageUrlMapper.buildDefaultUrl(url))
        assertEquals("https://img.example/fit-in/200x200/a.jpg", ImageUrlMapper.buildThumbnailUrl(url))
        // Each string is a bare stub, so the assertions show which format argument receives which
        // text.
        val factory = PrivacyTermsTextFactory(object : LGPDStringProvider {
            override fun titleTemplate() = "Título"
            override fun bodyTemplate() = "Corpo"
            override fun bodyAgreementFormat() = "%1\$s: %3\$s"
            override fun subtitleTemplate() = "Sub"
            override fun privacyPolicyLinkText() = "Privacidade"
            override fun termsOfUseLinkText() = "Termos"
            // The title fills this format with title, terms and privacy: "Título, Termos e
            // Privacidade".
            override fun agreementFormat() = "%1\$s, %2\$s e %3\$s"
        })
        val title = factory.titleText
        assertEquals("Título, Termos e Privacidade", title.toString())
        // Both link texts carry URLSpans, terms first and privacy second. The URLs come from the
        // factory, not from the string provider.
        assertEquals(listOf("https://policies.example/v3/terms.pdf", "https://policies.example/v4/privacy.html"),
            title.getSpans(0, title.length, URLSpan::class.java).map { it.url })
        // The body format skips argument 2, giving "Corpo: Privacidade". The subtitle reuses the
        // agreement format with "Sub" as argument 1.
        assertEquals(listOf("Corpo: Privacidade", "Sub, Termos e Privacidade"), listOf(factory.bodyText, factory.subtitleText).map { it.toString() })
    }

    @Test fun parcelsRoundTrip() {
        // Several fields are null, so the null branches of the parcel code are exercised.
        val info = ListingInfo("1", listOf("a.jpg"), "/imovel/1", true, "E1", null, null, "acc", "Conta", null, "Rua",
            listOf("HOME"), null, "USED", "SALE", "11999990000")
        assertEquals(info, roundTrip(info, ListingInfo.CREATOR))
        // The copy sets price and isDevelopment, so the non-null branches are round-tripped too.
        assertEquals(info.copy(price = 950000.0, isDevelopment = false), roundTrip(info.copy(price = 950000.0, isDevelopment = false), ListingInfo.CREATOR))
        val rental = LDPRentalInfo("MONTHLY", null, "mês", null)
        assertEquals(rental, roundTrip(rental, LDPRentalInfo.CREATOR))
        // The same check with warranties null and then set.
        assertEquals(rental.copy(warranties = listOf("FIADOR")), roundTrip(rental.copy(warranties = listOf("FIADOR")), LDPRentalInfo.CREATOR))
        // Every LeadType entry must come back as the same entry.
        LeadType.entries.forEach { assertEquals(it, roundTrip(it, LeadType.CREATOR)) }
    }
}
