package com.evnelia.market;

/**
 * The only raw resource: type 0x06, entry 0. This value is what a raw-resource reader such as
 * openRawResource expects.
 */
public final class R$raw {
    public static final int mystore = 0x7f060000;
}
