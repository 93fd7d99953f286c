package com.jalvibex.passenger.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * The app's key/value store: the MMKV "app" instance, the same one the login screens write the
 * session to (tokenId, uid, userName, avatar, mob, nuser).
 */
public class CacheUtil {

    private static MMKV store() {
        return MMKV.mmkvWithID("app");
    }

    public static String getStringData(String key, String defValue) {
        return store().decodeString(key, defValue);
    }

    public static void saveStringData(String key, String value) {
        store().encode(key, value);
    }

    public static boolean getBooleanData(String key, boolean defValue) {
        return store().decodeBool(key, defValue);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        store().encode(key, value);
    }

    public static String getUserName() {
        return getStringData("userName", "");
    }

    public static String getMob() {
        return getStringData("mob", "");
    }

    public static void remove(String... keys) {
        store().removeValuesForKeys(keys);
    }

    /** Ends the session: the login's keys and the user's driver state go; the privacy consent stays. */
    public static void clear() {
        remove("tokenId", "uid", "userName", "avatar", "mob", "nuser", "isDriver", "pingAn", "toBindWX");
    }
}
