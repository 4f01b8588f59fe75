/*
 * Fills a service product detail view from one DatasetPacket record. It formats the par value to 2
 * decimals and shows the risk level, term, month count, scale, status text and description. The
 * submit button is then labelled 购买 and enabled for status "0" or "1".
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.text.TextUtils;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.util.DecimalUtils;
import com.wellebex.winner.util.StringUtils;

final class ServiceDetailBindTask implements Runnable {
    final ServiceDetailView view;
    final DatasetPacket data;

    ServiceDetailBindTask(ServiceDetailView view, DatasetPacket data) {
        super();
        this.view = view;
        this.data = data;
    }

    @Override
    public final void run() {
        String text = DecimalUtils.formatScale(this.data.getString("prod_parvalue"), 2);
        view.topValue.setText(text);
        String value = StringUtils.getRiskLevelText(this.data.getString("prod_risk_level"));
        value = StringUtils.wrapWithPrefixSuffix(value, "", "风险");
        view.msg1.setText(value);
        text = this.data.getString("prod_term");
        text = StringUtils.wrapWithPrefixSuffix(text, "限期", "天");
        view.msg2.setText(text);
        value = this.data.getString("prod_code");
        // msg3 shows the month count that otc_service_products gives prod_code, always followed by 个月.
        value = StringUtils.getOtcServiceType(value);
        view.msg3.setText(value + "个月");
        value = this.data.getString("prod_scale");
        if(TextUtils.isEmpty(value)) {
            view.msg4.setText("--");
        }
        else {
            view.msg4.setText(StringUtils.formatNumberDecimals(value, 2));
        }

        // status must be non-null, since equals is called on it below. The view does not store it,
        // and ServiceDetailSubmitListener never checks it.
        String status = this.data.getString("prod_status");
        view.msg5.setText(StringUtils.getProductStatusText(status));
        String desc = this.data.getString("prod_desc");
        // A null or empty description is replaced by 暂无说明.
        if(TextUtils.isEmpty(desc)) {
            view.productExplain.setText("暂无说明");
        }
        else {
            view.productExplain.setText(desc);
        }

        // The label is fixed here, not taken from status as in the fund and finance detail tasks.
        view.submitButton.setText("购买");
        if(status.equals("0") || status.equals("1")) {
            view.submitButton.setEnabled(true);
        }
    }
}
