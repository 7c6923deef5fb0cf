package com.daltanex.project.ldp;

/**
 * Ids for files kept byte for byte under res/raw, usually read as streams through openRawResource.
 */
public abstract class R$raw {
    /**
     * These are static final ints, so javac copies each value into the code that uses it. Changing
     * a number here does nothing for classes already compiled against the old one.
     */
    public static final int amu_ballon_gx_prefix = 2131951616;
    public static final int amu_basic_folder = 2131951617;
    public static final int amu_basic_placemark = 2131951618;
    public static final int amu_cdata = 2131951619;
    public static final int amu_default_balloon = 2131951620;
    public static final int amu_document_nest = 2131951621;
    public static final int amu_draw_order_ground_overlay = 2131951622;
    public static final int amu_extended_data = 2131951623;
    public static final int amu_ground_overlay = 2131951624;
    public static final int amu_ground_overlay_color = 2131951625;
    public static final int amu_inline_style = 2131951626;
    public static final int amu_multigeometry_placemarks = 2131951627;
    public static final int amu_multiple_placemarks = 2131951628;
    public static final int amu_nested_folders = 2131951629;
    public static final int amu_nested_multigeometry = 2131951630;
    public static final int amu_poly_style_boolean_alpha = 2131951631;
    public static final int amu_poly_style_boolean_numeric = 2131951632;
    public static final int amu_unknwown_folder = 2131951633;
    public static final int amu_unsupported = 2131951634;
    public static final int amu_visibility_ground_overlay = 2131951635;
    public static final int ayp_youtube_player = 2131951636;
    /**
     * Resources are looked up by this number alone, never by field name. Each value must match the
     * app's packaged resource table, or a lookup hits another resource or fails.
     */
    public static final int firebase_common_keep = 2131951637;
    public static final int map_style = 2131951638;
    public static final int places_keep = 2131951639;
}
