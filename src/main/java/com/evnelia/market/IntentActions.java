/*
 * Builds action strings from this class's own package name in a static initializer: the package
 * name plus .SYSINSTALL_APK or .DELETE_DOWNLOADED.
 */
package com.evnelia.market;

/**
 * 表示意图动作名称集合的类
 */
public class IntentActions {
	private static String deleteDownloadedAction;
	public static final String packageName;
	public static final String sysInstallApkAction;

	static {
		String name = IntentActions.class.getPackage().getName();
		packageName = name;
		sysInstallApkAction = packageName + ".SYSINSTALL_APK";
		IntentActions.deleteDownloadedAction = packageName + ".DELETE_DOWNLOADED";
	}
}
