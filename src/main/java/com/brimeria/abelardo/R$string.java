/*
 * Holds integer IDs for string resources, each a fixed constant whose value rises with the name's
 * alphabetical order, leaving gaps.
 */
package com.brimeria.abelardo;

/**
 * Static final int constants are inlined into callers at compile time, so changing a value
 * requires recompiling every user.
 */
public abstract class R$string {
    public static final int emptyListMsg = 2132017374;
    public static final int errorImg = 2132017383;
    public static final int expandable_arrow = 2132017393;
    public static final int experiment_name = 2132017394;
    public static final int insert_variant = 2132017478;
    public static final int no_variant_selected = 2132018019;
    public static final int reload_btn = 2132018108;
    public static final int reload_text = 2132018109;
    public static final int setting_experiment = 2132018208;
    public static final int variant = 2132018326;
}
