/*
 * Lists funds the user may still sign an electronic contract for, and runs the signing. Two
 * replies feed the list: the fund list reaching handleResponse, and a 7439 reply reaching
 * onReceiveData, where it is kept as signedList. Whichever arrives second strips already signed
 * funds from response and shows the result, because each path filters only when the other's data
 * is present. A 7437 reply drops the row at pendingPosition and shows the shorter list.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.sdk.message.core.packet.access.MessageAccessor;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.ContractDialog;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子合同签署：可签署基金列表
 */
public class FundEtcContractSignActivity extends TradeListActivity<SixTradeButtonView> {

    ContractDialog contractDialog;

    /**
     * Created only when function 1-21-5-13 is enabled, and null otherwise.
     */
    protected FundRiskChecker choiceHelper;

    private View.OnClickListener signClickListener;

    /**
     * Holds the latest 7439 reply and is replaced on each one. handleResponse checks it for null
     * to tell whether the signed list has arrived.
     */
    private DatasetPacket signedList;

    // 弹出电子合同阅读及同意对话框
    static void showContractDialog(FundEtcContractSignActivity activity) {
        // Builds a new dialog and a new checkBoxes list on each call, with one row per contract,
        // for the record that response currently points at.
        activity.contractDialog = new ContractDialog(activity);
        activity.contractDialog.setTitle("电子合同相关介绍");
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        String contracts = activity.getWinnerApplication().getConfigManager().getConfig("trade_electronic_contract");
        // A cash product, ofund_type "m", reads its contracts from a different config key than
        // every other fund type.
        if (activity.response.getString("ofund_type").equals("m")) {
            contracts = activity.getWinnerApplication().getConfigManager().getConfig("trade_cash_financial_contract");
        }
        if (!TextUtils.isEmpty(contracts)) {
            // Entries are split by ';' and each is "title|address"; entries that are empty or have
            // no '|' part are skipped. With fund_code 000001, "Terms|doc/xxxx" gives the title
            // Terms and the address doc/000001.
            String[] items = contracts.split(";");
            activity.checkBoxes = new ArrayList<>(items.length);
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    String[] parts = item.split("\\|");
                    if (parts != null && parts.length >= 2) {
                        String fundCode = activity.response.getString("fund_code");
                        String contractUrl = parts[1].replace("xxxx", fundCode);
                        View view = activity.getLayoutInflater().inflate(R.layout.fund_etc_contract_item, null);
                        TextView titleView = (TextView) view.findViewById(R.id.tract_title);
                        titleView.setText(parts[0]);
                        // The title and the read button both carry the address as their tag and
                        // share readClickListener, so either one opens the same contract.
                        titleView.setTag(contractUrl);
                        titleView.setOnClickListener(activity.readClickListener);
                        Button readButton = (Button) view.findViewById(R.id.tract_read);
                        readButton.setTag(contractUrl);
                        readButton.setOnClickListener(activity.readClickListener);
                        CheckBox agreeBox = (CheckBox) view.findViewById(R.id.tract_agree);
                        agreeBox.setOnCheckedChangeListener(activity.checkChangeListener);
                        layout.addView(view);
                        activity.checkBoxes.add(agreeBox);
                    }
                }
            }
        }
        activity.contractDialog.setContentView(layout);
        activity.contractDialog.addButton(DialogInterface.BUTTON_POSITIVE, "同意", activity.dialogConfirmListener);
        activity.contractDialog.addButton(DialogInterface.BUTTON_NEGATIVE, "取消", null);
        if (!activity.contractDialog.isShowing()) {
            // Every box is unchecked before showing, so no contract starts out agreed.
            if (activity.checkBoxes != null) {
                for (CheckBox box : activity.checkBoxes) {
                    box.setChecked(false);
                }
            }
            activity.contractDialog.show();
            // Disabled after show(), so the dialog opens with Agree unavailable until other code
            // enables it.
            activity.contractDialog.getConfirmButton().setEnabled(false);
        }
    }

    @Override
    protected final void handleResponse(byte[] result, int errorNo) {
        response = new RecordRequest(result);
        response.setReturnCode(errorNo);
        // Parses a second record from the same bytes to serve as the displayed copy with new
        // header rows. The first record only supplies the field count and the records.
        RecordRequest fundList = new RecordRequest(result);

        MessageAccessor ds = fundList.getDataSet();
        ds.clearFields();
        // Writes two header rows, each labelling field positions 1 to 4 and leaving the rest
        // blank. The first row then gets the fund type label at the last position: with 6 fields
        // it reads code, name, company code, company name, blank, fund type.
        for (int j = 0; j < 2; j++) {
            ds.appendRow();
            for (int i = 0; i < response.getCount(); i++) {
                String name = "";
                switch (i) {
                    case 0:
                        name = "基金代码";
                        break;
                    case 1:
                        name = "基金名称";
                        break;
                    case 2:
                        name = "公司代码";
                        break;
                    case 3:
                        name = "公司名称";
                        break;
                }
                ds.putStringAt(i + 1, name);
            }
            if (j == 0) {
                ds.putStringAt(response.getCount(), "基金类型");
            }
        }

        // After the copy, the records sit behind the two header rows, which is why record i is
        // paired with dataset index i + 2 below.
        fundList.copyRecordsFrom(response);
        response = fundList;

        for (int i = 0; i < response.getRecordCount(); i++) {
            ds.setIndex(i + 2);
            response.setIndex(i);
            String fundType = response.getString("ofund_type");
            // Only types "m" and "0" get a readable label in the last column. Any other value
            // keeps what the copy put there.
            if (fundType.equals("m")) {
                ds.putStringAt(response.getCount(), "现金理财");
            } else if (fundType.equals("0")) {
                ds.putStringAt(response.getCount(), "普通基金");
            }
        }

        //删除已签署的记录
        if (signedList != null) {
            // For each signed record, only the first fund with the same code is checked. That fund
            // stays when the signed one is a cash product with a status other than "0", and seek
            // removes it otherwise.
            for (int i = 0; i < signedList.getRecordCount(); i++) {
                signedList.setIndex(i);

                String fundcode = signedList.getString("fund_code");
                String ofType = signedList.getString("ofcash_status");
                String fundType = signedList.getString("ofund_type");

                for (int j = 0; j < response.getRecordCount(); j++) {
                    response.setIndex(j);
                    String fundcodeR = response.getString("fund_code");

                    if (fundcode.equals(fundcodeR)) {
                        if (fundType.equals("m") && !ofType.equals("0")) {
                            //现金理财且状态非0，不删除
                        } else {
                            response.seek(j);
                        }
                        break;
                    }
                }
            }
            // Nothing is shown until signedList exists. If the fund list arrives first, display
            // waits for the 7439 reply in onReceiveData.
            handleResult(response);
        }

    }

    @Override
    protected final void onReceiveData(byte[] result, int functionId) {
        if (functionId == 7439) {
            signedList = new DatasetPacket(result);
            // Runs the handleResponse filter here when the fund list came first. If the list has
            // not arrived yet, signedList is only stored.
            if (response != null) {
                //删除已签署的记录
                for (int i = 0; i < signedList.getRecordCount(); i++) {
                    signedList.setIndex(i);

                    String fundcode = signedList.getString("fund_code");
                    String ofType = signedList.getString("ofcash_status");
                    String fundType = signedList.getString("ofund_type");

                    for (int j = 0; j < response.getRecordCount(); j++) {
                        response.setIndex(j);
                        String fundcodeR = response.getString("fund_code");

                        if (fundcode.equals(fundcodeR)) {
                            if (fundType.equals("m") && !ofType.equals("0")) {
                                //现金理财且状态非0，不删除
                            } else {
                                response.seek(j);
                            }
                            break;
                        }
                    }
                }
                handleResult(response);
            }
        } else if (functionId == 7437) {
            showToast("签署成功！");
            // pendingPosition must hold the index of the row being signed when this reply arrives.
            // It is reset to -1 once that row is removed.
            response.seek(pendingPosition);
            handleResult(response);
            pendingPosition = -1;
        }
    }


    @Override
    public final void updateTitleLabels(RecordRequest result) {
        super.updateTitleLabels(result);
        hideSecondLayout();
    }

    @Override
    public final String getExtraInfo() {
        return "签署";
    }

    @Override
    protected final boolean refreshData() {
        showProgressDialog();
        TradeRequests.sendSimpleFlag(false, responseCallback);
        // The 7439 query goes out on every refresh, but the fund list only when none is held, so
        // later refreshes filter the kept list again.
        if (response == null) {
            TradeRequests.queryContractFunds(responseCallback);
        }

        return true;
    }

    @Override
    public final View.OnClickListener getButtonListener() {
        // One listener is created lazily and reused for every button.
        if (signClickListener == null) {
            signClickListener = new ContractSignClickListener(this);
        }
        return signClickListener;
    }

    int pendingPosition;

    /**
     * These field initialisers pass this during construction, before onWellebexCreate runs.
     */
    CompoundButton.OnCheckedChangeListener checkChangeListener = new CheckAllListener(this);

    DialogInterface.OnClickListener dialogConfirmListener = new SignConfirmListener2(this);


    List<CheckBox> checkBoxes;

    View.OnClickListener readClickListener = new ContractReadClickListener(this);


    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        tradeMode = 653;
        noRecordMsg = "当前您没有可签署基金！";
        setContentView(R.layout.trade_withdraw_activity);
        super.onWellebexCreate(savedInstanceState);
        extraTitle = "1-21-15-1";
        useSixTradeButtons = true;
        // When function 1-21-5-13 is on, a session is_choice of "true" loads both lists at once,
        // and any other value runs checkFundRisk instead. With the function off, no request is
        // sent from here.
        if (WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-5-13")) {
            String is_choice = WinnerApplication.getInstance().getCacheManager().getTradeSession().getAttributes().get("is_choice");
            choiceHelper = new FundRiskChecker(this, null);
            if (is_choice != null && is_choice.equals("true")) {
                showProgressDialog();
                TradeRequests.sendSimpleFlag(false, responseCallback);
                if (response == null) {
                    TradeRequests.queryContractFunds(responseCallback);
                }
            } else {
                choiceHelper.checkFundRisk();
            }
        }
    }

}
