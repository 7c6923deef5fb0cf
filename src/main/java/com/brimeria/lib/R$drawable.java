package com.brimeria.lib;

/**
 * Consecutive IDs in name order, 2131231135 to 2131231141. Adding a name shifts the later IDs.
 */
public abstract class R$drawable {
    public static final int ldp_ic_back = 2131231135;
    public static final int ldp_ic_camera = 2131231136;
    public static final int ldp_ic_clock = 2131231137;
    public static final int ldp_ic_location = 2131231138;
    public static final int ldp_ic_map = 2131231139;
    public static final int ldp_ic_tour = 2131231140;
    public static final int ldp_ic_video_camera = 2131231141;
}
