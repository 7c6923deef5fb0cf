package com.brimeria.ldp.entity.enum_

/**
 * The business a listing page is shown for.
 */
enum class LDPBusinessType {
    SALE,
    RENTAL,
    DEVELOPMENT,
}
