/*
 * Device bind request for return code 731001, filled column by column. Each setter adds its column
 * and appends a row only if the dataset has none, so whichever setter runs first creates that row;
 * it then writes the value. With a null dataSet the setter does nothing.
 */
package com.wellebex.sdk.common.message.packet.push;

public final class PushDeviceBindRequest extends PushBaseRequest {

    public PushDeviceBindRequest() {
        super(731001);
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
