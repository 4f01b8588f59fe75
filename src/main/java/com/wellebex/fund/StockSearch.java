/*
 * Stock search tagged 200. The request sets a numeric type, a code to search for and a fixed
 * result count. Reply rows give a stock code, name and pinyin as strings plus a numeric type. The
 * string getters return an empty string, and the long getter returns 0, when there is no dataset.
 */
package com.wellebex.fund;

public final class StockSearch extends FundBase {

    public StockSearch() {
        super(200);
    }

    /**
     * 构造函数
     * 
     * @param data
     *            报文
     */
    public StockSearch(byte[] data) {
        super(data);
        setReturnCode(200);
    }

    /**
     * The type is stored as a long, unlike the string type column that CompanyInfo writes.
     */
    public final void setType(long val) {
        if (dataSet != null) {
            dataSet.addColumn("type");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putLong("type", val);
        }
    }

    public final void setCode(String val) {
        if (dataSet != null) {
            dataSet.addColumn("code");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("code", val);
        }
    }

    /**
     * Always asks for 20 results, and the count is written with putInt rather than putLong.
     */
    public final void setCount() {
        if (dataSet != null) {
            dataSet.addColumn("count");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putInt("count", 20);
        }
    }

    public final String getStockCode() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("stock_code");
        }
        return result;
    }

    public final String getStockName() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("stock_name");
        }
        return result;
    }

    public final String getStockPy() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("stock_py");
        }
        return result;
    }

    public final long getStockType() {
        // Returns 0 when there is no dataset, so 0 also covers that case.
        long result = 0;
        if (dataSet != null) {
            result = dataSet.getLong("stock_type");
        }
        return result;
    }

}
