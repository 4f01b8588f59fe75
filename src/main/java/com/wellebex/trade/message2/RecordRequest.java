/*
 * Record-set packet whose first two dataset rows are parameter rows holding field titles, followed
 * by the records. Record-level methods hide those rows with an offset of two. getRecordCount
 * subtracts 2, while removeRow, setIndex and seek add 2 to the caller's record index. clearRecords
 * steps the cursor forward twice after clearing. The title helpers read row 1 or row 2 directly by
 * field index, and most accessors give null or an empty string when no dataset exists.
 */
package com.wellebex.trade.message2;

import com.wellebex.protocol.message.DatasetPacket;

import java.util.ArrayList;

/**
 * 响应记录集，前两行为参数行
 * Both parameter rows give each field's title, empty for a field that is not shown.
 */
public final class RecordRequest extends DatasetPacket {

    public RecordRequest(int flag, int packetSize) {
        super(flag, packetSize);
    }

    /**
     * @param packet 原包
     */
    public RecordRequest(byte[] packet) {
        super(packet);
    }


    /**
     * 获取第一行参数的值
     *
     * @param index 字段索引
     */
    public final String getFirstRowTitle(int index) {
        if (this.dataSet != null) {
            // Field indexes start at 1, as in getFirstRowTitledIndexes.
            return dataSet.getValue(1, index);
        } else {
            return null;
        }
    }

    /**
     * 获取第二行参数的值
     *
     * @param index 字段索引
     */
    public final String getSecondRowTitle(int index) {
        if (this.dataSet != null) {
            // Reads the second parameter row at a 1-based field index.
            return dataSet.getValue(2, index);
        } else {
            return null;
        }
    }

    /**
     * @return error_info 错误信息
     */
    @Override
    public final String getErrorInfo() {
        if (this.dataSet != null) {
            return dataSet.getString("error_info");
        } else {
            // Gives an empty string without a dataset, while the title and code accessors here
            // give null.
            return "";
        }
    }

    /**
     * 获取记录信息
     *
     * @param index 字段索引
     * @return String 字段的值
     */
    public final String getValueAt(int index) {
        // Gives null, not an empty string, when no dataset exists.
        return dataSet != null ? dataSet.getStringAt(index) : null;
    }

    /**
     * @return int 记录的个数
     */
    @Override
    public final int getRecordCount() {
        // Assumes the base count includes both parameter rows; a base count of 5 gives 3 records.
        return super.getRecordCount() - 2;
    }

    /**
     * 删除一条记录，其后的记录前移
     *
     * @param index 记录索引，不含两行参数行
     */
    public final void removeRow(int index) {
        if (this.dataSet != null) {
            // Example: removeRow(0) calls dataSet.removeRow(2), the same offset that setIndex and
            // seek apply.
            dataSet.removeRow(index + 2);
        }
    }

    /**
     * 清除所有记录
     */
    @Override
    public final void clearRecords() {
        super.clearRecords();
        // Advances the cursor twice after clearing, the same two-position offset that setIndex and
        // seek add.
        super.moveNext();
        super.moveNext();
    }

    /**
     * @see DatasetPacket#setIndex(int)
     */
    @Override
    public final void setIndex(int index) {
        super.setIndex(index + 2);
    }

    /**
     * @see DatasetPacket#seek(int)
     */
    @Override
    public final boolean seek(int index) {
        // Example: seek(0) asks the base class for position 2.
        return super.seek(index + 2);
    }

    /**
     * @return boolean 是否记录指针是否还存在下一条记录
     */
    @Override
    public final boolean moveNext() {
        // Delegates unchanged; the offset applies only where an index is given, not when stepping.
        return super.moveNext();
    }

    /**
     * @return 股票代码，没有时取基金代码
     */
    public final String getStockCode() {
        if (this.dataSet != null) {
            String code = dataSet.getString("stock_code");
            // Falls back to fund_code only when stock_code is null; an empty stock_code is
            // returned as it is.
            if (code == null) {
                code = dataSet.getString("fund_code");
            }
            return code;

        } else {
            return null;
        }
    }

    /**
     * 取字段的数目
     *
     * @return int 字段数目
     */
    public final int getCount() {
        if (this.dataSet != null) {
            // Gives 0 when no dataset exists.
            return dataSet.getFieldCount();
        } else {
            return 0;
        }
    }

    /**
     * 获取第一行中填充了的字段(字段不为null且不为空)
     *
     * @return int[] 字段索引列表
     */
    public final int[] getFirstRowTitledIndexes() {
        if (this.dataSet != null) {
            ArrayList<Integer> list = new ArrayList<Integer>();
            String value;
            // Runs from 1 to the field count inclusive, so the indexes are 1-based; titles "Code",
            // "" and "Name" yield [1, 3].
            for (int i = 1; i <= dataSet.getFieldCount(); i++) {
                value = dataSet.getValue(1, i);
                if (value != null && !value.equals("")) {
                    list.add(i);
                }
            }

            // Copies the boxed list into a primitive array; no titled field gives an empty array,
            // while a missing dataset gives null.
            int[] intValue = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                intValue[i] = list.get(i);
            }
            return intValue;
        } else {
            return null;
        }
    }

    /**
     * 获取第二行中填充了的字段(字段不为null且不为空)
     *
     * @return int[] 字段索引列表
     */
    public final int[] getSecondRowTitledIndexes() {
        if (this.dataSet != null) {
            ArrayList<Integer> list = new ArrayList<Integer>();
            String value;
            for (int i = 1; i <= dataSet.getFieldCount(); i++) {
                // Same scan as getFirstRowTitledIndexes, but over the second parameter row.
                value = dataSet.getValue(2, i);
                if (value != null && !value.equals("")) {
                    list.add(i);
                }
            }

            int[] intValue = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                intValue[i] = list.get(i);
            }
            return intValue;
        } else {
            return null;
        }
    }

    public final String getErrorNoValue() {
        // Reads error_no, giving an empty string when no dataset exists.
        if (this.dataSet != null) {
            return dataSet.getString("error_no");
        } else {
            return "";
        }
    }
}
