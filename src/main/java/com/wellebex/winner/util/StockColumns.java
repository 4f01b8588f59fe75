/*
 * Turns quote records, index quotes and currency info into rows of table cells, and copies pushed
 * quote updates into a quote record's field map. fillQuoteFields stores pushed values under the
 * record ids that buildCells later reads, such as 49, 47, 48, 50, 51, 72 and 53 to 71, with prices
 * multiplied by the static unit. buildCells first parses a set of base values from the record. It
 * then maps each requested column id to a cell through one switch, using the small factory
 * helpers, scaleCell and formatCellByType. The statics unit and decimalFormat are shared by all
 * calls: buildCells must set decimalFormat before scaleCell runs, and fillQuoteFields and
 * buildCells both overwrite unit.
 */
package com.wellebex.winner.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.wellebex.core.packet.AmountValue;
import com.wellebex.core.packet.FieldId;
import com.wellebex.market.CurrencyInfo;
import com.wellebex.market.IndexQuote;
import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.CellItem;
import com.wellebex.winner.application.hsactivity.base.adapter.QuoteTableAdapter;
import com.wellebex.winner.cache.NameIndexPair;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

public final class StockColumns {
    /**
     * Both font sizes are converted from pixel dimensions to sp once, when the class loads, and
     * every cell factory below reuses them.
     */
    private static float smallFontSize =  StringUtils.pxToSp(StringUtils.getDimenPixel(R.dimen.font_small));//字体大小
    private static float smallerFontSize =  StringUtils.pxToSp(StringUtils.getDimenPixel(R.dimen.font_smaller));//字体大小
    /**
     * Colours are resolved once at class load. redColor and greenColor mark positive and negative
     * values in the sign-coloured cells.
     */
    static int yellowColor = ColorUtils.getColor(R.color.yellow);
    static int redColor = ColorUtils.getColor(R.color.red);
    static int greenColor = ColorUtils.getColor(R.color.green);
    /**
     * Price divisor used by scaleCell, and the multiplier applied to prices in fillQuoteFields. It
     * starts at 1000 and is replaced by fillQuoteFields on each call and by buildCells whenever
     * market info exists, so the last writer sets it for everyone.
     */
    static int unit = 1000;
    /**
     * Stays null until buildCells assigns it from StockInfoMessage.formatFor. scaleCell and
     * several columns format with whatever the most recent buildCells call stored here.
     */
    static DecimalFormat decimalFormat;

    public static int pricePrecision = 4;
    public static int maxDigits = 16;
    /**
     * 空数据显示为 --
     */
    private static CellItem emptyCell() {
        // buildCells starts every column from this cell, so an id with no case, or a case that
        // leaves the cell alone, shows "--" in white.
        return colorStringCell("--", smallerFontSize, Color.WHITE);
    }

    /**
     * 价格数据显示，按涨跌着色
     */
    private static CellItem textCell(DdxQuery quote, byte id) {
        String text = quote.getFieldString(id);
        // The field text must parse as a float, and its sign against zero picks the colour.
        int textColor = ColorUtils.compareColor(Float.parseFloat(text), 0.0F);
        return new CellItem(new QuoteTableAdapter(WinnerApplication.getInstance()), text, textColor);
    }

