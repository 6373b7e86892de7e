/*
 * Turns report calls from the app into queued analytics logs. Each method converts AppInfo lists
 * to id lists where needed, builds the event string with the matching LogEvents method on the
 * calling thread, and passes it to LogService.enqueueLog with the caller's Context. No state is
 * kept between calls.
 */
package com.evnelia.market.log;

import android.content.Context;

import com.evnelia.market.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public final class LogReporter {

    /**
     * Null entries are skipped, so the result can be shorter than the input: three apps with one
     * null give two ids. A null list throws NullPointerException from the for-each loop. The size
     * values callers pass elsewhere are not changed to match.
     */
    private static List<Integer> toIdList(List<AppInfo> list) {
        List<Integer> appIdList = new ArrayList<Integer>();
        for (AppInfo appInfo : list) {
            if (appInfo != null) {
                appIdList.add(appInfo.appId);
            }
        }
        return appIdList;
    }

    /**
     * Featured lists keep the caller's index as the start position, as do the other paged list
     * reports below.
     */
    public static void reportFeaturedAppList(Context context, PageInfo page, int index, int size, List<AppInfo> list) {
        LogService.enqueueLog(context, LogEvents.featuredAppListJson(page, index, size, toIdList(list)));
    }

    /**
     * Update lists take no index; LogEvents fixes their start at 0.
     */
    public static void reportAppListUpdate(Context context, PageInfo page, int size, List<AppInfo> list) {
        LogService.enqueueLog(context, LogEvents.appListUpdateJson(page, size, toIdList(list)));
    }

    /**
     * Events that need no AppInfo conversion, like this one, forward their arguments unchanged.
     */
    public static void reportNewsGuid(Context context, PageInfo page, String button) {
        LogService.enqueueLog(context, LogEvents.newsGuidJson(page, button));
    }

    public static void reportListClick(Context context, PageInfo page, String module, int index, int applicationId) {
        LogService.enqueueLog(context, LogEvents.listClickJson(page, module, index, applicationId));
    }

    public static void reportListDLClick(Context context, PageInfo page, String module, int index, int applicationId, String type) {
        LogService.enqueueLog(context, LogEvents.listDLClickJson(page, module, index, applicationId, type));
    }

    /**
     * Banner reports pass no index or size; LogEvents fixes them at 0 and 4.
     */
    public static void reportAppListBanner(Context context, PageInfo page, List<AppInfo> list) {
        LogService.enqueueLog(context, LogEvents.appListBannerJson(page, toIdList(list)));
    }

    public static void reportExit(Context context, String button) {
        LogService.enqueueLog(context, LogEvents.exitJson(button));
    }

    public static void reportTab2Click(Context context, String name, int index) {
        LogService.enqueueLog(context, LogEvents.tab2ClickJson(name, index));
    }

    /**
     * pageName becomes the event's action name, so callers choose it.
     */
    public static void reportPageEvent(Context context, String pageName, PageInfo page) {
        LogService.enqueueLog(context, LogEvents.pageEventJson(pageName, page));
    }

    public static void reportPageIndexApp(Context context, String pageName, PageInfo page, int index, int applicationId) {
        LogService.enqueueLog(context, LogEvents.pageIndexAppJson(pageName, page, index, applicationId));
    }

    public static void reportPageIndexPackage(Context context, String pageName, PageInfo page, int index, String packageName) {
        LogService.enqueueLog(context, LogEvents.pageIndexPackageJson(pageName, page, index, packageName));
    }

    /**
     * How param is stored depends on type, as decided in LogEvents.searchJson.
     */
    public static void reportSearch(Context context, String type, String param) {
        LogService.enqueueLog(context, LogEvents.searchJson(type, param));
    }

    /**
     * The detail event is recorded as a one-item list; any extra ids in apps are still included in
     * "list".
     */
    public static void reportAppDetail(Context context, PageInfo page, List<AppInfo> apps) {
        LogService.enqueueLog(context, LogEvents.appDetailJson(page, toIdList(apps)));
    }

    /**
     * The error string is sent as given, under "params".
     */
    public static void reportError(Context context, String error) {
        LogService.enqueueLog(context, LogEvents.errorJson(error));
    }

    public static void reportAppListLatest(Context context, PageInfo page, int index, int size, List<AppInfo> list) {
        LogService.enqueueLog(context, LogEvents.appListLatestJson(page, index, size, toIdList(list)));
    }

    public static void reportAppListRank(Context context, PageInfo page, int index, int size, List<AppInfo> list) {
        LogService.enqueueLog(context, LogEvents.appListRankJson(page, index, size, toIdList(list)));
    }

    public static void reportAppListFast(Context context, PageInfo page, int index, int size, List<AppInfo> list) {
        LogService.enqueueLog(context, LogEvents.appListFastJson(page, index, size, toIdList(list)));
    }

    public static void reportAppListCategory(Context context, PageInfo page, int index, int size, List<AppInfo> list) {
        LogService.enqueueLog(context, LogEvents.appListCategoryJson(page, index, size, toIdList(list)));
    }

    public static void reportAppListRecommend(Context context, PageInfo page, int index, int size, List<AppInfo> list) {
        LogService.enqueueLog(context, LogEvents.appListRecommendJson(page, index, size, toIdList(list)));
    }

    public static void reportAppListSearch(Context context, PageInfo page, int index, int size, List<AppInfo> list) {
        LogService.enqueueLog(context, LogEvents.appListSearchJson(page, index, size, toIdList(list)));
    }

    public static void reportAppListRelative(Context context, PageInfo page, int index, int size, List<AppInfo> list) {
        LogService.enqueueLog(context, LogEvents.appListRelativeJson(page, index, size, toIdList(list)));
    }
}
