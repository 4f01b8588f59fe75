/*
 * Measures the screen and system bars in pixels. Width and height come from the resources' display
 * metrics, unless the real display is at least 1.84 times as long as it is wide. In that case they
 * use the full real size from the window manager, which includes system decoration areas. Real
 * sizes are cached once per orientation in sizeCache, shared by getScreenWidth and getRealHeight,
 * so the first lookup in each orientation fixes the value for the life of the process. The
 * keyboard and navigation bar checks compare the window's visible frame against these heights.
 */
package com.wellebex.winner.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.wellebex.winner.application.base.WinnerApplication;

public final class ScreenUtils {

    private static DisplayMetrics displayMetrics;

    /**
     * Slot 0 holds the portrait real size and slot 1 any other orientation; a slot is filled once
     * and never cleared.
     */
    private static volatile Point[] sizeCache = new Point[2];

    public static int getScreenHeight(Context context) {
        if (!isTallScreen(context)) {
            return getDisplayHeight(context);
        }
        return getRealHeight(context);
    }

    /**
     * True when the visible frame height equals the real height minus the status and navigation
     * bar heights. Returns false for a null activity or when reading the frame throws.
     */
    public static boolean isKeyboardHidden(Activity activity) {
        if (activity == null)
            return false;

        Rect r = new Rect();
        try {
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        int screenHeight = getRealHeight(activity);
        // The status bar height is read from the system resources, not from the app's.
        int statusBarHeight = Resources.getSystem()
                .getDimensionPixelSize(
                        Resources.getSystem().getIdentifier("status_bar_height",
                                "dimen", "android"));
        // The full navigation bar dimension is subtracted whether or not the bar is showing.
        int navigationBarHeight = ScreenUtils.getNavigationBarHeight(activity);

        int rh = r.height();
        int sh = screenHeight - statusBarHeight - navigationBarHeight;

        // Example: real height 2340, status bar 80 and navigation bar 130 give 2130; a frame
        // exactly 2130 tall returns true, and any other height, such as a shorter frame, returns
        // false.
        return rh == sh;
    }

    public static int getScreenWidth(Context context) {
        if (!isTallScreen(context)) {
            return getDisplayWidth(context);
        }

        // Display.getRealSize exists only from API 17, so older devices fall back to display
        // metrics.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getDisplayWidth(context);
        }

        // A null context falls back to the application instance for both the resources and the
        // window service.
        Resources resources = (context != null) ? context.getResources()
                : WinnerApplication.getInstance().getResources();

        int orientation = resources.getConfiguration().orientation;

        // Every orientation other than portrait shares slot 1.
        int index = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 0 : 1;

        if (sizeCache[index] == null) {
            WindowManager windowManager = ((WindowManager) ((context != null) ? context
                    .getSystemService(Context.WINDOW_SERVICE) : WinnerApplication
                    .getInstance().getSystemService(Context.WINDOW_SERVICE)));

            // Without a window manager the cache stays empty and display metrics answer this call.
            if (windowManager == null) {
                return getDisplayWidth(context);
            } else {
                Display display = windowManager.getDefaultDisplay();
                Point size = new Point();
                display.getRealSize(size);
                sizeCache[index] = size;
            }
        }

        return sizeCache[index].x;
    }

    /**
     * From Lollipop on, true when the long side of the real display divided by the short side is
     * at least 1.84: 1080 by 2160 gives 2.0 (true), and 1080 by 1920 gives about 1.78 (false). The
     * sides are sorted first, so orientation does not matter. This check queries the display on
     * every call and needs a non-null context.
     */
    public static boolean isTallScreen(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return false;

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        } else {
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);

            int width;
            int height;

            if (size.x < size.y) {
                width = size.x;
                height = size.y;
            } else {
                width = size.y;
                height = size.x;
            }
            new StringBuilder("height==").append(height).append(",width==")
                    .append(width);
            if (height / (float) width >= 1.84f) {
                return true;
            }
            return false;
        }
    }

    /** Whether the device draws a navigation bar, as the system's config_showNavigationBar says. */
    public static boolean hasNavigationBar(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the resource is absent, so id > 0 guards the getBoolean
        // call.
        return id > 0 && resources.getBoolean(id);
    }

    /** The bar shows when the window's visible frame ends above the real screen bottom. */
    public static boolean isNavigationBarVisible(Activity activity) {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // A zero bottom counts as not visible.
        return r.bottom > 0 && r.bottom < getRealHeight(activity);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        // When the dimen is absent, resourceId is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Uses the same caching as getScreenWidth but returns the y side; both methods fill the same
     * slots, so a lookup by either serves the other.
     */
    private static int getRealHeight(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getDisplayHeight(context);
        }

        Resources resources = (context != null) ? context.getResources()
                : WinnerApplication.getInstance().getResources();

        int orientation = resources.getConfiguration().orientation;

        int index = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 0 : 1;

        if (sizeCache[index] == null) {
            WindowManager windowManager = ((WindowManager) ((context != null) ? context
                    .getSystemService(Context.WINDOW_SERVICE) : WinnerApplication
                    .getInstance().getSystemService(Context.WINDOW_SERVICE)));

            if (windowManager == null) {
                return getDisplayHeight(context);
            } else {
                Display display = windowManager.getDefaultDisplay();
                Point size = new Point();
                display.getRealSize(size);
                sizeCache[index] = size;
            }
        }

        return sizeCache[index].y;
    }

    /**
     * Both display-metric helpers return 0 for a null context.
     */
    private static int getDisplayHeight(Context context) {
        return (context != null) ? context.getResources().getDisplayMetrics().heightPixels
                : 0;
    }

    private static int getDisplayWidth(Context context) {
        return (context != null) ? context.getResources().getDisplayMetrics().widthPixels
                : 0;
    }
}
