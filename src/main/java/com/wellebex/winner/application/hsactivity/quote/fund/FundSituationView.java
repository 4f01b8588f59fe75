/*
 * Builds one row of the fund company list shown by FundMarketActivity. It fills the row from a
 * FundCompanyList packet at the given position with the company name, fund count and company code,
 * each trimmed.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.fund.FundCompanyList;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.ListItemView;

public class FundSituationView extends ListItemView {

	private TextView companyNameView ; // 公司名称
	private TextView fundNumView		 ; // 基金数量
	private TextView companyCodeView ; // 公司代码

	/**
	 * Constructor.
	 *
	 * @param context
	 *        the changed context.
	 */
	public FundSituationView(final Context context) {
		super(context);

		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.fundsituation_list_item, this, true);

		companyNameView = (TextView) findViewById(R.id.fundcompanynameTv);
		fundNumView 		 = (TextView) findViewById(R.id.fundnumTv);
		// FundMarketActivity.onItemClick reads this view's text, by its id fundcompanycode, to
		// choose which company to open, so the code set here decides where the row leads.
		companyCodeView		= (TextView) findViewById(R.id.fundcompanycode); 
	}

	@Override
	public final void bind(final DatasetPacket dataPacket, final int position) {
		super.bind(dataPacket, position);
		FundCompanyList info = (FundCompanyList) dataPacket;
		// Selects this row in the shared packet before the getters read it.
		info.setIndex(position);

		companyNameView.setText(info.getCompanyName().trim());
		fundNumView.setText(info.getFundCount().trim());
		companyCodeView.setText(info.getFundCompany().trim());
	
	}
}
