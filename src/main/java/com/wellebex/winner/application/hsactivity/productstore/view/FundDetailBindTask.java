/*
 * Fills a fund detail view from one product record in a DatasetPacket: text fields, scale, status
 * and two yield figures whose fields depend on the profit mode. It stores prod_status in fundNote,
 * which FundDetailSubmitListener reads to pick a page. The submit button is enabled for status "0"
 * or "1".
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.text.TextUtils;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.util.DecimalUtils;
import com.wellebex.winner.util.StringUtils;

final class FundDetailBindTask implements Runnable {
    final FundDetailView view;
    final DatasetPacket data;

    FundDetailBindTask(FundDetailView view, DatasetPacket data) {
        super();
        this.view = view;
        this.data = data;
    }

    @Override
    public final void run() {
        // fundTypeName is given the abbreviated product name. It is only stored on the view, not
        // shown by this task.
        this.view.fundTypeName = this.data.getString("prod_abbrname");
        String s = this.data.getString("prod_risk_level");
        s = StringUtils.getRiskLevelText(s);
        s = StringUtils.wrapWithPrefixSuffix(s, "", "风险");
        view.fundRiskLevel.setText(s);
        s = this.data.getString("prod_type");
        s = StringUtils.getFundTypeText(s);
        view.fundType.setText(s);
        s = this.data.getString("prod_start_balance");
        // The start balance gets no amount formatting here; it is only passed through nullToDash.
        s = StringUtils.nullToDash(s);
        view.beginMoney.setText(s);
        s = this.data.getString("data_date");
        s = StringUtils.nullToDash(s);
        s = StringUtils.toDashDate(s);
        view.navTime.setText(s);
        s = this.data.getString("prod_desc");
        view.productExplain.setText(s);
        s = this.data.getString("advisor_name");
        view.msg1.setText(s);
        s = this.data.getString("prod_scale");
        if(TextUtils.isEmpty(s)) {
            view.msg4.setText("--");
        }
        else {
            view.msg4.setText(StringUtils.formatNumberDecimals(s, 2));
        }

        view.fundNote = this.data.getString("prod_status");
        s = this.data.getString("prod_status");
        s = StringUtils.getBuyStatusText(s);
        view.submitButton.setText(s);
        // fundNote must be non-null here, since equals is called on it. This task only enables the
        // button and never disables it.
        if(view.fundNote.equals("0") || view.fundNote.equals("1")) {
            view.submitButton.setEnabled(true);
        }

        s = this.data.getString("prod_profit_mode");
        // The profit mode picks the two field keys, and getFieldCode of each key gives its decimal
        // scale. s keeps holding the profit mode, so the two labels set at the end come from the
        // same mode.
        String expect_profit_mode = StringUtils.getYieldFieldName(s);
        String tenthou_profit_mode = StringUtils.getSortFieldName(s);
        int expectScale = StringUtils.getFieldCode(expect_profit_mode);
        int tenthouScale = StringUtils.getFieldCode(tenthou_profit_mode);
        String expect = this.data.getString(expect_profit_mode);
        expect = DecimalUtils.formatScale(expect, expectScale);
        String tenthou = this.data.getString(tenthou_profit_mode);
        tenthou = DecimalUtils.formatScale(tenthou, tenthouScale);
        String expectText = StringUtils.nullToDash(expect);
        expectText += StringUtils.getValueSuffix(expect_profit_mode, expect);
        String tenthouText = StringUtils.nullToDash(tenthou);
        tenthouText += StringUtils.getValueSuffix(tenthou_profit_mode, tenthou);
        view.expectRate.setText(expectText);
        // Each colour is worked out from the final text with its suffix, not from the raw value.
        int color = StringUtils.getValueColor(expect_profit_mode, expectText);
        view.expectRate.setTextColor(color);
        view.tenThousandEarnings.setText(tenthouText);
        color = StringUtils.getValueColor(tenthou_profit_mode, tenthouText);
        view.tenThousandEarnings.setTextColor(color);
        String label = StringUtils.getNavTypeText(s);
        view.sevenDayTv.setText(label);
        label = StringUtils.getIncomeTypeText(s);
        view.tenThousandTv.setText(label);
    }
}
