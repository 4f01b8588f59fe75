/*
 * Device unbind request for return code 731002, with the same device token, push type, user and
 * terminal columns as the bind request. Each setter is a no-op on a null dataSet. Otherwise it
 * adds its column, creates the first row if none exists, and writes the value.
 */
package com.wellebex.sdk.common.message.packet.push;

public final class PushDeviceUnbindRequest extends PushBaseRequest {

    public PushDeviceUnbindRequest() {
        super(731002);
    }

    public final void setDeviceToken(String s) {
        if(dataSet == null) {
            return;
        } else {
            dataSet.addColumn("device_token");
            if(dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("device_token", s);
        }
    }

    public final void setPushCtype(String s) {
        if(dataSet == null) {
            return;
        } else {
            dataSet.addColumn("push_ctype");
            if(dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("push_ctype", s);
        }
    }

    public final void setPushUserId(String s) {
        if(dataSet == null) {
            return;
        } else {
            dataSet.addColumn("push_user_id");
            if(dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("push_user_id", s);
        }
    }

    /**
     * Error text comes from the reply's error_info column, or is "" without a dataset.
     */
    @Override
    public final String getErrorInfo() {
        return dataSet != null ? dataSet.getString("error_info") : "";
    }

    public final void setTerminalId(String s) {
        if(dataSet == null) {
            return;
        } else {
            dataSet.addColumn("terminal_id");
            if(dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("terminal_id", s);
        }
    }
}
