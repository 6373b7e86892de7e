/*
 * Builds the JSON strings for this package's analytics events and returns each one as a String
 * ready for queueing. Every event starts from baseJson, which runs a new object through
 * JsonUtil.addVersion and then addTimestamp. Action events add their name under "a" and info
 * events (networkChange, apiResponseTime and the download events) add it under "i". List events go
 * through appListJson, which carries the page under "d" and the list kind under "type" instead.
 * Fields are added by chaining JsonUtil.put, and each call works on the object returned by the
 * call before it.
 */
package com.evnelia.market.log;

import com.evnelia.market.util.JsonUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class LogEvents {

    // Info events carry their name under the key "i".
    private static JSONObject infoJson(String action) {
        return JsonUtil.put(baseJson(), "i", action);
    }

    // Action events carry their name under the key "a".
    private static JSONObject actionJson(String action) {
        return JsonUtil.put(baseJson(), "a", action);
    }

    /**
     * Both reply events put parentId and then applicationId on top of the action object; only the
     * action name differs between add and submit.
     */
    public static String addReplyJson(int parentId, int applicationId) {
        return JsonUtil.put(JsonUtil.put(actionJson("addReply"), "parentId", parentId), "applicationId", applicationId).toString();
    }

    public static String submitReplyJson(int parentId, int applicationId) {
        return JsonUtil.put(JsonUtil.put(actionJson("submitReply"), "parentId", parentId), "applicationId", applicationId).toString();
    }

    /**
     * The comment events carry only the app id, except deleteComment, which puts commentId in
     * front of it.
     */
    public static String addCommentJson(int applicationId) {
        return JsonUtil.put(actionJson("addComment"), "applicationId", applicationId).toString();
    }

    public static String submitCommentJson(int applicationId) {
        return JsonUtil.put(actionJson("submitComment"), "applicationId", applicationId).toString();
    }

    public static String deleteCommentJson(int commentId, int applicationId) {
        return JsonUtil.put(JsonUtil.put(actionJson("deleteComment"), "commentId", commentId), "applicationId", applicationId).toString();
    }

    /**
     * The button string is recorded as given, with no check on its value.
     */
    public static String exitJson(String button) {
        return JsonUtil.put(actionJson("exit"), "button", button).toString();
    }

    /**
     * The list builders below differ only in the type string they pass to appListJson. index
     * becomes "start", and size is written as given rather than counted from the list, so it need
     * not equal list.size().
     */
    public static String appListLatestJson(PageInfo page, int index, int size, List<Integer> list) {
        return appListJson(page, "appListLatest", index, size, list).toString();
    }

    /**
     * Update lists always start at 0.
     */
    public static String appListUpdateJson(PageInfo page, int size, List<Integer> list) {
        return appListJson(page, "appListUpdate", 0, size, list).toString();
    }

    public static String appListCategoryJson(PageInfo page, int index, int size, List<Integer> list) {
        return appListJson(page, "appListCategory", index, size, list).toString();
    }

    public static String appListRankJson(PageInfo page, int index, int size, List<Integer> list) {
        return appListJson(page, "appListRank", index, size, list).toString();
    }

    public static String appListRecommendJson(PageInfo page, int index, int size, List<Integer> list) {
        return appListJson(page, "appListRecommend", index, size, list).toString();
    }

    public static String appListRelativeJson(PageInfo page, int index, int size, List<Integer> list) {
        return appListJson(page, "appListRelative", index, size, list).toString();
    }

    public static String appListFastJson(PageInfo page, int index, int size, List<Integer> list) {
        return appListJson(page, "appListFast", index, size, list).toString();
    }

    /**
     * Banner events fix start at 0 and size at 4, however many ids the list holds.
     */
    public static String appListBannerJson(PageInfo page, List<Integer> list) {
        return appListJson(page, "appListBanner", 0, 4, list).toString();
    }

    public static String appListSearchJson(PageInfo page, int index, int size, List<Integer> list) {
        return appListJson(page, "appListSearch", index, size, list).toString();
    }

    /**
     * Uses the app-list layout but with search words instead of app ids, which appListJson accepts
     * through its List<?> parameter.
     */
    public static String hotSearchWordsJson(PageInfo page, int index, int size, List<String> list) {
        return appListJson(page, "hotSearchWords", index, size, list).toString();
    }

    /**
     * Keyword and hotword searches store param under "keyword", and developer searches store it
     * under "developer". Any other type records searchType alone and drops param. For example,
     * searchJson("searchByDeveloper", "dev1") yields "a":"search",
     * "searchType":"searchByDeveloper" and "developer":"dev1", plus the base fields. A null type
     * throws NullPointerException from equals.
     */
    public static String searchJson(String type, String param) {
        JSONObject json = actionJson("search");
        json = JsonUtil.put(json, "searchType", type);
        if (type.equals("searchByKeyword") || type.equals("searchByHotword")) {
            json = JsonUtil.put(json, "keyword", param);
        } else if (type.equals("searchByDeveloper")) {
            json = JsonUtil.put(json, "developer", param);
        }
        return json.toString();
    }

    /**
     * The page context is attached with JsonUtil.addPage before the button name is added.
     */
    public static String newsGuidJson(PageInfo page, String button) {
        return JsonUtil.put(JsonUtil.addPage(actionJson("newsGuid"), page), "button", button).toString();
    }

    /**
     * News content is logged as a list that starts at 0, with the caller's size.
     */
    public static String newsContentJson(PageInfo page, int size, List<Integer> list) {
        return appListJson(page, "newsContent", 0, size, list).toString();
    }

    /**
     * An app detail view is logged as a one-item list that starts at 0.
     */
    public static String appDetailJson(PageInfo page, List<Integer> list) {
        return appListJson(page, "appDetail", 0, 1, list).toString();
    }

    /**
     * Click events chain the page, module, index and applicationId in that order; listDLClick adds
     * "type" after those.
     */
    public static String listClickJson(PageInfo page, String module, int index, int applicationId) {
        return JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.addPage(actionJson("listClick"), page), "module", module), "index", index), "applicationId", applicationId).toString();
    }

    public static String listDLClickJson(PageInfo page, String module, int index, int applicationId, String type) {
        return JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.addPage(actionJson("listDLClick"), page), "module", module), "index", index), "applicationId", applicationId), "type", type).toString();
    }

    public static String featuredAppListJson(PageInfo page, int index, int size, List<Integer> list) {
        return appListJson(page, "appListFeatured", index, size, list).toString();
    }

    /**
     * tabClick records only an index, while tab2Click records the tab name as well.
     */
    public static String tabClickJson(int index) {
        return JsonUtil.put(actionJson("tabClick"), "index", index).toString();
    }

    public static String tab2ClickJson(String name, int index) {
        return JsonUtil.put(JsonUtil.put(actionJson("tab2Click"), "name", name), "index", index).toString();
    }

    public static String searchMoreHotwordsJson() {
        return actionJson("searchMoreHotwords").toString();
    }

    /**
     * Uses the caller's page name as the action name. The detail* wrappers below are this method
     * called with fixed names.
     */
    public static String pageEventJson(String pageName, PageInfo page) {
        return JsonUtil.addPage(actionJson(pageName), page).toString();
    }

    /**
     * Same as pageEventJson but adds the list index and the app id; the next method adds a package
     * name in place of the id.
     */
    public static String pageIndexAppJson(String pageName, PageInfo page, int index, int applicationId) {
        return JsonUtil.put(JsonUtil.put(JsonUtil.addPage(actionJson(pageName), page), "index", index), "applicationId", applicationId).toString();
    }

    public static String pageIndexPackageJson(String pageName, PageInfo page, int index, String packageName) {
        return JsonUtil.put(JsonUtil.put(JsonUtil.addPage(actionJson(pageName), page), "index", index), "packageName", packageName).toString();
    }

    public static String detailInstallJson(PageInfo page) {
        return pageEventJson("detailInstall", page);
    }

    public static String detailSendMailJson(PageInfo page) {
        return pageEventJson("detailSendMail", page);
    }

    public static String detailCancelDownloadJson(PageInfo page) {
        return pageEventJson("detailCancelDownload", page);
    }

    public static String detailLaunchJson(PageInfo page) {
        return pageEventJson("detailLaunch", page);
    }

    public static String detailUninstallJson(PageInfo page) {
        return pageEventJson("detailUninstall", page);
    }

    public static String detailFeedbackJson(PageInfo page) {
        return pageEventJson("detailFeedback", page);
    }

    public static String detailScreenshotJson(PageInfo page) {
        return pageEventJson("detailScreenshot", page);
    }

    public static String detailReportErrorJson(PageInfo page) {
        return pageEventJson("detailReportError", page);
    }

    public static String detailShareJson(PageInfo page) {
        return pageEventJson("detailShare", page);
    }

    public static String detailSubmitFeedbackJson(PageInfo page) {
        return pageEventJson("detailSubmitFeedback", page);
    }

    public static String detailSubmitReportErrorJson(PageInfo page) {
        return pageEventJson("detailSubmitReportError", page);
    }

    public static String detailMoreDescriptionJson(PageInfo page) {
        return pageEventJson("detailMoreDescription", page);
    }

    public static String detailMoreRelativeJson(PageInfo page) {
        return pageEventJson("detailMoreRelative", page);
    }

    /**
     * The error text goes under "params".
     */
    public static String errorJson(String error) {
        return JsonUtil.put(actionJson("error"), "params", error).toString();
    }

    /**
     * Several keys differ from the parameter names. phoneModel becomes hardware, density becomes
     * dpi, clientVersion becomes clientVersionCode and clientReq becomes channel. netWorkType
     * becomes networkType, APN2 becomes networkSubType, APN becomes networkExtraInfo and ip
     * becomes ipAddress. phoneNum becomes phoneNumber and serialNum becomes serialNumber, and the
     * rest keep their names. Keys are applied from the innermost put outward, starting with
     * hardware and ending with abi.
     */
    public static String launchJson(int sdkVersion, String resolutionParams, String phoneModel, int clientVersion, String deviceId, String netWorkType, String APN, String APN2, String androidId, String serialNum, String ip, String phoneNum, String clientReq, String IMSI, int density, String abi) {
        return JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.put(actionJson("launch"), "hardware", phoneModel), "sdkVersion", sdkVersion), "resolution", resolutionParams), "dpi", density), "clientVersionCode", clientVersion), "channel", clientReq), "deviceId", deviceId), "IMSI", IMSI), "networkType", netWorkType), "networkSubType", APN2), "networkExtraInfo", APN), "ipAddress", ip), "phoneNumber", phoneNum), "androidId", androidId), "serialNumber", serialNum), "abi", abi).toString();
    }

    /**
     * Download events are info events built by downloadJson; only download_start adds a type.
     */
    public static String downloadStartJson(String packageName, String type) {
        return JsonUtil.put(downloadJson("download_start", packageName), "type", type).toString();
    }

    public static String downloadPauseJson(String packageName) {
        return downloadJson("download_pause", packageName).toString();
    }

    public static String downloadResumeJson(String packageName) {
        return downloadJson("download_resume", packageName).toString();
    }

    public static String downloadCancelJson(String packageName) {
        return downloadJson("download_cancel", packageName).toString();
    }

    public static String downloadDoneJson(String packageName) {
        return downloadJson("download_done", packageName).toString();
    }

    /**
     * Network changes are logged as an info event with the four network fields in the order given.
     */
    public static String networkChangeJson(String networkType, String networkSubType, String networkExtraInfo, String ipAddress) {
        return JsonUtil.put(JsonUtil.put(JsonUtil.put(JsonUtil.put(infoJson("networkChange"), "networkType", networkType), "networkSubType", networkSubType), "networkExtraInfo", networkExtraInfo), "ipAddress", ipAddress).toString();
    }

    /**
     * The elapsed time is written as a long under "time".
     */
    public static String apiResponseTimeJson(long time) {
        return JsonUtil.put(infoJson("apiResponseTime"), "time", time).toString();
    }

    /**
     * Copies each map entry onto an action object named "exit". Keys are cast to String, so a
     * non-String key throws ClassCastException, and the order of the fields follows the map's own
     * iteration order.
     */
    public static String mapEventJson(Map params) {
        JSONObject json = actionJson("exit");
        Iterator iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            json = JsonUtil.put(json, key, params.get(key));
        }
        return json.toString();
    }

    /**
     * Each event builds a new base object, so no two events share a JSONObject.
     */
    private static JSONObject baseJson() {
        JSONObject json = new JSONObject();
        json = JsonUtil.addVersion(json);
        return JsonUtil.addTimestamp(json);
    }

    /**
     * List events carry no "a" or "i" key and are told apart by "type". page.toJson() is stored
     * under "d", so a null page throws NullPointerException here.
     */
    private static JSONObject appListJson(PageInfo page, String type, int start, int size, List<?> list) {
        JSONObject json = baseJson();
        json = JsonUtil.put(json, "d", page.toJson());
        json = JsonUtil.put(json, "type", type);
        json = JsonUtil.put(json, "start", start);
        json = JsonUtil.put(json, "size", size);
        json = JsonUtil.put(json, "list", list);
        return json;
    }

    /**
     * Puts packageName onto an info object named after the download action.
     */
    private static JSONObject downloadJson(String action, String packageName) {
        return JsonUtil.put(infoJson(action), "packageName", packageName);
    }
}
