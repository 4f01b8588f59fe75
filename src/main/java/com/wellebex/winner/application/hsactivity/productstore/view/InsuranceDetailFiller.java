/*
 * Fills the insurance detail view from one product-detail response, sending risk, term, par value,
 * scale, type, status and description each to its own widget. The product's TA code is stored on
 * the view as prodName, which InsuranceSubmitListener later sends on as the company extra. The
 * status sets the button text and may enable the button.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.text.TextUtils;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.util.StringUtils;

final class InsuranceDetailFiller implements Runnable {
	final InsuranceDetailView detailView;
	final DatasetPacket resp;

	InsuranceDetailFiller(InsuranceDetailView insuranceDetailView,
			DatasetPacket res) {
		this.detailView = insuranceDetailView;
		this.resp = res;
	}
	
	@Override
	public void run() {
		detailView.prodName = resp.getString("prod_ta_code");//传入附加参数
		
		//风险等级
		String riskLevel = StringUtils.wrapWithPrefixSuffix(StringUtils.getRiskLevelText(resp.getString("prod_risk_level")),"","风险");
		detailView.riskLevel.setText(riskLevel);
		//投资期限
		String term = StringUtils.wrapWithPrefixSuffix(resp.getString("prod_term"), "限期", "天");
		detailView.time.setText(term);
		//产品状态
		String yield = StringUtils.getProductStatusText(resp.getString("prod_status"));
		detailView.rate.setText(yield);
		String parValue = resp.getString("prod_parvalue");//产品面值
		// If formatting the par value throws, the exception is swallowed and the raw string from
		// the response is shown unchanged.
		try{
			parValue = StringUtils.formatDecimals(2, parValue);
		}catch (Exception e) {
			
		}
		detailView.beginMoney.setText(parValue);
		//产品份额
		String scale = resp.getString("prod_scale");
		// An empty scale shows "--"; otherwise the value is formatted to two decimals.
		if (TextUtils.isEmpty(scale)) 
			detailView.msg1.setText("--");
		else 
			detailView.msg1.setText(StringUtils.formatNumberDecimals(scale, 2));
		//产品类型
		detailView.msg2.setText(StringUtils.getCollectionTypeText(resp.getString("prod_type")));
		//产品状态
		detailView.msg3.setText(StringUtils.getProductStatusText(resp.getString("prod_status")));
		//产品介绍
		detailView.productExplain.setText(resp.getString("prod_desc"));
		
		String status = resp.getString("prod_status");
		detailView.submitButton.setText(StringUtils.getBuyStatusText(resp.getString("prod_status")));
		// Only statuses "0" and "1" enable the button; nothing here disables it.
		if(status.equals("0") || status.equals("1")){
			detailView.submitButton.setEnabled(true);
		}
	}
}
