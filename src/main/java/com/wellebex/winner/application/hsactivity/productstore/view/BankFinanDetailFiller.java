/*
 * Copies one product-detail response into the bank finance detail view's widgets when run, turning
 * the rate, risk, term, scale, status and description into display text. The raw product status is
 * stored on the view, and both the purchase button's label and whether it gets enabled follow that
 * status.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.text.TextUtils;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.util.DecimalUtils;
import com.wellebex.winner.util.StringUtils;

final class BankFinanDetailFiller implements Runnable {
	final BankFinanDetailView detailView;
	final DatasetPacket resp;

	BankFinanDetailFiller(BankFinanDetailView bankFinanDetailView,
			DatasetPacket res) {
		this.detailView = bankFinanDetailView;
		this.resp = res;
	}
	
	@Override
	public void run() {
		//预期收益率或利率
		String yield = DecimalUtils.formatScale(resp.getString("prod_year_yield_rate"), 3);
		detailView.topValue.setText(yield);
		//产品风险等级
		String riskLevel = StringUtils.wrapWithPrefixSuffix(StringUtils.getRiskLevelText(resp.getString("prod_risk_level")),"","风险");
		detailView.riskLevel.setText(riskLevel);
		//投资期限
		String term = StringUtils.wrapWithPrefixSuffix(resp.getString("prod_term"), "限期", "天");
		detailView.term.setText(term);
		String prodCode = StringUtils.getOtcServiceType(resp.getString("prod_code"));
		detailView.months.setText(prodCode+"个月");
		String scale = resp.getString("prod_scale");
		// An empty or missing scale shows "--" instead of a number formatted to two decimals.
		if (TextUtils.isEmpty(scale)) 
			detailView.scale.setText("--");
		else 
			detailView.scale.setText(StringUtils.formatNumberDecimals(scale, 2));
		//发行状态
		detailView.prodStatus = resp.getString("prod_status");	//产品状态
		// The status is stored on the view first, then reused for both the status label and the
		// purchase button below.
		detailView.status.setText(StringUtils.getProductStatusText(detailView.prodStatus));
		//产品介绍
		String info = resp.getString("prod_desc");
		// A missing description falls back to the "暂无说明" text.
		if (TextUtils.isEmpty(info)) 
			detailView.productExplain.setText("暂无说明");
		else 
			detailView.productExplain.setText(info);
		//购买按钮
		detailView.submitButton.setText(StringUtils.getBuyStatusText(detailView.prodStatus));
		// Only statuses "0" and "1" enable the button; nothing here disables it, so any other
		// status leaves its enabled state as it was.
		if(detailView.prodStatus.equals("0") || detailView.prodStatus.equals("1")){
			detailView.submitButton.setEnabled(true);
		}
	}
}
