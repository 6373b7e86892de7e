package com.evnelia.market;

/**
 * Two XML resources of type 0x05 at entries 0 and 1. They are separate ids, not variants of one.
 */
public final class R$xml {
    public static final int setting_preferences = 0x7f050000;
    public static final int setting_preferences_a = 0x7f050001;
}
