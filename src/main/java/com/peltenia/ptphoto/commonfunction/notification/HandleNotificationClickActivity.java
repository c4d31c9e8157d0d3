/*
 * Acts as an invisible relay for clicks on the app's notifications, pushes and ongoing
 * notifications. The static builder methods fill an Intent aimed at this activity with extras, and
 * some of them also store their bean in a static field. When the activity starts, handleClick
 * first reports the click through handleIntent. It then rewrites the URL extra and, if
 * DeepLinkUtils accepts it, runs reportAndDispatch before starting the deep-link action.
 * reportAndDispatch reads the stored beans to show a notification again, so it only re-shows what
 * the builders most recently recorded.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.dollkey.hdownload.util.DeepLinkUtils;
import com.elvetor.ad.utils.ListUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.notification.bean.NotificationBean;
import com.peltenia.ptphoto.commonfunction.notification.bean.OngoingNotificationBean;
import com.peltenia.ptphoto.ui.activity.SplashActivity;
import com.peltenia.ptphoto.utils.AnalyticsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理notification通知栏被点击事件的中转站
 *
 */
public class HandleNotificationClickActivity extends Activity {

  /**
   * 记录最新一次的静态 {@link NotificationBean}
   */
  public static NotificationBean mNotificationBean;
  /**
   * 记录最新一次刷新的动态 {@link OngoingNotificationBean}
   */
  public static OngoingNotificationBean mOngoingNotificationBean;

  private static final String LOG_TAG =
      StringDecoder.decode("", "");
  /**
   * Extra keys shared by the builders below and by the readers in handleIntent, handleClick and
   * reportAndDispatch; a value only round-trips if both sides use the same constant.
   */
  private static final String KEY_URL =
      StringDecoder.decode("", "");
  private static final String KEY_ID =
      StringDecoder.decode("", "");
  private static final String KEY_NOTIFICATION_ID =
      StringDecoder.decode("", "");
  private static final String KEY_DISPLAY_FLAGS =
      StringDecoder.decode("", "");
  private static final String KEY_NOTICE_TYPE =
      StringDecoder.decode("", "");
  private static final String KEY_SCENE =
      StringDecoder.decode("", "");
  private static final String KEY_ACTION =
      StringDecoder.decode("", "");
  private static final String KEY_EXTRA_INT1 =
      StringDecoder.decode("", "");
  private static final String KEY_EXTRA_INT2 =
      StringDecoder.decode("", "");
  public static final String NOTIFICATION_KEY_NOTIFICATION_FROM =
      StringDecoder.decode("", "");
  public static final String NOTIFICATION_KEY_NOTIFICATION_IS_OPEN_SPLASH =
      StringDecoder.decode("", "");
  public static final String NOTIFICATION_KEY_RUN_STEP =
      StringDecoder.decode("", "");
  public static final String NOTIFICATION_KEY_PRIVATE_USER_PATH =
      StringDecoder.decode("", "");
  public static final String NOTIFICATION_KEY_PRIVATE_USER_PATH_DELAY_TIME =
      StringDecoder.decode("", "");

  /**
   * KEY_SOURCE_KIND carries one of the four TYPE_ tags below, and that tag selects branches in
   * handleIntent and reportAndDispatch.
   */
  private static final String KEY_SOURCE_KIND =
      StringDecoder.decode("", "");
  private static final String TYPE_NOTIFICATION =
      StringDecoder.decode("", "");
  private static final String TYPE_PUSH =
      StringDecoder.decode("", "");
  private static final String TYPE_ONGOING =
      StringDecoder.decode("", "");
  private static final String TYPE_DEEP_LINK =
      StringDecoder.decode("", "");

  public static final String EXTRA_KEY_NOTIFICATION_BEAN_ID =
      StringDecoder.decode("", "");

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Each start handles the click and then finishes at once, so the activity never shows UI; all
   * reporting and forwarding happen before finish().
   */
  @Override protected void onStart() {
    super.onStart();
    handleClick();
    finish();
  }

