/*
 * Stand-in for MMKV (com.tencent:mmkv). The real library keeps its data in native code (libmmkv.so, built against
 * Android's C library), which does not load on this host: its x86_64 build needs liblog.so. This one keeps each
 * MMKV instance in the SharedPreferences file of the same id. Like MMKV, a key holds one value of any type, and
 * reading it as another type follows MMKV's decoding: a bool/int/long read of a string gives its UTF-8 length,
 * a string read of a non-zero number gives the default, of zero/false gives "".
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {

    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static Context context;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** There is no native library to load, so the loader is not called. */
    public static String initialize(Context ctx, LibLoader loader, MMKVLogLevel logLevel) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        return context.getApplicationInfo().dataDir + "/files/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID);
            instances.put(mmapID, kv);
        }
        return kv;
    }

    /** Opened through the context last given to initialize (the platform caches it). */
    private SharedPreferences prefs() {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return context.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    // Values are stored as a one-letter type tag followed by the value.
    private boolean put(String key, char type, String value) {
        prefs().edit().putString(key, type + value).apply();
        return true;
    }

    private String raw(String key) {
        return prefs().getString(key, null);
    }

    /** The number a bool/int/long read finds in the stored value, or null when there is none. */
    private Long number(String key) {
        String v = raw(key);
        if (v == null || v.isEmpty()) return null;
        String body = v.substring(1);
        switch (v.charAt(0)) {
            case 'b': return Boolean.parseBoolean(body) ? 1L : 0L;
            case 'n': return Long.parseLong(body);
            case 'd': return Double.doubleToRawLongBits(Double.parseDouble(body));
            default: return (long) body.getBytes(StandardCharsets.UTF_8).length;
        }
    }

    public boolean encode(String key, boolean value) { return put(key, 'b', String.valueOf(value)); }
    public boolean encode(String key, int value) { return put(key, 'n', String.valueOf(value)); }
    public boolean encode(String key, long value) { return put(key, 'n', String.valueOf(value)); }
    public boolean encode(String key, double value) { return put(key, 'd', String.valueOf(value)); }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, 's', value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Long n = number(key);
        return n == null ? defaultValue : n != 0;
    }

    public int decodeInt(String key, int defaultValue) {
        Long n = number(key);
        return n == null ? defaultValue : n.intValue();
    }

    public long decodeLong(String key, long defaultValue) {
        Long n = number(key);
        return n == null ? defaultValue : n;
    }

    public double decodeDouble(String key, double defaultValue) {
        String v = raw(key);
        return v != null && v.startsWith("d") ? Double.parseDouble(v.substring(1)) : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        String v = raw(key);
        if (v == null) return defaultValue;
        if (v.startsWith("s")) return v.substring(1);
        Long n = number(key);
        return n != null && n == 0 ? "" : defaultValue;
    }

    public boolean containsKey(String key) {
        return prefs().contains(key);
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).apply();
    }

    public void clearAll() {
        prefs().edit().clear().apply();
    }

    // SharedPreferences and its Editor, as MMKV offers them.
    @Override public String getString(String key, String defValue) { return decodeString(key, defValue); }
    @Override public int getInt(String key, int defValue) { return decodeInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return decodeLong(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return decodeBool(key, defValue); }
    @Override public boolean contains(String key) { return containsKey(key); }
    @Override public Editor edit() { return this; }
    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { removeValueForKey(key); return this; }
    @Override public Editor clear() { clearAll(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }

    // Not called by the app.
    @Override public Map<String, ?> getAll() { throw new UnsupportedOperationException("use allKeys() instead"); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { throw new UnsupportedOperationException(); }
    @Override public float getFloat(String key, float defValue) { throw new UnsupportedOperationException(); }
    @Override public Editor putStringSet(String key, Set<String> values) { throw new UnsupportedOperationException(); }
    @Override public Editor putFloat(String key, float value) { throw new UnsupportedOperationException(); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { throw new UnsupportedOperationException(); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { throw new UnsupportedOperationException(); }
}
