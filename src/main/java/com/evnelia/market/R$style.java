package com.evnelia.market;

/**
 * Style ids have type 0x0a and entries 0x00 to 0x0d, out of name order. IWRatingBar is entry 0
 * though DialogAboutTheme sorts first.
 */
public final class R$style {
    public static final int DialogAboutTheme = 0x7f0a0005;
    public static final int DialogTheme = 0x7f0a0004;
    public static final int DownloadProgressBar = 0x7f0a000c;
    public static final int DownloadProgressBarLarge = 0x7f0a000d;
    public static final int ErrorTypeRadio = 0x7f0a0007;
    public static final int IWProgressBarCube = 0x7f0a0003;
    public static final int IWProgressBarStar = 0x7f0a0002;
    public static final int IWRatingBar = 0x7f0a0000;
    public static final int IWRatingBarLarge = 0x7f0a0001;
    public static final int InfoBarPrimaryButton = 0x7f0a0008;
    public static final int InfoBarSecondaryButton = 0x7f0a0009;
    public static final int SelectTypeRadio = 0x7f0a000b;
    public static final int Theme_Dialog_Warning = 0x7f0a000a;
    public static final int TrafficWarningTheme = 0x7f0a0006;
}
