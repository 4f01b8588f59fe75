/*
 * Currency information tagged 20298. Reply rows give the base and local currency codes and names,
 * the latest price and a total count. The clear methods set those same columns to null.
 */
package com.wellebex.market;

public final class CurrencyInfo extends MarketBase {

    public CurrencyInfo() {
        super(20298);
    }

    /**
     * 构造函数
     * 
     * @param data
     *            报文
     */
    public CurrencyInfo(byte[] data) {
        super(data);
        setReturnCode(20298);
    }

    /**
     * Writes null without a null check on dataSet and without adding the column or a row first, so
     * it expects a dataset that already holds them.
     */
    public final void clearBaseCurrency() {
        dataSet.putString("vc_basecurrency", null);
    }

    public final void clearBaseCurrencyName() {
        dataSet.putString("vc_basecurrency_name", null);
    }

    public final void clearLocalCurrency() {
        dataSet.putString("vc_localcurrency", null);
    }

    public final void clearLocalCurrencyName() {
        dataSet.putString("vc_localcurrency_name", null);
    }

    public final void clearNewPrice() {
        dataSet.putString("en_new_price", null);
    }

    /**
     * Reads dataSet without a null check, so a dataset must be present. These getters pass on
     * whatever the dataset returns instead of defaulting to an empty string.
     */
    public final String getBaseCurrency() {
        return dataSet.getString("vc_basecurrency");
    }

    public final String getBaseCurrencyName() {
        return dataSet.getString("vc_basecurrency_name");
    }

    public final String getLocalCurrency() {
        return dataSet.getString("vc_localcurrency");
    }

    public final String getLocalCurrencyName() {
        return dataSet.getString("vc_localcurrency_name");
    }

    public final String getEnNewPrice() {
        return dataSet.getString("en_new_price");
    }

    public final String getTotalCount() {
        return dataSet.getString("l_total_count");
    }
}
