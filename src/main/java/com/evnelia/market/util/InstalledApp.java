/*
 * A plain holder filled by GlobalUtil.getInstalledApps(PackageManager).
 */
package com.evnelia.market.util;

/**
 * An installed package and its version code.
 */
public final class InstalledApp {
    public String packageName;
    public int versionCode;
}
