package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.net.ConnectionManager;

/**
 * Detail panel for one finance product. requestDetail asks for it through function 721002, and
 * the reply goes to FinanceDetailHandler.
 */
public class FinanceDetailView extends LinearLayout {

	TextView riskLevel;
	TextView time;
	View profitLayout;
	TextView profitMode;
	TextView rate;
	TextView profitUnit;
	TextView secondRate;
	TextView dataDate;
	TextView startBalance;
	TextView scale;
	TextView productType;
	TextView statusText;
	TextView productDesc;
	Button submitButton;

	/** prod_status of the shown product; the submit listener branches on it. */
	String status;
	/** prod_ta_code, sent as fund_company on submit. */
	String taCode;
	/** The product code asked for, sent as fund_code on submit. */
	String fundCode;

	Handler handler = new FinanceDetailHandler(this);

	public FinanceDetailView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.product_finance_detail_view, this, true);
		riskLevel = (TextView) findViewById(R.id.risk_level);
		time = (TextView) findViewById(R.id.time);
		profitLayout = findViewById(R.id.profit_layout);
		profitMode = (TextView) findViewById(R.id.profit_mode);
		rate = (TextView) findViewById(R.id.rate);
		profitUnit = (TextView) findViewById(R.id.profit_unit);
		secondRate = (TextView) findViewById(R.id.second_rate);
		dataDate = (TextView) findViewById(R.id.data_date);
		startBalance = (TextView) findViewById(R.id.start_balance);
		scale = (TextView) findViewById(R.id.scale);
		productType = (TextView) findViewById(R.id.product_type);
		statusText = (TextView) findViewById(R.id.status_text);
		productDesc = (TextView) findViewById(R.id.product_desc);
		submitButton = (Button) findViewById(R.id.submit);
		// Enabled by FinanceDetailBindTask once the status allows buying.
		submitButton.setEnabled(false);
		submitButton.setOnClickListener(new FinanceDetailSubmitListener(this));
	}

	// Shows the received detail on the UI thread
	static void fillDetail(FinanceDetailView view, DatasetPacket response) {
		view.handler.post(new FinanceDetailBindTask(view, response));
	}

	public final void requestDetail(String prodCode) {
		DatasetPacket request = new DatasetPacket(115, 721002);
		request.putString("prod_code", prodCode);
		this.fundCode = prodCode;
		ConnectionManager.sendRequest(request, handler);
	}
}
