/*
 * Turns raw codes, numbers and date strings from the trading and quote layers into display text,
 * tests security type codes by bit masks, reads switches from WinnerApplication's config manager,
 * and wraps small Android tasks such as toasts, error dialogs, date pickers, service start and
 * stop, and network checks. The formatting helpers build on each other: formatAmountWithUnit and
 * formatAmountDecimal3 truncate through formatDecimals, while formatNumberDecimals goes through
 * formatWithUnit to the rounding formatDivided. Some helpers come in pairs: getCodeWithMarket
 * writes the "type-name" key that parseStockKey reads back, and hexToBytes reverses bytesToHex.
 * All shared state is static: Resources captured at class load, two shared DecimalFormat
 * instances, a main-looper Handler that carries toasts and dialogs to the UI thread, and the
 * message-service class that getMessageServiceClass chooses again from config on every call, which
 * startMessageService and stopMessageService rely on.
 */
package com.wellebex.winner.util;

import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.widget.TradeDialog;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.service.HsMessageService;
import com.wellebex.winner.service.XyMessageService;
import com.wellebex.winner.tradetext.TradeStrings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Holds only static members, so every method works on its arguments and the shared static fields
 * below; the shown code never creates an instance.
 */
public final class StringUtils {

    static TradeDialog loadingDialog;

    static Context appContext;


    /**
     * Read once when the class is first loaded, so WinnerApplication.getInstance() must already
     * return the application by then. The dimension converters, getProductMallName,
     * addLauncherShortcut and the trust store and license loaders all read through it.
     */
    static Resources resources = WinnerApplication.getInstance().getResources();

    /**
     * Shared pattern that multiplies by 100 and keeps two decimals, so 0.1234 formats as "12.34%";
     * formatPercent is its only user here.
     */
    private static DecimalFormat percentFormat = new DecimalFormat("0.00%");

    /**
     * Shared two-decimal format used by getChangeRatePercent and handed out by getDecimalFormat,
     * so a caller that changes its pattern or rounding changes both. DecimalFormat is not
     * synchronized, so use from several threads needs outside care.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread; showToast,
     * showPopup and the postMessage methods use it to reach the UI from other threads.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The error or warning dialog now open and the context it was opened in. */
    static TradeDialog dialog;
    static Context currentContext;

    /**
     * Holds the service class last chosen by getMessageServiceClass, which overwrites it on every
     * call; the starting value only stands until the first call.
     */
    private static Class<? extends Service> messageServiceClass = XyMessageService.class;

