package com.jalderex.madmetrics.model.common

/**
 * The part of the page an analytics event happened in.
 */
enum class Screen {
    HERO_GALLERY,
    DESCRIPTION,
    GRID_GALLERY,
}
