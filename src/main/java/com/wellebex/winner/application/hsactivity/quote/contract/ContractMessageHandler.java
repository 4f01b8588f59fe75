/*
 * Handles the replies to the contract screen's requests. Null objects and objects that are not
 * ResponseEvent are ignored. A nonzero return code closes the dialog and shows the server's error
 * text. For function 1039 it copies the name and price of the matching record into currentStock as
 * code and previous close. For 1510 it turns every column of the first dataset row into a
 * label/value row of contractList.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.message.core.packet.access.MessageAccessor;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.countdown.QuoteDetailAdapter;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class ContractMessageHandler extends Handler{

	final ContractActivity activity;
	
	ContractMessageHandler(ContractActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		if (msg.obj == null) {
			return;
		}

		if (msg.obj instanceof ResponseEvent) {
			ResponseEvent packet = ((ResponseEvent) msg.obj);
			if (packet.getReturnCode() != 0) {
				this.activity.dismissProgressDialog();
				StringUtils.showToast(packet.getErrorInfo());
				return;
			}

			// Reached by every successful reply, including function ids that the switch does not
			// handle.
			this.activity.dismissProgressDialog();
			switch (packet.getFunctionId()) {
			case 1039:
				HoldingMessage varietyResponse = new HoldingMessage(packet.getMessageBody());
				if (varietyResponse.getData() != null) {
					// selectSecurity must find the current security in the reply before name and
					// price are read. If it is missing, currentStock stays unchanged.
					if (varietyResponse.selectSecurity(this.activity.currentStock.getSecurity())) {
						this.activity.currentStock.setCode(varietyResponse.getName());
						this.activity.currentStock.setPrevClose(varietyResponse.getPrice());
					}
				}
				break;
			case 1510:
				MessageAccessor listRequest = new DatasetPacket(packet.getMessageBody()).getDataSet();
				if (listRequest != null) {
					// Places the accessor on the first row, so only that row is shown, one list
					// entry per column.
					listRequest.setIndex(0);
					Context context = this.activity.getApplicationContext();
					List<ViewGroup> data = new ArrayList<ViewGroup>();
					QuoteDetailAdapter mAdapter = new QuoteDetailAdapter(
							context, data);
					// Accessor columns are 1-based.
					for (int i = 1; i <= listRequest.getFieldCount(); i++) {
						// Each column becomes one list row: the column name as label and that
						// row's value read by name. A dataset with 4 fields gives i = 1..4 and 4
						// rows.
						String name = listRequest.getColumnName(i);
						String value = listRequest.getString(name);
						LinearLayout ll = new LinearLayout(context);
						LayoutInflater vi = (LayoutInflater) context
								.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						vi.inflate(R.layout.winner_quote_detail_list_item,
								ll, true);
						TextView tv = (TextView) ll
								.findViewById(R.id.rowname);
						tv.setText(name);
						TextView tv2 = (TextView) ll
								.findViewById(R.id.rowvalue);
						tv2.setText(value);
						data.add(ll);
					}
					// The adapter is attached only after the loop has added every row.
					this.activity.contractList.setAdapter(mAdapter);
					break;
				}
				// Reached only when the 1510 reply carries no dataset, because the success path
				// breaks inside the if.
				this.activity.showToast("查询合约信息失败");
				break;
			}

		}
	}
}
