/*
 * Listing stamps, each with a key and a display label; NONE's label is empty.
 */
package com.project.vivareal.ldp.model

enum class Stamp(val value: String, val text: String) {
    PREMIUM("PREMIUM", "Destaque"),
    SUPER_PREMIUM("SUPER_PREMIUM", "Super destaque"),
    BUILT("BUILT", "Pronto"),
    UNDER_CONSTRUCTION("UNDER_CONSTRUCTION", "Em obras"),
    PLAN_ONLY("PLAN_ONLY", "Na planta"),
    NONE("NONE", "")
}
