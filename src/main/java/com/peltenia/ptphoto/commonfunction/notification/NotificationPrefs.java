/*
 * Stores and reads notification and trace state as typed values in one SharedPreferences file
 * named by PREF_FILE_NAME. Every accessor goes through getPreferenceValue or putPreferenceValue,
 * which pick the getter or putter from the runtime type of the default or value. A key must
 * therefore be read back with the same boxed type it was written with. Keys are fixed decoded
 * strings, some with a caller-supplied suffix appended. Writes use apply(), so a later read in the
 * same process sees the new value at once while the disk write happens later.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.elvetor.yyplat.util.PropertyReader;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.data.model.bean.UserTraceBean;

public class NotificationPrefs {
	public static final String PREF_KEY_TRACE = StringDecoder.decode("", "");
	public static final String PREF_FILE_NAME = StringDecoder.decode("", "");
	private static Boolean cachedOpenFlag = null;
	private static boolean cachedBoolFlag = false;
	private static long cachedTimestamp = 0;
	private static Boolean cachedEnabled = null;

	/**
	 * Returns the stored value as the boxed type of defaultValue, or defaultValue itself when the
	 * key is absent.
	 */
	public static Object getPreferenceValue(final Context inputContext, final String inputKey,
											final Object defaultValue, final String prefFileName) {
		// A null context or an empty key yields null rather than a default, so callers that unbox
		// the result need both to be valid.
		if (null == inputContext || TextUtils.isEmpty(inputKey)) {
			return null;
		}
		SharedPreferences sharedPreferences = inputContext.getSharedPreferences(prefFileName,
				Context.MODE_MULTI_PROCESS);
		Object object = null;
		// The branch is chosen by the default's class; a Double, a null default or any other type
		// falls through and returns null.
		if (defaultValue instanceof String) {
			object = sharedPreferences.getString(inputKey, (String) defaultValue);
		} else if (defaultValue instanceof Integer) {
			object = sharedPreferences.getInt(inputKey, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			object = sharedPreferences.getBoolean(inputKey, (Boolean) defaultValue);
		} else if (defaultValue instanceof Float) {
			object = sharedPreferences.getFloat(inputKey, (Float) defaultValue);
		} else if (defaultValue instanceof Long) {
			object = sharedPreferences.getLong(inputKey, (Long) defaultValue);
		}

		return object;
	}

	public static long getPrefLong(final Context context) {
		// The Long default 0l makes this a long read that gives 0 when nothing was stored, for
		// example before saveCurrentTime or setTraceTime has run.
		long lastTime = (long) NotificationPrefs.getPreferenceValue(context,
				StringDecoder.decode("", ""), 0l, PREF_FILE_NAME);
		return lastTime;
	}

	public static String getStringPref(final String str) {
		// Each distinct str gives a separate key, because str is appended to a fixed prefix.
		String k= (String) NotificationPrefs.getPreferenceValue(YoYoApplication.instance.getApplicationContext(),
				StringDecoder.decode("", "")+str, StringDecoder.decode("", ""), PREF_FILE_NAME);
		return k;
	}

	public static long getPrefLongDefault() {
		long lastTime = (long) NotificationPrefs.getPreferenceValue(YoYoApplication.instance.getApplicationContext(),
				StringDecoder.decode("", ""), 0l, PREF_FILE_NAME);
		return lastTime;
	}

	/**
	 * Returns null when nothing is stored, because the empty default fails the isEmpty check;
	 * otherwise Gson rebuilds the bean from the JSON written by saveUserTraceBean.
	 */
	public static UserTraceBean getUserTraceBean() {
		String beanString = (String) NotificationPrefs.getPreferenceValue(YoYoApplication.instance.getApplicationContext(),
				StringDecoder.decode("", ""), "", PREF_FILE_NAME);
		if (!TextUtils.isEmpty(beanString)) {
			UserTraceBean userTraceBean = GsonUtils.fromJson(beanString, UserTraceBean.class);
			return userTraceBean;
		}
		return null;
	}

	public static boolean isTraceEnabled(final Context inputContext) {
		// A restricted build short-circuits to false without touching preferences, whatever was
		// stored.
		if (PropertyReader.isRestricted()) {
			return false;
		}
		// When nothing has been stored, the default false is returned.
		return (boolean) getPreferenceValue(inputContext,
				StringDecoder.decode("", ""), false, PREF_FILE_NAME);
	}

	public static boolean isNotificationEnabled(final Context inputContext) {
		if (PropertyReader.isRestricted()) {
			return false;
		}

		return (boolean) getPreferenceValue(inputContext,
				StringDecoder.decode("", ""), false, PREF_FILE_NAME);
	}

	/**
	 * Unlike the reader, this has no null-context guard, so the context must be non-null.
	 */
	public static void putPreferenceValue(final Context inputContext, final String inputKey,
										  final Object preferenceValue, final String prefFileName) {
		SharedPreferences sharedPreferences = inputContext.getSharedPreferences(prefFileName,
				Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor sharedPreEditor = sharedPreferences.edit();
		// A value of any other type skips every put, so apply() then writes nothing new.
		if (preferenceValue instanceof String) {
			sharedPreEditor.putString(inputKey, (String) preferenceValue);
		} else if (preferenceValue instanceof Integer) {
			sharedPreEditor.putInt(inputKey, (Integer) preferenceValue);
		} else if (preferenceValue instanceof Boolean) {
			sharedPreEditor.putBoolean(inputKey, (Boolean) preferenceValue);
		} else if (preferenceValue instanceof Float) {
			sharedPreEditor.putFloat(inputKey, (Float) preferenceValue);
		} else if (preferenceValue instanceof Long) {
			sharedPreEditor.putLong(inputKey, (Long) preferenceValue);
		}
		sharedPreEditor.apply();
	}

	public static void setTraceEnabled(final Context inputContext, final boolean inputEnabled) {
		putPreferenceValue(inputContext,
				StringDecoder.decode("", ""), inputEnabled, PREF_FILE_NAME);
	}

	public static void setTraceTime(final Context inputContext, final long traceTime) {
		// Autoboxing stores traceTime as a Long, so it can be read back through a Long default
		// such as 0l.
		putPreferenceValue(inputContext,
				StringDecoder.decode("", ""), traceTime, PREF_FILE_NAME);
	}

	public static void saveCurrentTime(final Context inputContext) {
		putPreferenceValue(inputContext,
				StringDecoder.decode("", ""), System.currentTimeMillis(), PREF_FILE_NAME);
	}

	public static void saveCountInfo(String firstDayTime,int count, long firstTime, long lastTime) {
		// Packs three numbers into one string with fixed separators, for example count 3,
		// firstTime 1000 and lastTime 2000 give "3", a separator, "1000", a separator, "2000".
		String beanString =count+StringDecoder.decode("", "")+firstTime+StringDecoder.decode("", "")+lastTime;
		// Keyed by firstDayTime, so saving again with the same firstDayTime overwrites the earlier
		// record.
		putPreferenceValue(YoYoApplication.instance.getApplicationContext(),
				StringDecoder.decode("", "")+firstDayTime, beanString, PREF_FILE_NAME);
	}

	public static void saveUserTraceBean(UserTraceBean userTraceBean) {
		String beanString = GsonUtils.toJson(userTraceBean);
		putPreferenceValue(YoYoApplication.instance.getApplicationContext(),
				StringDecoder.decode("", ""), beanString, PREF_FILE_NAME);
	}
}
