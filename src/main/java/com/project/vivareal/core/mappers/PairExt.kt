package com.project.vivareal.core.mappers

/**
 * The key of a (key, translation) pair such as a listing's constructionStatus or publicationType,
 * e.g. "BUILT".
 */
fun Pair<String, *>.key(): String = first
