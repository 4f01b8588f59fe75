/*
 * Runs the bank–securities transfer screen. onWellebexCreate reads the direction flag and source
 * key from the launching Intent, binds the inputs and soft keyboard, then calls loadBankAccounts.
 * loadBankAccounts takes the bank list from the current session using getBankTradeMode, sends a
 * query when the session holds none, warns when the list is empty, and otherwise fills the bank
 * spinner. updatePasswordRows uses the spinner's selected position to show the password rows the
 * chosen account requires. bankAccounts and the spinner items must therefore share positions, so
 * both come from the same mode.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.fund.BankAccountInfo;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.cache.SwitchConfig;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;

import java.util.List;

/**
 * 银证转账界面
 */
public class BankSecuritiesActivity extends TradeAbstractActivity {

    // 币种选择
    Spinner moneyTypeSpinner;

    // 银行密码
    EditText bankPwdEdit;

    // 证券密码
    EditText securitiesPwdEdit;

    // 银行账号
    Spinner bankTypeSpinner;

    // 转账金额
    EditText balanceEdit;

    // 银行密码行
    TableRow bankPwdRow;;

    // 证券密码行
    TableRow securitiesPwdRow;

    // 币种行
    TableRow moneyTypeRow;

    // 币种
    int moneyType;

    // 转账方向
    boolean bankToStock = false;

    // 页面标题
    String pageTitle;

    // 提交按钮
    private Button submitButton;

    /**
     * Source screen key from the Intent extra "fromActivity". It may be null and is only read by
     * getBankTradeMode.
     */
    private String fromActivity;

    // 根据来源界面确定银行查询类型
    private int getBankTradeMode() {
        // Maps the source key to the mode passed to getItems and getItemUnits and used to choose
        // the query. Null, "1-21-6-1" or "1-21-6-2" give 1, "1-21-7-2" or "1-21-7-3" give 2, and
        // any other key gives 0.
        if (fromActivity == null)
            return 1;
        if (fromActivity.equals("1-21-6-2") || fromActivity.equals("1-21-6-1"))
            return 1;
        else if (fromActivity.equals("1-21-7-3") || fromActivity.equals("1-21-7-2"))
            return 2;
        else return 0;
    }

    // 开通银行数组
    SwitchConfig[] bankAccounts;

    List<String> bankNames = null;

    // 获取开通银行回调方法
    DataResponseHandler queryCallback = new ProgressHandler(this);


    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        Intent localIntent = this.getIntent();
        // The extra defaults to true, so a launch without "key_bank" opens in the bank-to-stock
        // direction and overrides the false field initializer.
        bankToStock = localIntent.getBooleanExtra("key_bank", true);
        fromActivity = localIntent.getStringExtra("fromActivity");
       
        setContentView(R.layout.trade_bank_activity);

        bankPwdEdit = (EditText) findViewById(R.id.bankpwd);
        securitiesPwdEdit = (EditText) findViewById(R.id.securitiespwd);
        bankPwdRow = (TableRow) findViewById(R.id.bankpwdRow);
        // When any of the three payment-password styles is on, both password labels and the bank
        // label are renamed; which rows are visible is decided separately by updatePasswordRows.
        if(WinnerApplication.getInstance().getTaskManager().isPayPasswordStyle() ||WinnerApplication.getInstance().getTaskManager().isPayPasswordBankStyle() || WinnerApplication.getInstance().getTaskManager().isPayPasswordTransferStyle()){
            ((TextView)findViewById(R.id.securitiespwd_lable)).setText("支付密码");
            ((TextView)findViewById(R.id.bankpwd_lable)).setText("支付密码");
            ((TextView)findViewById(R.id.bankType_lable)).setText("转账银行");   
        }
        

        securitiesPwdRow = (TableRow) findViewById(R.id.securitiespwdRow);
        balanceEdit = (EditText) findViewById(R.id.balance);
        moneyTypeRow = (TableRow) findViewById(R.id.moneyTypeRow);
        bankTypeSpinner = (Spinner) findViewById(R.id.bankTypeSpinner);

        // 默认币种

        moneyType = 1;

        // Currency starts at 1 and is replaced by the session's level when a session exists;
        // loadBankAccounts sends this value with the mode-1 bank query.
        if (WinnerApplication.getInstance().getCacheManager().getCurrentSession() != null){
        	moneyType = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getLevelInfo().getLevel();
        }
        moneyTypeSpinner = (Spinner) findViewById(R.id.moneytypespinner);
     

        // The currency row stays hidden, so the user does not pick moneyType on this screen.
        moneyTypeRow.setVisibility(View.GONE);

        bankTypeSpinner.setOnItemSelectedListener(new BankSelectedListener2(this));
        submitButton = (Button) findViewById(R.id.submit_ok_button);
        submitButton.setOnClickListener(new TransferClickListener(this));

