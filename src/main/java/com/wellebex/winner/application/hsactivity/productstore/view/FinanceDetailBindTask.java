/*
 * Copies one product record from a DatasetPacket into a finance detail view's widgets: labels, two
 * yield figures chosen by profit mode, date, balance, scale, type, status and description. It also
 * stores taCode and status on the view, and FinanceDetailSubmitListener later reads both. The
 * submit button is enabled for status "0" or "1".
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.text.TextUtils;
import android.view.View;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.util.DecimalUtils;
import com.wellebex.winner.util.StringUtils;

final class FinanceDetailBindTask implements Runnable {
    final FinanceDetailView view;
    final DatasetPacket data;

    FinanceDetailBindTask(FinanceDetailView view, DatasetPacket data) {
        super();
        this.view = view;
        this.data = data;
    }

    @Override
    public final void run() {
        // taCode is not shown on screen. The submit listener sends it as fund_company.
        view.taCode = this.data.getString("prod_ta_code");
        String s = this.data.getString("prod_risk_level");
        s = StringUtils.getRiskLevelText(s);
        s = StringUtils.wrapWithPrefixSuffix(s, "", "风险");
        view.riskLevel.setText(s);
        String term = this.data.getString("prod_term");
        term = StringUtils.wrapWithPrefixSuffix(term, "限期", "天");
        view.time.setText(term);
        String profitMode = this.data.getString("prod_profit_mode");
        // The profit mode picks which two packet fields are shown. getYieldFieldName gives the key
        // for rate and getSortFieldName the key for secondRate. getFieldCode of each key gives the
        // decimal scale used to format that value.
        String firstKey = StringUtils.getYieldFieldName(profitMode);
        String secondKey = StringUtils.getSortFieldName(profitMode);
        int firstScale = StringUtils.getFieldCode(firstKey);
        int secondScale = StringUtils.getFieldCode(secondKey);
        // This line can only make the profit layout visible, and only for mode "0" or "1". For any
        // other mode the layout keeps whatever visibility it already had.
        if(!TextUtils.isEmpty(profitMode) && (profitMode.equals("0") || profitMode.equals("1"))) {
            view.profitLayout.setVisibility(View.VISIBLE);
        }

        String label = StringUtils.getNavTypeText(profitMode);
        view.profitMode.setText(label);
        String firstValue = this.data.getString(firstKey);
        firstValue = DecimalUtils.formatScale(firstValue, firstScale);
        String firstText = StringUtils.nullToDash(firstValue);
        // The suffix is chosen from the key and the formatted value, not from the dash text.
        firstText += StringUtils.getValueSuffix(firstKey, firstValue);
        view.rate.setText(firstText);
        // The colour is worked out from the final text, suffix included.
        int color = StringUtils.getValueColor(firstKey, firstText);
        view.rate.setTextColor(color);
        label = StringUtils.getIncomeTypeText(profitMode);
        view.profitUnit.setText(label);
        String secondValue = this.data.getString(secondKey);
        secondValue = DecimalUtils.formatScale(secondValue, secondScale);
        String secondText = StringUtils.nullToDash(secondValue);
        secondText += StringUtils.getValueSuffix(secondKey, secondValue);
        view.secondRate.setText(secondText);
        color = StringUtils.getValueColor(secondKey, secondText);
        view.secondRate.setTextColor(color);
        String date = this.data.getString("data_date");
        date = StringUtils.nullToDash(date);
        date = StringUtils.toDashDate(date);
        view.dataDate.setText(date);
        String balance = this.data.getString("prod_start_balance");
        try {
            balance = StringUtils.formatAmountWithUnit(balance);
        }
        catch(Exception e) {
            // keep the unformatted balance
        }

        view.startBalance.setText(balance);
        String text = this.data.getString("prod_scale");
        if(TextUtils.isEmpty(text)) {
            view.scale.setText("--");
        }
        else {
            view.scale.setText(StringUtils.formatNumberDecimals(text, 2));
        }

        text = this.data.getString("prod_type");
        text = StringUtils.getCollectionTypeText(text);
        view.productType.setText(text);
        text = this.data.getString("prod_status");
        text = StringUtils.getProductStatusText(text);
        view.statusText.setText(text);
        text = this.data.getString("prod_desc");
        view.productDesc.setText(text);
        // status is what FinanceDetailSubmitListener reads to pick its target page.
        this.view.status = this.data.getString("prod_status");
        text = this.data.getString("prod_status");
        text = StringUtils.getBuyStatusText(text);
        view.submitButton.setText(text);
        // status must be non-null here, since equals is called on it. This task can enable the
        // button but never disables it.
        if(view.status.equals("0") || view.status.equals("1")) {
            view.submitButton.setEnabled(true);
        }
    }
}
