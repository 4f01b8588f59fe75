/*
 * Shows the detail page for one product chosen by intent extras. onWellebexCreate reads the code,
 * name, id and a detail type, picks one of five detail views by that type, sizes it to fill its
 * parent and starts its load with the product code. It then appends the view to the main linear
 * layout. The overridden title step shows the formatted name and, unless the type is "1", the code
 * as a subtitle.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.BankFinanDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinanceDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinancingDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.FundDetailView;
import com.wellebex.winner.application.hsactivity.productstore.view.ServiceDetailView;
import com.wellebex.winner.util.StringUtils;

/**
 * 产品的详情 理财，基金，银行理财，服务
 */
public class DetailActivity extends AbstractActivity {

	/**
	 * Overwritten in onWellebexCreate by the intent extras, so code and id become null when the
	 * launching intent omits them.
	 */
	private String productCode = "";
	private String productName = "";
	private String productId = "";
	
	/**
	 * Filled from the intent in onWellebexCreate; "1" suppresses the product code subtitle.
	 */
	String detailType ="";
	
	@Override
	protected void createTitleView() {
		//重设父类的titleview
		
		super.createTitleView();
		titleTv.setText(productName);
		// Every type other than "1", including the empty default, reveals the subtitle line
		// holding the product code.
		if (!detailType.equals("1")) {
			titleChild.setVisibility(View.VISIBLE);
			titleChild.setText(productCode);
		}
	}
	
	@Override
	public void onWellebexCreate(Bundle icicle) {
		setContentView(R.layout.product_main_activity);
		
		productCode = getIntent().getStringExtra("product_code");
		productName = getIntent().getStringExtra("product_name");
		// Only a present name is formatted; an absent extra leaves productName null.
		if(productName != null){
			productName = StringUtils.formatName(productName);
		}
		
		productId = getIntent().getStringExtra("product_id");

		LinearLayout linlay = (LinearLayout) findViewById(R.id.finance_main_linear);
		detailType = getIntent().getStringExtra("product_detail_type");
		// Normalizing to the empty string lets the equals chains below and in createTitleView run
		// without a null check; an empty type falls through to the default financing view.
		if(detailType == null){
			detailType = "";
		}
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		LinearLayout detailLayout;
		
		// Type codes select the view: "3" fund, "2" finance, "4" bank finance, "5" service, and
		// anything else (including "1" and empty) the financing view.
		if (detailType.equals("3")) {
			FundDetailView fundDetailView = new FundDetailView(this);
			detailLayout = fundDetailView;
			fundDetailView.setLayoutParams(params);
			// Only the fund view needs the product id as well as the code.
			fundDetailView.requestFundDetail(productCode, productId);
		} else if(detailType.equals("2")){
		    FinanceDetailView financeDetailView = new FinanceDetailView(this);
			detailLayout = financeDetailView;
			financeDetailView.setLayoutParams(params);
			financeDetailView.requestDetail(productCode);
		} else if(detailType.equals("4")){
			BankFinanDetailView bankFinanDetailView = new BankFinanDetailView(this); 
			detailLayout = bankFinanDetailView;
			bankFinanDetailView.setLayoutParams(params);
			bankFinanDetailView.requestDetail(productCode);
		} else if(detailType.equals("5")){
			ServiceDetailView serviceDetailView = new ServiceDetailView(this); 
			detailLayout = serviceDetailView;
			serviceDetailView.setLayoutParams(params);
			serviceDetailView.loadDetail(productCode);
		}else {
			FinancingDetailView detailView = new FinancingDetailView(this);
			detailLayout = detailView;
			detailView.setLayoutParams(params);
			detailView.requestDetail(productCode);
		}
		// Every branch assigns detailLayout, so exactly one detail view is added to the container.
		linlay.addView(detailLayout);
	}

	@Override
	public boolean showSearch() {
		return false;
	}

}