        loadBankAccounts();
        
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
        mSoftKeyBoardForEditText.attachScrollView(sv);
        mSoftKeyBoardForEditText.bindEditText(bankPwdEdit);
        mSoftKeyBoardForEditText.bindEditText(securitiesPwdEdit);
        mSoftKeyBoardForEditText.bindEditText(balanceEdit);
        
        balanceEdit.addTextChangedListener(new AmountTextWatcher(this));
    }

    /**
     * There are three outcomes. With no session the array is empty and the warning dialog opens. A
     * session whose getItems returns null triggers a query for mode 1 or 2 behind a progress
     * dialog, while mode 0 sends nothing. A non-empty array is bound to the spinner.
     */
    final void loadBankAccounts() {
        bankAccounts = getWinnerApplication().getCacheManager().getCurrentSession() == null
                ? new SwitchConfig[0]
                : getWinnerApplication().getCacheManager().getCurrentSession()
                .getItems(getBankTradeMode());

        if (bankAccounts == null) {
            // Mode 1 queries by currency and mode 2 sends a BankAccountInfo request; both replies
            // go to queryCallback.
            if(getBankTradeMode()==1) {
            showProgressDialog();
            TradeRequests.queryBankAccounts(moneyType, queryCallback);
            } else if(getBankTradeMode() == 2) {
            	showProgressDialog();
            	TradeRequests.sendRequestWithFlag(new BankAccountInfo(), queryCallback, false);
            }
        } else if (bankAccounts.length == 0) {
            // The dialog title is pageTitle, which only getCustomeTitle assigns.
            WaringDialogMessage = "您没有银证转账相关银行！请确认";
            new AlertDialog.Builder(BankSecuritiesActivity.this).setIcon(android.R.drawable.ic_dialog_alert)
                    .setNegativeButton("关闭", new CloseDialogListener(this)).setTitle(pageTitle)
                    .setMessage(WaringDialogMessage).show();
        } else {

            // 将银行列表绑定到spinner对象上
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, getWinnerApplication()
                            .getCacheManager().getCurrentSession()
                            .getItemUnits(getBankTradeMode()));
            // The spinner labels come from getItemUnits with the same mode as bankAccounts,
            // because updatePasswordRows uses the spinner position as an index into bankAccounts.
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            bankTypeSpinner.setAdapter(adapter);
        }
    }

    /**
     * 根据所选银行的密码要求显示或隐藏密码输入行
     */
    final void updatePasswordRows() {
        // Requires a loaded, non-empty bankAccounts and a selected item; a position of -1 or a
        // null array would throw here. The direction decides which value is read: getMode1 for
        // bank-to-stock, getMode2 for stock-to-bank. A value of 1 shows only the securities row, 2
        // only the bank row, 3 both, 4 neither, and any other value leaves both rows as they were.
        // Example: stock-to-bank with getMode2() == 3 shows both rows.
        SwitchConfig account = bankAccounts[bankTypeSpinner.getSelectedItemPosition()];
        if (bankToStock) {
            if (account.getMode1() == 2) {
                bankPwdRow.setVisibility(View.VISIBLE);
                securitiesPwdRow.setVisibility(View.GONE);
            } else if (account.getMode1() == 1) {
                bankPwdRow.setVisibility(View.GONE);
                securitiesPwdRow.setVisibility(View.VISIBLE);
            } else if (account.getMode1() == 3) {
                bankPwdRow.setVisibility(View.VISIBLE);
                securitiesPwdRow.setVisibility(View.VISIBLE);
            } else if (account.getMode1() == 4) {
                bankPwdRow.setVisibility(View.GONE);
                securitiesPwdRow.setVisibility(View.GONE);
            }
        } else {
            if (account.getMode2() == 2) {
                bankPwdRow.setVisibility(View.VISIBLE);
                securitiesPwdRow.setVisibility(View.GONE);
            } else if (account.getMode2() == 1) {
                bankPwdRow.setVisibility(View.GONE);
                securitiesPwdRow.setVisibility(View.VISIBLE);
            } else if (account.getMode2() == 3) {
                bankPwdRow.setVisibility(View.VISIBLE);
                securitiesPwdRow.setVisibility(View.VISIBLE);
            } else if (account.getMode2() == 4) {
                bankPwdRow.setVisibility(View.GONE);
                securitiesPwdRow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 清空输入框
     */
    public final void clearInputs() {

        // Clears both passwords and the amount; the bank selection and direction stay as they are.
        bankPwdEdit.setText("");
        securitiesPwdEdit.setText("");
        balanceEdit.setText("");
    }

    @Override
    public CharSequence getCustomeTitle() {
        // Chooses the title by direction, with stock-to-bank as the default string, and stores it
        // in pageTitle for the warning dialog.
        String title = getResources().getString(R.string.st_stocktobank);
        if (bankToStock)
            title = getResources().getString(R.string.st_banktostock);
        pageTitle = title;
        return title;
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new DismissDialogListener(this);
    }

}
