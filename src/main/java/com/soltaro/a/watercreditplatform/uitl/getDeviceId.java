/*
 * Produces a device identifier string. The main path derives a UUID from the hash of ANDROID_ID,
 * and a fallback stores a random UUID through SharedPreferencesHelper under PREF_KEY_UUID.
 */
package com.soltaro.a.watercreditplatform.uitl;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class getDeviceId {

    private static String PREF_KEY_UUID = "PREF_KEY_UUID";

    public static String getAndroidID(Context context) {
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Maps a missing ANDROID_ID to an empty string, so the hashing below never sees null.
        if (androidID == null) {
            androidID = "";
        }
        return androidID;
    }

    /**
     * 由 ANDROID_ID 的哈希值生成 UUID
     */
    private static String getDeviceUUid(Context context) {
        String deviceId = getAndroidID(context);
        // Both halves come from the same 32-bit hash: the high half sign-extends it and the low
        // half shifts it up 32 bits. A hash of 1 gives 00000000-0000-0001-0000-000100000000.
        UUID uuid = new UUID(deviceId.hashCode(), ((long) deviceId.hashCode() << 32));
        return uuid.toString();
    }

    private static String getAppUUid(Context context) {
        // Generated once, then reused until the key is removed or the preferences are cleared.
        String uuid = SharedPreferencesHelper.getPrefString(context, PREF_KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            UUID uuidRandomUUID = UUID.randomUUID();
            uuid = uuidRandomUUID.toString();
            SharedPreferencesHelper.setPrefString(context, PREF_KEY_UUID, uuid);
        }
        return uuid;
    }

    public static String getUUID(Context context) {
        String deviceUUid = getDeviceUUid(context);
        if (TextUtils.isEmpty(deviceUUid)) {
            deviceUUid = getAppUUid(context);
        }
        return deviceUUid;
    }
}
