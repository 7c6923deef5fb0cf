package com.brimeria.lib;

/**
 * Forty-five consecutive IDs, 2132017732 through 2132017776, ordered by name. Adding or removing a
 * string renumbers every later entry, so anything kept beyond one build should store the name, not
 * the number.
 */
public abstract class R$string {
    /**
     * Each value reads as 0x7F14xxxx. 0x7F is the app package, 0x14 is the type shared by every
     * string here, and the low 16 bits are the entry. For example, 2132017732 = 0x7F140244.
     */
    public static final int ldp_ad_code = 2132017732;
    public static final int ldp_address = 2132017733;
    public static final int ldp_advertiser_image_description = 2132017734;
    public static final int ldp_advertiser_info = 2132017735;
    public static final int ldp_approximate_address = 2132017736;
    public static final int ldp_back_button_content_description = 2132017737;
    public static final int ldp_characteristics = 2132017738;
    public static final int ldp_common_areas = 2132017739;
    public static final int ldp_cond_iptu_value = 2132017740;
    public static final int ldp_creci = 2132017741;
    public static final int ldp_datazap_stamp_description = 2132017742;
    public static final int ldp_description = 2132017743;
    public static final int ldp_evaluate_service = 2132017744;
    public static final int ldp_explore = 2132017745;
    public static final int ldp_for_rent = 2132017746;
    public static final int ldp_for_sale = 2132017747;
    public static final int ldp_in = 2132017748;
    public static final int ldp_last_update_icon_description = 2132017749;
    public static final int ldp_location = 2132017750;
    public static final int ldp_location_approximate = 2132017751;
    public static final int ldp_map = 2132017752;
    public static final int ldp_on_request = 2132017753;
    public static final int ldp_open_map = 2132017754;
    public static final int ldp_per_day = 2132017755;
    public static final int ldp_per_month = 2132017756;
    public static final int ldp_per_week = 2132017757;
    public static final int ldp_property = 2132017758;
    public static final int ldp_register = 2132017759;
    public static final int ldp_rent_title = 2132017760;
    public static final int ldp_request_address = 2132017761;
    public static final int ldp_request_exactly_address = 2132017762;
    public static final int ldp_sales_title = 2132017763;
    public static final int ldp_semicolon = 2132017764;
    public static final int ldp_shortcut_button_list = 2132017765;
    public static final int ldp_show_less = 2132017766;
    public static final int ldp_show_more = 2132017767;
    public static final int ldp_tab_images = 2132017768;
    public static final int ldp_tab_map = 2132017769;
    public static final int ldp_tab_street_view = 2132017770;
    public static final int ldp_tab_video = 2132017771;
    public static final int ldp_three_dots = 2132017772;
    public static final int ldp_updated_ad = 2132017773;
    public static final int ldp_value = 2132017774;
    public static final int ldp_videos = 2132017775;
    public static final int ldp_virtual_tour = 2132017776;
}
