/*
 * Single push message query for return code 731004. setPushMsgId writes the id column, creating
 * the first row if needed, and getMsgContent reads msg_content from the reply, or returns ""
 * without a dataset.
 */
package com.wellebex.sdk.common.message.packet.push;

public final class PushMessageQueryRequest extends PushBaseRequest {

    public PushMessageQueryRequest() {
        super(731004);
    }

    public PushMessageQueryRequest(byte[] abyte0) {
        super(abyte0);
        setReturnCode(731004);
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

    public final String getMsgContent() {
        return dataSet != null ? dataSet.getString("msg_content") : "";
    }
}
