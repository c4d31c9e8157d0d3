/*
 * Reports ad-attribution events and ad-load results to a remote service, and remembers when each
 * event was last sent so that follow-up events go out at most once and only inside a set time
 * window. Each report builds a device-info StringBuilder, appends the event data, encrypts it with
 * mode 3 and posts it through Retrofit on the io scheduler; the response is handled on the main
 * thread. Two pieces of static state tie the methods together: lastMatchReportTime, which is
 * persisted through SPUtils and set when the server flags a match for events 100101 to 100106, and
 * lastReportTimes, an in-memory cache of per-event send times backed by SPUtils. handleEvent sends
 * a primary event once and, on later calls, chains into scheduleReport for its follow-up events,
 * which compare the current time against a reference time. reportAttribution separately sends one
 * ad result built from SdkInfo fields and mirrors most of those fields into an analytics map.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.yyplat.util.DateUtil;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfo;
import com.peltenia.ptphoto.utils.AdHelper;
import com.peltenia.ptphoto.utils.AppConfig;
import com.peltenia.ptphoto.utils.AdConfigManager;
import com.peltenia.ptphoto.utils.AnalyticsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, so the caches, flags and timestamps below are shared by every caller in
 * the process.
 */
public class AdAttributionReporter {
    private static final String logTag = StringDecoder.decode("", "");

    /**
     * Null means not yet loaded from SPUtils, 0 means no match has been recorded, and a positive
     * value is the millisecond time of the first matched report. It is loaded lazily by several
     * methods and written only in reportEvent's response handler.
     */
    private static Long lastMatchReportTime = null;
    private static Long cachedTimestamp = null;
    private static Long cachedValue = null;
    /**
     * Maps an event id to the millisecond time it was last sent. A 0 entry means the store was
     * read and held no time. The key 100104 also serves as the reference time for follow-ups
     * 100201 and 100204.
     */
    private static Map<Integer, Long> lastReportTimes = new HashMap<>();
    /**
     * Starts false. Nothing in this class sets it to true; isAttributionActive clears it once the
     * three-day window has lapsed.
     */
    public static boolean attributionActive = false;

    /**
     * Gate for handleEvent and scheduleReport. It checks, in order, the global config switch, the
     * active flag and the three-day expiry, and returns false at the first check that fails.
     */
    public static boolean isAttributionActive() {
        if (!AppConfig.INSTANCE.isEnabled()) {
            LogUtils.e(logTag, StringDecoder.decode("", ""));
            return false;
        }
        if (!attributionActive) {
            return false;
        }
        if (lastMatchReportTime == null) {
            // When nothing is stored the value read is 0, which skips the expiry check below and
            // leaves attribution active.
            lastMatchReportTime = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", ""), 0L);
        }
        // Attribution expires three days after the matched report
        if (lastMatchReportTime > 0 && Math.abs(System.currentTimeMillis() - lastMatchReportTime) > 3 * 24 * 60 * 60 * 1000) {
            // 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms and fits in an int. Math.abs also expires
            // the window when the clock is behind the stored time by that much. Example: a match
            // at time T and a check at T + 3 days + 1 ms gives false. After that the flag stays
            // false for the rest of the process.
            attributionActive = false;
            return false;
        }
        return true;
    }

    /**
     * Returns the reference time that scheduleReport measures its window from. For 100201 and
     * 100204 this is the stored send time of 100104, cached under key 100104; for all other ids it
     * is lastMatchReportTime. It returns 0 when nothing has been stored.
     */
    private static long getLastReportTime(int eventId) {
        if (eventId == 100201 || eventId == 100204) {
            Long time = lastReportTimes.get(100104);
            if (time == null) {
                time = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", ""), 0L);
                // Caching under 100104 means a later handleEvent(100104) finds this entry and
                // skips its own store read.
                lastReportTimes.put(100104, time);
            }
            return time;
        }
        if (lastMatchReportTime == null) {
            lastMatchReportTime = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", ""), 0L);
        }
        return lastMatchReportTime;
    }

