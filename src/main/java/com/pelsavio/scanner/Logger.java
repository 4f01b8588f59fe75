/*
 * Builds a log tag from the fixed prefix TAG and, depending on the static level, the simple class
 * name and method of the first stack frame outside Logger. Each public log method builds the tag
 * only while enabled is true.
 */
package com.pelsavio.scanner;

/**
 * 普通类信息记录、调试记录
 * 
 */
class Logger {
    /**
     * With this default, a call from ScanTask.scan produces the tag TMMS-ScanTask.
     */
    private static LogLevel level = LogLevel.AppNameWithClass;
    private static boolean enabled = true;
    private static String TAG = "TMMS";

    private static String buildTag() {
        switch (level) {
            case AppName: {
                // 使用啥都不用作
            }
                break;
            case AppNameWithClass: {
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                // With a null or short stack the case breaks out and the plain TAG is returned.
                if (stackTrace != null && stackTrace.length >= 4) {
                    String callerInfo[] = findCaller(stackTrace);
                    return TAG + "-" + callerInfo[0];
                }
            }
                break;
            case AppNameWithMethod: {
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                if (stackTrace != null && stackTrace.length >= 4) {
                    String callerInfo[] = findCaller(stackTrace);
                    return TAG + "-" + callerInfo[0] + ":" + callerInfo[1];
                }
            }
                break;
            default:
                break;
        }

        return TAG;
    }

    /**
     * Skips frames up to the first Logger frame, then any further Logger frames, and returns the
     * simple class name and method of the next one; if none follows, both stay Unknown.
     */
    private static String[] findCaller(StackTraceElement[] stackTrace) {
        String result[] = new String[] {
                "Unknown", "Unknown"
        };
        boolean foundSelf = false;
        for (StackTraceElement element : stackTrace) {
            String className = element.getClassName();
            if (!foundSelf) {
                if (className.equals(Logger.class.getName())) {
                    foundSelf = true;
                }
                continue;
            } else if (!className.equals(Logger.class.getName())) {
                String[] classNameArray = className.split("\\.");
                // Keeps the part after the last dot, e.g. com.pelsavio.scanner.ScanTask becomes
                // ScanTask.
                result[0] = classNameArray[classNameArray.length - 1];
                result[1] = element.getMethodName();
                break;
            }
        }
        return result;
    }

    public static void logInfo() {
        if (enabled)
            buildTag();
    }

    public static void logWarn() {
        if (enabled)
            buildTag();
    }

    public static void logError() {
        if (enabled)
            buildTag();
    }

    public static void logDebug() {
        if (enabled)
            buildTag();
    }

    public static void logVerbose() {
        if (enabled)
            buildTag();
    }
}
