package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.net.ConnectionManager;

/**
 * Detail panel for one bank finance product. requestDetail asks for it through function 729002,
 * and the reply goes to BankFinanDetailHandler.
 */
public class BankFinanDetailView extends LinearLayout {

	TextView topValue;
	TextView riskLevel;
	TextView term;
	TextView months;
	TextView scale;
	TextView status;
	TextView productExplain;
	Button submitButton;

	/** prod_status of the shown product; the submit listener branches on it. */
	String prodStatus;
	/** The product code asked for, sent as finance_code on submit. */
	String financeCode;

	Handler handler = new BankFinanDetailHandler(this);

	public BankFinanDetailView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.product_bankfinan_detail_view, this, true);
		topValue = (TextView) findViewById(R.id.top_value);
		riskLevel = (TextView) findViewById(R.id.risk_level);
		term = (TextView) findViewById(R.id.term);
		months = (TextView) findViewById(R.id.months);
		scale = (TextView) findViewById(R.id.scale);
		status = (TextView) findViewById(R.id.status);
		productExplain = (TextView) findViewById(R.id.product_explain);
		submitButton = (Button) findViewById(R.id.submit);
		// Enabled by BankFinanDetailFiller once the status allows buying.
		submitButton.setEnabled(false);
		submitButton.setOnClickListener(new BankFinanDetailSubmitListener(this));
	}

	// Shows the received detail on the UI thread
	static void fillDetail(BankFinanDetailView view, DatasetPacket response) {
		view.handler.post(new BankFinanDetailFiller(view, response));
	}

	public final void requestDetail(String prodCode) {
		DatasetPacket request = new DatasetPacket(115, 729002);
		request.putString("prod_code", prodCode);
		this.financeCode = prodCode;
		ConnectionManager.sendRequest(request, handler);
	}
}
