/*
 * Answers the detail library's label requests from this module's resources, using plural quantity
 * strings for the counted items.
 */
package com.project.vivareal.ldp.providers

import android.content.Context
import com.brimeria.ldp.ui.provider.LDPResourceProvider
import com.daltanex.project.ldp.R

/**
 * The detail info labels, read from the app's resources.
 */
class LDPResourceProviderImpl(private val context: Context) : LDPResourceProvider {
    /**
     * getQuantityString chooses the plural form for quantity under the device locale's rules. The
     * quantity only selects the form and is not formatted into the text.
     */
    override fun getBedroomsLabel(quantity: Int): String = context.resources.getQuantityString(R.plurals.rooms_label, quantity)
    override fun getBathroomsLabel(quantity: Int): String = context.resources.getQuantityString(R.plurals.bathrooms_label, quantity)
    override fun getParkingSpacesLabel(quantity: Int): String = context.resources.getQuantityString(R.plurals.garages_label, quantity)
    override fun getAreaUnit(): String = context.getString(R.string.ldp_area_unit)
    override fun getCondoFeeLabel(): String = context.getString(R.string.ldp_condo_fee)
    override fun getIptuLabel(): String = context.getString(R.string.ldp_iptu)
}
