package com.evnelia.market;

/**
 * Animation ids pack three fields: 0x7f package, 0x04 type, entry in the low bits. For example,
 * push_left_in 0x7f040003 is entry 3.
 */
public final class R$anim {
    public static final int layout_anim_cont = 0x7f040000;
    public static final int progressbar = 0x7f040001;
    public static final int progressbar_loading = 0x7f040002;
    public static final int push_left_in = 0x7f040003;
    public static final int push_left_out = 0x7f040004;
    public static final int push_right_in = 0x7f040005;
    public static final int push_right_out = 0x7f040006;
    public static final int slide_left = 0x7f040007;
    public static final int slide_right = 0x7f040008;
}
