package com.project.vivareal.ldp.providers

/**
 * The site origin of the listing pages and of the app's deep links (the manifest's gallery link repeats it).
 */
fun baseUrl(): String = "https://www.listings.example"