    /**
     * Inserts colons into a six- or five-digit time: "093005" gives "09:30:05" and "93005" gives
     * "9:30:05". Any other length returns null, and a null time throws.
     */
    public static String formatTimeColon(String time) {
        if (time.length() == 6) {
            return time.substring(0, 2) + ":" + time.substring(2, 4) + ":"
            + time.substring(4);
        } else if (time.length() == 5) {
            return time.substring(0, 1) + ":" + time.substring(1, 3) + ":"
            + time.substring(3);
        }
        return null;
    }
    /**
     * Maps a product status code to its label; status must be non-null, and an unknown code gives
     * "--".
     */
    public static String getProductStatusText(String status) {
        String text = "--";
        if(status.equals("0")) {
            text = "认购";
        }else if(status.equals("1")) {
            text = "开放期";
        }else if(status.equals("z")) {
            text = "预售期";
        }else if(status.equals("2")) {
            text = "封闭期";
        }else if(status.equals("3")) {
            text = "暂停赎回";
        }else if(status.equals("4")) {
            text = "暂停申购";
        }else if(status.equals("5")) {
            text = "暂停交易";
        }else if(status.equals("6")) {
            text = "已终止";
        }else if(status.equals("9")) {
            text = "发行失败";
        }
        return text;
    }
    /**
     * Uses the same codes as getProductStatusText, but an unknown code gives the generic buy label
     * instead of "--", and codes "1" and "z" map to action words rather than period names.
     */
    public static String getBuyStatusText(String status) {
        String text = "购买";
        if(status.equals("0")) {
            text = "认购";
        }else if(status.equals("1")) {
            text = "申购";
        }else if(status.equals("z")) {
            text = "预约";
        }else if(status.equals("2")) {
            text = "封闭期";
        }else if(status.equals("3")) {
            text = "暂停赎回";
        }else if(status.equals("4")) {
            text = "暂停申购";
        }else if(status.equals("5")) {
            text = "暂停交易";
        }else if(status.equals("6")) {
            text = "已终止";
        }else if(status.equals("9")) {
            text = "发行失败";
        }
        return text;
    }
    /**
     * Maps the net value type code to the label of the first value column; a non-null code is
     * required and an unknown code gives "--".
     */
    public static String getNavTypeText(String navType) {
        String text = "--";
        if(navType.equals("0")){
            text = "单位净值";
        }else if(navType.equals("1")){
            text = "七日年化";
        }else if(navType.equals("2")){
            text = "预期年化收益";
        }
        return text;
    }
    /**
     * Companion to getNavTypeText for the second value column: codes 0, 1 and 2 give their labels
     * and anything else gives "--".
     */
    public static String getIncomeTypeText(String incomeType) {
        String text = "--";
        if(incomeType.equals("0")){
            text = "累计净值";
        }else if(incomeType.equals("1")){
            text = "万份收益";
        }else if(incomeType.equals("2")){
            text = "产品期限";
        }
        return text;
    }
    /**
     * Turns the order code into the field name that carries the yield column: 0 reads the net
     * value, 1 and 2 share the annual yield field, and other codes give "". getFieldCode maps
     * these names to a number.
     */
    public static String getYieldFieldName(String orderField){
        String field = "";
        if(orderField.equals("0")) {
            field = "prod_nav";
        } else if (orderField.equals("1") || orderField.equals("2")) {
            field = "prod_year_yield_rate";
        }
        return field;
    }
    /**
     * Works like getYieldFieldName but for the sort field: 0, 1 and 2 name the total net value,
     * gain and term fields, and other codes give an empty name.
     */
    public static String getSortFieldName(String orderField){
        String field = "";
        if(orderField.equals("0")) {
            field = "prod_nav_total";
        } else if (orderField.equals("1")) {
            field = "gain";
        } else if (orderField.equals("2")) {
            field = "prod_term";
        }
        return field;
    }
    /**
     * Scales an amount to 万 or 亿 with two decimals, cut rather than rounded by formatDecimals. For
     * example 123456 becomes 12.3456 and prints as "12.34万".
     */
    public static String formatAmountWithUnit(String str) {
        String displayStr = nullToDash(str);
        if (displayStr.equals("--")) {
            return displayStr;
        }
        // A non-blank value that is not numeric makes Double.parseDouble throw
        // NumberFormatException; blank values have already returned "--".
        double num = Double.parseDouble(str);
        // Both limits are strict: exactly 10000 prints as plain "10000", and exactly 100000000
        // prints as "10000.00万". Plain values keep no decimals, so 9999.7 gives "9999".
        if (num > 10000) {
            if (num > 100000000) {
                displayStr = formatDecimals(2, String.valueOf(num / 100000000.0)) + "亿";
            } else {
                displayStr = formatDecimals(2, String.valueOf(num / 10000.0)) + "万";
            }
        } else {
            displayStr = formatDecimals(0, String.valueOf(num));
        }
        return displayStr;
    }
    /**
     * Maps collection type codes 1 to 5 to their labels; other codes give the unknown label, and
     * null throws.
     */
    public static String getCollectionTypeText(String collectionType) {
        String text = "未知";
        if(collectionType.equals("1")){
            text = "小集合";
        }else if(collectionType.equals("2")){
            text = "大集合";
        }else if(collectionType.equals("3")){
            text = "专项计划";
        }else if(collectionType.equals("4")){
            text = "定向理财";
        }else if(collectionType.equals("5")){
            text = "报价回购";
        }
        return text;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * Blank includes text made only of whitespace, so "  " also becomes "--". Callers such as
     * formatAmountWithUnit and wrapWithPrefixSuffix test for that exact "--" to stop early.
     */
    public static String nullToDash(String str) {
        return isBlank(str) ? "--" :str;
    }
    /**
     * Maps a field name from getYieldFieldName or getSortFieldName to a code. The yield rate gives
     * 3; gain and both net value fields give 4; the term gives 0; every other name, "" included,
     * gives 2. A null field throws.
     */
    public static int getFieldCode(String field) {
        int code = 2;
        if (field.equals("prod_year_yield_rate")) {
            code = 3;
        } else if (field.equals("gain") || field.equals("prod_nav") || field.equals("prod_nav_total")) {
            code = 4;
        } else if (field.equals("prod_term")) {
            code = 0;
        } else {
            code = 2;
        }
        return code;
    }
    /**
     * Rewrites yyyyMMdd as yyyy-MM-dd and returns the input unchanged when parsing throws.
     * SimpleDateFormat is lenient by default, so an out-of-range part such as month 13 rolls into
     * the next year instead of failing. Both formats are built per call, so threads share no
     * parser state.
     */
    public static String toDashDate(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String formatted = date;
        try {
            Date parsed = sdf.parse(formatted);
            if (parsed != null) {
                formatted = sdf2.format(parsed);
            }
        } catch (Exception e) {

        }
        return formatted;
    }

    public static String toHalfWidth(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        char[]c = str.toCharArray();
        for (int i = 0;i<c.length;i++){

            // 12288 is U+3000, the ideographic space, and it becomes an ASCII space.
            if (c[i] == 12288) {

                c[i]=(char) 32;

            }else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }

        return new String(c);
    }

    /**
     * True only when the argument equals the whole products_mall_mode config value. An empty
     * argument is always false, and a null config gives false because equals(null) is false.
     */
    public static boolean isProductsMallMode(final String productsMallModeTmp) {
        if (TextUtils.isEmpty(productsMallModeTmp)) {
            return false;
        }
        if (productsMallModeTmp.equals(WinnerApplication.getInstance()
                .getConfigManager().getConfig("products_mall_mode"))) {
            return true;
        }
        return false;
    }

    /**
     * Looks up the OTC service value for a mall mode and falls back to "1" when the config or the
     * argument is empty.
     */
    public static String getOtcServiceType(final String productsMallModeTmp) {
        String otcServiceValue = "1";
        String otcServiceProducts = WinnerApplication.getInstance()
                .getConfigManager().getConfig("otc_service_products");
        if (TextUtils.isEmpty(otcServiceProducts) || TextUtils.isEmpty(productsMallModeTmp)) {
            return otcServiceValue;
        }
        // Config entries have the form name-value and are separated by commas. With "a-2,b-3" and
        // argument "B", the case-insensitive match returns "3". Entries with an empty name or
        // value are skipped, and without a match the default "1" stays.
        String[] services = otcServiceProducts.split(",");
        for (int i = 0; i < services.length; i++) {
            String[] map = services[i].split("-");
            String name = map[0];
            String value = map[1];
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            if (name.equalsIgnoreCase(productsMallModeTmp)) {
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                otcServiceValue = value;
                break;
            }
        }
        return otcServiceValue;
    }

    public static String urlEncode(String str){
        String strReturn = "";
        try {
            strReturn = URLEncoder.encode(str,"utf-8");
            // URLEncoder writes a space as "+", so it is turned into "%20". A "+" that was in the
            // input was already encoded as "%2B" and is not touched.
            strReturn=strReturn.replaceAll("\\+","%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Colons and slashes are put back, so "a b/c:d" comes out as "a%20b/c:d". When the charset
        // is refused, the result is the empty string.
        return strReturn.replaceAll("%3A",":").replaceAll("%2F","/");
    }

    /**
     * Parses a yyyyMMddHHmmss stamp in the device's time zone. When parsing fails, it prints the
     * trace and returns the current time instead of null.
     */
    public static Date parseDateTime(String dateStr){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        sdf.setTimeZone(Calendar.getInstance().getTimeZone());
        Date calculatedDate = new Date();
        try {
            calculatedDate = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calculatedDate;
    }

    /**
     * Returns the digit's value 0 to 15 from its position in the uppercase digit string;
     * hexToBytes uppercases its input first, so lowercase digits match too.
     */
    private static byte hexToNibble(char digitialChar) {
        return (byte) "0123456789ABCDEF".indexOf(digitialChar);
    }

    /**
     * Packs each pair of hex digits into one byte, high digit first, so "0aff" gives {10, -1}. An
     * odd last digit is dropped because the length is halved with integer division. Null or ""
     * gives null.
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            bytes[i] = (byte) (hexToNibble(hexChars[pos]) << 4 | hexToNibble(hexChars[pos + 1]));
        }
        return bytes;
    }

    /**
     * Goes through Double.toString so each operand keeps its shortest decimal form, which makes
     * 0.1 + 0.2 return 0.3 instead of 0.30000000000000004. subtract2 does the same for
     * subtraction.
     */
    public static double add2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Reads the dimension as whole pixels through the shared resources and widens it to float.
     */
    public static float getDimenPixel(int dimenId) {
        return resources.getDimensionPixelSize(dimenId);
    }

    public static float parseAmount(String formatAmount) {
        // A value ending in "-", such as the "--" placeholder, counts as zero.
        if (formatAmount.endsWith("-")) {
            return 0;
        }
        float amount = 0;
        float multiple = 1;
        // Only the last character picks the unit: "1.5万" parses 1.5 and multiplies it by 10000 to
        // give 15000.
        String unit = formatAmount.substring(formatAmount.length() - 1);
        if (unit.equals("万")) {
            multiple = 10000;
            formatAmount = formatAmount.substring(0,
                    formatAmount.length() - 1);
            amount = Float.valueOf(formatAmount);
        } else if (unit.equals("亿")) {
            multiple = 100000000;
            String multipleStr = formatAmount.substring(formatAmount.length() - 2);
            // For 亿 the last two characters are checked again. "2千亿" strips both and multiplies by
            // 100000000000, while "3亿" strips one and uses 100000000.
            if (multipleStr.equals("千亿")) {
                multiple = 100000000000L;
                formatAmount = formatAmount.substring(0,
                        formatAmount.length() - 2);
            } else {
                formatAmount = formatAmount.substring(0,
                        formatAmount.length() - 1);
            }
            amount = Float.valueOf(formatAmount);
        } else {
            // With no unit, the whole text must parse as a float, or Float.valueOf throws
            // NumberFormatException.
            amount = Float.valueOf(formatAmount);
        }
        return amount * multiple;
    }

    /** Text size in sp for a size in pixels. */
    public static float pxToSp(float pixels) {
        return pixels / resources.getDisplayMetrics().scaledDensity;
    }

    /**
     * Divides by the display density and adds 0.5 before truncating, so 75 px at density 2.0 gives
     * 38 dp.
     */
    public static int pxToDp(float pixels) {
        return (int) (pixels / resources.getDisplayMetrics().density + 0.5f);
    }

    public static int getMinuteOffset(int minuteOffset, int minute, int hour) {
        // 480 minutes is 08:00. The distance from the given clock time to it, plus minuteOffset,
        // is folded into one day. With hour 9, minute 30 and offset 0: 480 - 570 = -90, and adding
        // 1440 gives 1350.
        int minuteDiff = 480 - (hour * 60 + minute);
        minuteDiff +=  minuteOffset;
        // Only one 1440 is added, so the result lands in 0 to 1439 only while the sum is -1440 or
        // more; the modulo below handles sums of 1440 and above.
        if (minuteDiff < 0) {
            minuteDiff += 1440;
        }
        minuteDiff = minuteDiff % 1440;
        return minuteDiff;

    }

    /**
     * Same as parseIntOrDefault, hex prefix included.
     */
    public static int parseInt(String str, int defaultValue) {
        return parseIntOrDefault(str, defaultValue);
    }

    /** Field index of a comma-separated record, or null when the record is null or shorter. */
    public static String getField(String record, int index) {
        if (record == null) {
            return null;
        }
        String[] fields = record.split(",");
        return index < fields.length ? fields[index] : null;
    }

    /** 公告记录 "日期,标志,编号,内容" 的编号 */
    public static String getNoticeKey(String record) {
        return getField(record, 2);
    }

    /** 公告记录第三个逗号之后的全部内容（网址或正文，可含逗号） */
    public static String getNoticeContent(String record) {
        int pos = -1;
        for (int i = 0; i < 3; i++) {
            pos = record.indexOf(',', pos + 1);
            if (pos < 0) {
                return "";
            }
        }
        return record.substring(pos + 1);
    }

    /**
     * Unlike isBlank, it does not trim, so "  " is not empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static int parseIntOrDefault(String str, int defaultValue) {
        int n = defaultValue;
        if (str == null || str.trim().length() == 0) {
            return n;
        }
        str = str.trim().toLowerCase();
        // Guards the bare "0x" prefix, which would leave nothing to parse.
        if (str.length() == 0 || str.equals("0x")) {
            return n;
        }
        try {
            // After lowercasing, "0X1F" and "0x1f" both lose the prefix and parse in base 16 to
            // 31; any other text parses as decimal. A failure in either keeps defaultValue, so
            // "12a" returns defaultValue.
            if (str.startsWith("0x")) {
                str = str.substring(2);
                n = Integer.parseInt(str, 16);
            } else {
                n = Integer.parseInt(str);
            }
        } catch (Exception e) {
        }

        return n;
    }
    public static int compareVersion(String version1, String version2) {
        // Returns 0, the same as equal, when version2 is null or empty or version1 is empty.
        if (version2 == null || "".equals(version2) || "".equals(version1)) {
            return 0;
        }
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        // The shorter array is padded with "0" parts, so "1.2" against "1.2.0" compares as equal.
        if (versionArr1.length < versionArr2.length) {
            String[] version1TmpArr = new String[versionArr2.length];
            System.arraycopy(versionArr1, 0, version1TmpArr, 0, versionArr1.length);
            for (int i = versionArr1.length; i < version1TmpArr.length; i++) {
                version1TmpArr[i] = "0";
            }
            versionArr1 = version1TmpArr;
        } else if (versionArr1.length > versionArr2.length) {
            String[] version2TmpArr = new String[versionArr1.length];
            System.arraycopy(versionArr2, 0, version2TmpArr, 0, versionArr2.length);
            for (int i = versionArr2.length; i < version2TmpArr.length; i++) {
                version2TmpArr[i] = "0";
            }
            versionArr2 = version2TmpArr;
        }
        // Parts compare as numbers, not text: "1.2" against "1.10" returns 2 - 10 = -8, and only
        // the sign matters for ordering. Each part must be a plain integer, or Integer.valueOf
        // throws NumberFormatException.
        for (int i = 0; i < versionArr1.length; i++) {
            int v1 = Integer.valueOf(versionArr1[i]);
            int v2 = Integer.valueOf(versionArr2[i]);
            if (v1 != v2) {
                return v1 - v2;
            }
        }
        return 0;
    }

    /**
     * The exchange decides the order types. The lite version replaces that list
     * with R and U only, even when addDefault added the zero entry. The drop-down layout is set
     * only when there is more than one choice.
     */
    public static ArrayAdapter<CharSequence> createMarketOrderAdapter(String exchangeType, Context context,
                                                                     boolean addDefault) {
        ArrayList<CharSequence> list = new ArrayList<CharSequence>();
        if (addDefault) {
            list.add(TradeStrings.limitOrderText);
        }
        // Exchange types "1" and "D" get the two best-five orders, while "2", "H" and "9" get five
        // choices. Any other type leaves only the limit entry, and only when addDefault added it.
        // The labels are the TradeStrings texts that getExchangeCode turns back into order codes.
        if ("1".equals(exchangeType) || "D".equals(exchangeType)) {
            list.add(TradeStrings.bestFiveThenLimitText);
            list.add(TradeStrings.bestFiveThenCancelText);
        } else if ("2".equals(exchangeType) || "H".equals(exchangeType) || "9".equals(exchangeType)) {
            list.add(TradeStrings.counterpartyBestPriceText);
            list.add(TradeStrings.ownBestPriceText);
            list.add(TradeStrings.immediateOrCancelText);
            list.add(TradeStrings.bestFiveThenCancelText);
            list.add(TradeStrings.fillOrKillText);
        }
        if (WinnerApplication.getInstance().getTaskManager().isLiteVersion()) {
            list.clear();
            list.add(TradeStrings.bestFiveThenLimitText);
            list.add(TradeStrings.bestFiveThenCancelText);
        }
        // Items use trade_mktbuy_item. With one item or none, no drop-down layout is set.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context,
                R.layout.trade_mktbuy_item, list);
        if (list.size() > 1) {
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        return adapter;
    }

    /**
     * Returns null for an empty list, so callers must check before setting it on a spinner.
     * Otherwise the items are copied into an array-backed adapter with the standard drop-down
     * layout.
     */
    public static SpinnerAdapter createSpinnerAdapter(Context context,
                                                      ArrayList<CharSequence> list) {
        SpinnerAdapter adapter;
        if (list.size() > 0) {
            adapter = new ArrayAdapter<CharSequence>(context,
                    R.layout.spinner_item_mktbuy,
                    list.toArray(new CharSequence[list.size()]));
            ((ArrayAdapter<CharSequence>) adapter)
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } else {
            adapter = null;
        }
        return adapter;
    }

    /**
     * Maps an exchange type code to its short market label, and an unknown code to "".
     * String.equals only matches String arguments, so a StringBuilder holding "1" still gives "".
     */
    public static CharSequence getExchangeName(CharSequence exchange) {
        if ("1".equals(exchange)) {
            return "沪A";
        } else if ("2".equals(exchange)) {
            return "深A";
        } else if ("D".equals(exchange)) {
            return "沪B";
        } else if ("H".equals(exchange)) {
            return "深B";
        } else if ("9".equals(exchange)) {
            return "三A";
        } else if ("A".equals(exchange)) {
            return "三B";
        } else if ("8".equals(exchange)) {
            return "创业板";
        } else if ("G".equals(exchange)) {
            return "沪港通";
        } else if ("WJS".equals(exchange)) {
            return "交易所";
        }else if ("O1".equals(exchange)) {
            return "大汉交易所";

        }
        return "";
    }

    /**
     * Adds 86400000 ms, one day, to the current time and writes yyyyMMdd. Calendar months start at
     * 0, hence the +1, and a month or day below 10 gets a leading 0, so month 3, day 5 comes out
     * as yyyy0305.
     */
    public static String getTomorrowDate() {
        GregorianCalendar gCalendar = new GregorianCalendar();
        gCalendar.setTimeInMillis(gCalendar.getTimeInMillis() + 86400000);
        int year = gCalendar.get(Calendar.YEAR);
        int month = gCalendar.get(Calendar.MONTH);
        int day = gCalendar.get(Calendar.DAY_OF_MONTH);

        String yearStr = String.valueOf(year);
        String dateStr;
        month += 1;
        if (month < 10) {
            // Concatenation runs left to right from a String, so the int 0 is appended as the
            // character "0", not added.
            dateStr = yearStr + 0 + month;
        } else {
            dateStr = yearStr + month;
        }
        if (day < 10) {
            dateStr = dateStr + 0 + day;
        } else {
            dateStr = dateStr + day;
        }
        return dateStr;
    }

    public static String formatPercent(double percent) {
        return percentFormat.format(percent);
    }

    /**
     * Rounds the quotient to two places with String.format in the default locale, so the decimal
     * separator follows the device. A divisor of 0 gives "Infinity" or "NaN" rather than an
     * exception, because the division is done in double.
     */
    public static String divideToString(double divided, long divisor) {
        double result = divided / divisor;
        return String.format("%.2f", result);
    }

    /**
     * Computes the percent change from oldPrice to newPrice through the shared decimalFormat, so
     * new 11 and old 10 give "10.00%". Either price being exactly 0 gives "--%" and skips the
     * division.
     */
    public static String getChangeRatePercent(float newPrice, float oldPrice) {
        String ratio = "--%";
        float rate = 0.00f;
        if ((oldPrice != 0) && (newPrice != 0)) {
            rate = (newPrice - oldPrice) * 100 / oldPrice;
            ratio = decimalFormat.format(rate) + "%";
        }
        return ratio;
    }

    /**
     * Sets the number of decimals by cutting or padding, never rounding: (2, "3.14159") gives
     * "3.14", (2, "3.1") gives "3.10" and (2, "3") gives "3.00". With xsws 0 or less, a value with
     * a point keeps only its integer part and one without a point is returned unchanged. Null or
     * blank input is returned as is.
     */
    public static String formatDecimals(int xsws, String initJg) {
        if (isBlank(initJg))
            return initJg;

        int point = initJg.indexOf('.');
        String formatJg = initJg;
        if (point != -1) {
            String[] s = initJg.split("\\.");
            String jg = s[0];

            if (xsws <= 0) {
                return jg;
            }

            String xs = "";
            if (s.length > 1) {
                xs = s[1];
            }
            // A trailing point, as in "3.", splits into one part only, so the decimals are built
            // from nothing and (2, "3.") gives "3.00".
            if (isBlank(xs)) {
                for (int i = xsws; i != 0; i--) {
                    xs += "0";
                }
                if (xs.length() > 0) {
                    formatJg = jg + "." + xs;
                } else {
                    formatJg = jg;
                }
            } else if (xs.length() == xsws) {
                formatJg = initJg;
            } else if (xs.length() > xsws) {
                formatJg = jg + "." + xs.substring(0, xsws);
            } else if (xs.length() < xsws) {
                while (xs.length() < xsws) {
                    xs += "0";
                }
                formatJg = jg + "." + xs;
            }
        } else {
            if (xsws > 0) {
                formatJg = formatJg + ".";
                for (int i = 0; i < xsws; i++) {
                    formatJg += "0";
                }
            }
        }
        return formatJg;
    }

    public static String formatLargeNumber(long num) {
        if (num == 0)
            return "--";
        String res = "";
        String str = "" + num;
        // Above 100000000, the whole 亿 part is followed by two truncated decimals taken from num /
        // 1000000 mod 100, so 1234567890 gives "12.34亿". Between 1000000 and 100000000 the value
        // is cut to whole 万, so 5678901 gives "567万". Smaller values and negatives print as plain
        // digits.
        if (num > 100000000) {
            res += num / 100000000 + ".";
            num = num / 1000000;
            num = num % 100;
            if (num < 10)
                res += 0;
            res += num + "亿";
        } else if (num > 1000000) {
            res += num / 10000 + "万";
        } else {
            res += num;
        }
        return res;
    }

    /**
     * Returns the first name, in array order, that the package manager knows, or null if none.
     * GET_UNINSTALLED_PACKAGES also counts apps removed with their data kept.
     * NameNotFoundException signals "not installed" and is swallowed so the next name is tried.
     */
    public static String findInstalledPackage(Context context, String[] packageNames) {
        String appPackage = null;
        if (packageNames.length > 0) {
            for (String pkg : packageNames) {
                try {
                    context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES);
                    appPackage = pkg;
                    break;
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
        }
        return appPackage;
    }

    /** The push channel's receive key: the config "push_recv_key", null when unset. */
    public static String getRecvKey() {
        return WinnerApplication.getInstance().getConfigManager().getValue("push_recv_key");
    }

    /** The push channel's send key: the config "push_send_key", null when unset. */
    public static String getSendKey() {
        return WinnerApplication.getInstance().getConfigManager().getValue("push_send_key");
    }

    /**
     * Builds "type-name", the order parseStockKey reads back. getStockKey uses the opposite order,
     * so the two keys cannot be swapped for each other.
     */
    public static String getCodeWithMarket(FieldId stock) {
        if (stock != null) {
            return stock.getType() + "-" + stock.getName();
        } else {
            return "";
        }
    }

    /** 推送订阅的键 "代码-类型" (FieldKeyUtils) */
    public static String getStockKey(FieldId stock) {
        return stock.getName() + "-" + stock.getType();
    }

    /**
     * Uses the DecimalFormat that StockInfoMessage.formatFor picks for the security, so the number
     * of decimals follows the security instead of a fixed pattern.
     */
    public static String formatPrice(FieldId fieldId, double value) {
        DecimalFormat decimalFormat = StockInfoMessage.formatFor(fieldId);
        return decimalFormat.format(value);
    }

    /**
     * Formats the absolute change with the same per-security format as formatPrice; either price
     * being exactly 0 gives "--".
     */
    public static String formatDiff(final FieldId fieldId, final float newPrice, final float oldPrice) {
        String ratio = "--";
        float differ = 0.00f;
        if ((oldPrice != 0) && (newPrice != 0)) {
            differ = newPrice - oldPrice;
            DecimalFormat decimalFormat = StockInfoMessage.formatFor(fieldId);
            ratio = decimalFormat.format(differ);
        }
        return ratio;
    }

    /**
     * Divides and rounds half up to num decimals with String.format, so ("123456.7", 2, 10000)
     * gives "12.35". Text that Double.parseDouble refuses throws NumberFormatException.
     */
    private static String formatDivided(String valueStr, int num, long divisor) {
        double value = Double.parseDouble(valueStr);
        double result = value / divisor;
        return String.format("%." + num + "f", result);
    }

    /**
     * Adds a non-blank prefix and postfix around the value, so ("5", "+", "%") gives "+5%". A
     * blank value becomes a bare "--" with neither attached.
     */
    public static String wrapWithPrefixSuffix(String value, String prefix, String postfix) {
        String text = nullToDash(value);
        if (text.equals("--")) {
            return text;
        }
        if (!isBlank(prefix)) {
            text = prefix + text;
        }

        if (!isBlank(postfix)) {
            text += postfix;
        }
        return text;
    }

    /**
     * Reads year, month and day from the given calendar in its own time zone and writes yyyyMMdd
     * with the same padding as getTomorrowDate; the calendar itself is not changed.
     */
    public static String formatDateYyyymmdd(final Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        String yearStr = String.valueOf(year);
        month += 1;
        String dateStr;
        if (month < 10) {
            dateStr = yearStr + 0 + month;
        } else {
            dateStr = yearStr + month;
        }
        if (dayOfMonth < 10) {
            dateStr = dateStr + 0 + dayOfMonth;
        } else {
            dateStr = dateStr + dayOfMonth;
        }
        return dateStr;
    }

    /**
     * Writes two lowercase hex digits per byte. Masking with 0xff turns the signed byte -1 into
     * 255, which gives "ff", and the padding turns 10 into "0a". Null or empty input returns null,
     * not "". md5Hex writes uppercase instead.
     */
    public static String bytesToHex(byte[] bytes) {
        String tmpStr = "";
        StringBuilder sb = new StringBuilder(tmpStr);
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                String hexStr = Integer.toHexString(0xff & bytes[i]);
                if (hexStr.length() < 2) {
                    sb.append(0);
                }
                sb.append(hexStr);
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * selectRow must come before getRow because getRow reads the row the query is positioned on,
     * so the loop leaves the query on its last row. Rows are copied in index order, and an empty
     * query gives an empty list.
     */
    public static List<FieldId> toStockList(final DdxQuery query) {
        List<FieldId> list = new ArrayList<FieldId>();
        for (int index = 0; index < query.getItemCount(); index++) {
            query.selectRow(index);
            FieldId id = query.getRow();
            list.add(id);
        }
        return list;
    }

    public static void addLauncherShortcut(final Context context) {
        String url;

        if (Build.VERSION.SDK_INT < 2.0) {
            url = "content://com.android.launcher.settings/favorites";
        } else {
            url = "content://com.android.launcher2.settings/favorites";
        }
        final Uri uri = Uri.parse(url);
        boolean isLauncherAdded = false;
        // Any favorites row with the matching title means the shortcut already exists. A null
        // cursor, as returned when no provider answers the URI, counts as not added, and the
        // broadcast is then sent.
        final Cursor cursor = context.getContentResolver().query(uri, null, " title = ?",
                new String[] {"2131361832" }, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                isLauncherAdded = true;
            }
            cursor.close();
        }



        if (!isLauncherAdded) {
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, resources.getString(R.string.app_name));
            // The "duplicate" extra set to false asks the launcher not to add a second copy.
            shortcut.putExtra("duplicate", false);
            Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
            shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The shortcut starts the class of the passed context, so the caller must pass the
            // activity the shortcut should open.
            shortcutIntent.setComponent(new ComponentName(context.getPackageName(), context.getClass().getName()));

            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

            Parcelable iconResource = Intent.ShortcutIconResource.fromContext(context, R.drawable.app_icon);

            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

            context.sendBroadcast(shortcut);
        }
    }

    public static void showDatePicker(Context context, final EditText dateEdit) {
        int year = 0;
        int month = 0;
        int day = 0;

        final Calendar ca = Calendar.getInstance();

        if (null != dateEdit) {
            String strDate = dateEdit.getText().toString();
            // An eight-character text is read as yyyyMMdd. The month is lowered by 1 because
            // DatePickerDialog counts months from 0.
            if (strDate.length() == 8) {
                try {
                    int parsedYear = Integer.parseInt(strDate.substring(0, 4));
                    month = Integer.parseInt(strDate.substring(4, 6)) - 1;
                    day = Integer.parseInt(strDate.substring(6));
                    // year is set only after all three parts parse, so any failure leaves year at
                    // 0 and sends the code to today's date below.
                    year = parsedYear;
                } catch (Exception e) {
                    day = 0;
                }
            }
        }

        if (year == 0) {
            year = ca.get(Calendar.YEAR);
            month = ca.get(Calendar.MONTH);
            day = ca.get(Calendar.DATE);
        }

        // The chosen date goes to a DateSetListener built around dateEdit, which may be null here.
        new DatePickerDialog(context, new DateSetListener(dateEdit), year, month, day).show();
    }

    public static void showToast(String message) {
        showToast(null, message);
    }

    /**
     * context is not used. On the main thread the toast runnable runs at once; from any other
     * thread it is posted to mainHandler, so the call returns before the toast shows.
     */
    public static void showToast(Context context, String message) {
        Runnable runnable = new ToastStringRunnable(message);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void setTradeButtonText(Button button) {
        if (button == null) {
            return;
        }
        // Without a session, the button text is left as it is.
        UserSession userSession = WinnerApplication.getInstance().getCacheManager().getCurrentSession();
        if (userSession != null) {
            // Futures or commodity mode wins over everything else, then the trade-type switch, and
            // only then the session level. A level other than primary, tertiary or quaternary
            // keeps the current text.
            if(WinnerApplication.getInstance().getTaskManager().isFuturesMode()
                    ||WinnerApplication.getInstance().getTaskManager().isCommodityMode() ){
                button.setText("商品交易");
                return;
            }
            if (WinnerApplication.getInstance().getTaskManager().isTradeType()) {
                button.setText("普通交易");
                return;
            }
            if (userSession.isPrimaryLevel()) {
                button.setText(R.string.title_securities_trade);
            } else if (userSession.isTertiaryLevel()) {
                button.setText(R.string.trade_margin);
            } else if (userSession.isQuaternaryLevel()) {
                button.setText(R.string.trade_option);
            }
        }
    }

    /**
     * Fills a one-week query range. toDate gets today, or yesterday when
     * trade_history_query_time_type is "0", and fromDate gets seven days before that end. Calendar
     * is lenient, so stepping back past the first of a month rolls into the previous month.
     */
    public static void setDefaultDateRange(EditText fromDate, EditText toDate) {
        String start = WinnerApplication.getInstance().getConfigManager().getConfig("trade_history_query_time_type");
        Calendar calcDate = Calendar.getInstance();
        if (start != null && start.equals("0")) {
            calcDate.set(Calendar.DATE, calcDate.get(Calendar.DATE) - 1);
        }

        // The end date must be written before the calendar is moved back, because the same
        // calendar then becomes the start date.
        String endDate = StringUtils.formatDateYyyymmdd(calcDate);
        toDate.setText(endDate);
        calcDate.set(Calendar.DATE, calcDate.get(Calendar.DATE) - 7);

        String fromDateStr = StringUtils.formatDateYyyymmdd(calcDate);
        fromDate.setText(fromDateStr);
    }

    public static void fitListViewHeight(ListView lv) {

        ListAdapter adapter = lv.getAdapter();
        if (adapter == null) {
            return;
        }

        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, lv);
            // measure(0, 0) passes two UNSPECIFIED specs of size 0, so each row reports its
            // natural height with no width limit.
            listItem.measure(0, 0);
            height += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = lv.getLayoutParams();
        // Adds one divider between each pair of rows: three 40 px rows with a 1 px divider give
        // 122 px, and an empty adapter gives 0. The view must already have layout params, or this
        // throws.
        params.height = height + (lv.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        lv.setLayoutParams(params);
    }

    public static void openAppByConfig(String key,Context context)
    {

        String mSecurityConfig = WinnerApplication.getInstance().getConfigManager().getConfig(key);
        if(mSecurityConfig==null)
        {
            return;
        }
        // The config value has the form "package|activity", with an optional third part holding a
        // web address. No value, or fewer than two parts, does nothing.
        String mSecurityConfigStr[] = mSecurityConfig.split("\\|");
        if(mSecurityConfigStr.length<2)
        {
            return ;
        }
        boolean mIsInstallSecurity = false;
        PackageManager packageManager = context.getPackageManager();
        // Scans the installed packages for an exact package name match.
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(mSecurityConfigStr[0])) {
                mIsInstallSecurity = true;
                break;
            }
        }
        if (mIsInstallSecurity)
        {
            Intent intent = new Intent();
            // Starts the named activity of that package by its explicit class name.
            intent.setClassName(mSecurityConfigStr[0],
                    mSecurityConfigStr[1]);
            context.startActivity(intent);
            return ;
        } else if(mSecurityConfigStr.length>2)
        {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            String url = mSecurityConfigStr[2];
            if(!url.startsWith("http://"))
            {
                url = "http://"+url;
            }
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            return ;
        }
        return  ;
    }
    /**
     * Handles threads the same way as showToast: ErrorDialogRunnable runs at once on the main
     * thread and is posted to mainHandler otherwise.
     */
    public static void showPopup(Context context, String message) {
        Runnable runnable = new ErrorDialogRunnable(context, message);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * True for a 0x1000 or 0x3000 market code whose low byte is 0, or for any code from 0x5100 to
     * 0x52FF inclusive. 4096, 12288, 20736 and 21247 are those hex values written in decimal.
     */
    public static boolean isFundType(int type) {
        int highType = 0xf000 & type;
        if (4096 == highType && (type & 0xff) == 0) {
            return true;
        }
        if (12288 == highType && (type & 0xff) == 0) {
            return true;
        }
        return type >= 20736 && type <= 21247;
    }


    /**
     * Compares the FieldId's type category with 16384 (0x4000), and null gives false.
     * isSpecialType does the same with 8192 (0x2000).
     */
    public static boolean isStockType(FieldId fieldId) {
        return fieldId != null && 16384 == fieldId.getTypeCategory();
    }
    /**
     * Checks only the active network; when there is no active network, it returns false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null)
        {
            return  activeNetInfo.isConnected();
        }

        return false;
    }

    public static boolean isSpecialType(FieldId fieldId) {
        return fieldId != null && 8192 == fieldId.getTypeCategory();
    }
    /**
     * Adds no zero padding, so month 3, day 5 gives yyyy/3/5; the month is raised from Calendar's
     * zero-based value.
     */
    public static String getCurrentDateSlash(){
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR)+"/"+(c.get(Calendar.MONTH)+1)+"/"+c.get(Calendar.DATE);
    }
    /**
     * Splits milliseconds into days, hours, minutes and seconds with division and remainders,
     * dropping leftover milliseconds. For example 90061000 gives "1天01小时\n01分01秒", with a line
     * break after the hours; days are not padded.
     */
    public static String formatDuration(long duration) {
        long days = duration / (24 * 60 * 60 * 1000);
        long hours = (duration % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minutes = ((duration % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = ((duration % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) % (60 * 1000)) / 1000;
        return days + "天" + padTwoDigits(hours) + "小时\n" + padTwoDigits(minutes) + "分" + padTwoDigits(seconds) + "秒";
    }

    private static String padTwoDigits(long number) {
        return String.valueOf(number < 10 ? ("0" + number) : number);
    }


    /**
     * Copies the stream in 100-byte chunks until read returns -1. It does not close inStream, so
     * callers close it, as loadTrustStore and loadClientLicense do. An IOException prints the
     * trace and returns null.
     */
    private static byte[] readStream(InputStream inStream) {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[100];
            int len = 0;
            while ((len = inStream.read(buffer)) != -1) {
                outSteam.write(buffer, 0, len);
            }
            return outSteam.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                outSteam.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public static double subtract2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * Multiplies by the density and rounds half up, so 38 dp at density 2.0 gives 76 px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns null, not "", so callers must check for null.
     */
    public static String getEmptyValue() {
        return null;
    }

    /**
     * Formats in fixed GMT+08:00 whatever the device's zone, so the day can differ from one
     * computed in the local zone. The output is yyyyMMdd, with month and day padded to two digits.
     */
    public static String formatDateFromMillis(long timemillis) {
        Date date = new Date(timemillis);
        TimeZone timeZone = TimeZone.getTimeZone("GMT+08:00");
        Calendar dateCalendar = Calendar.getInstance(timeZone);
        dateCalendar.setTime(date);
        int month = dateCalendar.get(Calendar.MONTH) + 1;
        int day = dateCalendar.get(Calendar.DAY_OF_MONTH);
        return new StringBuilder()
                .append(dateCalendar.get(Calendar.YEAR))
                .append(month > 9 ? Integer.toString(month) : "0"+month)
                .append(day > 9 ? Integer.toString(day) : "0"+day).toString();
    }

    /**
     * Turns the labels that createMarketOrderAdapter puts in its list back into one-letter order
     * codes, with the limit order as "0". An unknown label gives null, and a null label throws
     * because equals is called on it.
     */
    public static String getExchangeCode(CharSequence exchangeName) {
        String exchangeCode = null;
        if (exchangeName.equals(TradeStrings.counterpartyBestPriceText)) {
            exchangeCode = "Q";
        } else if (exchangeName.equals(TradeStrings.bestFiveThenLimitText)) {
            exchangeCode = "R";
        } else if (exchangeName.equals(TradeStrings.ownBestPriceText)) {
            exchangeCode = "S";
        } else if (exchangeName.equals(TradeStrings.immediateOrCancelText)) {
            exchangeCode = "T";
        } else if (exchangeName.equals(TradeStrings.bestFiveThenCancelText)) {
            exchangeCode = "U";
        } else if (exchangeName.equals(TradeStrings.fillOrKillText)) {
            exchangeCode = "V";
        } else if (exchangeName.equals(TradeStrings.limitOrderText)) {
            exchangeCode = "0";
        }
        return exchangeCode;
    }

    /**
     * Rewrites HHmmss as HH:mm:ss. Null or "" gives "", and text that fails to parse comes back
     * unchanged.
     */
    public static String formatTime(String time) {
        if ((time != null) && !"".equals(time)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");

            String formatted = time;
            try {
                Date parsed = sdf.parse(formatted);
                if (parsed != null) {
                    formatted = sdf2.format(parsed);
                }
            } catch (Exception e) {
            }
            return formatted;
        }
        return "";

    }
    public static String formatNumberDecimals(String oldValue, int digit) {
        // Scientific notation is first expanded to eight decimals so formatWithUnit can count
        // integer digits: "1.5E8" becomes "150000000.00000000", which with digit 2 gives "1.50亿".
        if (oldValue.contains("E") || oldValue.contains("e")) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00000000");
            oldValue = "" + decimalFormat.format(new BigDecimal(oldValue));
        }
        return formatWithUnit(oldValue, digit);
    }

    // Scales by the length of the integer part to 万, 亿 or 千亿
    public static String formatWithUnit(String value, int digit) {
        // A value ending in "-", such as the "--" placeholder, is returned untouched.
        if (value.endsWith("-")) {
            return value;
        }
        String unit = "";
        long pointIndex = value.indexOf(".");
        if (pointIndex < 0) {
            pointIndex = value.length();
        }
        long divisor;
        // Up to four integer digits keep divisor 1 and force zero decimals; five to eight give 万,
        // nine to eleven give 亿, and twelve or more give 千亿. For example "123456.7" with digit 2
        // gives "12.35万". A leading minus counts as one of the digits.
        if (pointIndex < 5) {
            divisor = 1;
            digit = 0;
        } else if (pointIndex < 9) {
            divisor = 10000;
            unit = "万";
        } else if (pointIndex < 12) {
            divisor = 100000000;
            unit = "亿";
        } else {
            divisor = 100000000000L;
            unit = "千亿";
        }
        return formatDivided(value, digit, divisor) + unit;
    }

    /**
     * Only a numeric value of the prod_year_yield_rate field gets "%"; everything else, "--"
     * included, gets "".
     */
    public static String getValueSuffix(String field, String value) {
        if (!isFloatNumeric(value)) {
            return "";
        }
        if (!TextUtils.isEmpty(field) && field.equals("prod_year_yield_rate")) {
            return "%";
        }
        return "";
    }

    public static int getValueColor(String field, String value) {
        // Only the yield and price-increase fields are colored; every other field is black
        // whatever its value. A null field throws.
        if (!field.equals("prod_year_yield_rate") && !field.equals("price_increase_month1")
                && !field.equals("price_increase_month3") && !field.equals("price_increase_month6")
                && !field.equals("price_increase_day") && !field.equals("price_increase_year")) {
            return ColorUtils.getColor(R.color.black);
        }
        // A trailing "%" is removed first, so "1.25%" parses as 1.25.
        if (value.endsWith("%")) {
            value = value.substring(0, value.length() - 1);
        }
        if (value != null && !"".equals(value) && !"--".equals(value)) {
            if (isFloatNumeric(value)) {
                float floatValue = Float.valueOf(value);
                if (!isZero(floatValue)) {
                    // Values above 1e-05 are red and values below -1e-05 are green. Values inside
                    // that band, non-numbers, "" and "--" are black.
                    if (floatValue > 1e-05F) {
                        return ColorUtils.getColor(R.color.red);
                    }
                    if (floatValue < -1e-05F) {
                        return ColorUtils.getColor(R.color.green);
                    }
                }
            }
            return ColorUtils.getColor(R.color.black);
        }
        return ColorUtils.getColor(R.color.black);
    }

    /**
     * Uses an open band of ±1e-05, so 1e-05 itself does not count as zero.
     */
    public static boolean isZero(float value) {
        return value < 1e-05F && value > -1e-05F;
    }

    public static String joinWithDash(String market, String stockCode) {
        return market + "-" + stockCode;
    }
    /**
     * Moves the passed calendar forward one year in place and then writes yyyyMMdd with the usual
     * padding, so callers see their calendar changed.
     */
    public static String getNextYearDate(final Calendar calendar){
        calendar.add(Calendar.YEAR, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DATE);

        if (month==1 && dayOfMonth==29){
            year = year+1;
            month = 2;
            dayOfMonth = 1;
        }
        String yearStr = String.valueOf(year);
        String dateStr;
        month += 1;
        if (month < 10) {
            dateStr = yearStr + 0 + month;
        } else {
            dateStr = yearStr + month;
        }
        if (dayOfMonth < 10) {
            dateStr = dateStr + 0 + dayOfMonth;
        } else {
            dateStr = dateStr + dayOfMonth;
        }
        return dateStr;
    }

    /**
     * Writes HHmmss from the 24-hour field, with each part padded to two digits, so 9:05:07 gives
     * "090507".
     */
    public static String formatTimeHhmmss(final Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        String timeStr;
        if (hour < 10) {
            timeStr = "0" + hour;
        } else {
            timeStr = String.valueOf(hour);
        }
        if (minute < 10) {
            timeStr = timeStr + 0 + minute;
        } else {
            timeStr = timeStr + minute;
        }
        if (second < 10) {
            timeStr = timeStr + 0 + second;
        } else {
            timeStr = timeStr + second;
        }
        return timeStr;
    }

    /**
     * Hashes src with MD5 and writes 32 uppercase hex digits, high nibble first. The >>> on the
     * promoted byte, followed by & 0xf, keeps only the high nibble even for negative bytes. Any
     * exception, such as a null src, prints the trace and returns null.
     */
    public static final String md5Hex(final byte[] src)
    {
        final char hexDigit[] =
                { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
                        'C', 'D', 'E', 'F' };

        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(src);

            byte[] digest = md.digest();

            char[] hexChars = new char[digest.length * 2];
            int k = 0;
            for (int i = 0; i < digest.length; i++)
            {
                byte digestByte = digest[i];
                hexChars[k++] = hexDigit[digestByte >>> 4 & 0xf];
                hexChars[k++] = hexDigit[digestByte & 0xf];
            }

            return new String(hexChars);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Matches category 4096 (0x1000) with kind 4, 8 or 11 in the low byte; a null fieldId throws.
     */
    public static boolean isFundType(FieldId fieldId) {
        return 4096 == fieldId.getTypeCategory()
                && ((fieldId.getType() & 0xff) == 4 || (fieldId.getType() & 0xff) == 8
                || (fieldId.getType() & 0xff) == 11);
    }

    /**
     * Returns the scale of the market that the security's type maps to. It returns 1000 when the
     * id is null, no StockInfoMessage instance exists, or no MarketInfo is found.
     */
    public static float getStockValue(FieldId fieldId) {
        if (fieldId != null && StockInfoMessage.getInstance() != null) {

            StockInfoMessage.getInstance();
            MarketInfo stock = StockInfoMessage.infoById(fieldId.getType());
            if (stock != null) {
                return stock.scale;
            }
        }
        return 1000.0f;
    }

    /**
     * Strips one leading "-" only when something follows it, so "-1.2" gives "1.2" but a lone "-"
     * is kept; null comes back as null.
     */
    public static String removeLeadingMinus(final String orgin) {
        if (orgin != null && orgin.length() > 1 && orgin.startsWith("-")) {
            return orgin.substring(1);
        }
        return orgin;
    }

    // Market checks on the high four bits of a type code
    public static boolean isMarket7000(int type) {
        return 28672 == (type & 0xf000);
    }

    public static boolean isMarket6000(int type) {
        return 24576 == (type & 0xf000);
    }

    public static boolean isMarket4000(int type) {
        return 16384 == (type & 0xf000);
    }

    /** 期货市场 0x4000 */
    public static boolean isFuturesMarket(int type) {
        return isMarket4000(type);
    }

    public static boolean isFutures(FieldId fieldId) {
        return isFuturesMarket(fieldId.getType());
    }

    public static boolean isMarket2000(int type) {
        return 8192 == (type & 0xf000);
    }

    public static boolean isMarket1000(int type) {
        return 4096 == (type & 0xf000);
    }

    public static boolean isMarket1000Base(int type) {
        return 4096 == (0xf000 & type) && (type & 0xff) == 0;
    }

    /**
     * Tests the whole high byte, not just the high nibble, for 0x23 (8960 is 0x2300).
     */
    public static boolean isKind2300(int type) {
        return 8960 == (type & 0xff00);
    }

    /**
     * Runs the same test as isMarket6000.
     */
    public static boolean isMarketType6000(int type) {
        return 24576 == (type & 0xf000);
    }

    public static boolean isMarket3000(int type) {
        return 12288 == (type & 0xf000);
    }

    /**
     * Works on the default-charset bytes, so any non-ASCII character fails. A '-' is allowed only
     * in first place, which means a lone "-" and "-12" both pass; null or empty gives false.
     */
    public static boolean isDigitsOnly(String value) {
        if (value != null && value.length() > 0) {
            byte[] valueBytes = value.getBytes();
            for (int i = 0; i < valueBytes.length; i++) {
                if (i == 0 && valueBytes[i] == '-') {
                    continue;
                }
                if (valueBytes[i] >= '0' && valueBytes[i] <= '9') {
                    continue;
                }
                return false;

            }
            return true;
        }

        return false;
    }

    /**
     * Maps codes 0, 1 and 2 to the three currency names. getCurrencyCode is the inverse and
     * returns -1 where this returns "".
     */
    public static String getCurrencyName(final String value) {
        if (null == value || value.trim().length() <= 0) {
            return "";
        }
        if ("0".equals(value)) {
            return "人民币";
        } else if ("1".equals(value)) {
            return "美元";
        } else if ("2".equals(value)) {
            return "港币";
        } else {
            return "";
        }
    }

    /**
     * Always posts to mainHandler, even from the main thread, so the toast shows after the current
     * UI work rather than during it, as showToast would do.
     */
    public static void postMessageId(final int messageId) {
        mainHandler.post(new ToastResIdRunnable(messageId));
    }

    /**
     * Text version of postMessageId, with the same always-post behavior.
     */
    public static void postMessageText(final String message) {
        mainHandler.post(new ToastStringRunnable(message));
    }

    /** 清除应用缓存目录下的全部文件，与退出时的清理相同 */
    public static void clearCache(Context context) {
        // context is not used; the shared CleanupManager instance does the work.
        CleanupManager.getInstance().cleanUp();
    }

    /**
     * A 股交易时段：周一至周五 9:30-11:30、13:00-15:00（本机时间）
     */
    public static boolean isTradingTime() {
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
            return false;
        }
        // Counts minutes since midnight: 570 is 9:30, 690 is 11:30, 780 is 13:00 and 900 is 15:00,
        // with both ends of each range included. Only weekends are excluded; public holidays are
        // not checked.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return (minute >= 570 && minute <= 690) || (minute >= 780 && minute <= 900);
    }

    /**
     * True when the asset cpsc.zip can be opened; any failure to open it gives false.
     */
    public static boolean isCpscFileAvailable() {
        try {
            WinnerApplication.getInstance().getResources().getAssets().open("cpsc.zip");
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static int getCurrencyCode(final String value) {
        if (null == value || value.trim().length() <= 0) {
            return -1;
        }
        if (value.equals("人民币")) {
            return 0;
        } else if (value.equals("美元")) {
            return 1;
        } else if (value.equals("港币")) {
            return 2;
        } else {
            return -1;
        }
    }

    public static Class<? extends Service> getMessageServiceClass() {
        // Reads message_center_mode on every call. "1" picks HsMessageService and anything else
        // picks XyMessageService, and the choice is stored in messageServiceClass. The config
        // value must be non-null.
        String messageCenterMode = WinnerApplication.getInstance().getConfigManager().getConfig("message_center_mode");
        if (messageCenterMode.equals("1")) {
            messageServiceClass = HsMessageService.class;
        } else {
            messageServiceClass = XyMessageService.class;
        }
        return messageServiceClass;
    }

    public static String getProductMallName() {
        // The products_mall_mode value may carry a display name after a colon, as "mode:name";
        // without one, the product_mall string resource is used. isProductsMallMode compares
        // against the whole value, colon part included.
        String value = WinnerApplication.getInstance().getConfigManager().getConfig("products_mall_mode");
        String[] temp = value.split(":");
        if (temp.length > 1) {
            return temp[1];
        }
        return resources.getString(R.string.product_mall);
    }
    /**
     * margin_money_pay_back_way is a comma list of flags indexed by key, and only "1" enables a
     * position. A missing config gives false.
     */
    public static boolean isRepayWay(int key) {
        String repayType = WinnerApplication.getInstance().getConfigManager().getConfig("margin_money_pay_back_way");
        if (repayType == null) {
            return false;
        } else {
            String[] strs = repayType.split("\\,");
            return strs[key] != null && "1".equals(strs[key]);
        }
    }

    /**
     * Folds a minute count into 0 to 1439 the same way getMinuteOffset ends: -100 gives 1340 and
     * 1500 gives 60.
     */
    public static int normalizeMinutes(int minuteOfDay) {
        if (minuteOfDay < 0) {
            minuteOfDay += 1440;
        }
        minuteOfDay = minuteOfDay % 1440;

        return minuteOfDay;
    }

    /**
     * Character.isLetter counts any Unicode letter, Chinese characters included, so "12中" gives
     * true. A null input throws.
     */
    public static boolean containsLetter(String input){
        boolean isContainLetter = false;
        for (int i = 0; i < input.length(); i++) {
            if(Character.isLetter(input.charAt(i))){
                isContainLetter = true;
                break;
            }
        }
        return isContainLetter;
    }

    /**
     * Trims, splits on commas and requires exactly four fields, so "a,b,c,d" gives "d" while three
     * or five fields give null. getThirdPart and splitGetField apply the same count rule.
     */
    public static String getFourthPart(String strData) {
        if (strData != null) {
            String[] datas = strData.trim().split("\\,");
            if (datas.length == 4) {
                return datas[3];
            }
        }
        return null;
    }

    public static String getThirdPart(String strData) {
        if (strData != null) {
            String[] datas = strData.trim().split("\\,");
            if (datas.length == 4) {
                return datas[2];
            }
        }
        return null;
    }

    /**
     * Maps risk type codes 0 to 6 to their labels; null or any other code gives "".
     */
    public static String getRiskTypeText(String riskType) {
        if (riskType == null) {
            return "";
        }
        if (riskType.equals("0")) {
            return "默认型";
        }
        if (riskType.equals("1")) {
            return "保守型";
        }
        if (riskType.equals("2")) {
            return "稳健型";
        }
        if (riskType.equals("3")) {
            return "积极型";
        }
        if (riskType.equals("4")) {
            return "放弃型";
        }
        if (riskType.equals("5")) {
            return "进取型";
        }
        if (riskType.equals("6")) {
            return "激进型";
        }
        return "";
    }

    /**
     * Matches on the last character only, so both "0" and "10" give the first label. The checks
     * run in order, and the first ending that fits wins. An unknown ending gives "--", and null
     * throws.
     */
    public static String getIdTypeText(String idType) {
        if (idType.endsWith("0")) {
            return "身份证";
        }
        if (idType.endsWith("1")) {
            return "外国护照";
        }
        if (idType.endsWith("2")) {
            return "营业执照";
        }
        if (idType.endsWith("3")) {
            return "军官证";
        }
        if (idType.endsWith("C")) {
            return "社会保障号";
        }
        if (idType.endsWith("D")) {
            return "解放军文职干部证";
        }
        if (idType.endsWith("E")) {
            return "警官证";
        }
        if (idType.endsWith("F")) {
            return "解放军士兵证";
        }
        if (idType.endsWith("G")) {
            return "户口簿";
        }
        if (idType.endsWith("H")) {
            return "港澳回乡通行证";
        }
        if (idType.endsWith("I")) {
            return "台湾通行证及其他有效旅行证";
        }
        if (idType.endsWith("J")) {
            return "本国护照";
        }
        if (idType.endsWith("K")) {
            return "武警文职干部证";
        }
        if (idType.endsWith("L")) {
            return "武警士兵证";
        }
        if (idType.endsWith("M")) {
            return "社会团体";
        }
        if (idType.endsWith("N")) {
            return "临时身份证";
        }
        if (idType.endsWith("P")) {
            return "全国组织机构代码";
        }
        if (idType.endsWith("Q")) {
            return "海外客户编号";
        }
        if (idType.endsWith("R")) {
            return "境外身份证";
        }
        if (idType.endsWith("S")) {
            return "港澳台居民身份证";
        }
        if (idType.endsWith("X")) {
            return "其他有效证件";
        }
        return "--";
    }

    /**
     * Accepts either the two-letter code or its Chinese label and returns the code; anything else
     * gives "".
     */
    public static String getDeclareTypeCode(String declareType) {
        if (declareType.equals("OB") || declareType.equals("买定价申报")) {
            return "OB";
        }
        if (declareType.equals("OS") || declareType.equals("卖定价申报")) {
            return "OS";
        }
        if (declareType.equals("HS") || declareType.equals("卖意向申报")) {
            return "HS";
        }
        if (declareType.equals("HB") || declareType.equals("买意向申报")) {
            return "HB";
        }
        return "";
    }

    /**
     * Levels 1 to 5 run from low to high. Any other value gives the unknown label, and null
     * throws.
     */
    public static String getRiskLevelText(String riskLevel) {
        if (riskLevel.equals("1")) {
            return "低";
        } else if (riskLevel.equals("2")) {
            return "中低";
        } else if (riskLevel.equals("3")) {
            return "中";
        } else if (riskLevel.equals("4")) {
            return "中高";
        } else if (riskLevel.equals("5")) {
            return "高";
        }
        return "未知";
    }

    /**
     * Codes 3 to 6 become type labels; any other input is returned unchanged instead of being
     * replaced.
     */
    public static String getFundTypeText(String fundType) {
        if (fundType.equals("3")) {
            fundType = "股票型";
        } else if (fundType.equals("4")) {
            fundType = "混合型";
        } else if (fundType.equals("5")) {
            fundType = "货币型";
        } else if (fundType.equals("6")) {
            fundType = "债券型";
        }
        return fundType;
    }

    /**
     * Selectors for the type argument of formatDateByType.
     */
    public static int TYPE_DATETIME = 1;
    public static int TYPE_DATE = 2;
    /**
     * TYPE_DATETIME rewrites yyyyMMddHHmmss as a date line and a time line, and any other type,
     * not only TYPE_DATE, reads yyyyMMdd. A parse failure gives the fixed zero placeholders
     * instead of the input.
     */
    public static String formatDateByType(String datetime,int type){
        SimpleDateFormat sdf = null;
        SimpleDateFormat sdf2 = null;
        String result = "";
        if(type==TYPE_DATETIME){
            sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            sdf2 = new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss");
            try {
                Date parsed = sdf.parse(datetime);
                if (parsed != null) {
                    result = sdf2.format(parsed);
                }
            } catch (Exception e) {
                result = "0-0-0\n00:00:00";
            }
        }else {
            sdf = new SimpleDateFormat("yyyyMMdd");
            sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date parsed = sdf.parse(datetime);
                if (parsed != null) {
                    result = sdf2.format(parsed);
                }
            } catch (Exception e) {
                result = "0-0-0";
            }
        }
        return result;
    }

    /**
     * Scans every network the system reports and returns true on the first one whose type name is
     * "WIFI" and that is connected. A missing manager or list gives false.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo[] networkInfo = manager.getAllNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        for (int i = 0; i < networkInfo.length; i++) {
            if (networkInfo[i].getTypeName().equals("WIFI")) {
                if(networkInfo[i].isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Matches category 4096 (0x1000) with kind 3 in the low byte; a null id throws.
     */
    public static boolean isSpecialStock(FieldId stockInfo) {
        return 4096 == stockInfo.getTypeCategory() && (stockInfo.getType() & 0xff) == 3;
    }
    /**
     * Reads the "type-name" form that getCodeWithMarket writes, so "4352-600000" becomes
     * FieldId("600000", 4352). The type goes through parseIntOrDefault, so hex such as "0x1100"
     * works and unparsable text falls back to 4352 (0x1100); the result is cast to short. A null,
     * empty or dashless key gives null.
     */
    public static FieldId parseStockKey(String stockKey) {
        FieldId fieldId = null;
        if (stockKey == null || stockKey.length() == 0) {
            return fieldId;
        }
        String[] stockInfo = stockKey.split("-");
        if (stockInfo != null && stockInfo.length >= 2) {
            fieldId = new FieldId(stockInfo[1], (short) parseIntOrDefault(stockInfo[0], 4352));
        }
        return fieldId;
    }
    /**
     * Compares this app's package with the package of the top activity of the most recent task
     * from getRunningTasks(1); when there is no task, it returns false.
     */
    public static boolean isAppInForeground(Context context) {
        String packageName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            packageName = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);


        if (tasks.size() > 0) {
            if (packageName.equals(tasks.get(0).topActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches a high byte of 0x53 (21248) or 0x54 (21504); null gives false.
     */
    public static boolean isFundTypeCode(FieldId fieldId) {
        if (null == fieldId) {
            return false;
        }
        if (21248 == (fieldId.getType() & 0xff00)) {
            return true;
        }
        if (21504 == (fieldId.getType() & 0xff00)) {
            return true;
        }
        return false;
    }

    /**
     * composite_index is a comma list of keys, each parsed by FieldId(String). The id matches when
     * the types are equal and its name ends with the key's name, so a name with extra leading
     * characters still matches. A missing config gives false.
     */
    public static boolean isCompositeIndex(FieldId fieldId) {
        String compositeIndex = WinnerApplication.getInstance().getConfigManager().getConfig("composite_index");
        if (compositeIndex != null) {
            String[] indexKeys = compositeIndex.split(",");
            if (indexKeys != null && indexKeys.length > 0) {
                for (String indexKey : indexKeys) {
                    FieldId indexId = new FieldId(indexKey);
                    if (fieldId.getName().endsWith(indexId.getName()) && fieldId.getType() == indexId.getType()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads the asset tt.bks fully into memory. A failure to open or read prints the trace and
     * returns null. The stream is closed here because readStream does not close it.
     */
    public static byte[] loadTrustStore() {
        byte[] trustStore = null;

        try {
            InputStream inStream = resources.getAssets().open("tt.bks");
            trustStore = readStream(inStream);
            try {
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return trustStore;
    }

    /**
     * Reads the raw resource client_license_unlimit into memory and closes it here; the result is
     * null when reading fails.
     */
    public static byte[] loadClientLicense() {
        InputStream inStream = resources.openRawResource(R.raw.client_license_unlimit);
        byte[] license = readStream(inStream);
        try {
            inStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return license;
    }

    public static DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    /**
     * Returns the telephone saved in preferences, with null turned into "".
     */
    public static String getSavedUser() {
        String username = WinnerApplication.getInstance().getPreferences().getUserTelephone();

        if (username == null) {
            username = "";
        }
        return username;
    }

    /**
     * Only MEDIA_MOUNTED counts, so a read-only mount gives false.
     */
    public static boolean isExternalStorageMounted() {
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        return true;
    }

    public static boolean isIntegerNumeric(String str) {
        if (!isBlank(str)) {
            try {
                Integer.parseInt(str);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Uses Float.parseFloat, which also accepts forms such as "1e3", "NaN", "Infinity" and a
     * trailing f or d. isIntegerNumeric and isDoubleNumeric follow the same pattern with their own
     * parsers, and blank text is false.
     */
    public static boolean isFloatNumeric(String str) {
        if (!isBlank(str)) {
            try {
                Float.parseFloat(str);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * trim removes only characters up to U+0020, so text holding only the full-width space U+3000
     * is not blank.
     */
    public static boolean isBlank(CharSequence str) {
        return str == null|| isEmptyOrBlank(str.toString().trim());
    }

    /** A password left empty or made of spaces is refused before it is sent. */
    public static boolean isInvalidPassword(String password) {
        return isBlank(password);
    }

    public static boolean isDoubleNumeric(String str) {
        if (!isBlank(str)) {
            try {
                Double.parseDouble(str);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Parses the saved yyyy-MM-dd value as local midnight and returns the whole days since then,
     * cut toward zero and made non-negative, so 2.5 days gives 2. A missing or unparsable value
     * gives -1.
     */
    public static int getDaysSinceLastScan(){
        String lastScannerJumpTime = WinnerApplication.getInstance().getPreferences().getString("last_sacnner_time");
        if(!TextUtils.isEmpty(lastScannerJumpTime)){
            Date startDate;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                startDate = sdf.parse(lastScannerJumpTime);
            } catch (ParseException e) {
                e.printStackTrace();
                return -1;
            }
            Date now = new Date();
            long diff = now.getTime() - startDate.getTime();
            long days = Math.abs(diff / (1000 * 60 * 60 * 24));
            return (int)days;
        }
        return -1;
    }
    /**
     * Removes everything up to the first '-' when that dash is neither first nor last: "1-600000"
     * gives "600000", while "-5" and "a-" come back unchanged. Blank text gives null, and null
     * throws.
     */
    public static String stripPrefixBeforeDash(String str) {
        if (isEmptyOrBlank(str.trim())){
            return null;
        }
        if (str.indexOf("-") > 0 && str.length() > (str.indexOf("-") + 1)) {
            return str.substring(str.indexOf("-") + 1);
        }
        return str;
    }

    /**
     * Generalizes getThirdPart and getFourthPart: with exactly four fields it returns field number
     * code, so code must be 0 to 3.
     */
    public static String splitGetField (String strData, int code){
        if (strData != null) {
            String[] datas = strData.trim().split("\\,");
            if (datas.length == 4) {
                return datas[code];
            }
        }
        return null;
    }
    /**
     * Stops the class that the config selects now, and only if that service is running in this
     * package. If message_center_mode changed since the start, the other class is the one checked.
     */
    public static void stopMessageService(Context context){
        Intent intent = null;
        intent = new Intent();
        intent.setClass(context, getMessageServiceClass());
        if (isServiceRunning(getMessageServiceClass(), context)) {
            context.stopService(intent);
        }
    }
    /**
     * Starts the configured message service unless it is already running, so repeated calls start
     * it only once.
     */
    public static void startMessageService(Context context) {
        Intent intent = null;
        intent = new Intent();
        intent.setClass(context, getMessageServiceClass());
        if (!(isServiceRunning(getMessageServiceClass(),context))) {
            context.startService(intent);
        }
    }
    /**
     * Applies the same trim rule as isBlank, but only to a String.
     */
    public static boolean isEmptyOrBlank(String str) {
        return (str == null || str.trim().equals(""));
    }
    /**
     * Requires both the class name and this app's package to match among the running services, so
     * a service with the same class name in another app does not count.
     */
    public static boolean isServiceRunning(Class<? extends Service> serviceClass, Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList == null || (serviceList.size() == 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceClass.getName().equals(serviceList.get(i).service.getClassName()) == true
                    && context.getPackageName().equals(serviceList.get(i).service.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the text before the first '-', so "1-600000" gives "1". Without a dash the input
     * comes back as is, null included.
     */
    public static String getPrefixBeforeDash(final String origin) {
        if(origin != null && origin.contains("-")){
            return origin.substring(0, origin.indexOf("-"));
        }
        return origin;
    }

    /**
     * The system number of the current account's trade functions: 111 futures (level 2), 112
     * credit (level 3), 103 securities (level 1), as the futures and credit pages send them.
     */
    public static int getTradeAccountCode() {
        // The session must exist, since it is used without a null check; a session at none of the
        // three levels gives 0.
        UserSession userSession = WinnerApplication.getInstance().getCacheManager().getCurrentSession();
        if (userSession.isSecondaryLevel()) {
            return 111;
        } else if (userSession.isTertiaryLevel()) {
            return 112;
        } else if (userSession.isPrimaryLevel()) {
            return 103;
        }
        return 0;
    }

    /**
     * Works like formatAmountWithUnit but with three truncated decimals and no blank handling:
     * 123456789 gives "1.234亿" and 50000 gives "5.000万". Non-numeric or null input throws.
     */
    public static String formatAmountDecimal3(String str) {
        String result = str;
        double dValue = Double.parseDouble(result);

        if (dValue > 10000) {
            if (dValue > 100000000) {
                result = formatDecimals(3, String.valueOf(dValue / 100000000)) + "亿";
            } else {
                result = formatDecimals(3, String.valueOf(dValue / 10000)) + "万";
            }
        } else {
            result = formatDecimals(3, String.valueOf(dValue));
        }

        return result;
    }

    // Type codes: the high nibble is the market (0x1000 Shanghai/Shenzhen, 0x2000 Hong Kong,
    // 0x3000 cultural exchange, 0x4000 futures, 0x5100-0x52FF foreign indexes, 0x7000 stock
    // options, 0x8000 forex, 0xA500 blocks); within 0x1000 the low byte is the kind (0 index,
    // 1 A share, 2 B share, 3 bond, 4 fund, 6 SME board, 0x0d ChiNext).

    /** A and B shares of Shanghai and Shenzhen, the SME board and ChiNext included. */
    public static boolean isStock(int type) {
        int kind = type & 0xff;
        return isMarket1000(type) && (kind == 1 || kind == 2 || kind == 6 || kind == 0x0d);
    }

    /** Other securities of the 0x1000 market: neither index nor share (bonds, funds, ...). */
    public static boolean isOtherSecurity(int type) {
        return isMarket1000(type) && (type & 0xff) != 0 && !isStock(type);
    }

    /** An index of the 0x1000 market outside the Shanghai (0x1100) and Shenzhen (0x1200) lists. */
    public static boolean isSpecialIndex(int type) {
        // The bits 0x0f00 give the exchange, so 0x1300 yields 0x0300 and passes, while 0x1100 and
        // 0x1200 fail.
        int exchange = type & 0x0f00;
        return isMarket1000Base(type) && exchange != 0x0100 && exchange != 0x0200;
    }

    public static boolean isBondType(int type) {
        return isMarket1000(type) && (type & 0xff) == 3;
    }

    public static boolean isBond(FieldId fieldId) {
        return fieldId != null && isBondType(fieldId.getType());
    }

    public static boolean isForexType(int type) {
        return 0x8000 == (type & 0xf000);
    }

    public static boolean isForeignIndexType(int type) {
        return type >= 0x5100 && type < 0x52ff;
    }

    /** Block indexes (0xA5xx). */
    public static boolean isBlockIndexCode(int type) {
        return 0xa500 == (type & 0xff00);
    }

    public static boolean isOptionCode(int type) {
        return isMarket7000(type);
    }

    public static boolean isCulturalIndex(int type) {
        return isMarket3000(type) && (type & 0xff) == 0;
    }

    /** Futures, whose charts carry the position cost (5014) instead of the chip data. */
    public static boolean isSpecialCode(int type) {
        return isFuturesMarket(type);
    }

    public static boolean isSpecialCode(FieldId fieldId) {
        return fieldId != null && isSpecialCode(fieldId.getType());
    }

    public static boolean hasPositionCost(FieldId fieldId) {
        return isSpecialCode(fieldId);
    }

    /** Share codes (six digits) whose K line is asked for ex-rights adjusted (0x411). */
    public static boolean isPositionCode(String code) {
        // isDigitsOnly lets a leading '-' through, so the startsWith test is what keeps "-12345"
        // out.
        return code != null && code.length() == 6 && isDigitsOnly(code) && !code.startsWith("-");
    }

    /** Markets with no daily price limits: Hong Kong, forex and foreign indexes. */
    public static boolean hidesLimitPrices(int type) {
        return isMarket2000(type) || isForexType(type) || isForeignIndexType(type);
    }

    /** A security name for a title, without the padding spaces (half or full width). */
    public static String formatName(String name) {
        // Removes every run of whitespace and U+3000 anywhere in the name, not only at the ends,
        // so "平 安" becomes "平安".
        return name == null ? "" : name.replaceAll("[\\s\u3000]+", "");
    }

    public static String formatStockCode(String code) {
        return code == null ? "" : code.trim();
    }

    /** value divided by unit, two decimals. */
    public static String formatAmount(float value, int unit) {
        // A unit of 0 is treated as 1 so there is no division by zero; (12345, 100) gives
        // "123.45".
        return new DecimalFormat("0.00").format(value / (unit == 0 ? 1 : unit));
    }

    /** 银行显示名："[银行代码]银行名称" */
    public static String formatBankNo(String bankNo, String bankName) {
        return "[" + bankNo + "]" + bankName;
    }

    /** 状态名转状态码："正常"为"0"，其余（暂停）为"1" */
    public static String toStatusCode(String statusName) {
        // Any other value, null included, maps to "1".
        return "正常".equals(statusName) ? "0" : "1";
    }
}
