package com.daltanex.project.ldp;

/**
 * Resource ids for plural strings, meant for quantity lookups such as getQuantityString, where the
 * count picks the grammatical form. The class is abstract and holds only constants.
 */
public abstract class R$plurals {
    public static final int bathrooms = 2131886080;
    public static final int bathrooms_label = 2131886081;
    public static final int bathrooms_wordcap_plus = 2131886082;
    public static final int bedrooms_abbreviation = 2131886083;
    public static final int garages = 2131886084;
    public static final int garages_label = 2131886085;
    public static final int garages_short = 2131886086;
    public static final int garages_wordcap_short_plus = 2131886087;
    public static final int hour = 2131886088;
    public static final int minute = 2131886089;
    public static final int minute_elapsed = 2131886090;
    public static final int mtrl_badge_content_description = 2131886091;
    /**
     * Values climb by one in name order. The skip after mtrl_badge_content_description is an id
     * this class does not declare.
     */
    public static final int parking_spaces = 2131886093;
    public static final int property = 2131886094;
    public static final int rooms = 2131886095;
    public static final int rooms_label = 2131886096;
    public static final int rooms_wordcap_plus = 2131886097;
    public static final int see_x_suggested_properties = 2131886098;
}
