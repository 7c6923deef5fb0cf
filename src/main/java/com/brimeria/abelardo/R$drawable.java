package com.brimeria.abelardo;

/**
 * These IDs share one numbering space with com.brimeria.lib drawables, interleaved by name order.
 */
public abstract class R$drawable {
    public static final int ic_arrow_right = 2131230992;
    public static final int ic_refresh = 2131231104;
    public static final int m_com_celular_big = 2131231161;
}
