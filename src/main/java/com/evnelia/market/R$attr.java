package com.evnelia.market;

/**
 * iconSrc 0x7f010000 is 2130771968 in decimal, the value stored in R$styleable. Both must change
 * together.
 */
public final class R$attr {
    public static final int iconSrc = 0x7f010000;
}
