/*
 * Checks the search helpers against one small glossary. They turn portal filter rules and URL
 * slugs into keys, split a search path into address parts and a suggestion, merge the sections of
 * a paged listings response into one list, and label facet counts. The class-level glossary feeds
 * the amenity, address, paging and facet tests, so changing its entries changes several
 * expectations at once. Every other input is built inside its own test.
 */
package com.jalderex.core.domain.ext

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jalderex.core.Portal
import com.jalderex.core.data.datasource.cloud.entity.FacetsResponse
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.domain.entity.filters.FilterParams.Companion.UNITTYPE_NONE
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.entity.filters.SuggestionType
import com.jalderex.core.domain.entity.glossary.AmenityItem
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.AmenityCategory
import com.jalderex.core.domain.entity.listing.FacetItem
import com.jalderex.core.domain.entity.listing.Point
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CoreSearchHelpersTest {
    /**
     * Builds one glossary map entry keyed by id. The plural is the name plus "s", and the category
     * is null unless given.
     */
    private fun amenity(id: String, name: String, category: String? = null) = id to AmenityItem(id, name, name + "s", category)
    /**
     * Only SPORTS_COURT has a category here ("Lazer"), which lets the facet test tell glossary
     * categories apart from passed-in and default ones.
     */
    private val glossary = Glossary(
        amenities = mapOf(amenity("PETS_ALLOWED", "Aceita animais"), amenity("BALCONY", "Varanda"), amenity("AIR_CONDITIONING", "Ar"),
            amenity("SPORTS_COURT", "Quadra poliesportiva", "Lazer"), amenity("POOL", "Piscina")),
        states = mapOf("SP" to "São Paulo"),
    )

    @Test fun filterRulesFollowEachPortalAndKeysComeFromAReverseLookup() {
        val studio = FilterRule("studio", "STUDIO")
        val none = FilterRule("Todos", UNITTYPE_NONE)
        val home = FilterRule("Casa", "HOME")
        val keys = listOf(UNITTYPE_NONE, "HOME", "X")
        // On ZAP the STUDIO rule comes back although "STUDIO" is not among the keys, and the
        // UNITTYPE_NONE rule is dropped. On VIVA_REAL only rules whose key is listed survive, so
        // NONE stays and STUDIO goes. The key "X" matches no rule on either portal.
        assertEquals(listOf(studio, home), keys.getFilterRulesFromKeys(Portal.ZAP, listOf(none, studio, home)))
        assertEquals(listOf(none, home), keys.getFilterRulesFromKeys(Portal.VIVA_REAL, listOf(studio, none, home)))
        val urls = mapOf("APARTMENT" to "apartamentos", "FLAT" to "apartamentos", "HOME" to "casas")
        // The lookup runs from URL slug back to key, so "apartamentos" yields both APARTMENT and
        // FLAT and "casas" yields HOME. The unknown "x" adds nothing.
        assertEquals(listOf("APARTMENT", "FLAT", "HOME"), listOf("apartamentos", "casas", "x").getFilterRulesKeysFromUrl(urls))
        // A null list gives null, not an empty list.
        assertNull(null.getFilterRulesKeysFromUrl(urls))
    }

    @Test fun amenitiesMatchAliasesThenNamesPerPortal() {
        // None of these spellings equals a glossary name ("Aceita animais", "Varanda", "Ar"), so
        // they must be matched as aliases, including hyphenated, slashed and lower-case forms.
        val aliases = listOf("Aceita pets", "aceita-pet", "Varanda/Sacada", "sacada", "ar-condicionado")
        val expected = listOf("PETS_ALLOWED", "PETS_ALLOWED", "BALCONY", "BALCONY", "AIR_CONDITIONING")
        val names = listOf("quadra-poliesportiva", "Quadra Poliésportiva", "piscina", "sauna")
        // On VIVA_REAL both court spellings, one hyphenated and one with an accent and capitals,
        // reach SPORTS_COURT, giving 5 + 3 keys. "sauna" has no glossary entry and is dropped.
        assertEquals(expected + listOf("SPORTS_COURT", "SPORTS_COURT", "POOL"),
            (aliases + names).getAmenitiesKeysFromUrl(glossary.amenities, Portal.VIVA_REAL))
        // On ZAP one of the two court spellings matches nothing, so only 5 + 2 keys come back.
        assertEquals(expected + listOf("SPORTS_COURT", "POOL"), (aliases + names).getAmenitiesKeysFromUrl(glossary.amenities, Portal.ZAP))
    }

    @Test fun urlSegmentsGiveTheAddressAndItsSuggestion() {
        // The empty segments are kept as positions: the one after "moema" becomes the empty
        // street. The last two segments are read as latitude and longitude.
        val url = "/venda/sp/sao-paulo/zona-sul/moema//apartamento//loc-1/-23.5/-46.6"
        val address = url.splitToList().getAddressFromUrl(glossary)
        // state keeps the slug "sp" while stateAcronym is upper case, and locationId is taken from
        // the segment after the second empty one.
        assertEquals(listOf("sp", "SP", "sao-paulo", "zona-sul", "moema", "", "loc-1"), with(address) {
            listOf(state, stateAcronym, city, zone, neighborhood, street, locationId) })
        assertEquals(Point(-23.5, -46.6), address.point)
        // A longitude that does not parse as a number leaves the point null rather than partly
        // set.
        assertNull(url.replace("-46.6", "oeste").splitToList().getAddressFromUrl(glossary).point)
        // With the longitude segment missing, the point is also null.
        assertNull(url.removeSuffix("/-46.6").splitToList().getAddressFromUrl(glossary).point)
        // The helper's result is nullable, and one URL gives exactly one suggestion.
        val suggestion = listOf(url).getSuggestionsFromUrl(glossary)!!.single()
        assertEquals(SuggestionType.NEIGHBORHOOD, suggestion.suggestionType)
        // A set neighborhood makes this a NEIGHBORHOOD suggestion. Its title is the neighborhood
        // and its subtitle is "zone, city - ACRONYM".
        assertEquals("moema" to "zona-sul, sao-paulo - SP", suggestion.title to suggestion.subtitle)
        // The empty street is absent from the metadata, so blank parts are left out.
        assertEquals(mapOf("state" to "sp", "stateAcronym" to "SP", "city" to "sao-paulo", "zone" to "zona-sul",
            "neighborhood" to "moema", "locationId" to "loc-1"), suggestion.addressMetadata)
        assertEquals(Point(-23.5, -46.6), suggestion.coordinates)
    }

    @Test fun paginatedSearchOrdersTheSectionsAndCountsTheSearch() {
        // Wraps one listing id in the minimal JSON shape that every section of the response
        // shares.
        fun section(id: String) = """{"search":{"result":{"listings":[{"listing":{"id":"$id"}}]}}}"""
        val full = """{"search":{"result":{"listings":[{"listing":{"id":"s1"}},{"listing":{"id":"s2"}}]},"totalCount":40},
            "developments":${section("d")},"superPremium":${section("p")},"fixedTop":${section("f")},"page":3}"""
        val search = Gson().fromJson(full, ListingsResponse::class.java).getPaginatedSearch(glossary)
        // Sections merge in this order: fixedTop, superPremium, the main search, then
        // developments.
        assertEquals(listOf("f", "p", "s1", "s2", "d"), search.listings.map { it.id })
        // total comes from search.totalCount (40) and pages from the top-level page (3).
        assertEquals(40 to 3, search.total to search.pages)
        val bare = Gson().fromJson(section("s"), ListingsResponse::class.java).getPaginatedSearch(glossary)
        // With no totalCount the total comes out as 1, which for this one-listing response is also
        // its listing count.
        assertEquals(listOf("s") to 1, bare.listings.map { it.id } to bare.total)
    }

    @Test fun facetsGetGlossaryLabelsAndCategoriesAndListsAppend() {
        val facets = FacetsResponse(FacetsResponse.Facets(JsonParser.parseString("""{"POOL":12,"SPORTS_COURT":3,"SAUNA":1,"BALCONY":2}""").asJsonObject))
        // POOL takes its category from the AmenityCategory passed in ("Área comum"). SPORTS_COURT
        // keeps the glossary's "Lazer". BALCONY has neither, so it falls back to "Outros". SAUNA
        // is not in the glossary and is dropped, and the rest keep the JSON order.
        assertEquals(listOf(FacetItem("POOL", "Piscina", "Área comum", 12), FacetItem("SPORTS_COURT", "Quadra poliesportiva", "Lazer", 3),
            FacetItem("BALCONY", "Varanda", "Outros", 2)),
            facets.withGlossary(glossary, listOf(AmenityCategory("Área comum", listOf("GYM", "POOL"))), "Outros"))
        val list = listOf("a")
        // append returns a new list and leaves the receiver as it was.
        assertEquals(listOf("a", "b") to listOf("a"), list.append("b") to list)
        // A null receiver becomes a one-item list.
        assertEquals(listOf("b"), null.append("b"))
        // firstOrEmpty gives "" for a null list and also for an empty one.
        assertEquals(listOf("a", ""), listOf(list.firstOrEmpty(), null.firstOrEmpty()))
        assertEquals("", emptyList<String>().firstOrEmpty())
    }
}
