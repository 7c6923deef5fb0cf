package com.jalderex.videoplayer;

/**
 * Compile-time constants: callers copy these values in, so changing one means rebuilding every
 * caller.
 */
public abstract class R$string {
    public static final int app_name = 2132017246;
    public static final int generic_error_message = 2132017460;
    public static final int video_error_message = 2132018328;
    public static final int video_icon_content_description = 2132018329;
    public static final int video_player_thumbnail_description = 2132018330;
}
