/*
 * Shows one insurance product's detail. The constructor inflates the detail layout and binds its
 * text views, a layout group and the submit button. fillDetail posts a bind task carrying this
 * view and a reply packet to the view's handler.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;

public class InsuranceDetailView extends LinearLayout {

	public InsuranceDetailView(Context context, AttributeSet attrs) {
		// This attribute-taking constructor is the only one, so every instance is created with an
		// AttributeSet argument.
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout attaches to this view, so every findViewById below searches the inflated
		// children.
		inflater.inflate(R.layout.product_finance_detail_view, this, true);

		riskLevel = (TextView) findViewById(R.id.risk_level);
		time = (TextView) findViewById(R.id.time);
		beginMoney = (TextView) findViewById(R.id.begin_money);
		productExplain = (TextView) findViewById(R.id.product_explain);
		rate = (TextView) findViewById(R.id.rate);
		navLayout = (RelativeLayout) findViewById(R.id.nav_layout);
		rateNameTv = (TextView) findViewById(R.id.rate_name_tv);
		tenThousandTv = (TextView) findViewById(R.id.ten_thousand_tv);

		tenThousandEarnings = (TextView) findViewById(R.id.ten_thousand_earnings);
		navTime = (TextView) findViewById(R.id.nav_time);
		tenThousandTv = (TextView) findViewById(R.id.ten_thousand_tv);

		msg1 = (TextView) findViewById(R.id.msg_1);
		msg2 = (TextView) findViewById(R.id.msg_2);
		msg3 = (TextView) findViewById(R.id.msg_3);

		submitButton = (Button) findViewById(R.id.submit);
		// clickListener and handler are field initializers, which run before this constructor
		// body, so the listener is not null here.
		submitButton.setOnClickListener(clickListener);
	}

	// Shows the received detail on the UI thread
	static void fillDetail(InsuranceDetailView view, DatasetPacket response) {
		view.handler.post(new InsuranceDetailFiller(view, response));
	}

	String prodName, prodCode;
	TextView riskLevel;
	TextView time;
	TextView beginMoney;
	TextView productExplain;
	TextView rate;
	Button submitButton;
	private RelativeLayout navLayout;
	private TextView rateNameTv, tenThousandTv, tenThousandEarnings, navTime;

	/**
	 * Bound in the constructor; each stays null if the layout has no matching id.
	 */
	TextView msg1, msg2, msg3;

	String fundNote = "";

	private View.OnClickListener clickListener = new InsuranceSubmitListener(this);

	Handler handler = new InsuranceDetailHandler(this);
}