  /**
   * Reports the click to analytics and, for some sources, cancels the shown notification. It
   * builds a params map, then picks the event from an explicit event-name extra, or from the from
   * value and source kind when that extra is empty. Any exception is logged and swallowed, so
   * handleClick still goes on to navigate.
   */
  private void handleIntent(Intent intent) {
    try {
      // Unless this boolean extra is true, nothing is reported and nothing is cancelled.
      boolean cancelNotification = intent.getBooleanExtra(
          StringDecoder.decode("", ""), false);
      if (!cancelNotification) {
        return;
      }

      String path = intent.getStringExtra(KEY_URL);
      String sourceKind = intent.getStringExtra(KEY_SOURCE_KIND);
      Uri.parse(path);
      int from = intent.getIntExtra(NOTIFICATION_KEY_NOTIFICATION_FROM, 0);
      boolean isUserClicked = intent.getBooleanExtra(
          StringDecoder.decode("", ""), false);
      String action = intent.getStringExtra(
          StringDecoder.decode("", ""));

      Map<String, String> params = new HashMap<>();

      // String.valueOf turns a missing extra into the text "null", so both id keys are always
      // present in params; a push intent, for example, has no notification id and reports "null".
      String cNoticeId =
          intent.getStringExtra(KEY_ID);
      params.put(KEY_ID, String.valueOf(cNoticeId));
      String cNotificationId =
          intent.getStringExtra(KEY_NOTIFICATION_ID);
      params.put(KEY_NOTIFICATION_ID, String.valueOf(cNotificationId));
      if (!TextUtils.isEmpty(action)) {
        params.put(KEY_ACTION, action);
      }

      try {
        params.put(StringDecoder.decode("", ""), path);
      } catch (Exception e) {
      }

      String onClickEventName = intent.getStringExtra(
              StringDecoder.decode("", ""));

      //有指定的点击事件名时发送对应事件;
      if (!TextUtils.isEmpty(onClickEventName)) {
        // With an explicit event name and from == 1, one specific name swaps in another event and
        // cancels the notification whose id is parsed from the notification-id extra; a parse
        // failure such as "null" is ignored.
        if (from == 1){
          if(TextUtils.equals(onClickEventName,StringDecoder.decode("", ""))){
            AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""), params);
            try {
              NotificationNewUtils.getInstance().cancelNotification(YoYoApplication.instance.getApplicationContext(), Integer.parseInt(cNotificationId));
            } catch (Throwable ignored) {

            }
          }else {
            AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""), params);
          }
        } else {
          // For any other from value the given event name is sent unchanged.
          AnalyticsUtil.trackEventWithParams(onClickEventName, params);
        }
      } else { //如果没有，发送带上display 和 from的事件.
        // The display flags are a bit sum made in getIntent(NotificationBean, ...): notice board
        // 1, message centre 2, suspension 4, so board plus suspension arrives as "5".
        String displayFlags = intent.getStringExtra(KEY_DISPLAY_FLAGS);
        params.put(KEY_DISPLAY_FLAGS, String.valueOf(displayFlags));

        // from == 1: a user click sends one event and falls through to the cancel below; any other
        // click sends a different event and returns without cancelling.
        if (from == 1) {
           params.put(StringDecoder.decode("", ""),
                  StringDecoder.decode("", ""));
          if (isUserClicked){
            AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""), params);

          }else {
            AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""), params);
            return;
          }
        } else if (from == 2) {
          // from == 2 reports before the user-click check, so non-user clicks are still counted;
          // only user clicks cancel the fixed id.
          AnalyticsUtil.trackEventWithParams(
                  StringDecoder.decode("", ""), params);
          if (!isUserClicked) {
            return;
          }
          // 此来源使用固定的通知ID
          try {
            NotificationNewUtils.getInstance().cancelNotification(YoYoApplication.instance.getApplicationContext(), 9527);
          } catch (Throwable ignored) {

          }
          return;
        } else {
          // Every other from value (0 when the extra is absent, as with pushes) picks the event by
          // source kind and returns without cancelling.
          if (TextUtils.equals(sourceKind, TYPE_PUSH)) {
            params.put(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
            AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""), params);
          } else {
            AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""), params);
          }
          return;
        }

        // Reached only on the from == 1 user-click path; every other branch has already returned.
        try {
          NotificationNewUtils.getInstance().cancelNotification(YoYoApplication.instance.getApplicationContext(), Integer.parseInt(cNotificationId));
        } catch (Throwable ignored) {

        }
      }
    } catch (Exception e) {
      LogUtils.e(LOG_TAG, StringDecoder.decode("", "") + e);
    }
  }

  /**
   * Applies frequency limiting and re-shows notifications after a resolved click. frequency and
   * priority come from the p1 and p2 extras and default to 0, which skips all work; push intents
   * and the three-argument getOngoingIntent always give 0. The url is the path as already
   * rewritten by handleClick.
   */
  private void reportAndDispatch(Intent src, String url, String cNotificationId,
      String strScene, String sourceKind, String id) {
    int frequency = src.getIntExtra(KEY_EXTRA_INT1, 0);
    int priority = src.getIntExtra(KEY_EXTRA_INT2, 0);
    if (!TextUtils.equals(sourceKind, TYPE_DEEP_LINK)) {
      if (frequency > 0) {
        // Non-deep-link sources key the limiter on notification id, url and scene; then only the
        // stored bean matching the source kind is refreshed or shown again, and only if a builder
        // has stored one.
        TipsFrequencyLimiter.shouldShowTips(frequency, priority, TipsFrequencyLimiter.buildKey(cNotificationId, url, strScene),1);
        if(mOngoingNotificationBean != null && TextUtils.equals(sourceKind, TYPE_ONGOING)){
          NotificationNewUtils.getInstance().refreshOngoing();
        }
        if(mNotificationBean != null && TextUtils.equals(sourceKind, TYPE_NOTIFICATION)){
          NotificationNewUtils.getInstance().showNotice(mNotificationBean);
        }
      }
    } else {
      if (frequency > 0) {
        // Deep-link sources key the limiter on a fixed prefix plus the id, with no scene, and
        // never re-show anything.
        TipsFrequencyLimiter.shouldShowTips(frequency, priority, TipsFrequencyLimiter.buildKey(StringDecoder.decode("", "")+id, url, null),1);
      }
    }
  }

  /**
   * Reporting in handleIntent runs first, then the path is rebuilt from the raw URL extra for
   * navigation.
   */
  private void handleClick() {
    //区分点击来源并做上报
    Intent intent = getIntent();
    if (intent != null) {
      //统一处理点击跳转后上报行为和在处理是否显示通知栏
      handleIntent(intent);

      String path = intent.getStringExtra(KEY_URL);
      // A URL extra is required here, because contains is called on it directly; a path lacking
      // the checked substring gets three fixed pieces appended.
      if (!path.contains(StringDecoder.decode("", ""))) {
        path = path + StringDecoder.decode("", "")
            + StringDecoder.decode("", "")
            + StringDecoder.decode("", "");
      }
      int from = intent.getIntExtra(NOTIFICATION_KEY_NOTIFICATION_FROM, 0);
      LogUtils.e(LOG_TAG, from + "");

      // Only paths that resolveAction accepts lead to limiting and navigation; otherwise the
      // activity just finishes.
      if (DeepLinkUtils.resolveAction(YoYoApplication.instance.getApplicationContext(), path)) {
        String cNotificationId = intent.getStringExtra(KEY_NOTIFICATION_ID);
        String strScene = intent.getStringExtra(KEY_SCENE);
        String sourceKind = intent.getStringExtra(KEY_SOURCE_KIND);
        String id = intent.getStringExtra(KEY_ID);

        boolean runStep = intent.getBooleanExtra(NOTIFICATION_KEY_RUN_STEP, false);
        // Only ongoing intents set runStep; the id is appended with one of two separators, chosen
        // by whether the path already contains a given substring.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(id) && runStep) {
          if (path.contains(StringDecoder.decode("", ""))) {
            path = path + StringDecoder.decode("", "") + id;
          } else {
            path = path + StringDecoder.decode("", "") + id;
          }
        }
        // Limiting and re-showing happen before startAction, which receives the same rewritten
        // path.
        reportAndDispatch(intent, path, cNotificationId, strScene, sourceKind, id);
        DeepLinkUtils.startAction(getApplicationContext(), path);
      }
    }
  }

  /**
   * Unlike the other builders, this one targets SplashActivity directly and sends an analytics
   * event on every call, turning a JSONException into a RuntimeException. Entrance ids 1 to 8 each
   * add an extra holding that same number; any other id adds none.
   */
  public static Intent getIntent(Context context, int entranceId, int noticeId,
      int specialId, int planId) {
    Intent intent = new Intent(context, SplashActivity.class);
    intent.putExtra(StringDecoder.decode("", ""), noticeId);
    intent.putExtra(StringDecoder.decode("", ""), specialId);
    intent.putExtra(StringDecoder.decode("", ""), planId);
    try {
      JSONObject properties = new JSONObject();
      properties.put(StringDecoder.decode("", ""), StringDecoder.decode(
          "", ""));
      cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), properties);
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
    switch (entranceId) {
      case 8: {
        intent.putExtra(StringDecoder.decode("", ""), 8);
      }
      break;
      case 5: {
        intent.putExtra(StringDecoder.decode("", ""), 5);
      }
      break;
      case 6: {
        intent.putExtra(StringDecoder.decode("", ""), 6);
      }
      break;
      case 7: {
        intent.putExtra(StringDecoder.decode("", ""), 7);
      }
      break;
      case 1: {
        intent.putExtra(StringDecoder.decode("", ""), 1);
      }
      break;
      case 2: {
        intent.putExtra(StringDecoder.decode("", ""), 2);
      }
      break;
      case 3: {
        intent.putExtra(StringDecoder.decode("", ""), 3);
      }
      break;
      case 4: {
        intent.putExtra(StringDecoder.decode("", ""), 4);
      }
      break;
      default:
        break;
    }
    return intent;
  }

  public static Intent getOngoingIntent(String link, String value, int id){
    // Passes p1 = p2 = 0, so reportAndDispatch skips the limiter for these intents.
    return getOngoingIntent(link, value, id, 0, 0);
  }

  /**
   * Builds a push click: it sets no from value and no notification id, so handleIntent takes its
   * source-kind branch with the push tag. It uses the application context, so callers need no
   * Context.
   */
  public static Intent getPushIntent(String link, int id) {
    Intent intent = new Intent(YoYoApplication.instance.getApplicationContext(),
        HandleNotificationClickActivity.class);
    intent.putExtra(KEY_URL, link);
    intent.putExtra(StringDecoder.decode("", ""), true);
    intent.putExtra(NOTIFICATION_KEY_NOTIFICATION_IS_OPEN_SPLASH, true);
    intent.putExtra(KEY_SOURCE_KIND, TYPE_PUSH);
    intent.putExtra(KEY_ID, String.valueOf(id));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  /**
   * Marks the click as a deep link; p1 and p2 become the frequency and priority read by
   * reportAndDispatch, and the id feeds the limiter key.
   */
  public static Intent getOngoingIntent(String link, String value, int id, int p1, int p2){
    Intent intent = new Intent(YoYoApplication.instance.getApplicationContext(),
        HandleNotificationClickActivity.class);
    intent.putExtra(KEY_URL, link);
    intent.putExtra(StringDecoder.decode("", ""), true);
    intent.putExtra(NOTIFICATION_KEY_NOTIFICATION_IS_OPEN_SPLASH, true);
    intent.putExtra(KEY_SOURCE_KIND, TYPE_DEEP_LINK);
    intent.putExtra(StringDecoder.decode("", ""), value);
    intent.putExtra(KEY_ID, String.valueOf(id));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(KEY_EXTRA_INT1, p1);
    intent.putExtra(KEY_EXTRA_INT2, p2);
    return intent;
  }

  public static Intent getIntent(NotificationBean bean) {
    // Uses the bean's own click URL.
    return getIntent(bean, bean.getClickUrl());
  }

  public static Intent getIntent(NotificationBean bean,String clickUrl) {
    return getIntent(bean, clickUrl ,0, 0, 0);
  }

  /**
   * Packs the bean's three display options into one bit sum and sets the static-notification tag
   * and scene. The private-user-path extras are added only when that list is non-empty. The bean
   * is stored in mNotificationBean, so the most recently built intent decides which bean
   * reportAndDispatch shows again, whichever notification is clicked.
   */
  public static Intent getIntent(NotificationBean bean, String clickUrl, int scene, int p1, int p2) {
    Intent intent = new Intent(YoYoApplication.instance.getApplicationContext(),
        HandleNotificationClickActivity.class);
    intent.putExtra(KEY_URL, clickUrl);
    int displayFlags = 0;
    displayFlags += bean.isNoticeBoardDisplay() ? 1 : 0;
    displayFlags += bean.isMessageCenterDisplay() ? 2 : 0;
    displayFlags += bean.isOpenSuspension() ? 4 : 0;
    intent.putExtra(KEY_DISPLAY_FLAGS, String.valueOf(displayFlags));
    intent.putExtra(KEY_ID, String.valueOf(bean.getId()));
    intent.putExtra(KEY_NOTIFICATION_ID, String.valueOf(bean.getNotificationId()));
    intent.putExtra(KEY_NOTICE_TYPE, String.valueOf(bean.getNoticeType()));
    intent.putExtra(KEY_EXTRA_INT1, p1);
    intent.putExtra(KEY_EXTRA_INT2, p2);
    intent.putExtra(KEY_SOURCE_KIND, TYPE_NOTIFICATION);
    intent.putExtra(KEY_SCENE, String.valueOf(scene));
    intent.putExtra(NOTIFICATION_KEY_NOTIFICATION_FROM, bean.getFrom());
    intent.putExtra(NOTIFICATION_KEY_NOTIFICATION_IS_OPEN_SPLASH, bean.isOpenSplash());
    if (!ListUtils.isEmpty(bean.getPrivateUserPath())){
      intent.putIntegerArrayListExtra(NOTIFICATION_KEY_PRIVATE_USER_PATH, bean.getPrivateUserPath());
      intent.putExtra(NOTIFICATION_KEY_PRIVATE_USER_PATH_DELAY_TIME, bean.getPrivateUserPathDelayTime());
    }
    mNotificationBean = bean;
    return intent;
  }

  /**
   * Builds an ongoing-notification click with NEW_TASK and the open-splash flag always set.
   * runStep lets handleClick append the id to the URL. The bean is stored in
   * mOngoingNotificationBean, which reportAndDispatch checks before refreshing ongoing
   * notifications.
   */
  public static Intent getIntent(OngoingNotificationBean ongoingNotificationBean, String uri, int p1, int p2, boolean runStep, ArrayList<Integer> privateUserPath, int privateUserPathDelayTime) {
    Intent intent = new Intent(YoYoApplication.instance.getApplicationContext(),
        HandleNotificationClickActivity.class);
    intent.putExtra(KEY_URL, uri);
    intent.putExtra(KEY_ID, String.valueOf(ongoingNotificationBean.getId()));
    intent.putExtra(KEY_NOTIFICATION_ID, String.valueOf(ongoingNotificationBean.getNotificationId()));
    intent.putExtra(KEY_NOTICE_TYPE, String.valueOf(ongoingNotificationBean.getNoticeType()));
    intent.putExtra(KEY_EXTRA_INT1, p1);
    intent.putExtra(KEY_EXTRA_INT2, p2);
    intent.putExtra(KEY_SOURCE_KIND, TYPE_ONGOING);
    intent.putExtra(NOTIFICATION_KEY_NOTIFICATION_FROM, ongoingNotificationBean.getFrom());
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(NOTIFICATION_KEY_NOTIFICATION_IS_OPEN_SPLASH, true);
    intent.putExtra(NOTIFICATION_KEY_RUN_STEP, runStep);
    if (!ListUtils.isEmpty(privateUserPath)){
      intent.putIntegerArrayListExtra(NOTIFICATION_KEY_PRIVATE_USER_PATH, privateUserPath);
      intent.putExtra(NOTIFICATION_KEY_PRIVATE_USER_PATH_DELAY_TIME, privateUserPathDelayTime);
    }
    mOngoingNotificationBean = ongoingNotificationBean;
    return intent;
  }

}
