/*
 * Drives a three-tab entry page for agency bank transfers, where the tab index kept in mode picks
 * the list columns, the confirmation text, the submit label and the request that sendPacket
 * builds. Tab 0 builds a new request from form fields after an agreement dialog, while tabs 1 and
 * 2 copy key fields from the selected list record. Bank accounts are cached in the current trade
 * session: loadBank reads that cache and queries function 452 when it is absent, and handleEvent
 * fills the cache from the reply and calls loadBank again on the UI thread. Replies to 9873, 9874
 * and 9875 are reported by toast, and on success the form, balance and list are refreshed.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.packet.stock.BankPasswordRequest;
import com.wellebex.trade.packet.stock.BankTransferQuery;
import com.wellebex.trade.packet.stock.MoneyTypeRequest;
import com.wellebex.trade.request4.AssetBalanceRequest;
import com.wellebex.trade.request4.BankAccountRequest;
import com.wellebex.winner.cache.SwitchConfig;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeEntry;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

/**
 * 报价回购代理转账的登记、修改与取消
 */
public class BjhgAgencyTransferBusiness extends BjhgAgencyBusiness implements BjhgAgencyQueryHelper
{

    /**
     * Current tab index, reset from the viewtab view's tag on each tab change; 0, 1 and 2 select
     * the register, modify and cancel paths, and any other value makes getListParams return an
     * empty list and sendPacket send nothing.
     */
    protected int mode = 0;

    /**
     * Bank accounts as loaded into the session; sendPacket indexes this array with the bank
     * spinner's position, and the spinner is filled from the session's bank names.
     */
    private SwitchConfig banks[];
    /**
     * Kept as a field so the checkbox listener, created before the dialog exists, can reach its
     * positive button once the dialog is built.
     */
    AlertDialog confirmDialog;

    public BjhgAgencyTransferBusiness(BjhgAgencyPage page)
    {
        super(page);
        this.transferTypeView = "泉银通";
    }

    @Override
    public DatasetPacket onListQuery(){
        // The list under the form comes from a record request built from 103 and 9607;
        // getListParams then maps fields of the chosen row into the form.
        return new RecordRequest(103, 9607);
    }

