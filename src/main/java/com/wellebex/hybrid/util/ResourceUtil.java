package com.wellebex.hybrid.util;

import android.content.Context;

/**
 * Looks up a resource id by its name as written in code, such as "R.drawable.hl_bg_navi_bar".
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    /** Returns the id, or 0 when the app has no such resource. */
    public static int getResourceId(Context context, String name) {
        String[] parts = name.split("\\.");
        if (parts.length != 3) {
            return 0;
        }
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }
}
