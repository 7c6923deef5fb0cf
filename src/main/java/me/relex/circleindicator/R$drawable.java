/*
 * Holds a fixed table of named int constants, one per drawable, that other code passes around
 * instead of the drawables themselves. There are no methods and no state that changes: each field
 * is a static final int with a literal value, so each is a compile-time constant. The Java
 * compiler copies such a value into every class that reads it, so a changed number here reaches a
 * caller only after that caller is recompiled. The values rise strictly from top to bottom and no
 * two are the same, so each name maps to exactly one number and any number found here maps back to
 * one name.
 */
package me.relex.circleindicator;

/**
 * The class is abstract and declares no members other than constants, so no instance of it can be
 * made directly. Read the fields through the class name, as in R$drawable.white_radius; no object
 * of this type is needed.
 */
public abstract class R$drawable {
    /**
     * The first and smallest value in the table. Every later field is larger, and the largest is
     * white_radius at the end. Sorted order is the only rule the numbers follow here, so no offset
     * between a name and its number should be relied on.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;
    public static final int abc_action_bar_item_background_material = 2131230762;
    public static final int abc_btn_borderless_material = 2131230763;
    public static final int abc_btn_check_material = 2131230764;
    public static final int abc_btn_check_material_anim = 2131230765;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;
    public static final int abc_btn_colored_material = 2131230768;
    public static final int abc_btn_default_mtrl_shape = 2131230769;
    public static final int abc_btn_radio_material = 2131230770;
    public static final int abc_btn_radio_material_anim = 2131230771;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
    public static final int abc_cab_background_internal_bg = 2131230776;
    public static final int abc_cab_background_top_material = 2131230777;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230778;
    public static final int abc_control_background_material = 2131230779;
    public static final int abc_dialog_material_background = 2131230780;
    public static final int abc_edit_text_material = 2131230781;
    public static final int abc_ic_ab_back_material = 2131230782;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;
    public static final int abc_ic_clear_material = 2131230784;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
    public static final int abc_ic_go_search_api_material = 2131230786;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;
    public static final int abc_ic_menu_overflow_material = 2131230789;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;
    public static final int abc_ic_search_api_material = 2131230793;
    public static final int abc_ic_voice_search_api_material = 2131230794;
    public static final int abc_item_background_holo_dark = 2131230795;
    public static final int abc_item_background_holo_light = 2131230796;
    public static final int abc_list_divider_material = 2131230797;
    public static final int abc_list_divider_mtrl_alpha = 2131230798;
    public static final int abc_list_focused_holo = 2131230799;
    public static final int abc_list_longpressed_holo = 2131230800;
    public static final int abc_list_pressed_holo_dark = 2131230801;
    public static final int abc_list_pressed_holo_light = 2131230802;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230803;
    public static final int abc_list_selector_background_transition_holo_light = 2131230804;
    public static final int abc_list_selector_disabled_holo_dark = 2131230805;
    public static final int abc_list_selector_disabled_holo_light = 2131230806;
    public static final int abc_list_selector_holo_dark = 2131230807;
    public static final int abc_list_selector_holo_light = 2131230808;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
    public static final int abc_popup_background_mtrl_mult = 2131230810;
    public static final int abc_ratingbar_indicator_material = 2131230811;
    public static final int abc_ratingbar_material = 2131230812;
    public static final int abc_ratingbar_small_material = 2131230813;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230818;
    public static final int abc_seekbar_thumb_material = 2131230819;
    public static final int abc_seekbar_tick_mark_material = 2131230820;
    public static final int abc_seekbar_track_material = 2131230821;
    public static final int abc_spinner_mtrl_am_alpha = 2131230822;
    /**
     * The numbering has gaps. This field is 2131230823 and the next one,
     * abc_switch_thumb_material, is 2131230826. The two numbers between them are not used by any
     * name in this class, so an ID cannot be found by adding one to its neighbour.
     */
    public static final int abc_spinner_textfield_background_material = 2131230823;
    public static final int abc_switch_thumb_material = 2131230826;
    public static final int abc_switch_track_mtrl_alpha = 2131230827;
    public static final int abc_tab_indicator_material = 2131230828;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230829;
    public static final int abc_text_cursor_material = 2131230830;
    /**
     * Another gap. abc_text_cursor_material above is 2131230830 and this field is 2131230834, so
     * 2131230831 to 2131230833 have no name here.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230834;
    public static final int abc_textfield_default_mtrl_alpha = 2131230835;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_material = 2131230838;
    public static final int abc_vector_test = 2131230839;
    /**
     * The jump from 2131230839 on abc_vector_test to 2131230857 skips 17 numbers. Nothing in this
     * class names them, so a search of this file for one of those values finds nothing.
     */
    public static final int avd_hide_password = 2131230857;
    public static final int avd_show_password = 2131230858;
    /**
     * This group of four runs 2131230899 to 2131230902 without a break. The radio group that
     * follows starts at 2131230906, leaving 903 to 905 unnamed.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230899;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230900;
    public static final int btn_checkbox_unchecked_mtrl = 2131230901;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230902;
    public static final int btn_radio_off_mtrl = 2131230906;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230907;
    public static final int btn_radio_on_mtrl = 2131230908;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230909;
    public static final int design_fab_background = 2131230970;
    public static final int design_ic_visibility = 2131230971;
    public static final int design_ic_visibility_off = 2131230972;
    public static final int design_password_eye = 2131230973;
    public static final int design_snackbar_background = 2131230974;
    public static final int ic_mtrl_checked_circle = 2131231081;
    public static final int ic_mtrl_chip_checked_black = 2131231082;
    public static final int ic_mtrl_chip_checked_circle = 2131231083;
    public static final int ic_mtrl_chip_close_circle = 2131231084;
    /**
     * The calendar, clear and edit icons plus the left-arrow icon take 2131231166 to 2131231169.
     * The right-arrow icon then jumps to 2131231172, so two numbers between them are unnamed here.
     */
    public static final int material_ic_calendar_black_24dp = 2131231166;
    public static final int material_ic_clear_black_24dp = 2131231167;
    public static final int material_ic_edit_black_24dp = 2131231168;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231169;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231172;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231173;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231174;
    /**
     * Numbers here have larger gaps again: 2131231202 for mtrl_ic_cancel is followed by 2131231206
     * and then 2131231209. A field should be added only at the place that keeps its value in
     * sorted order with the fields around it.
     */
    public static final int mtrl_dialog_background = 2131231198;
    public static final int mtrl_dropdown_arrow = 2131231199;
    public static final int mtrl_ic_arrow_drop_down = 2131231200;
    public static final int mtrl_ic_arrow_drop_up = 2131231201;
    public static final int mtrl_ic_cancel = 2131231202;
    public static final int mtrl_ic_error = 2131231206;
    public static final int mtrl_popupmenu_background = 2131231209;
    public static final int mtrl_tabs_default_indicator = 2131231223;
    public static final int navigation_empty_icon = 2131231224;
    /**
     * From 2131231225 to 2131231232 every number is used in turn. 2131231233 is skipped before
     * notification_template_icon_bg.
     */
    public static final int notification_action_background = 2131231225;
    public static final int notification_bg = 2131231226;
    public static final int notification_bg_low = 2131231227;
    public static final int notification_bg_low_normal = 2131231228;
    public static final int notification_bg_low_pressed = 2131231229;
    public static final int notification_bg_normal = 2131231230;
    public static final int notification_bg_normal_pressed = 2131231231;
    public static final int notification_icon_background = 2131231232;
    public static final int notification_template_icon_bg = 2131231234;
    public static final int notification_template_icon_low_bg = 2131231235;
    public static final int notification_tile_bg = 2131231236;
    public static final int notify_panel_notification_icon_bg = 2131231237;
    public static final int tooltip_frame_dark = 2131231281;
    public static final int tooltip_frame_light = 2131231282;
    /**
     * The last and largest value, 2131231288. Because the fields are sorted, any value above it,
     * or any value not listed, means the number was not defined by this class.
     */
    public static final int white_radius = 2131231288;
}
