package com.evnelia.market;

/**
 * Entry numbers do not follow name order. UMageList is 0x03 although its name sorts first, so look
 * arrays up by name, never by offset.
 */
public final class R$array {
    public static final int UMageList = 0x7f070003;
    public static final int UMgenderList = 0x7f070004;
    public static final int entries_list_app_limit = 0x7f070000;
    public static final int entriesvalue_list_app_limit = 0x7f070001;
    public static final int rating_text = 0x7f070002;
}