    /**
     * Maps known event ids to the labels used in logs and analytics. Any id without a case falls
     * back to its decimal text; for example, 100207 is not listed and yields "100207".
     */
    private static String getEventName(int eventId) {
        String tag = String.valueOf(eventId);
        switch (eventId) {
            case 1001:
                tag = StringDecoder.decode("", "");
                break;
            case 1002:
                tag = StringDecoder.decode("", "");
                break;
            case 1003:
                tag = StringDecoder.decode("", "");
                break;
            case 100101:
                tag = StringDecoder.decode("", "");
                break;
            case 100102:
                tag = StringDecoder.decode("", "");
                break;
            case 100103:
                tag = StringDecoder.decode("", "");
                break;
            case 100104:
                tag = StringDecoder.decode("", "");
                break;
            case 100105:
                tag = StringDecoder.decode("", "");
                break;
            case 100106:
                tag = StringDecoder.decode("", "");
                break;
            case 100107:
                tag = StringDecoder.decode("", "");
                break;
            case 100108:
                tag = StringDecoder.decode("", "");
                break;
            case 100109:
                tag = StringDecoder.decode("", "");
                break;
            case 100110:
                tag = StringDecoder.decode("", "");
                break;
            case 100111:
                tag = StringDecoder.decode("", "");
                break;
            case 100112:
                tag = StringDecoder.decode("", "");
                break;
            case 100113:
                tag = StringDecoder.decode("", "");
                break;
            case 100114:
                tag = StringDecoder.decode("", "");
                break;
            case 100115:
                tag = StringDecoder.decode("", "");
                break;
            case 100116:
                tag = StringDecoder.decode("", "");
                break;
            case 100117:
                tag = StringDecoder.decode("", "");
                break;
            case 100118:
                tag = StringDecoder.decode("", "");
                break;
            case 100119:
                tag = StringDecoder.decode("", "");
                break;
            case 100121:
                tag = StringDecoder.decode("", "");
                break;
            case 100122:
                tag = StringDecoder.decode("", "");
                break;
            case 100123:
                tag = StringDecoder.decode("", "");
                break;
            case 100124:
                tag = StringDecoder.decode("", "");
                break;
            case 100201:
                tag = StringDecoder.decode("", "");
                break;
            case 100202:
                tag = StringDecoder.decode("", "");
                break;
            case 100203:
                tag = StringDecoder.decode("", "");
                break;
            case 100204:
                tag = StringDecoder.decode("", "");
                break;
            case 100205:
                tag = StringDecoder.decode("", "");
                break;
            case 100206:
                tag = StringDecoder.decode("", "");
                break;
            case 100210:
                tag = StringDecoder.decode("", "");
                break;
            case 100211:
                tag = StringDecoder.decode("", "");
                break;
        }
        return tag;
    }

    /**
     * Same as reportEvent with no extra parameters. Retries also go through here, so a retried
     * request carries no extra pairs.
     */
    public static void report(Context context, int eventId, final boolean firstTry) {
        reportEvent(context, eventId, firstTry, null);
    }

