/*
 * Push message list query for return code 730003. The setters fill the user, receipt status, start
 * and limit columns; each adds its column, appends a row only when the dataset is empty, and
 * writes the value. The getters read message fields from the reply. String getters return "" and
 * getTotalCount returns 0 when dataSet is null.
 */
package com.wellebex.sdk.common.message.packet.push;

public final class PushMessageListRequest extends PushBaseRequest {

	public PushMessageListRequest() {
		super(730003);
	}

	public PushMessageListRequest(byte[] abyte0) {
		super(abyte0);
		setReturnCode(730003);
	}

	public final void setPushReceiptStatus(String s) {
		if (dataSet == null) {
			return;
		} else {
			dataSet.addColumn("push_receipt_status");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("push_receipt_status", s);
			return;
		}
	}

	public final void setPushUserId(String s) {
		if (dataSet == null) {
			return;
		} else {
			dataSet.addColumn("push_user_id");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("push_user_id", s);
			return;
		}
	}

	/**
	 * start and limit are stored as integers through putInt, unlike the string columns.
	 */
	public final void setLimit(int i) {
		if (dataSet == null) {
			return;
		} else {
			dataSet.addColumn("limit");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putInt("limit", i);
			return;
		}
	}

	public final void setStart(int i) {
		if (dataSet == null) {
			return;
		} else {
			dataSet.addColumn("start");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putInt("start", i);
			return;
		}
	}

	public final String getCreateDate() {
		return dataSet != null ? dataSet.getString("create_date") : "";
	}

	public final String getPushMsgId() {
		return dataSet != null ? dataSet.getString("push_msg_id") : "";
	}

	public final String getPushMsgTitle() {
		return dataSet != null ? dataSet.getString("push_msg_title") : "";
	}

	public final String getPushReceiptStatus() {
		return dataSet != null ? dataSet.getString("push_receipt_status") : "";
	}

	/**
	 * The total is read from the l_total_count column.
	 */
	public final int getTotalCount() {
		return dataSet != null ? dataSet.getInt("l_total_count") : 0;
	}
}
