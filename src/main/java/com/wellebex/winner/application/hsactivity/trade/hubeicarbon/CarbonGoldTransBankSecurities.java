/*
 * Drives a transfer between a bank and the exchange, with the direction taken from the launching
 * intent's "title" extra. On view init it labels the submit button and the password field for that
 * direction, attaches the bank spinner listener and sends a bank query. handleEvent turns the bank
 * list reply (function 452) into SwitchConfig entries stored on the session and into spinner
 * labels, or shows an alert when there are none. onSubmit sends the bank account and number, the
 * password in the bank- or fund-password slot, a direction code and the amount; function 500
 * replies report the result.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request4.BankTransferRequest;
import com.wellebex.trade.request4.BankTransferRequest2;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.cache.SwitchConfig;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 银证转账
 */
public class CarbonGoldTransBankSecurities extends EntrustBusiness implements EntrustBusinessHandler {
    /**
     * Replaced on every 452 reply.
     */
    private BankTransferRequest bankQueryPacket;// 银行信息查询包
    private String bankTitle;// 银行转账，指转入转出
    /**
     * Sent in onSubmit as the bank account and bank number. Nothing in this class assigns them,
     * and they are package-visible like bankList.
     */
    String moneyAccount;
    String bankCode;

    /**
     * Rebuilt on each bank reply, and the same array is handed to the session.
     */
    SwitchConfig[] bankList;

    /**
     * Created once, when the field is initialised, and attached at VIEW_INIT.
     */
    private AdapterView.OnItemSelectedListener bankSelectListener = new BankSecuritiesItemSelectedListener(
            this);

    public CarbonGoldTransBankSecurities(WinnerTradeEntrustPage entrustPage) {
        super(entrustPage);
    }

    private boolean isTranOutBank(String title) {
        // Only an exact match counts as the bank-to-exchange direction; any other title is treated
        // as the opposite direction.
        if (title.equals("银行转交易所"))
            return true;

        return false;
    }

    final void reset() {
        // Clears the password and the amount, looked up through getView.
        getEntrustPage().getView(TradeColumn.tradepassword).setText("");
        getEntrustPage().getView(TradeColumn.amount).setText("");
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }

    @Override
    public String getEntrustConfirmMsg() {
        // The confirmation lists the bank, account and amount.
        return getEntrustPage().getEntrustConfirmMsg(
                new TradeColumn[] { TradeColumn.bank, TradeColumn.account, TradeColumn.amount });
    }

    @Override
    public String getListParam() {
        return null;
    }