    /**
     * Builds and sends one attribution request and tracks analytics before and after it. The map
     * created below is captured by both callbacks; the failure paths add a key to it before
     * tracking it again.
     */
    public static void reportEvent(final Context context, final int eventId, final boolean firstTry, Map<String, String> extraParams) {
        LogUtils.i(logTag, StringDecoder.decode("", "") + getEventName(eventId));
        // getDeviceInfo returns a StringBuilder that the following appends extend in place, and
        // this builder is the payload that gets encrypted.
        StringBuilder deviceInfo = com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfo.getDeviceInfo(context);
        deviceInfo.append(StringDecoder.decode("", "") + eventId);
        deviceInfo.append(StringDecoder.decode("", "") + context.getPackageName());

        deviceInfo.append(StringDecoder.decode("", ""));
        // Pairs are appended in keySet order, which a HashMap does not define. An exception on one
        // entry is swallowed, so the remaining pairs are still appended.
        if (extraParams != null) {
            for (String key : extraParams.keySet()) {
                try {
                    deviceInfo.append(StringDecoder.decode("", ""));
                    deviceInfo.append(key);
                    deviceInfo.append(StringDecoder.decode("", ""));
                    deviceInfo.append(extraParams.get(key));
                } catch (Exception ignore) {

                }

            }
        }

        LogUtils.i(logTag, StringDecoder.decode("", "") + deviceInfo.toString());
        final Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), getEventName(eventId));
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), map);
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // static state in this class is changed from the main thread.
        RetrofitClient.getRetrofit().create(AttributionApi.class).postAdAttribution(com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfo.encrypt(deviceInfo, 3), StringDecoder.decode("", "")).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(resp -> {
            if (resp != null) {
                LogUtils.i(logTag, StringDecoder.decode("", "") + resp);
                // The first two status branches behave the same way: they track the map again and,
                // for events 100101 to 100106 inclusive whose result bean reports a match, record
                // the first match time.
                if (StringDecoder.decode("", "").equals(resp.getResp_status())) {
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), map);
                    if (eventId >= 100101 && eventId <= 100106
                        && resp.getAdAttributionResultBean() != null && resp.getAdAttributionResultBean().isMatchReport()) {
                        LogUtils.i(logTag, StringDecoder.decode("", "") + lastMatchReportTime);
                        // Only the first match sets the time, so the three-day window in
                        // isAttributionActive counts from that first match. The value is also
                        // persisted, so it survives a restart.
                        if (lastMatchReportTime == null || lastMatchReportTime == 0) {
                            lastMatchReportTime = System.currentTimeMillis();
                            SPUtils.getInstance(StringDecoder.decode("", "")).put(StringDecoder.decode("", ""), lastMatchReportTime);
                        }
                    }
                } else if (StringDecoder.decode("", "").equals(resp.getResp_status())) {
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), map);
                    if (eventId >= 100101 && eventId <= 100106
                        && resp.getAdAttributionResultBean() != null && resp.getAdAttributionResultBean().isMatchReport()) {
                        LogUtils.i(logTag, StringDecoder.decode("", "") + lastMatchReportTime);
                        if (lastMatchReportTime == null || lastMatchReportTime == 0) {
                            lastMatchReportTime = System.currentTimeMillis();
                            SPUtils.getInstance(StringDecoder.decode("", "")).put(StringDecoder.decode("", ""), lastMatchReportTime);
                        }
                    }
                } else {
                    // Sync with the server's time and retry once
                    if (firstTry && StringDecoder.decode("", "").equals(resp.getResp_status())) {
                        // When the server sends a positive system time, the offset is reset to 0
                        // before the new server time is applied. The retry passes firstTry false,
                        // so this branch runs at most once per event.
                        if (resp.getAdAttributionResultBean() != null && resp.getAdAttributionResultBean().getSystemTime() > 0) {
                            AdConfigManager.serverTimeOffset = 0;
                            AdConfigManager.setServerTime(resp.getAdAttributionResultBean().getSystemTime());
                        }
                        report(context, eventId, false);
                        // Returning here skips the failure tracking below for the first attempt,
                        // because the retry reports its own outcome.
                        return;
                    }
                    // Any other status, or the retry status on a second attempt, is added to the
                    // map with a prefix and tracked.
                    map.put(StringDecoder.decode("", ""), StringDecoder.decode("", "") + resp.getResp_status());
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), map);
                }
            } else {
                // Reached only when the response object is null, so the map takes the fallback
                // value.
                map.put(StringDecoder.decode("", ""), resp != null ? StringDecoder.decode("", "") + resp.getResp_status() : StringDecoder.decode("", ""));
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), map);
            }
        }, error -> {
            // On a transport or parsing error, the message is tracked and the persisted send time
            // for this event is reset to 0. Its entry in lastReportTimes is left as is, so only a
            // fresh process, which reloads from the store, sees the event as unsent.
            map.put(StringDecoder.decode("", ""), error.getMessage());
            AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), map);
            SPUtils.getInstance(StringDecoder.decode("", "")).put(StringDecoder.decode("", "") + eventId, 0L);
        });
    }

    /**
     * Entry point for primary events. On the first call it records the send time and reports the
     * event. On any later call, once a time is stored, it sends nothing itself and instead
     * triggers the follow-ups tied to that event. Returns early while attribution is inactive.
     */
    public static void handleEvent(Context context, int eventId) {
        if (!isAttributionActive()) {
            LogUtils.i(logTag, StringDecoder.decode("", "") + getEventName(eventId));
            return;
        }
        Long lastReportTime = lastReportTimes.get(eventId);
        // The store is read once per id, and the result, including 0, is cached so later calls
        // skip the read.
        if (lastReportTime == null) {
            lastReportTime = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", "") + eventId, 0L);
            lastReportTimes.put(eventId, lastReportTime);
        }
        // Already sent: only the follow-up chain runs. Chained handleEvent calls, for example
        // 100109 to 100110, send the chained event if it has never been sent, because that id has
        // no branch of its own here.
        if (lastReportTime != null && lastReportTime > 0) {
            LogUtils.i(logTag, StringDecoder.decode("", "") + getEventName(eventId));
            if (eventId == 100101) {
                scheduleReport(context, 100202);
                scheduleReport(context, 100205);
            } else if (eventId == 100104) {
                scheduleReport(context, 100201);
                scheduleReport(context, 100204);
            } else if (eventId == 100109) {
                handleEvent(context, 100110);
                scheduleReport(context, 100207);
            } else if (eventId == 100111) {
                handleEvent(context, 100112);
                scheduleReport(context, 100208);
            } else if (eventId == 100113) {
                handleEvent(context, 100114);
                scheduleReport(context, 100208);
            } else if (eventId == 100116) {
                handleEvent(context, 100117);
                scheduleReport(context, 100209);
            } else if (eventId == 100119) {
                scheduleReport(context, 100210);
            } else if (eventId == 100121) {
                scheduleReport(context, 100211);
            }
            return;
        }
        // On the first 100101 call, if a match was already recorded, four follow-ups are tried.
        // 100203 and 100206 are scheduled from this spot only.
        if (eventId == 100101) {
            if (lastMatchReportTime == null) {
                lastMatchReportTime = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", ""), 0L);
            }
            if (lastMatchReportTime != null && lastMatchReportTime > 0) {
                scheduleReport(context, 100202);
                scheduleReport(context, 100205);
                scheduleReport(context, 100203);
                scheduleReport(context, 100206);
            }
        }

        // The send time is stored before the request so that repeated calls do not send twice.
        // When offline nothing is stored, so the next call tries again.
        if (NetworkUtils.isConnected()) {
            long timeNow = System.currentTimeMillis();
            SPUtils.getInstance(StringDecoder.decode("", "")).put(StringDecoder.decode("", "") + eventId, timeNow);
            report(context, eventId, true);
            lastReportTimes.put(eventId, timeNow);
        } else {
            LogUtils.i(logTag, StringDecoder.decode("", "") + getEventName(eventId));
        }
    }

    /**
     * Sends a follow-up event at most once, and only inside a window after its reference time from
     * getLastReportTime. Listed ids use calendar days and must fall on the day after the
     * reference; the others need 24 to 48 hours to have passed. Returns early while attribution is
     * inactive.
     */
    public static void scheduleReport(Context context, int eventId) {
        if (!isAttributionActive()) {
            LogUtils.i(logTag, StringDecoder.decode("", "") + getEventName(eventId));
            return;
        }
        Long lastEventTime = lastReportTimes.get(eventId);
        if (lastEventTime == null) {
            lastEventTime = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", "") + eventId, 0L);
        }
        // A stored time above 0 means the event was already sent or was marked as missed, so it is
        // never retried here.
        if (lastEventTime != null && lastEventTime > 0) {
            LogUtils.i(logTag, StringDecoder.decode("", "") + getEventName(eventId));
            return;
        }
        // Caches the 0 read from the store so later calls skip the store read.
        lastReportTimes.put(eventId, lastEventTime);
        long lastMatch = getLastReportTime(eventId);
        // No reference time yet, so the event is not eligible. Nothing is marked, so a later call
        // checks again.
        if (lastMatch == 0) {
            LogUtils.i(logTag, StringDecoder.decode("", "") + getEventName(eventId));
            return;
        }
        long timeNow = System.currentTimeMillis();
        LogUtils.i(logTag, StringDecoder.decode("", "") + lastMatch + StringDecoder.decode("", "") + timeNow);
        // These events are checked by calendar day, the others by elapsed time
        if (eventId == 100201
            || eventId == 100202
            || eventId == 100203
            || eventId == 100207
            || eventId == 100209
            || eventId == 100208
            || eventId == 100210
            || eventId == 100211) {
            // The reference is still today, so it is too early; nothing is marked and a later call
            // can still send.
            if (DateUtil.isToday(lastMatch)) {
                LogUtils.i(logTag, StringDecoder.decode("", "") + getEventName(eventId));
                return;
            }
            // Neither today nor yesterday means the day after the reference has passed, or the
            // reference lies ahead. The event is then marked in lastReportTimes with the current
            // time, so later calls in this process return at the check above.
            if (!DateUtil.isYesterday(lastMatch)) {
                LogUtils.i(logTag, StringDecoder.decode("", "") + getEventName(eventId));
                SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", "") + eventId, timeNow);
                lastReportTimes.put(eventId, timeNow);
                return;
            }
        } else {
            // Example: with a reference of Monday 10:00, Tuesday 09:00 gives 23 h and waits,
            // Tuesday 11:00 gives 25 h and sends, and Thursday 10:01 is over 48 h and marks the
            // event as missed. A difference of exactly 24 h or 48 h falls through to sending. The
            // 2-day constant, 172,800,000 ms, fits in an int.
            long diff = timeNow - lastMatch;
            if (Math.abs(diff) < 24 * 60 * 60 * 1000) {
                LogUtils.i(logTag, StringDecoder.decode("", "") + getEventName(eventId));
                return;
            } else if (Math.abs(diff) > 2 * 24 * 60 * 60 * 1000) {
                LogUtils.i(logTag, StringDecoder.decode("", "") + getEventName(eventId));
                SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", "") + eventId, timeNow);
                lastReportTimes.put(eventId, timeNow);
                return;
            }
        }

        // The time is recorded in the store and the cache before sending, so the at-most-once
        // check above holds even while the request is still in flight.
        if (NetworkUtils.isConnected()) {
            SPUtils.getInstance(StringDecoder.decode("", "")).put(StringDecoder.decode("", "") + eventId, timeNow);
            lastReportTimes.put(eventId, timeNow);
            report(context, eventId, true);
        } else {
            LogUtils.i(logTag, StringDecoder.decode("", "") + getEventName(eventId));
        }
    }

    private static final String TAG = "";
    /**
     * Set true when any reported SdkInfo has a positive request place; it is never cleared in this
     * class.
     */
    public static boolean requestPlaceFlag = false;
    /**
     * Throttles config refreshes in reportAttribution to one per 60 seconds. Starting at 0 lets
     * the first refresh go through.
     */
    public static long lastRefreshTime = 0;

    /**
     * Sends one ad result. The encrypted payload holds device info, the package, the error code
     * and, when present, SdkInfo fields, while openloadMap mirrors most of them for analytics.
     * There is no per-event dedup; a time-sync status on the first try triggers one retry.
     */
    public static void reportAttribution(Context context, SdkInfo sdkInfo, boolean firstTry, int error_code) {
        StringBuilder sb = DeviceInfo.getDeviceInfo(context);
        sb.append(StringDecoder.decode("", "")).append(context.getPackageName());
        final Map<String, String> openloadMap = new HashMap<>();
        openloadMap.put(StringDecoder.decode("", ""), String.valueOf(error_code));
        sb.append(StringDecoder.decode("", ""))
                .append(error_code);
        // With a null sdkInfo only device info, the package and the error code are sent.
        if (sdkInfo != null) {
            sb.append(StringDecoder.decode("", ""))
                    .append(AdHelper.getStatusDescription(sdkInfo.getAdType()));
            sb.append(StringDecoder.decode("", ""))
                    .append(sdkInfo.getUuAdId());
            int gromoreSourceInt = sdkInfo.getGromoreSourceInt();
            String gromoreSource = sdkInfo.getGromoreSource();
            // When the int source is 0, the string source is parsed instead; "7" gives 7, while a
            // value that does not parse leaves 0 and the source block below is skipped.
            if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreSourceInt = Integer.valueOf(gromoreSource);
                } catch (Exception e) {

                }
            }
            // The source fields are added only for a nonzero source. The custom source name takes
            // precedence over the string source, and at most one of the two is added.
            if (!(gromoreSourceInt == 0)) {
                sb.append(StringDecoder.decode("", ""))
                        .append(gromoreSourceInt);
                openloadMap.put(StringDecoder.decode("", ""), String.valueOf(gromoreSourceInt));
                String sdkNameEnForNewUp = sdkInfo.getGromoreCustomSource();
                if (!(TextUtils.isEmpty(sdkNameEnForNewUp))) {
                    sb.append(StringDecoder.decode("", ""))
                            .append(sdkNameEnForNewUp);
                    openloadMap.put(StringDecoder.decode("", ""), String.valueOf(sdkNameEnForNewUp));
                } else if (!(TextUtils.isEmpty(gromoreSource))) {
                    sb.append(StringDecoder.decode("", ""))
                            .append(gromoreSource);
                    openloadMap.put(StringDecoder.decode("", ""), String.valueOf(gromoreSource));
                }
            }
            sb.append(StringDecoder.decode("", ""))
                    .append(sdkInfo.getSourceInt());
            openloadMap.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getSourceInt()));
            if (!TextUtils.isEmpty(sdkInfo.getGromoreAdPlaceId())) {
                sb.append(StringDecoder.decode("", ""))
                        .append(sdkInfo.getGromoreAdPlaceId());
                openloadMap.put(StringDecoder.decode("", ""), sdkInfo.getGromoreAdPlaceId());
            }
            sb.append(StringDecoder.decode("", ""))
                    .append(sdkInfo.getAdPlaceId());
            openloadMap.put(StringDecoder.decode("", ""), sdkInfo.getAdPlaceId());
            String ecpm = sdkInfo.getECPM();
            if (!TextUtils.isEmpty(ecpm)) {
                sb.append(StringDecoder.decode("", ""))
                        .append(ecpm);
                openloadMap.put(StringDecoder.decode("", ""), ecpm);
            }
            // A positive request place is sent and sets requestPlaceFlag. Otherwise the payload
            // gets an empty value while the analytics map gets 100.
            if (sdkInfo.getRequestPlace() > 0) {
                sb.append(StringDecoder.decode("", ""))
                        .append(sdkInfo.getRequestPlace());
                openloadMap.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getRequestPlace()));
                requestPlaceFlag = true;
            } else {
                sb.append(StringDecoder.decode("", ""))
                        .append("");
                openloadMap.put(StringDecoder.decode("", ""), String.valueOf(100));
            }
            // 0 counts as a valid bidding type and is appended; negative values are left out. This
            // field goes into the payload only, not into the map.
            if (sdkInfo.getGromoreBiddingType() >= 0) {
                sb.append(StringDecoder.decode("", ""))
                        .append(sdkInfo.getGromoreBiddingType());
            }
            openloadMap.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getAdType()));
            openloadMap.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getUuAdId()));
            openloadMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            sb.append(StringDecoder.decode("", ""));
        }
        LogUtils.i(TAG, StringDecoder.decode("", "") + sb.toString());
        // Tracked before the request, so an attempt is counted even if the callbacks never run.
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), openloadMap);

        RetrofitClient.getRetrofit()
                .create(AttributionApi.class)
                .postAdReport(DeviceInfo.encrypt(sb, 3), StringDecoder.decode("", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdReportResp>() {
                    @Override
                    public void accept(AdReportResp adReportResp) throws Exception {
                        if (adReportResp != null) {
                            LogUtils.i(TAG, StringDecoder.decode("", "") + adReportResp);
                            // For this status the map is tracked again and the response is logged.
                            if (StringDecoder.decode("", "").equals(adReportResp.getResp_status())) {
                                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), openloadMap);
                                logResponse(adReportResp);
                            } else {
                                // On the first try, this status retries only if the bean carries a
                                // positive system time. Without one, nothing further is tracked or
                                // logged for this response.
                                if (firstTry && StringDecoder.decode("", "").equals(adReportResp.getResp_status())) {
                                    // Sync with the server time and retry once
                                    if (!(adReportResp.getAdReportBean() == null) && (adReportResp.getAdReportBean().getSystemTime() > 0)) {
                                        AdConfigManager.getInstance().setServerTime(adReportResp.getAdReportBean().getSystemTime());
                                        reportAttribution(context, sdkInfo, false, error_code);
                                        return;
                                    }
                                } else {
                                    // These two statuses trigger a config refresh at most once per
                                    // 60,000 ms. Example: with lastRefreshTime at 0, the first
                                    // such response refreshes, and another one 30 s later does
                                    // not.
                                    if (StringDecoder.decode("", "").equals(adReportResp.getResp_status())
                                            || StringDecoder.decode("", "").equals(adReportResp.getResp_status())) {
                                        if (Math.abs(System.currentTimeMillis() - lastRefreshTime) > 60000L) {
                                            AdConfigManager.getInstance().requestConfigFromServer(YoYoApplication.instance.getApplicationContext(), false);
                                            lastRefreshTime = System.currentTimeMillis();
                                        }
                                        logResponse(adReportResp);
                                    } else {
                                        // Any other status is added to the map with a prefix and
                                        // tracked.
                                        openloadMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adReportResp.getResp_status());
                                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), openloadMap);
                                    }
                                }
                            }
                        } else {
                            // Reached only when the response object is null, so the map takes the
                            // fallback value.
                            openloadMap.put(StringDecoder.decode("", ""), adReportResp != null ? StringDecoder.decode("", "") + adReportResp.getResp_status() : StringDecoder.decode("", ""));
                            AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), openloadMap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error, the message is tracked and logged. There is no retry and no
                        // stored state changes.
                        openloadMap.put(StringDecoder.decode("", ""), throwable.getMessage());
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), openloadMap);
                        LogUtils.i(TAG, StringDecoder.decode("", "") + throwable);
                    }
                });
    }

    /**
     * Logs a response under TAG; used by both the status path and the refresh path above.
     */
    private static void logResponse(AdReportResp adReportResp) {
        LogUtils.i(TAG, StringDecoder.decode("", "") + adReportResp);
    }
}
