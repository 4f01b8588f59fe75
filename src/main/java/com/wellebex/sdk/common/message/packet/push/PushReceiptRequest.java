/*
 * Receipt request for return code 731009, sent with push type, message id, user and terminal
 * columns. Each setter returns at once on a null dataSet. Otherwise it adds its column, appends a
 * row only when the dataset has none, and writes the value. There is only the request constructor
 * here, with no byte[] form.
 */
package com.wellebex.sdk.common.message.packet.push;

public final class PushReceiptRequest extends PushBaseRequest {

    public PushReceiptRequest() {
        super(731009);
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

    public final void setPushMsgId(String s) {
        if(dataSet == null) {
            return;
        } else {
            dataSet.addColumn("push_msg_id");
            if(dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("push_msg_id", s);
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
