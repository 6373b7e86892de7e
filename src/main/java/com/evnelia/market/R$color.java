package com.evnelia.market;

/**
 * Color ids have type 0x08 and sixteen entries, 0x00 to 0x0f, out of name order: solid_red is 0x00
 * and comment_reply 0x0d. These static final ints are inlined into callers, so callers must be
 * recompiled whenever a value changes.
 */
public final class R$color {
    public static final int comment_reply = 0x7f08000d;
    public static final int hint_foreground_light = 0x7f080005;
    public static final int list_item_background = 0x7f08000e;
    public static final int loading_line = 0x7f08000b;
    public static final int perms_dangerous_grp_color = 0x7f080007;
    public static final int perms_dangerous_perm_color = 0x7f080008;
    /**
     * The same name is also a drawable, 0x7f020094. The type byte differs, 0x08 against 0x02, so
     * the two are not interchangeable.
     */
    public static final int search_tag = 0x7f08000c;
    public static final int shadow = 0x7f080004;
    public static final int silver_grey = 0x7f080006;
    public static final int solid_blue = 0x7f080001;
    public static final int solid_green = 0x7f080002;
    public static final int solid_red = 0x7f080000;
    public static final int solid_yellow = 0x7f080003;
    public static final int title_background = 0x7f080009;
    public static final int toolbar_tabtitle_unselected = 0x7f08000f;
    public static final int view_background = 0x7f08000a;
}
