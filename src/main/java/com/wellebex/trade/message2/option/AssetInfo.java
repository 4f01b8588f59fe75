/*
 * Represents message code 602 in the option family, either created empty or rebuilt from a byte
 * array, and reads fund_account, client_id, asset_prop and main_flag out of its dataSet, each
 * getter giving an empty string when no dataset exists.
 */
package com.wellebex.trade.message2.option;

public final class AssetInfo extends OptionMessage {

    public AssetInfo() {
        super(602);
    }

    public AssetInfo(byte[] data) {
        super(data);
        // Sets 602 again after super(data), so both constructors end with the same code.
        setReturnCode(602);
    }

    @Override
    public final String getFundAccount() {
        if (dataSet != null) {
            return dataSet.getString("fund_account");
        } else {
            return "";
        }
    }

    @Override
    public final String getClientId() {
        if (dataSet != null) {
            return dataSet.getString("client_id");
        } else {
            return "";
        }
    }

    public final String getAssetProp() {
        if (dataSet != null) {
            return dataSet.getString("asset_prop");
        } else {
            return "";
        }
    }

    public final String getMainFlag() {
        if (dataSet != null) {
            return dataSet.getString("main_flag");
        } else {
            return "";
        }
    }
}
