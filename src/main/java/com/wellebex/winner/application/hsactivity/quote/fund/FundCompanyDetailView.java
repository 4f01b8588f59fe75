/*
 * Builds one row of a fund company's fund list and fills it from a FundDetail packet. The
 * constructor inflates the row layout into this view and wires a row click to DetailClickListener
 * and the order button to OrderClickListener. It also hides the cumulative value and risk level
 * block when function 1-29 is disabled. bind tags the view, the order button and the row with the
 * position, so those listeners can select the same record later.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.fund.FundDetail;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.ListItemView;

public class FundCompanyDetailView extends ListItemView {

	private TextView companyNameView ; // 基金名称
	private TextView companyCodeView ; // 基金代码
	private TextView priceView;		 // 基金净值
	private TextView stateView;		 // 状态
	private TextView totalNavView ;	// 累计净值
	private TextView riskLevelView ;   // 风险等级
	private TableRow  detailRow;		 // 整行

	private Button orderButton;

	/**
	 * Constructor.
	 *
	 * @param context
	 *        the changed context.
	 */
	public FundCompanyDetailView(final Context context) {
		super(context);

		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing true attaches the layout as children of this view, so the findViewById calls
		// below search it.
		inflater.inflate(R.layout.funddetail_list_item, this, true);

		companyNameView = (TextView) findViewById(R.id.funddetailcompanynameTv);	// 基金名称
		companyCodeView = (TextView) findViewById(R.id.funddetailcompanycodeTv); 	// 基金代码
		priceView 		= (TextView) findViewById(R.id.funddetailcompanypriceTv);	//基金净值
		stateView 		= (TextView) findViewById(R.id.funddetailcompanystateTv);	// 状态
		totalNavView 	= (TextView) findViewById(R.id.funddetailcompanystotalnavTv); // 累计净值
		riskLevelView 	= (TextView) findViewById(R.id.funddetailcompanysrisklevelTv);				// 风险等级
		detailRow       = (TableRow) findViewById(R.id.funddetailcompanyRow);
	
		this.detailRow.setOnClickListener(new DetailClickListener(this));
		
		// 去除一些无权限的列
		if (!WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-29")) {
			findViewById(R.id.fundtotalnavandsrisklevel).setVisibility(View.GONE);
		}

		orderButton = (Button) findViewById(R.id.order);
		orderButton.setOnClickListener(new OrderClickListener(this));
	}

	@Override
	public final void bind(final DatasetPacket dataPacket, final int position) {

		super.bind(dataPacket, position);
		this.setTag(Integer.valueOf(position));

		FundDetail info = (FundDetail) dataPacket;
		// Moves the shared packet to this row before the getters below read its fields.
		info.setIndex(position);

		companyNameView.setText(info.getFundName().trim());
		companyCodeView.setText(info.getFundCode().trim());
		priceView.setText(info.getNav().trim());
		stateView.setText(info.getStatusName().trim());
		totalNavView.setText(info.getTotalNav().trim());
		riskLevelView.setText(info.getFundRisklevelName().trim());
		// Both listeners read these tags back with Integer casts, so the tags must keep that type.
		orderButton.setTag(Integer.valueOf(position));
		

		// An empty fund code relabels the button 交易, and OrderClickListener then routes by fund
		// name instead of showing the order menu.
		if ("".equals(info.getFundCode())) {
			orderButton.setText("交易");
		}

		// 行点击时使用的位置
		this.detailRow.setTag(position);
	}
}