    @Override
    public void handleEvent(ResponseEvent event) {
        if (452 == event.getFunctionId()) {
            // 查询到银行信息
            bankQueryPacket = new BankTransferRequest(event.getMessageBody());
            List<String> bankNames = new ArrayList<String>();
            // The count is read first. A count of zero shows the alert and returns, leaving the
            // spinner without an adapter and bankList unchanged.
            int bankCount = bankQueryPacket.getRecordCount();

            // 未请求到记录
            if ((bankCount == 0) || (bankQueryPacket == null)
                    || (bankQueryPacket.getDataSet() == null)) {
                // 关闭窗口
                new AlertDialog.Builder(getContext())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setNegativeButton("关闭", new NoOpDialogClickListener(this))
                        .setTitle("湖北碳排放")
                        .setMessage("您没有银证转账相关银行！请确认").show();
                return;
            } else {
                // After clearRecords the loop calls moveNext before each read, bankCount times.
                bankQueryPacket.clearRecords();
                // 遍历银行数组
                bankList = new SwitchConfig[bankCount];

                for (int i = 0; i < bankCount; i++) {
                    bankQueryPacket.moveNext();
                    bankList[i] = new SwitchConfig();
                    bankList[i].setBankName(bankQueryPacket.getBankName());
                    bankList[i].setBankNo(bankQueryPacket.getBankNo());
                    bankList[i].setBankAccount(bankQueryPacket.getBankAccount());

                    // A bank with number "01" and name "X" is labelled "[01]X". Spinner position i
                    // matches bankList[i] because both are filled in the same iteration.
                    bankNames.add("[" + bankQueryPacket.getBankNo() + "]"
                            + bankQueryPacket.getBankName());
                }

                // Stored on the current session for use beyond this page.
                WinnerApplication.getInstance().getCacheManager().getCurrentSession().setBankList(bankList);

                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                        getContext(), android.R.layout.simple_spinner_item,
                        bankNames);
                arrayAdapter
                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                getEntrustPage().getSpinner(TradeColumn.bank).setAdapter(arrayAdapter);// 银行类型
            }
        } else if (500 == event.getFunctionId()) {
            BankTransferRequest2 goldExtractPacket = new BankTransferRequest2(
                    event.getMessageBody());

            // 转账成功
            if (StringUtils.isEmpty(goldExtractPacket.getErrorNo())
                    || goldExtractPacket.getErrorNo().equals("0")) {
                // On success the toast is shown first and then onSubmitEx runs. On failure only
                // the error text is shown, and the inputs are kept.
                StringUtils.showToast(getContext(), "转账成功");
                getEntrustPage().onSubmitEx();
            } else {// 转账失败

                StringUtils.showToast(getContext(), goldExtractPacket.getErrorInfo());
            }
        }
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        // Read here, before VIEW_INIT needs it in onEntrustViewAction.
        bankTitle = getEntrustPage().getIntent().getStringExtra("title");
        return new CarbonGoldTransBankView(getEntrustPage());
    }

    /**
     * 视图初始化完成后设置提交按钮与密码标签，并请求银行信息
     * 
     * @param action 视图事件
     */
    @Override
    public void onEntrustViewAction(EntrustAction action) {
        if (EntrustAction.VIEW_INIT == action) {
            // A matching title gives the 转入 button and the 银行密码 label; any other title gives 转出
            // and 资金密码.
            if (isTranOutBank(bankTitle)) {
                getEntrustPage().setSubmitText("转入");
                getEntrustPage().getEntrustMainView()
                        .setFieldText(TradeColumn.tradepassword, (CharSequence) "银行密码");
            } else {
                getEntrustPage().setSubmitText("转出");
                getEntrustPage().getEntrustMainView()
                        .setFieldText(TradeColumn.tradepassword, (CharSequence) "资金密码");
            }
            getEntrustPage().getSpinner(TradeColumn.bank).setOnItemSelectedListener(bankSelectListener);// 银行类型

            // 请求银行信息
            Handler handler = getHandler();
            BankTransferRequest bankRequest = new BankTransferRequest();
            // The reply is recognised in handleEvent by function id 452.
            bankRequest.setFunctionId(118);
            TradeRequests.sendRequestWithFlag(bankRequest,
                    handler, false);
        }
    }

    @Override
    public DatasetPacket onListQuery() {
        return null;
    }

    @Override
    public void onSubmit() {
        BankTransferRequest2 bankRequest2 = new BankTransferRequest2();
        bankRequest2.setBankAccount(moneyAccount);
        bankRequest2.setBankNo(bankCode);
        // Only one password slot is filled, chosen by the same title test as the labels.
        if (isTranOutBank(bankTitle))
            bankRequest2.setBankPassword(getEntrustPage().getValue(
                    TradeColumn.tradepassword));// 银行密码
        else
            bankRequest2.setFundPassword(getEntrustPage().getValue(
                    TradeColumn.tradepassword));// 资金密码

        // "1" is sent when the title matches 银行转交易所, otherwise "2".
        bankRequest2.setTransferDirection(isTranOutBank(bankTitle) ? "1" : "2");
        // The amount is sent as the raw text from the page; it is not parsed here.
        bankRequest2.setOccurBalance((getEntrustPage().getValue(TradeColumn.amount)));// 转账金额
        bankRequest2.setFunctionId(118);

        TradeRequests.sendRequestWithFlag(bankRequest2, getHandler(), false);
    }
}