    @Override
    public void handleEvent(ResponseEvent event)
    {

        // Fills enable_balance, which the confirmation message shows on tabs 0 and 1.
        if (405 == event.getFunctionId()) {
            AssetBalanceRequest balance = new AssetBalanceRequest(event.getMessageBody());
            this.getEntrustPage().setValue(TradeColumn.enable_balance, balance.getEnableBalance());
        } else if (9873 == event.getFunctionId() || 9874 == event.getFunctionId() || 9875 == event.getFunctionId()) {
            TradeRequest request = new TradeRequest(event.getMessageBody());
            String msg = "";
            if (StringUtils.isEmpty(request.getErrorNo()) || "0".equals(request.getErrorNo())) {

                // With a serial number of 123 the toast reads "委托成功，委托序号：123。"; without one it
                // reads just "委托成功".
                if (!StringUtils.isEmpty(request.getString("serial_no"))) {
                    msg = "委托成功，委托序号：" + request.getString("serial_no") + "。";
                } else {
                    msg = "委托成功";
                }
                StringUtils.showToast(getContext(), msg);
                // Success resets the form through onSubmitEx, then re-queries the available
                // balance and reloads the list so the changed entry appears.
                this.getEntrustPage().onSubmitEx();
                TradeRequests.queryAssetBalance("0", this.getHandler());
                getEntrustPage().listQuery();

                // Each of 9875 and 9873 triggers one more request carrying account_data_char "Q",
                // built from 103 and 226 or from 225 alone; the reply goes to the same handler.
                if (9875 == event.getFunctionId()) {
                    TradeRequest balanceRequest = new TradeRequest(103, 226);
                    balanceRequest.putString("account_data_char", "Q");
                    TradeRequests.sendRequestWithFlag(balanceRequest, this.getHandler(), false);
                }

                if (9873 == event.getFunctionId()) {
                    TradeRequest balanceRequest = new TradeRequest(225);
                    balanceRequest.putString("account_data_char", "Q");
                    TradeRequests.sendRequestWithFlag(balanceRequest, this.getHandler(), false);
                }

            } else {
                msg = "委托失败。" + request.getErrorInfo();
                StringUtils.showToast(getContext(), msg);
            }
        } else if (452 == event.getFunctionId()) {
            // Reply to the bank account query started by loadBank.
            BankAccountRequest request = new BankAccountRequest(event.getMessageBody());
            int rows = request.getRecordCount();

            // With no rows or no dataset only an alert is shown and the method returns, so neither
            // banks nor the session list is changed.
            if (rows == 0 || request.getDataSet() == null) {
                new AlertDialog.Builder(getContext()).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭", new android.content.DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                }).setTitle("泉银通").setMessage("您没有银证转账相关银行！请确认").show();
                return;
            }
            // Index -1 sets the cursor before the first record, so the first moveNext lands on row
            // 0 and the loop reads rows 0 to rows-1 in order.
            request.setIndex(-1);
            banks = new SwitchConfig[rows];
            for (int i = 0; i < rows; i++) {
                request.moveNext();
                banks[i] = new SwitchConfig();
                banks[i].setBankName(request.getBankName());
                banks[i].setBankAccount(request.getBankAccount());
                banks[i].setBankNo(request.getBankNo());
                banks[i].setFundAccount(request.getFundAccount());
                banks[i].setBankType(request.getString("bank_type"));
                String currency = request.getString("money_name");
                // 名称为空时改用代码
                if (currency == null || currency.trim().length() <= 0) {
                    currency = request.getMoneyType();
                }
                banks[i].setCurrency(currency);
            }
            // Once the array is cached in the session, the loadBank call below takes the adapter
            // branch instead of querying again.
            WinnerApplication.getInstance().getTradeManager().getCurrentSession().setBankList(banks);
            // Posted to the UI thread because loadBank may show a dialog or set a spinner adapter.
            getEntrustPage().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    loadBank();
                }
            });
        }
    }

    /**
     * Three cases: a null session list starts a 452 query whose reply calls this method again, an
     * empty list shows an alert without re-querying, and otherwise the bank spinner gets the
     * session's bank names.
     */
    final void loadBank()
    {
        banks = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getBankList();
        if (banks == null) {
            TradeRequests.queryBankAccounts(1, this.getHandler());
        } else if (banks.length == 0) {
            new AlertDialog.Builder(getContext()).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("关闭", new android.content.DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            }).setTitle("查询余额").setMessage("您没有转账相关银行！请确认").show();
        } else {
            ArrayAdapter<CharSequence> adapter = null;
            // Spinner positions follow the order of getBankNames, and sendPacket turns the chosen
            // position back into an index into banks.
            adapter = new ArrayAdapter<CharSequence>(getContext(), android.R.layout.simple_spinner_item, WinnerApplication.getInstance().getTradeManager().getCurrentSession().getBankNames());
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            getEntrustPage().getSpinner(TradeColumn.bankno).setAdapter(adapter);
        }
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain()
    {
        return new BjhgAgencyTransferView(getContext());
    }

    /**
     * Maps page columns to field names of the selected list record; tabs 1 and 2 fill the same
     * seven fields, tab 2 also fills amount from occur_balance, and tab 0 fills nothing from the
     * list.
     */
    @Override
    public ArrayList<TradeEntry> getListParams()
    {
        ArrayList<TradeEntry> list = new ArrayList<TradeEntry>();

        if (mode == 0) {
            return list;
        } else if (mode == 1) {
            list.add(new TradeEntry(TradeColumn.begindate, "begin_date"));
            list.add(new TradeEntry(TradeColumn.enddate, "end_date"));
            list.add(new TradeEntry(TradeColumn.tranfer, "plan_type_name"));
            list.add(new TradeEntry(TradeColumn.bankno, "bank_no"));
            list.add(new TradeEntry(TradeColumn.state, "plan_status_name"));
            list.add(new TradeEntry(TradeColumn.moneytype, "money_type"));
            list.add(new TradeEntry(TradeColumn.fundaccount, "fund_account_s"));

        } else if (mode == 2) {
            list.add(new TradeEntry(TradeColumn.begindate, "begin_date"));
            list.add(new TradeEntry(TradeColumn.enddate, "end_date"));
            list.add(new TradeEntry(TradeColumn.tranfer, "plan_type_name"));
            list.add(new TradeEntry(TradeColumn.bankno, "bank_no"));
            list.add(new TradeEntry(TradeColumn.amount, "occur_balance"));
            list.add(new TradeEntry(TradeColumn.state, "plan_status_name"));
            list.add(new TradeEntry(TradeColumn.moneytype, "money_type"));
            list.add(new TradeEntry(TradeColumn.fundaccount, "fund_account_s"));
        }

        return list;
    }

    @Override
    public ArrayList<Integer> getRadioQuery()
    {
        // No radio-button queries and no contract check are used on this page.
        return new ArrayList<Integer>();
    }

    @Override
    public boolean checkEtcContract()
    {
        return false;
    }

    @Override
    public String getListParam()
    {
        return "stock_code";
    }

    /**
     * Lists the current form values one per line, using the spinner's display text for the bank;
     * tabs 0 and 1 give nine lines, tab 2 drops amount and available balance to give seven, and
     * "确定委托？" is appended last.
     */
    @Override
    public String getEntrustConfirmMsg()
    {
        StringBuffer tips = new StringBuffer();
        tips.append("资金账号:" + this.getEntrustPage().getValue(TradeColumn.fundaccount));
        tips.append("\n");
        tips.append("转账类型:" + this.getEntrustPage().getValue(TradeColumn.tranfer));
        tips.append("\n");
        tips.append("银行账号:" + this.getEntrustPage().getSpinnerValue(TradeColumn.bankno));
        tips.append("\n");
        tips.append("币种:" + this.getEntrustPage().getValue(TradeColumn.moneytype));
        tips.append("\n");

        if (mode != 2) {
            tips.append("预留金额:" + this.getEntrustPage().getValue(TradeColumn.amount));
            tips.append("\n");
            tips.append("可用资金:" + this.getEntrustPage().getValue(TradeColumn.enable_balance));
            tips.append("\n");
        }
        tips.append("起始日期:" + this.getEntrustPage().getValue(TradeColumn.begindate));
        tips.append("\n");
        tips.append("结束日期:" + this.getEntrustPage().getValue(TradeColumn.enddate));
        tips.append("\n");
        tips.append("触发状态:" + this.getEntrustPage().getValue(TradeColumn.state));
        tips.append("\n");

        tips.append("确定委托？");
        return tips.toString();
    }

    @Override
    public void onSubmit()
    {

        // Only tab 0 requires accepting the agreement; the other tabs send at once.
        if (mode == 0) {
            LinearLayout view = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bjhg_qly_dialog, null);
            TextView tv = (TextView) view.findViewById(R.id.bjhg_qly_content);
            // The agreement text is read by AgencyProtocolHelper from the local file keyed
            // "url_agency_business_protocol".
            tv.setText(AgencyProtocolHelper.readLocalFile("url_agency_business_protocol"));
            CheckBox agencyCheckBox = (CheckBox) view.findViewById(R.id.qly_check);
            agencyCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ticking or unticking the box enables or disables the 确定 button, so the
                    // request can only be confirmed with the box ticked.
                    confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(isChecked);
                }

            });
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("泉银通");
            builder.setView(view);
            builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The box is checked again at click time, so dismissing by 确定 without a tick
                    // sends nothing.
                    if (agencyCheckBox.isChecked()) {
                        sendPacket();
                    }
                }
            });
            // Not cancelable, so the back key cannot close it; only 取消 or 确定 does.
            builder.setCancelable(false);
            confirmDialog = builder.create();
            // The disabling step below must stay after show(), since the dialog sets up its
            // buttons when it is shown.
            confirmDialog.show();

            // 勾选协议后才可确定
            confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
        } else {
            sendPacket();
        }
    }

    @Override
    public void sendPacket()
    {
        // Stays null for an unknown mode, and the final else returns before anything is sent.
        TradeRequest request = null;

        if (mode == 0) {
            BankTransferQuery bank = new BankTransferQuery();
            request = bank;
            // The selected spinner position, parsed as an int, picks the bank whose code is sent;
            // with no banks loaded the bank number is left unset.
            if (banks != null && banks.length > 0) {
                int bankSel = Integer.parseInt(this.getEntrustPage().getSpinnerSelection(TradeColumn.bankno));
                bank.setBankNo(banks[bankSel].getBankCode());
            }
            bank.putString("occur_balance", this.getEntrustPage().getValue(TradeColumn.amount));
            // Money type, plan status, period, date and the flags below are fixed codes for a new
            // entry; only amount, password, dates, bank and source fund account come from the
            // page.
            bank.setMoneyType("0");
            bank.setBankPassword(this.getEntrustPage().getValue(TradeColumn.bankpas));
            bank.setBeginDate(this.getEntrustPage().getValue(TradeColumn.begindate));
            bank.setEndDate(this.getEntrustPage().getValue(TradeColumn.enddate));
            bank.putString("plan_status", "0");
            bank.putString("plan_period", "9"); //周期
            bank.putString("plan_date", "0"); //日期

            bank.putString("trans_type", "1");
            bank.putString("deputy_flag", "1");
            bank.putString("exec_type", "2");
            bank.putString("message_flag", "0");
            bank.putString("action_in", "1");
            bank.putString("identity_type", "");
            bank.putString("remark", "批量代理转账");

            bank.putString("fund_account_src", this.getEntrustPage().getValue(TradeColumn.fundaccount));
            bank.putString("occur_balance", this.getEntrustPage().getValue(TradeColumn.amount));


        } else if (mode == 1) {

            // Modifying takes serial number, init date, plan fields and accounts from the selected
            // list record, so a record must be chosen first; amount, password and dates come from
            // the form.
            BankPasswordRequest query = new BankPasswordRequest();
            request = query;
            query.setBankNo(this.getEntrustPage().getListTradeQuery().getString("bank_no"));
            query.putString("occur_balance", this.getEntrustPage().getValue(TradeColumn.amount));
            query.setMoneyType("0");
            query.setBankPassword(this.getEntrustPage().getValue(TradeColumn.bankpas));
            query.setBeginDate(this.getEntrustPage().getValue(TradeColumn.begindate));
            query.setEndDate(this.getEntrustPage().getValue(TradeColumn.enddate));
            query.putString("plan_status", this.getEntrustPage().getListTradeQuery().getString("plan_status"));
            query.putString("fund_account_src", this.getEntrustPage().getListTradeQuery().getString("fund_account_s"));
            query.putString("fund_account_dest", this.getEntrustPage().getListTradeQuery().getString("fund_account_d"));
            query.putString("plan_period", this.getEntrustPage().getListTradeQuery().getString("plan_period"));
            query.putString("plan_date", this.getEntrustPage().getListTradeQuery().getString("plan_date"));
            query.putString("occur_balance", this.getEntrustPage().getValue(TradeColumn.amount));
            query.putString("deputy_flag", "1");

            query.putString("serial_no", this.getEntrustPage().getListTradeQuery().getString("serial_no"));
            query.putString("init_date", this.getEntrustPage().getListTradeQuery().getString("init_date"));
            query.putString("exec_type", this.getEntrustPage().getListTradeQuery().getString("exec_type"));
            // The record's plan_type is sent as trans_type.
            query.putString("trans_type", this.getEntrustPage().getListTradeQuery().getString("plan_type"));


        } else if (mode == 2) {

            // Cancelling needs only money type, serial number and init date from the record plus
            // the page's fund account; it sends and returns early.
            MoneyTypeRequest query = new MoneyTypeRequest();
            request = query;

            query.setMoneyType(this.getEntrustPage().getListTradeQuery().getString("money_type"));
            query.setFundAccount(this.getEntrustPage().getValue(TradeColumn.fundaccount));
            query.putString("serial_no", this.getEntrustPage().getListTradeQuery().getString("serial_no"));
            query.putString("init_date", this.getEntrustPage().getListTradeQuery().getString("init_date"));

            TradeRequests.sendRequestWithFlag(request, this.getHandler(), false);

            return;
        } else {
            return;
        }
        // Shared send for tabs 0 and 1; the reply arrives in handleEvent.
        TradeRequests.sendRequestWithFlag(request, this.getHandler(), false);

    }

    @Override
    public void onEntrustViewAction(EntrustAction action)
    {

        if (action == EntrustAction.VIEW_INIT) {
            TradeRequests.queryAssetBalance("0", this.getHandler());
            loadBank();
        } else if (action == EntrustAction.VIEW_TAB_CHANGED) {
            // The tab view's tag must be a non-null Integer, or the cast and unboxing fail.
            mode = (Integer) this.getEntrustPage().getView(TradeColumn.viewtab).getTag();

            String btn = "登记";
            if (mode == 0) {
                btn = "登记";
                ArrayAdapter<CharSequence> adapter = null;
                // Returning to tab 0 rebuilds the bank spinner from the session's bank names.
                adapter = new ArrayAdapter<CharSequence>(getContext(), android.R.layout.simple_spinner_item, WinnerApplication.getInstance().getTradeManager().getCurrentSession().getBankNames());
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                getEntrustPage().getSpinner(TradeColumn.bankno).setAdapter(adapter);
            } else if (mode == 1) {
                btn = "修改";
            } else if (mode == 2) {
                btn = "取消";
            }
            // The label becomes 登记, 修改 or 取消 for tabs 0, 1 and 2, and stays 登记 for any other
            // value.
            this.getEntrustPage().submitButton.setText(btn);
        }
    }

}
