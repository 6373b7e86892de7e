package com.evnelia.market;

public final class R$styleable {
    /**
     * Array position sets the index. iconSrc is the only element, so its index below is 0.
     */
    public static final int[] com_evnelia_market_IconTextView = { 2130771968 };
    public static int com_evnelia_market_IconTextView_iconSrc = 0;
}
