package com.brimeria.ldp.entity.enum_

import androidx.annotation.StringRes
import com.brimeria.lib.R

/**
 * The tabs of the listing gallery; [value] is the string resource of the tab's label.
 */
enum class GalleryItemTab(@StringRes val value: Int) {
    PHOTOS(R.string.ldp_tab_images),
    VIDEO(R.string.ldp_tab_video),
    MAP(R.string.ldp_tab_map),
    STREET_VIEW(R.string.ldp_tab_street_view),
}
