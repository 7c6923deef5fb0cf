package com.brimeria.ldp.ui.provider

/**
 * The labels that the detail info section puts beside the listing's numbers. A label comes
 * after its value, as in "3 quartos" or "80 m²", except the two fee labels, which come before
 * the price, as in "Condomínio R$ 500".
 */
interface LDPResourceProvider {
    /** The word after a bedroom count, e.g. "quarto" for 1 and "quartos" for 3. */
    fun getBedroomsLabel(quantity: Int): String

    /** The word after a bathroom count, e.g. "banheiros" for 2. */
    fun getBathroomsLabel(quantity: Int): String

    /** The word after a parking space count, e.g. "vagas" for 2. */
    fun getParkingSpacesLabel(quantity: Int): String

    /** The unit after an area, e.g. "m²". */
    fun getAreaUnit(): String

    /** The label before the monthly condo fee, e.g. "Condomínio". */
    fun getCondoFeeLabel(): String

    /** The label before the yearly property tax, e.g. "IPTU". */
    fun getIptuLabel(): String
}
