/*
 * Shows the detail of one financing product. Construction inflates the layout and binds its text
 * views and submit button. requestDetail sends function 720017 with the product code. The reply
 * arrives through the view's handler, from which fillDetail posts a bind task carrying this view
 * and the packet.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.net.ConnectionManager;

public class FinancingDetailView extends LinearLayout {

	public FinancingDetailView(Context context) {
		super(context);
		initViews();
	}

	public FinancingDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this view makes the findViewById lookups below resolve against the inflated
		// children.
		inflater.inflate(R.layout.product_financing_detail_view, this, true);

		riskLevel = (TextView) findViewById(R.id.risk_level);
		time = (TextView) findViewById(R.id.time);
		beginMoney = (TextView) findViewById(R.id.begin_money);
		productDirection = (TextView) findViewById(R.id.product_direction);
		productExplain = (TextView) findViewById(R.id.product_explain);
		rate = (TextView) findViewById(R.id.rate);
		productAttention = (TextView) findViewById(R.id.product_attention);

		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(new FinancingDetailSubmitListener(this));
	}

	/**
	 * Bound once in initViews; findViewById leaves a field null if the layout has no matching id.
	 */
	private TextView riskLevel;
	private TextView time;
	private TextView beginMoney;
	TextView productDirection;
	TextView productExplain;
	private TextView rate;
	private TextView productAttention;
	private Button submitButton;

	/**
	 * The same handler receives the reply to requestDetail and queues the display task in
	 * fillDetail.
	 */
	Handler handler = new FinancingDetailHandler(this);

	// Shows the received detail on the UI thread
	static void fillDetail(FinancingDetailView view, DatasetPacket response) {
		view.handler.post(new FinancingDetailBindTask(view, response));
	}

	public final void requestDetail(String prodCode) {
		DatasetPacket request = new DatasetPacket(115, 720017);
		request.putString("prod_code", prodCode);
		// The handler is a field initializer, so it already exists once construction finishes and
		// any request can be sent.
		ConnectionManager.sendRequest(request, handler);
	}

}
