package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneFormatter {

    /**
     * Masks the middle 4 digits of an 11-digit phone number (138****5678). Other values are
     * returned unchanged.
     */
    public static String format(String phone) {
        if (phone == null || phone.length() != 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
