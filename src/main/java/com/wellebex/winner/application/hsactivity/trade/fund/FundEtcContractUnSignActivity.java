/*
 * Lists funds with a signed electronic contract and cancels them. refreshData sends
 * sendSimpleFlag(true), and handleResponse drops the rows that do not count as signed before
 * showing the rest. A 7437 reply removes the row at pendingPosition.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 电子合同解约：已签署基金列表
 */
public class FundEtcContractUnSignActivity extends TradeListActivity<SixTradeButtonView> {

    private View.OnClickListener clickListener5;

    // 弹出解约确认对话框
    static void showUnsignDialog(FundEtcContractUnSignActivity activity) {
        // A configured prompt replaces the default message under the title 解约协议. With no prompt,
        // both the title and the message fall back to fixed text.
        String message = WinnerApplication.getInstance().getConfigManager().getConfig("econtract_cancel_prompt");
        String title = "解约协议";
        if (StringUtils.isEmpty(message)) {
            title = "合同解约";
            message = "确认进行合同解约？";
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setNegativeButton("取消", new DismissListener(activity))
                .setPositiveButton("确定", new UnsignConfirmListener(activity)).create().show();
    }

    @Override
    protected final void handleResponse(byte[] result, int errorNo) {

        response = new RecordRequest(result);
        response.setReturnCode(errorNo);
        // Walks from the last record down, so removing a row never shifts one still to be checked.
        // Only cash-product or untyped rows with a non-empty status other than "0" are removed:
        // type "m" with status "1" goes, while type "m" with status "0", or type "0" with any
        // status, stays.
        for (int i = response.getRecordCount() - 1; i >=0; i--) {
            response.setIndex(i);
            String fundType = response.getString("ofund_type");
            // A fund of another type than a cash product (m) is signed whatever its status, as the sign list counts it.
            if (!TextUtils.isEmpty(fundType) && !fundType.equals("m")) {
                continue;
            }
            if (TextUtils.isEmpty(fundType) || fundType.equals("m")) {
                String status = response.getString("ofcash_status");
                if (TextUtils.isEmpty(status) || status.equals("0")) {
                    continue;
                }
            }
            response.seek(i);//删除记录
        }
        handleResult(response);
    }

    int pendingPosition;

    @Override
    protected final void onReceiveData(byte[] result, int functionId) {
        if (functionId == 7437) {
            showToast("解约成功！");
            // pendingPosition must hold the row being cancelled when this reply arrives, and -1
            // afterwards marks none pending.
            response.seek(pendingPosition);
            handleResult(response);
            pendingPosition = -1;
        }
    }


    @Override
    public final String getExtraInfo() {
        return "解约";
    }

    @Override
    protected final boolean refreshData() {
        showProgressDialog();
        TradeRequests.sendSimpleFlag(true, responseCallback);
        return true;
    }

    @Override
    public final View.OnClickListener getButtonListener() {
        // Created lazily once and then reused.
        if (clickListener5 == null) {
            clickListener5 = new UnsignClickListener(this);
        }
        return clickListener5;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // tradeMode and noRecordMsg are set before super.onWellebexCreate, and the remaining
        // fields after it.
        tradeMode = 7439;
        noRecordMsg = "当前您没有已签署基金！";
        setContentView(R.layout.trade_withdraw_activity);
        super.onWellebexCreate(savedInstanceState);
        extraTitle = "1-21-15-6";
        useSixTradeButtons = true;
    }

}