    /**
     * 两个字段大小不一
     */
    private static CellItem pairCell(DdxQuery detail, byte firstId, byte secondId, float firstSize, float secondSize) {
        // The parent holds no text of its own. buildCells adds one cell per id, so the two-id call
        // always yields exactly two children to size and right-align.
        CellItem cell = new CellItem(new QuoteTableAdapter(WinnerApplication.getInstance()));
        CellItem[] children = buildCells(detail, new byte[]{firstId, secondId});
        children[0].setTextSize(firstSize);
        children[1].setTextSize(secondSize);
        children[0].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        children[1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        cell.setChildren(children);
        return cell;
    }

    /**
     * 文本显示，去除首尾空格
     */
    private static CellItem textCellWithSize(DdxQuery quote, byte id, float textSize) {
        String field = quote.getFieldString(id);
        // Null is passed on as the cell text. Callers that need a placeholder, such as cases 11
        // and 35, test for it afterwards.
        if (field != null)
            field = field.trim();
        return new CellItem(new QuoteTableAdapter(WinnerApplication.getInstance()), field, textSize);
    }

    private static CellItem colorTextCell(DdxQuery detail, byte id, float textSize, int color) {
        CellItem cell = textCellWithSize(detail, id, textSize);
        cell.setTextColor(color);
        return cell;
    }

    /**
     * 按照该值大于零(红)、等于零(白)、小于零(绿)着色
     */
    private static CellItem signedColorCell(DdxQuery quote, byte id, float textSize) {
        String field = quote.getFieldString(id);
        if (field == null)
            field = "0";
        Float value = Float.parseFloat(field);
        int color = ColorUtils.getColor(R.color.white);
        // Values that StringUtils.isZero treats as zero stay white. Anything else is red above
        // zero and green below.
        if (!StringUtils.isZero(value)) {
            color = (value > 0) ? redColor : greenColor;
        }
        return new CellItem(new QuoteTableAdapter(WinnerApplication.getInstance()), quote.getFieldString(id), textSize, color);

    }

    private static CellItem intCell(DdxQuery quote, byte id, int color) {
        // The field text is formatted to two decimal places by DecimalUtils.formatScale before the
        // cell is built.
        return new CellItem(new QuoteTableAdapter(WinnerApplication.getInstance()), DecimalUtils.formatScale(quote.getFieldString(id), 2), color);
    }

    private static CellItem stringCell(String text, float textSize) {
        return new CellItem(new QuoteTableAdapter(WinnerApplication.getInstance()), text, textSize);
    }

    private static CellItem colorStringCell(String text, float textSize, int textColor) {
        CellItem cell = stringCell(text, textSize);
        cell.setTextColor(textColor);
        return cell;
    }

    /**
     * Returns "--" if either price is zero. Otherwise it returns the change relative to the
     * absolute base, with two decimals. Example: new 10.5 and base 10 give 0.5 * 100 / 10 =
     * "5.00%". Base -4 and new -2 give 2 * 100 / 4 = "50.00%".
     */
    public static String formatPercent(float newPrice, float basePrice) {
        if (StringUtils.isZero(basePrice) || StringUtils.isZero(newPrice))
            return "--";
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format((newPrice - basePrice) * 100 / Math.abs(basePrice)) + "%";
    }

    private static String nullToZero(String value) {
        if (value == null)
            value = "0.0";
        return value;
    }

    /**
     * 将字段Id对应的字段从pushEntity中拷贝到destEntity中
     */
    public static void fillQuoteFields(DdxQuery destEntity, PushMessage pushEntity, byte[] fieldIds) {
        // unit is recomputed from the push's security info before the loop, so every price written
        // by this call uses it. Example: a new price of 12.5 with unit 1000 is stored as
        // "12500.0", and scaleCell divides it back later.
        final FieldId quoteEntity = pushEntity.getSecurityInfo();
        unit = (int) StringUtils.getStockValue(quoteEntity);
        for (byte fieldId : fieldIds) {
            byte targetId = fieldId;
            String targetVal = null;
            // Each push id is remapped to a record id: 2→49, 6→50, 7→51, 8 and 22→47, 9 and 23→48,
            // 18→99, 19→98, 20→78. Case 14 writes its fields directly and leaves targetVal null.
            // Other ids write nothing.
            switch (fieldId) {
                case 2:
                    targetId = 49;
                    float price = pushEntity.getNewPrice();
                    targetVal = String.valueOf(price * unit);
                    break;
                case 14:
                    // Field 72 gets the volume unit times 100 when the index is 0 and the type
                    // category is not 8192. Otherwise it gets the raw volume unit. buildCells
                    // reads it back as unitSize.
                    destEntity.setFieldValue((byte) 72, String.valueOf(quoteEntity.getIndex() == 0 && quoteEntity.getTypeCategory() != 8192
                            ? pushEntity.getVolumeUnit() * 100 : pushEntity.getVolumeUnit()));
                    // Buy volumes go to the odd ids 53 to 61 and sell volumes to 63 to 71. Case 14
                    // of buildCells sums these ten fields.
                    destEntity.setFieldValue((byte) 53, String.valueOf(pushEntity.getBuyVolume()));
                    destEntity.setFieldValue((byte) 55, String.valueOf(pushEntity.getBuyVolume2()));
                    destEntity.setFieldValue((byte) 57, String.valueOf(pushEntity.getBuyVolume3()));
                    destEntity.setFieldValue((byte) 59, String.valueOf(pushEntity.getBuyVolume4()));
                    destEntity.setFieldValue((byte) 61, String.valueOf(pushEntity.getBuyVolume5()));
                    destEntity.setFieldValue((byte) 63, String.valueOf(pushEntity.getSellVolume()));
                    destEntity.setFieldValue((byte) 65, String.valueOf(pushEntity.getSellVolume2()));
                    destEntity.setFieldValue((byte) 67, String.valueOf(pushEntity.getSellVolume3()));
                    destEntity.setFieldValue((byte) 69, String.valueOf(pushEntity.getSellVolume4()));
                    destEntity.setFieldValue((byte) 71, String.valueOf(pushEntity.getSellVolume5()));
                    break;
                case 6:
                    targetId = 50;
                    targetVal = String.valueOf(pushEntity.getVolume());
                    break;
                case 7:
                    targetId = 51;
                    float amount = pushEntity.getTotalAmount();
                    targetVal = String.valueOf(amount);
                    break;
                case 8:
                case 22:
                    targetId = 47;
                    float high = pushEntity.getHighPrice();
                    targetVal = String.valueOf(high * unit);
                    break;
                case 9:
                case 23:
                    targetId = 48;
                    float low = pushEntity.getLowPrice();
                    targetVal = String.valueOf(low * unit);
                    break;
                case 18:
                    targetId = 99;
                    targetVal = String.valueOf(pushEntity.getRefCount());
                    break;
                case 19:
                    targetId = 98;
                    targetVal = String.valueOf(pushEntity.getTradeCountB());
                    break;
                case 20:
                    targetId = 78;
                    float average = pushEntity.getAverageTradePrice();
                    targetVal = String.valueOf(average * unit);
                    break;
                default:
                    break;
            }

            // Only cases that produced a value write under targetId, so ids with no mapping leave
            // destEntity unchanged.
            if (targetVal != null) {
                destEntity.setFieldValue(targetId, targetVal);
            }
        }
    }

    /**
     * 格式化字段显示
     */
    private static void formatCellByType(CellItem cell, byte fieldId) {
        String txStr = cell.getText();
        // A null text leaves the cell as it is, with no placeholder.
        if (txStr == null) {
            return;
        }
        String strddtrade_time = null;
        // Ids -8, -7 and -6 need at least 14 characters to format as a date-time, and -5 needs 8
        // for a date. Shorter text shows a zero placeholder. Id -3 is divided by 1E06, so
        // "2500000" becomes formatAmount(2.5) followed by "%". "0" is kept as is, with no "%". Any
        // other id keeps its text.
        switch (fieldId) {
            case -8:
            case -6:
            case -7:
                if (txStr.length() < 14) {
                    strddtrade_time = "0-0-0\n00:00:00";
                } else
                    strddtrade_time = StringUtils.formatDateByType(txStr,
                            StringUtils.TYPE_DATETIME);
                break;
            case -5:
                if (txStr.length() < 8) {
                    strddtrade_time = "0-0-0";
                } else {
                    strddtrade_time = StringUtils.formatDateByType(txStr, StringUtils.TYPE_DATE);
                }
                break;
            case -3:
                if (!txStr.equals("0")) {
                    strddtrade_time = DecimalUtils.formatAmount(Double.valueOf(txStr) / 1E06) + "%";
                } else {
                    strddtrade_time = txStr;
                }
                break;
            default:
                strddtrade_time = txStr;
        }
        cell.setText(strddtrade_time);
    }

    /**
     * 单位转换
     */
    private static void scaleCell(CellItem cell, int unit) {
        // Null cells, null text and "--" pass through unchanged, so placeholders survive scaling.
        // Any other text must parse as a float. Example: "12340.0" with unit = 1000 becomes 12.34 in
        // decimalFormat's style.
        if (cell == null)
            return;
        if (cell.getText() == null)
            return;
        if (cell.getText().equals("--"))
            return;
        float newPrice = Float.valueOf(cell.getText());
        // The precision of the output follows decimalFormat as last set by buildCells, not the
        // security of this cell.
        String show = decimalFormat.format(newPrice / unit);
        cell.setText(show);
    }

    /**
     * Returns size "--" cells. A size of zero or less gives an empty array.
     */
    public static CellItem[] emptyCells(int size) {
        ArrayList<CellItem> cells = new ArrayList<CellItem>();
        for (int i = 0; i < size; i++) {
            cells.add(stringCell("--", smallerFontSize));
        }
        return cells.toArray(new CellItem[]{});
    }

    /**
     * Builds four cells: local name, local code and price, then one cell with two children holding
     * the base currency name and code.
     */
    public static CellItem[] buildSummaryCells(CurrencyInfo info) {
        ArrayList<CellItem> cells = new ArrayList<CellItem>();

        cells.add(stringCell(info.getLocalCurrencyName(), smallerFontSize));
        cells.add(stringCell(info.getLocalCurrency(), smallerFontSize));
        cells.add(stringCell(info.getEnNewPrice(), smallerFontSize));

        CellItem chg = new CellItem(new QuoteTableAdapter(WinnerApplication.getInstance()));
        CellItem[] children = new CellItem[2];
        children[0] = stringCell(info.getBaseCurrencyName(), smallerFontSize);
        children[1] = stringCell(info.getBaseCurrency(), smallerFontSize);
        chg.setChildren(children);
        cells.add(chg);
        // Name and code are left-aligned. For the later cells, a parent with children has gravity
        // set on each child rather than on itself.
        for (int i = 0; i < 2; i++) {
            cells.get(i).setGravity(Gravity.LEFT);
        }
        for (int i = 2; i < cells.size(); i++) {
            CellItem item = cells.get(i);
            CellItem[] itemChildren = item.getChildren();
            if (itemChildren != null) {
                for (CellItem m : itemChildren) {
                    m.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
            } else {
                item.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
        }
        return cells.toArray(new CellItem[]{});
    }

    /**
     * Builds exactly sixteen cells in a fixed order. Close, change and growth share the growth
     * colour. Max and min are coloured against close, and several totals are always yellow.
     */
    public static CellItem[] buildDetailCells(IndexQuote quote) {
        final ArrayList<CellItem> cells = new ArrayList<CellItem>();

        int yellow = ColorUtils.getColor(R.color.yellow);
        // 颜色，现价，最大值，最小值的比较。
        float compPricevalue = 0;
        float max = 0;
        float min = 0;
        int color = Color.WHITE;
        // Growth is parsed last. A failure on close, max or min therefore leaves the colour white.
        try {
            compPricevalue = Float.valueOf(quote.getClose());
            max = Float.valueOf(quote.getMax());
            min = Float.valueOf(quote.getMin());
            float growth = Float.valueOf(quote.getPriceGrowth());
            color = ColorUtils.compareColor(growth, 0);
        } catch (Exception e) {
            // 解析失败时保留已取得的值
        }

        cells.add(stringCell(quote.getSimpleName(), smallerFontSize));
        cells.add(stringCell(quote.getCode(), smallerFontSize));

        cells.add(colorStringCell(quote.getClose(), smallerFontSize, color));
        cells.add(colorStringCell(quote.getPriceUp(), smallerFontSize, color));
        cells.add(colorStringCell(quote.getPriceGrowth() + "%", smallerFontSize, color));

        cells.add(colorStringCell(quote.getIndexBase(), smallerFontSize, yellow));
        cells.add(stringCell(quote.getIndexbaseDate(), smallerFontSize));
        cells.add(colorStringCell(quote.getBalance(), smallerFontSize, yellow));

        cells.add(stringCell(quote.getOpen(), smallerFontSize));
        // If close fails to parse, max, min and the base all stay 0, so both cells are compared as
        // 0 with 0.
        cells.add(colorStringCell(quote.getMax(), smallerFontSize, ColorUtils.compareColor(max, compPricevalue)));
        cells.add(colorStringCell(quote.getMin(), smallerFontSize, ColorUtils.compareColor(min, compPricevalue)));
        cells.add(colorStringCell(quote.getMarketValue(), smallerFontSize, yellow));
        cells.add(colorStringCell(quote.getWeightedAverage(), smallerFontSize, yellow));

        cells.add(stringCell(quote.getEndDate(), smallerFontSize));
        cells.add(stringCell(quote.getSimplePinyin(), smallerFontSize));
        cells.add(stringCell(quote.getRegion(), smallerFontSize));


        // Only the name and code cells are left-aligned. All later cells are right-aligned and
        // vertically centred.
        for (int i = 0; i < 2; i++) {
            cells.get(i).setGravity(Gravity.LEFT);
        }
        for (int i = 2; i < cells.size(); i++) {
            cells.get(i).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }

        return cells.toArray(new CellItem[]{});
    }

    /**
     * 针对从Iterator<DdxQuery>结构中获取单笔报价数据
     */
    public static CellItem[] buildCells(DdxQuery quote, byte[] fieldIds) {
        // Callers get null, not an empty array, when the quote or the id list is null.
        if (quote == null || fieldIds == null)
            return null;
        ArrayList<CellItem> cells = new ArrayList<CellItem>();
        CellItem cell = null;
        // The base values default to 0 and unitSize to 1. An exception inside the try block keeps
        // the values already parsed and leaves the rest at these defaults.
        FieldId field = quote.getRow();
        float price = 0;
        float prevPrice = 0;
        float open = 0;
        double amplitude = 0;
        float max = 0;
        float min = 0;
        float priceBase = 0;
        int unitSize = 1;
        try {
            // This is set first because scaleCell and several cases format with the shared static.
            // A recursive call from pairCell sets it again for the same quote.
            decimalFormat = StockInfoMessage.formatFor(field);

            // open is taken from field 49, the field fillQuoteFields fills with the pushed price
            // times unit, so it is still in scaled units here.
            if (quote.getFieldString((byte) 49) != null)
                open = Float.valueOf(quote.getFieldString((byte) 49));

            // 比较基准价只有在后续字段全部解析成功后才生效
            float lastClose = 0;
            if (quote.getFieldString((byte) 2) != null)
                lastClose = Float.valueOf(quote.getFieldString((byte) 2));

            if (quote.getFieldString((byte) 77) != null)
                priceBase = Float.valueOf(quote.getFieldString((byte) 77));

            if (quote.getFieldString((byte) 47) != null)
                max = Float.valueOf(quote.getFieldString((byte) 47));

            if (quote.getFieldString((byte) 48) != null)
                min = Float.valueOf(quote.getFieldString((byte) 48));

            String volume = quote.getFieldString((byte) 50);

            //存在字段72时按其单位换算
            if (!TextUtils.isEmpty(quote.getFieldString((byte) 72)) && field.getTypeCategory() != 8192 ||
                    (field.getType() == 9729 && quote.getFieldString((byte) 72) != null)) {
                // Applies to a non-empty field 72 with category other than 8192, or to type 9729
                // with any non-null field 72. A value of zero or less becomes 1, and index 0
                // multiplies it by 100. For example, "1" at index 0 gives unitSize 100.
                unitSize = Integer.valueOf(quote.getFieldString((byte) 72));
                if (unitSize <= 0) {
                    unitSize = 1;
                }
                if (field.getIndex() == 0)
                    unitSize = unitSize * 100;
            }

            if (volume != null) {
                // price holds field 50, not a price. It is multiplied by 100 for index 0 outside
                // category 8192 and is used by cases 6, 12 and 13.
                price = Float.valueOf(nullToZero(quote.getFieldString((byte) 50)));
                if (field.getIndex() == 0 && field.getTypeCategory() != 8192)
                    price = price * 100;
            }
            if (quote.getFieldString((byte) 51) != null) {
                // amplitude comes from field 51 and is multiplied by 100 only for index 0 in
                // category 4096.
                amplitude = Double.valueOf(nullToZero(quote.getFieldString((byte) 51)));
                if (field.getIndex() == 0 && field.getTypeCategory() == 4096)
                    amplitude = amplitude * 100.0;
            }
            // The non-short-circuit | runs all three checks. For futures and option types the
            // comparison base becomes field 77 instead of field 2.
            if (StringUtils.isFutures(field) | StringUtils.isOptionCode(field.getType()) | StringUtils.isFuturesMarket(field.getType())) {
                lastClose = priceBase;
            }
            prevPrice = lastClose;
            StockInfoMessage.getInstance();
            // unit changes only when market info exists for this type. Otherwise it keeps the
            // value from whichever call set it last.
            MarketInfo stockInfo = StockInfoMessage.infoById(field.getType());
            if (stockInfo != null)
                unit = stockInfo.scale;
        } catch (Exception e) {
            // Parse failures are printed and the loop below still runs with the partial values.
            e.printStackTrace();
        }

        AmountValue amountValue = null;
        // Field 117 is read only for futures and option types. For other types, cases 46 and 47
        // show the empty placeholder cell.
        if (StringUtils.isFuturesMarket(field.getType()) || StringUtils.isOptionCode(field.getType())) {
            amountValue = (AmountValue) quote.getFieldValue((byte) 117);
        }

        for (int i = 0; i < fieldIds.length; i++) {
            byte id = fieldIds[i];
            // Resetting to the empty cell on each pass means an id without a case, or case 46 or
            // 47 without amountValue, shows "--" instead of the previous column.
            cell = emptyCell();
            switch (id) {
                case -1: // 占位用内容为空的item
                    // Case -1 is a blank spacer with no font size or colour set.
                    cell = new CellItem(new QuoteTableAdapter(WinnerApplication.getInstance()), "");
                    break;
                case 1:
                    cell = stringCell(quote.getRow().getName(), smallerFontSize);
                    cell.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    break;
                case 0:
                    String value = quote.getFieldString((byte) 1);
                    // Field 1 is converted to half-width characters and trimmed, then shown
                    // left-aligned in the small font.
                    if (value != null)
                        value = StringUtils.toHalfWidth(value).trim();
                    cell = new CellItem(new QuoteTableAdapter(WinnerApplication.getInstance()), value, smallFontSize);
                    cell.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    break;
                case 2:
                    cell = colorStringCell(String.valueOf(open), smallerFontSize, ColorUtils.compareColor(open, prevPrice));
                    // A zero open shows "--" rather than a scaled "0.0". Otherwise open is divided
                    // by unit: 12500 with unit 1000 gives 12.5 in decimalFormat's style.
                    if(StringUtils.isZero(open)){
                        cell.setText("--");
                    }else{
                        scaleCell(cell,unit);
                    }
                    break;
                case 3: // 涨跌
                    // The raw difference is formatted first, then scaleCell parses that text and
                    // divides it by unit. Example: 12500 − 12000 = 500 becomes 0.5. A "--" text
                    // passes through scaleCell unchanged.
                    cell = colorStringCell(StringUtils.isZero(prevPrice) || StringUtils.isZero(open) ? "--" : decimalFormat.format((open - prevPrice)), smallerFontSize, ColorUtils.compareColor(open, prevPrice));
                    //用于单位转换
                    scaleCell(cell, unit);
                    break;
                case 4:// 涨幅
                    // The percentage uses unscaled values, since unit cancels in the ratio.
                    // Example: 12500 against 12000 gives 500 * 100 / 12000 = "4.17%".
                    cell = colorStringCell(formatPercent(open, prevPrice), smallerFontSize, ColorUtils.compareColor(open, prevPrice));
                    break;
                case 5: // 昨收
                    cell = textCellWithSize(quote, (byte) 2, smallerFontSize);
                    scaleCell(cell, unit);// 防止出现价格单位 例如：千手
                    break;
                case 6:
                    // Shows field 50 divided by unitSize with two decimals, for example 50000 /
                    // 100 = 500. The division runs in float before the BigDecimal is built.
                    cell = colorStringCell(StringUtils.formatNumberDecimals("" + new BigDecimal(price / unitSize), 2), smallerFontSize, yellowColor);
                    break;
                case 7:
                    cell = colorStringCell(decimalFormat.format(amplitude), smallerFontSize, yellowColor);
                    // The formatted amplitude is parsed back to a double and reformatted, then
                    // StringUtils.formatNumberDecimals trims it to two decimals.
                    cell.setText(StringUtils.formatNumberDecimals(decimalFormat.format((Double.valueOf(cell.getText())) * 1.0), 2));
                    break;
                case 8:
                case 22:
                    // Cases 8/22, 9/23 and 10 all show a plain "--" while open is zero. This plain
                    // cell has no font size or colour set.
                    if (StringUtils.isZero(open)) {
                        cell = plainCell("--");
                    } else {
                        cell = colorStringCell(String.valueOf(max), smallerFontSize, ColorUtils.compareColor(max, prevPrice));
                        scaleCell(cell, unit);
                    }
                    break;
                case 9:
                case 23:
                    if (StringUtils.isZero(open)) {
                        cell = plainCell("--");
                    } else {
                        cell = colorStringCell(String.valueOf(min), smallerFontSize, ColorUtils.compareColor(min, prevPrice));
                        scaleCell(cell, unit);
                    }
                    break;
                case 10:
                    if (StringUtils.isZero(open)) {
                        cell = plainCell("--");
                    } else {
                        // PercentUtils.percentage combines the base, max and min. Its result is
                        // formatted by StringUtils.getDecimalFormat with "%" appended.
                        float space = PercentUtils.percentage(prevPrice, max, min);
                        cell = colorStringCell(
                                StringUtils.getDecimalFormat().format(space) + "%",
                                smallerFontSize, yellowColor);
                    }
                    break;
                case 11:
                    cell = signedColorCell(quote, (byte) 106, smallerFontSize);
                    // A null field 106 becomes "--". Otherwise "%" is appended while the sign
                    // colour is kept.
                    cell.setText(cell.getText() == null ? "--" : cell.getText() + "%");
                    break;
                case 12:
                    String text = null;
                    float value1 = 0;
                    float value2 = 0;
                    // Field 12 is read only when the app type is not "cultural" and the index is
                    // 2. Every other case reads field 14.
                    if (!WinnerApplication.getInstance().getTaskManager().getAppType().equals("cultural")) {
                        if ((field.getIndex()) == 2) {
                            text = quote.getFieldString((byte) 12);
                            value1 = text != null ? Float.valueOf(text) : 0;
                        } else {
                            text = quote.getFieldString((byte) 14);
                            value1 = text != null ? Float.valueOf(text) : 0;
                        }
                    } else {
                        text = quote.getFieldString((byte) 14);
                        value1 = text != null ? Float.valueOf(text) : 0;
                    }
                    // The ratio is price / (value1 * 10000) * 100. Example: price 50000 and value1
                    // 100 give 50000 / 1000000 * 100 = "5.00%". A zero value1 gives "--".
                    value2 = value1 * 10000;
                    NameIndexPair nameIndex = new NameIndexPair();
                    String ratio = "--";
                    if (value2 != 0) {
                        ratio = StockInfoMessage.FORMAT_2DP.format(price / value2 * 100) + "%";
                    }
                    nameIndex.text = ratio;
                    // NameIndexPair only carries the text and a fixed colour value into
                    // colorStringCell.
                    nameIndex.index = -859136;
                    cell = colorStringCell(nameIndex.text, smallerFontSize, nameIndex.index);
                    break;
                case 13:
                    String outside = quote.getFieldString((byte) 3);
                    String inside = quote.getFieldString((byte) 93);
                    float outsideValue = 0;
                    int insideValue = 0;
                    float instantValue = 0;
                    if (outside != null) {
                        // Fields 3 and 93 must be integer strings when present, or Integer.valueOf
                        // throws. A missing field counts as 0.
                        outsideValue = Integer.valueOf(outside);
                    }
                    if (inside != null) {
                        insideValue = Integer.valueOf(inside);
                    }
                    instantValue = price / unitSize;
                    nameIndex = new NameIndexPair();
                    // 默认每日交易分钟数，市场信息中有配置时以其为准
                    short minutes = 240;
                    if (field != null && StockInfoMessage.getInstance() != null) {
                        StockInfoMessage.getInstance();
                        MarketInfo market = StockInfoMessage.infoById(field.getType());
                        if (market != null && market.tradeMinutes > 0) {
                            StockInfoMessage.getInstance();
                            minutes = StockInfoMessage.infoById(field.getType()).tradeMinutes;
                        }
                    }
                    float temp = 0;
                    // Result is instant * minutes / inside / outside. The inside divisor is
                    // skipped when it is 0. Example: 500 * 240 / 10 / 20 = "600.00". A zero
                    // instant value or outside value gives "0.00".
                    if (instantValue != 0 && outsideValue != 0) {
                        float param = 0;
                        if (insideValue == 0) {
                            param = instantValue * minutes;
                        } else {

                            param = instantValue * minutes / insideValue;
                        }
                        temp = param / outsideValue;
                    }
                    nameIndex.text = String.valueOf(StockInfoMessage.FORMAT_2DP.format(temp));
                    nameIndex.index = -859136;
                    cell = colorStringCell(nameIndex.text, smallerFontSize, nameIndex.index);
                    break;
                case 14:// 委比
                    // The cell needs field 72. Once it is present, all ten volume fields from 53
                    // to 71 must parse as ints.
                    if (quote.getFieldString((byte) 72) == null) {
                        cell = emptyCell();
                    } else {
                        int bs5 = 0;
                        int bs4 = 0;
                        int bs3 = 0;
                        int bs2 = 0;
                        int bs1 = 0;
                        int be5 = 0;
                        int be4 = 0;
                        int be3 = 0;
                        int be2 = 0;
                        int be1 = 0;
                        bs5 = Integer.parseInt(quote.getFieldString((byte) 53));
                        bs4 = Integer.parseInt(quote.getFieldString((byte) 55));
                        bs3 = Integer.parseInt(quote.getFieldString((byte) 57));
                        bs2 = Integer.parseInt(quote.getFieldString((byte) 59));
                        bs1 = Integer.parseInt(quote.getFieldString((byte) 61));
                        be5 = Integer.parseInt(quote.getFieldString((byte) 63));
                        be4 = Integer.parseInt(quote.getFieldString((byte) 65));
                        be3 = Integer.parseInt(quote.getFieldString((byte) 67));
                        be2 = Integer.parseInt(quote.getFieldString((byte) 69));
                        be1 = Integer.parseInt(quote.getFieldString((byte) 71));
                        int buyNum = bs5 + bs4 + bs3 + bs2 + bs1;
                        int sellNum = be5 + be4 + be3 + be2 + be1;
                        nameIndex = new NameIndexPair();
                        String data = "--";
                        // Example: buy 300 and sell 100 give (300 − 100) / 400 * 100 = "50.00".
                        // Zero total volume keeps the "--" text, and "%" is still appended below.
                        if ((buyNum + sellNum) != 0) {
                            data = StockInfoMessage.FORMAT_2DP
                                    .format(((float) (buyNum - sellNum))
                                            / ((float) (buyNum + sellNum))
                                            * 100);
                        }
                        int txtColor;
                        // Equal sides show white. Otherwise one of two fixed colour values is
                        // picked by the sign of buy minus sell.
                        if ((buyNum - sellNum) == 0) {
                            txtColor = Color.WHITE;
                        } else if ((buyNum - sellNum) > 0) {
                            txtColor = -59625;
                        } else {
                            txtColor = -15212288;
                        }
                        nameIndex.text = data + "%";
                        nameIndex.index = txtColor;
                        cell = colorStringCell(nameIndex.text, smallerFontSize, nameIndex.index);
                    }
                    break;
                case 15:
                    // Fields 40 and 7 must both be present and numeric, or parseFloat throws.
                    float dynamicRate = Float
                            .parseFloat(quote
                                    .getFieldString((byte) 40));
                    float staticRate = Float
                            .parseFloat(quote
                                    .getFieldString((byte) 7));
                    float preEarn;
                    // Example: open 12000 and unit 1000 give 12. With field 40 at 10 and field 7
                    // at 20, 12 / 10 * 20 / 4 = 6.
                    preEarn = (open / unit) / dynamicRate * staticRate / 4;
                    nameIndex = new NameIndexPair();
                    // "--" is shown for a negative result, for category 4096 index 3, or when
                    // either rate is zero. Otherwise the colour compares max with the base.
                    if (preEarn < 0
                            || (
                            (field.getTypeCategory() == 4096 && field.getIndex() == 3)
                                    || (0 == dynamicRate * staticRate))) {
                        nameIndex.text = "--";
                        nameIndex.index = -859136;
                    } else {
                        nameIndex.index = ColorUtils.compareColor(
                                max, prevPrice);
                        nameIndex.text = StockInfoMessage
                                .formatFor(field)
                                .format(
                                        preEarn);
                    }
                    cell = colorStringCell(nameIndex.text, smallerFontSize, nameIndex.index);
                    break;
                case 16:
                    float perShareValue = Float.parseFloat(quote
                            .getFieldString((byte) 41));
                    // A zero field 41 yields Infinity here, but the 0 == perShareValue test below then
                    // shows the empty cell. The colour follows the sign: negative green, positive
                    // red, zero white.
                    float preyig = (open / perShareValue) / unit;
                    int color = ColorUtils.getColor(R.color.white);
                    if (preyig < 0) {
                        color = greenColor;
                    } else if (preyig > 0) {
                        color = redColor;
                    }
                    // Category 4096 index 0, category 16384 index 1 or 4, and category 8192 index
                    // 0 or 1 always show the empty cell, whatever the value.
                    if ((field.getTypeCategory() == 4096 && field.getIndex() == 0) || (16384 == field.getTypeCategory() && (1 == field.getIndex() || 4 == field.getIndex())) ||
                            (8192 == field.getTypeCategory() && (0 == field.getIndex() || 1 == field.getIndex()))
                            || 0 == perShareValue) {
                        cell = emptyCell();
                    } else {
                        String textyig = StockInfoMessage
                                .formatFor(quote.getRow()).format(preyig);
                        cell = colorStringCell(textyig, smallerFontSize, color);
                    }
                    break;
                case 17:
                    // Fields 98 and 84 must be integer strings. Their difference is shown with two
                    // decimals in yellow.
                    int bidVolume = Integer.parseInt(quote
                            .getFieldString((byte) 98));
                    int askVolume = Integer.parseInt(quote
                            .getFieldString((byte) 84));
                    String askDiff = StringUtils.formatNumberDecimals(String
                            .valueOf(bidVolume - askVolume), 2);
                    cell = colorStringCell(askDiff, smallerFontSize, yellowColor);
                    break;
                case 18:
                    // Cases 18 to 20 show fields 50, 98 and 78 in yellow. Only 78 is scaled,
                    // because fillQuoteFields stored it multiplied by unit.
                    cell = colorTextCell(quote, (byte) 50, smallerFontSize, yellowColor);
                    break;
                case 19:
                    cell = colorTextCell(quote, (byte) 98, smallerFontSize, yellowColor);
                    break;
                case 20:
                    cell = colorTextCell(quote, (byte) 78, smallerFontSize, yellowColor);
                    scaleCell(cell, unit);
                    break;
                case 21:
                    cell = colorTextCell(quote, (byte) 46, smallerFontSize, ColorUtils.compareColor(max, prevPrice));
                    // The colour from max is replaced by comparing the raw field 46 with the base
                    // before scaling, so both sides are in the same units.
                    cell.setTextColor(ColorUtils.compareColor(Float.valueOf(cell.getText()), prevPrice));
                    scaleCell(cell, unit);
                    break;
                case 24:
                    // Field 77, already parsed into priceBase, is scaled for display.
                    cell = plainCell(String.valueOf(priceBase));
                    scaleCell(cell, unit);
                    break;
                case 29:
                    // Cases 29 to 32 colour fields 102 to 105 by their sign, so those fields must
                    // parse as floats.
                    cell = textCell(quote, (byte) 102);
                    break;
                case 30:
                    cell = textCell(quote, (byte) 103);
                    break;
                case 31:
                    cell = textCell(quote, (byte) 104);
                    break;
                case 32:
                    cell = textCell(quote, (byte) 105);
                    break;
                case 33:
                    // Cases 33 and 34 always use red and green, whatever the value.
                    cell = colorTextCell(quote, (byte) 94, smallerFontSize, redColor);
                    break;
                case 34:
                    cell = colorTextCell(quote, (byte) 95, smallerFontSize, greenColor);
                    break;
                case 35:
                    cell = signedColorCell(quote, (byte) 112, smallerFontSize);
                    // A non-null field 112 is multiplied by 100 with two decimals, so "0.0123"
                    // becomes "1.23%". The sign colour is kept.
                    if (cell.getText() == null)
                        cell.setText("--");
                    else
                    cell.setText(new StringBuilder().append(new DecimalFormat(
                            "#0.00")
                            .format(Float.parseFloat(cell.getText()) * 100))
                            .append("%").toString());
                    break;
                case 36:
                    cell = textCellWithSize(quote, (byte) 113, smallFontSize);
                    // Cases 36 and 37 stay left-aligned, because the final gravity step skips
                    // their ids.
                    cell.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    break;
                case 37:
                    cell = textCellWithSize(quote, (byte) 114, smallerFontSize);
                    cell.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    break;
                case 38:
                    cell = colorTextCell(quote, (byte) 110, smallerFontSize, redColor);
                    // Field 110 (and 111 in case 39) must be a long integer in tenths. For
                    // example, "125" becomes "12.5%".
                    cell.setText(new StringBuilder().append(new DecimalFormat(
                            "#0.0")
                            .format(Long.parseLong(cell.getText()) / 10.0f))
                            .append("%").toString());
                    break;
                case 39:
                    cell = colorTextCell(quote, (byte) 111, smallerFontSize, greenColor);
                    cell.setText(new StringBuilder()
                            .append(
                                    new DecimalFormat("#0.0").format(Long
                                            .parseLong(cell.getText()) / 10.0f))
                            .append("%").toString());
                    break;
                case 40:
                    // Cases 40 and 49 expect the field value to be a FieldId object and show its
                    // name.
                    cell = quoteEntityCell(quote, (byte) 108, smallerFontSize);
                    break;
                case 41:
                    cell = textCellWithSize(quote, (byte) 116, smallerFontSize);
                    break;
                case 42:
                    // Cases 42 and 48 recurse into buildCells for two fields of the same quote,
                    // which reruns the base parsing and resets the shared statics to the same
                    // values.
                    cell = pairCell(quote, (byte) 41, (byte) 40, smallFontSize, smallerFontSize);
                    break;
                case 43: // 买价
                    // Cases 43 and 52 both read field 52, and cases 44 and 62 both read field 62,
                    // each scaled by unit.
                    cell = colorTextCell(quote, (byte) 52, smallerFontSize, yellowColor);
                    scaleCell(cell, unit);
                    break;
                case 44: // 卖价
                    cell = colorTextCell(quote, (byte) 62, smallerFontSize, yellowColor);
                    scaleCell(cell, unit);
                    break;
                case 46:
                    if (amountValue != null) {
                        // Cases 46 and 47 use the value read from field 117. Case 47 is scaled
                        // because it holds a price.
                        cell = stringCell(String.valueOf(amountValue.getEndDate()), smallerFontSize);
                    }
                    break;
                case 47:
                    if (amountValue != null) {
                        cell = stringCell(String.valueOf(amountValue.getPrice()), smallerFontSize);
                        scaleCell(cell, unit);
                    }
                    break;
                case 48:
                    cell = pairCell(quote, (byte) 50, (byte) 49, smallFontSize, smallerFontSize);
                    break;
                case 49:
                    cell = quoteEntityCell(quote, (byte) 109, smallerFontSize);
                    break;
                case 50:
                    cell = textCellWithSize(quote, (byte) 119, smallerFontSize);
                    break;
                case 52:
                    cell = colorTextCell(quote, (byte) 52, smallerFontSize, yellowColor);
                    scaleCell(cell, unit);
                    break;
                case 53:
                    cell = colorTextCell(quote, (byte) 53, smallerFontSize, yellowColor);
                    break;
                case 62:
                    cell = colorTextCell(quote, (byte) 62, smallerFontSize, yellowColor);
                    scaleCell(cell, unit);
                    break;
                case 63:
                    cell = colorTextCell(quote, (byte) 63, smallerFontSize, yellowColor);
                    break;
                case 64:
                    // Time and date columns go through formatCellByType using the negative field
                    // id as the format type.
                    cell = timeCell(quote, (byte) -8);
                    break;
                case 65:
                    cell = timeCell(quote, (byte) -5);
                    break;
                case 66:
                    // The two-decimal text from intCell is parsed back and divided by unit in
                    // scaleCell.
                    cell = intCell(quote, (byte) -2, Color.WHITE);
                    scaleCell(cell, unit);
                    break;
                case 67:
                    cell = timeCell(quote, (byte) -3);
                    break;
                case 68:
                    cell = timeCell(quote, (byte) -6);
                    break;
                case 69:
                    // Cases 69 and 71 show a countdown to the date-time in fields -6 and -7.
                    cell = highlightCell(quote, (byte) -6);
                    break;
                case 70:
                    cell = timeCell(quote, (byte) -7);
                    break;
                case 71:
                    cell = highlightCell(quote, (byte) -7);
                    break;
                case 72:
                    cell = intCell(quote, (byte) -1, -59625);
                    break;
                case 73:
                    cell = textCellWithSize(quote, (byte) -12, smallerFontSize);
                    break;
                case 74:
                    cell = textCellWithSize(quote, (byte) -13, smallerFontSize);
                    break;
                case 75:
                    cell = timeCell(quote, (byte) -16);
                    // Id -16 has no format case, so the raw text is kept. "1" maps to the first
                    // label and any other text to the second, and a null text throws here.
                    String str = cell.getText().equals("1") ? "数量优先"
                            : "价格优先";
                    cell.setText(str);
                    break;
                case 76:
                    cell = textCellWithSize(quote, (byte) -15, smallerFontSize);
                    // The field must be numeric. For example, "2500000" / 1E06 is shown as "2.5%".
                    double hkdesc = Float.parseFloat(cell.getText());
                    cell.setText(String.valueOf(hkdesc / 1E06) + "%");
                    break;
                case 77:
                    cell = textCellWithSize(quote, (byte) -14, smallerFontSize);
                    break;
                case 78:
                    cell = textCellWithSize(quote, (byte) -11, smallerFontSize);
                    scaleCell(cell, unit);
                    break;
                default:
                    break;
            }
            if (cell != null) {
                // Every column except ids 1, 0, 37 and 36 is right-aligned and vertically centred,
                // overriding any gravity set in the switch.
                if (fieldIds[i] != 1 && fieldIds[i] != 0 && fieldIds[i] != 37 && fieldIds[i] != 36) {
                    cell.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
                cells.add(cell);
            }
        }

        return cells.toArray(new CellItem[]{});
    }

    /**
     * 生成占位列和名称列
     */
    public static CellItem[] buildCellsFromList(
            ArrayList<FieldId> quotes, int index) {
        // Builds two cells: a "--" placeholder, then the name at index. An index past the end of
        // the list shows "--".
        ArrayList<CellItem> cells = new ArrayList<CellItem>();

        CellItem cell = stringCell("--", smallerFontSize);
        cells.add(cell);
        cells.add(
                stringCell(index < quotes.size() ? quotes.get(index).getName()
                        : "--", smallerFontSize));
        return cells.toArray(new CellItem[]{});
    }

    /**
     * 按字段类型格式化显示
     */
    private static CellItem timeCell(DdxQuery quote, byte id) {
        // No font size is passed, so the cell keeps the constructor's default size. The text is
        // then formatted according to the id.
        CellItem cell = new CellItem(new QuoteTableAdapter(WinnerApplication.getInstance()), quote.getFieldString(id));
        formatCellByType(cell, id);
        return cell;
    }

    private static String remainingTime(String dateTime) {
        // A null input keeps the zero countdown, "0" shows "--", and a time already past also
        // keeps the zero countdown.
        String remaining = "0天00小时\n00分00秒";
        if (dateTime != null) {
            if (!dateTime.equals("0")) {
                // The field must be a date-time string that StringUtils.parseDateTime accepts. The
                // remaining milliseconds are measured from the current clock.
                long ms = StringUtils.parseDateTime(dateTime).getTime()
                        - new Date(System.currentTimeMillis()).getTime();
                if (ms > 0) {
                    remaining = StringUtils.formatDuration(ms);
                }
            } else {
                remaining = "--";
            }
        }
        return remaining;
    }

    private static CellItem highlightCell(DdxQuery quote, byte id) {
        CellItem cell = new CellItem(new QuoteTableAdapter(
                WinnerApplication.getInstance()),
                remainingTime(quote.getFieldString(id)));
        // Countdown cells always use this fixed colour value.
        cell.setTextColor(-859136);
        return cell;
    }

    private static CellItem quoteEntityCell(DdxQuery quote, byte id, float size) {
        CellItem cell = new CellItem(new QuoteTableAdapter(
                WinnerApplication.getInstance()),
                ((FieldId) quote.getFieldValue(id)).getName(), size);
        return cell;
    }

    private static CellItem plainCell(String text) {
        // No font size or colour is set, unlike stringCell and colorStringCell.
        return new CellItem(new QuoteTableAdapter(
                WinnerApplication.getInstance()), text);
    }

}
