/*
 * Screen for querying a bank balance. loadBankList reads the bank accounts cached in the session
 * for the current transfer type, or requests them from the server, and fills the bank spinner.
 * handleResponse handles each reply by businessType and function id. It stores a fetched account
 * list in the session and calls loadBankList again. A balance reply either shows the amount
 * directly or saves a serial number in entrustNo and sends a record query, whose reply
 * showEntrustResult matches against that number. bankAccounts, entrustNo and allowRetry are the
 * state shared between these steps.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;

import com.wellebex.trade.message.FundBankInfoRequest;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.message2.fund.BankAccountInfo;
import com.wellebex.trade.request.FundTransferRequest;
import com.wellebex.trade.request4.BankAccountRequest;
import com.wellebex.trade.request4.SerialNoRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.cache.SwitchConfig;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;

import java.util.LinkedList;
import java.util.List;

public class BankPostBalanceActivity extends TradeAbstractActivity
{ 
	Spinner bankTypeSpinner;
	Spinner moneyTypeSpinner;
    EditText securitiesPasswordEdit;
    EditText bankPasswordEdit;
    TableRow moneyTypeRow;
    TableRow bankPasswordRow;
    TableRow securitiesPasswordRow;
    Button submitButton;
    /**
     * Serial number taken from a balance reply; sendBalanceRequest queries by it and
     * showEntrustResult uses it to pick the matching record and in its messages.
     */
    String entrustNo;
    
    private String fromActivity;
    
    /**
     * Position i must describe the same account as spinner item i, because updatePasswordRows
     * indexes this array by the spinner's selected position.
     */
    SwitchConfig[] bankAccounts;
    
    List<String> bankNames = null;
   
  
  /**
   * Only disableRetry clears this; once it is false, an empty record reply gets a dialog without
   * the 重试 button.
   */
  boolean allowRetry = true;
  
  /**
   * Defaults to 1 and is overwritten in onWellebexCreate by the session's level. It selects which
   * function ids handleResponse reacts to and which record request sendBalanceRequest builds.
   */
  int businessType;//事务类型 1:银证，2:银期，3:三方

  /**
   * Without a session there is nothing to read or cache into.
   */
  final void loadBankList()
  {
	  if (getWinnerApplication().getCacheManager().getCurrentSession() == null) {
		  return;
	  }
	  bankAccounts = getWinnerApplication()
		.getCacheManager()
		.getCurrentSession()
		.getItems(getTransferType()); 
	  // A null list means it has not been fetched yet. Transfer type 1 and type 2 each send a
	  // different list request, and the reply path calls this method again. An empty array means
	  // the fetch happened and found no bank, which closes out through the exit listener.
	  if(bankAccounts==null)
	  {
		  showProgressDialog();
		  if(getTransferType()==1)//查询转账(银证)
			  TradeRequests.queryBankAccounts(businessType, requestListener);
		  else if(getTransferType()==2)//查询（银期）
			  TradeRequests.sendRequestWithFlag(new BankAccountInfo(), requestListener, false);
		  
	  	}
	  else
	  {
	    	if(bankAccounts.length==0)
	    	{
	    		WaringDialogMessage = "您没有转账相关银行！请确认";
	    	   AlertDialog alert = new AlertDialog.Builder(this)
	            .setIcon(android.R.drawable.ic_dialog_alert)
	            .setNegativeButton("关闭", new BankPostBalanceExitListener(this))
	            .setTitle("查询余额")
	            .setMessage(WaringDialogMessage)
	            .show();
	    	}
	    	else
	    	{
	    		 // Spinner labels come from the session's unit list for the same transfer type, so
	    		 // their order has to match bankAccounts.
	    		 ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, getWinnerApplication()
	    				.getCacheManager()
	    				.getCurrentSession().getItemUnits(getTransferType()));
	    			arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    			bankTypeSpinner.setAdapter(arrayAdapter);
	    	}
	  }
  }
  /**
   * Handler passed with every request this screen sends.
   */
  DataResponseHandler requestListener = 
    new BankPostBalanceCallback(this);

/**
 * 处理银行列表、余额查询及委托查询的应答
 */
static void handleResponse(BankPostBalanceActivity activity, int functionId, byte[] data)
{
  // Dispatch is by businessType first, then by function id. Type 1 handles 9601 and 452 (lists),
  // 502 (balance) and 501 (records). Type 2 handles 452, 1013 and 1012. Type 3 handles 452, 502
  // and 501. Any other pair, or a null reply for a list or balance, falls through without a
  // dialog.
  switch (activity.businessType)
  {
  case 1:
    // Accounts whose main flag is "1" are inserted at the front, so the last flagged one ends up
    // first. For example, flags A=0, B=1, C=1 give [C, B, A]. The list is stored as the session's
    // secondary items.
    if (functionId == 9601)
    {
      if (data != null)
      {
        BankAccountInfo packet = new BankAccountInfo(data);
        int count = packet.getRecordCount();
        if (count != 0 && packet.asObject() != null)
        {
          // The record loops in this class share the same cursor pattern: clearRecords once, then
          // one moveNext before reading each record.
          packet.clearRecords();
          LinkedList<SwitchConfig> list = new LinkedList<SwitchConfig>();
          for (int i = 0; i < count; i++)
          {
            packet.moveNext();
            SwitchConfig account = new SwitchConfig();
            account.setUnit(packet.getBankName());
            account.setTag(packet.getMoneyType());
            account.setBankNo(packet.getBankNo());
            account.setBankAccount(packet.getBankAccount());
            account.setFundAccount(packet.getFundAccount());
            // The bank_password_require field wins; showpassword is used only when it is null or
            // blank. updatePasswordRows later reads getMode3 from the account that parse fills.
            String showPassword = packet.getString("bank_password_require");
            if (showPassword == null || showPassword.trim().length() <= 0)
            {
              showPassword = packet.getString("showpassword");
            }
            account.parse(showPassword);
            //主银行排在最前
            if (packet.getMainFlag().equals("1"))
              list.add(0, account);
            else
              list.add(account);
          }
          activity.bankAccounts = list.toArray(new SwitchConfig[0]);
          activity.getWinnerApplication().getCacheManager().getCurrentSession().setSecondaryItems(activity.bankAccounts);
          activity.loadBankList();
          return;
        }
        // Reached when the reply has no records or asObject is null. Closing the dialog goes
        // through the exit listener.
        activity.WaringDialogMessage = "您没有银证转账相关银行！请确认";
        new AlertDialog.Builder(activity)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setNegativeButton("关闭", new BankPostBalanceExitListener(activity))
        .setTitle("银证转账")
        .setMessage(activity.WaringDialogMessage)
        .show();
      }
      return;
    }
    // Here clearRecords runs before the emptiness check, and the result replaces bankAccounts in
    // array order with no main-bank reordering.
    if (functionId == 452)
    {
      if (data != null)
      {
        BankAccountRequest packet = new BankAccountRequest(data);
        int count = packet.getRecordCount();
        packet.clearRecords();
        if (packet.asObject() != null && count != 0)
        {
          activity.bankAccounts = new SwitchConfig[count];
          for (int i = 0; i < count; i++)
          {
            packet.moveNext();
            activity.bankAccounts[i] = new SwitchConfig();
            activity.bankAccounts[i].setUnit(packet.getBankName());
            activity.bankAccounts[i].setTag(packet.getMoneyType());
            activity.bankAccounts[i].setBankNo(packet.getBankNo());
            activity.bankAccounts[i].setBankAccount(packet.getBankAccount());
            activity.bankAccounts[i].setFundAccount(packet.getFundAccount());
            String showPassword = packet.getBankPasswordRequire();
            if (showPassword == null || showPassword.trim().length() <= 0)
            {
              showPassword = packet.getShowPassword();
            }
            activity.bankAccounts[i].parse(showPassword);
          }
          activity.getWinnerApplication().getCacheManager().getCurrentSession().setPrimaryItems(activity.bankAccounts);
          activity.loadBankList();
          return;
        }
        activity.WaringDialogMessage = "您没有转账相关银行！请确认";
        new AlertDialog.Builder(activity)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setNegativeButton("关闭", new BankPostBalanceExitListener(activity))
        .setTitle("银行余额")
        .setMessage(activity.WaringDialogMessage)
        .show();
      }
      return;
    }
    // A success reply has errorNo "0". A non-blank balance other than "0" is shown at once. For
    // example, occur_balance "0" with serial "123" instead leads to sendBalanceRequest("123"), and
    // a blank serial ends in the failure dialog.
    if (functionId == 502)
    {
      if (data != null)
      {
        SerialNoRequest packet = new SerialNoRequest(data);
        if (packet.getRecordCount() > 0 && packet.asObject() != null)
        {
          if (packet.getErrorNo().equals("0"))
          {
            packet.clearRecords();
            packet.moveNext();
            String balance = packet.getString("occur_balance");
            if (balance != null && balance.trim().length() > 0 && !balance.equals("0"))
            {
              activity.showBalance(balance);
              return;
            }
            //未直接返回余额时按委托编号再查
            activity.entrustNo = packet.getSerialNo();
            if (activity.entrustNo.trim().length() > 0)
            {
              activity.sendBalanceRequest(activity.entrustNo);
              return;
            }
            new AlertDialog.Builder(activity)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setNegativeButton("关闭", null)
            .setTitle("余额查询")
            .setMessage("获取银行余额失败!")
            .show();
            return;
          }
          // A non-zero error number shows the server's error text unchanged, under the 余额查询 title.
          String msg = packet.getErrorInfo();
          new AlertDialog.Builder(activity)
          .setIcon(android.R.drawable.ic_dialog_alert)
          .setNegativeButton("关闭", null)
          .setTitle("余额查询")
          .setMessage(msg)
          .show();
          return;
        }
        // Shown when the reply has no records or cannot be read as an object.
        new AlertDialog.Builder(activity)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setNegativeButton("关闭", null)
        .setTitle("余额查询")
        .setMessage("获取银行余额失败!")
        .show();
      }
      return;
    }
    // Record reply for the serial-number query; after it, control reaches the break.
    if (functionId == 501)
    {
      activity.showEntrustResult(data);
    }
    break;
  // Futures accounts are read with FundBankInfoRequest. The fund account is read by field name,
  // and the password requirement comes only from getShowPassword, with no fallback.
  case 2:
    if (functionId == 452)
    {
      if (data != null)
      {
        FundBankInfoRequest packet = new FundBankInfoRequest(data);
        int count = packet.getRecordCount();
        packet.clearRecords();
        if (packet.asObject() != null && count != 0)
        {
          activity.bankAccounts = new SwitchConfig[count];
          for (int i = 0; i < count; i++)
          {
            packet.moveNext();
            activity.bankAccounts[i] = new SwitchConfig();
            activity.bankAccounts[i].setUnit(packet.getBankName());
            activity.bankAccounts[i].setTag(packet.getMoneyType());
            activity.bankAccounts[i].setBankNo(packet.getBankNo());
            activity.bankAccounts[i].setBankAccount(packet.getBankAccount());
            activity.bankAccounts[i].setFundAccount(packet.getString("fund_account"));
            String showPassword = packet.getShowPassword();
            activity.bankAccounts[i].parse(showPassword);
          }
          activity.getWinnerApplication().getCacheManager().getCurrentSession().setPrimaryItems(activity.bankAccounts);
          activity.loadBankList();
          return;
        }
        activity.WaringDialogMessage = "您没有转账相关银行！请确认";
        new AlertDialog.Builder(activity)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setNegativeButton("关闭", new BankPostBalanceExitListener(activity))
        .setTitle("查询余额")
        .setMessage(activity.WaringDialogMessage)
        .show();
      }
      return;
    }
    // Unlike type 1, any non-blank balance is shown here, including "0"; only a blank one leads to
    // the serial-number query.
    if (functionId == 1013)
    {
      if (data != null)
      {
        FundTransferRequest packet = new FundTransferRequest(data);
        if (packet.getRecordCount() > 0 && packet.asObject() != null)
        {
          if (packet.getErrorNo().equals("0"))
          {
            packet.clearRecords();
            packet.moveNext();
            String balance = packet.getString("occur_balance");
            if (balance != null && balance.trim().length() > 0)
            {
              activity.showBalance(balance);
              return;
            }
            activity.entrustNo = packet.getSerialNo();
            if (activity.entrustNo.trim().length() > 0)
            {
              activity.sendBalanceRequest(activity.entrustNo);
              return;
            }
            new AlertDialog.Builder(activity)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setNegativeButton("关闭", null)
            .setTitle("余额查询")
            .setMessage("获取银行余额失败!")
            .show();
            return;
          }
          // The failure text is prefixed to the server's error info, so "X" appears as
          // "获取银行余额失败!X".
          String msg = "获取银行余额失败!" + packet.getErrorInfo();
          new AlertDialog.Builder(activity)
          .setIcon(android.R.drawable.ic_dialog_alert)
          .setNegativeButton("关闭", null)
          .setTitle("余额查询")
          .setMessage(msg)
          .show();
          return;
        }
        new AlertDialog.Builder(activity)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setNegativeButton("关闭", null)
        .setTitle("余额查询")
        .setMessage("获取银行余额失败!")
        .show();
      }
      return;
    }
    // Reply to the (111, 1012) record request built by sendBalanceRequest.
    if (functionId == 1012)
    {
      activity.showEntrustResult(data);
      return;
    }
    break;
  // The list step matches type 2 except for the password fallback to getShowPassword. The balance
  // step matches type 1, except that "0" is shown as a balance.
  case 3:
    if (functionId == 452)
    {
      if (data != null)
      {
        FundBankInfoRequest packet = new FundBankInfoRequest(data);
        int count = packet.getRecordCount();
        packet.clearRecords();
        if (packet.asObject() != null && count != 0)
        {
          activity.bankAccounts = new SwitchConfig[count];
          for (int i = 0; i < count; i++)
          {
            packet.moveNext();
            activity.bankAccounts[i] = new SwitchConfig();
            activity.bankAccounts[i].setUnit(packet.getBankName());
            activity.bankAccounts[i].setTag(packet.getMoneyType());
            activity.bankAccounts[i].setBankNo(packet.getBankNo());
            activity.bankAccounts[i].setBankAccount(packet.getBankAccount());
            activity.bankAccounts[i].setFundAccount(packet.getString("fund_account"));
            String showPassword = packet.getBankPasswordRequire();
            if (showPassword == null || showPassword.trim().length() <= 0)
            {
              showPassword = packet.getShowPassword();
            }
            activity.bankAccounts[i].parse(showPassword);
          }
          activity.getWinnerApplication().getCacheManager().getCurrentSession().setPrimaryItems(activity.bankAccounts);
          activity.loadBankList();
          return;
        }
        activity.WaringDialogMessage = "您没有转账相关银行！请确认";
        new AlertDialog.Builder(activity)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setNegativeButton("关闭", new BankPostBalanceExitListener(activity))
        .setTitle("银行余额")
        .setMessage(activity.WaringDialogMessage)
        .show();
      }
      return;
    }
    if (functionId == 502)
    {
      if (data != null)
      {
        SerialNoRequest packet = new SerialNoRequest(data);
        if (packet.getRecordCount() > 0 && packet.asObject() != null)
        {
          if (packet.getErrorNo().equals("0"))
          {
            packet.clearRecords();
            packet.moveNext();
            String balance = packet.getString("occur_balance");
            if (balance != null && balance.trim().length() > 0)
            {
              activity.showBalance(balance);
              return;
            }
            activity.entrustNo = packet.getSerialNo();
            if (activity.entrustNo.trim().length() > 0)
            {
              activity.sendBalanceRequest(activity.entrustNo);
              return;
            }
            new AlertDialog.Builder(activity)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setNegativeButton("关闭", null)
            .setTitle("余额查询")
            .setMessage("获取银行余额失败!")
            .show();
            return;
          }
          String msg = packet.getErrorInfo();
          new AlertDialog.Builder(activity)
          .setIcon(android.R.drawable.ic_dialog_alert)
          .setNegativeButton("关闭", null)
          .setTitle("余额查询")
          .setMessage(msg)
          .show();
          return;
        }
        new AlertDialog.Builder(activity)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setNegativeButton("关闭", null)
        .setTitle("余额查询")
        .setMessage("获取银行余额失败!")
        .show();
      }
      return;
    }
    if (functionId == 501)
    {
      activity.showEntrustResult(data);
    }
    break;
  default:
    break;
  }
}

/**
 * Appends the text as given; Java string concatenation renders a null balance as "null".
 */
private void showBalance(String balance)
{
  String msg = "银行余额为：" + balance;

  AlertDialog alert = new AlertDialog.Builder(this)
  .setIcon(android.R.drawable.ic_menu_agenda)
  .setNegativeButton("关闭", null)
  .setTitle("余额查询")
  .setMessage(msg)
  .show();
}

/**
 * Scans the reply for the record whose entrust_no equals entrustNo. Status "2" shows that record's
 * occur_balance; any other status points the user to the transfer-flow screen with the number. For
 * example, entrustNo "88" and records (87, "2"), (88, "1") yield the transfer-flow message for 88.
 */
private void showEntrustResult(byte[] data)
{
  // A null reply produces no dialog at all.
  if (data == null) {
    return;
  }
  RecordRequest request = new RecordRequest(data);
  int count = request.getRecordCount();
  if ((count > 0) && (request.asObject() != null))
  {
    request.clearRecords();
    boolean is_found = false;
    for (int i = 0; i < count; i++)
    {
      request.moveNext();
      String entrust_no = request.getString("entrust_no");
      String entrust_status = request.getString("entrust_status");
      // The loop has no break, so several records with the same number would each open a dialog.
      if (entrust_no.equals(this.entrustNo))
      {
        if ("2".equals(entrust_status))
          showBalance(request.getString("occur_balance"));
        else
        {
          String msg = "委托成功, 请到转账流水界面查询, 委托编号:" + this.entrustNo;
          AlertDialog alert = new AlertDialog.Builder(this)
          .setIcon(android.R.drawable.ic_dialog_alert)
          .setNegativeButton("关闭", null)
          .setTitle("余额查询")
          .setMessage(msg)
          .show();
        }
        is_found = true;
      }
    }
    // No record matched; both allowRetry branches show the same dialog, and neither offers a
    // retry.
    if (!is_found)
    {
      String msg = "委托成功, 请到转账流水界面查询, 委托编号:" + this.entrustNo;
      if (!this.allowRetry)
      {
    	  AlertDialog alert = new AlertDialog.Builder(this)
    	  .setIcon(android.R.drawable.ic_dialog_alert)
    	  .setNegativeButton("关闭", null)
    	  .setTitle("余额查询")
    	  .setMessage(msg)
    	  .show();
      }
      else
      {
    	  AlertDialog alert = new AlertDialog.Builder(this)
    	  .setIcon(android.R.drawable.ic_dialog_alert)
    	  .setNegativeButton("关闭", null)
    	  .setTitle("余额查询")
    	  .setMessage(msg)
    	  .show();
      }

    }

  }
  else
  {
    // Empty or unreadable reply; here a retry button is offered unless allowRetry was cleared.
    String msg = "委托成功, 请到转账流水界面查询, 委托编号:" + this.entrustNo;

    if (!this.allowRetry)
    {
      AlertDialog alert = new AlertDialog.Builder(this)
      .setIcon(android.R.drawable.ic_dialog_alert)
      .setNegativeButton("关闭", null)
      .setTitle("余额查询")
      .setMessage(msg)
      .show();
      return;
    }

    AlertDialog alert = new AlertDialog.Builder(this)
    .setIcon(android.R.drawable.ic_dialog_alert)
    .setNegativeButton("关闭", null)
    .setPositiveButton("重试", new BankPostBalanceRetryListener(this))
    .setTitle("余额查询")
    .setMessage(msg)
    .show();
  }
}

/**
 * 查询转账类型（0-转账查询,1-银证转账,2-银期转账） 
 */
final int getTransferType()
{
	// The returned value is the key for the session's getItems and getItemUnits, and it picks the
	// list request in loadBankList. A missing extra counts as 1, and any unrecognised value counts
	// as 0.
	if (fromActivity == null) {
		return 1;
	}else if(fromActivity.equals("1-21-6-4"))
	{
		return 1;
	}else if(fromActivity.equals("1-21-7-8"))
	{
		return 2;
	}
	else{
		return 0;
	}
}

/**
 * Builds a record query for the given serial number. Its second constructor argument (501 or 1012)
 * equals the function id that handleResponse passes to showEntrustResult. A businessType outside 1
 * to 3 leaves request null, so nothing is sent.
 */
final void sendBalanceRequest(String serialNo)
{
  RecordRequest request = null;
  
  switch (this.businessType)
  {
  case 1:
		  request = new RecordRequest(103, 501);
	    break;
  case 2:
	  request = new RecordRequest(111, 1012); 
	  break;
  case 3:
	  request = new RecordRequest(112, 501); 
	    break;
  }
  //查询条件加入起始日期和终止日期
  if (request != null)
  {
	  // Start and end date are both today, so only the current day's records are searched.
	  request.putString("start_date", BankCurDayFlowActivity.formatDate(System.currentTimeMillis()));
	  request.putString("end_date", BankCurDayFlowActivity.formatDate(System.currentTimeMillis()));
	  request.putString("serial_no", serialNo);
	    TradeRequests.sendRequestWithFlag(request, requestListener, true);
  }
}

/**
 * 按所选银行的密码要求显示银行密码和资金密码输入行
 */
static void updatePasswordRows(BankPostBalanceActivity activity)
{
  // Requires bankAccounts to be non-null and aligned with the spinner adapter; a selection past
  // its end throws.
  SwitchConfig account = activity.bankAccounts[activity.bankTypeSpinner.getSelectedItemPosition()];
  // Mode 1 shows only the securities password, 2 only the bank password, 3 both and 4 neither.
  // Any other mode leaves both rows as they were.
  if (account.getMode3() == 2)
  {
    activity.bankPasswordRow.setVisibility(View.VISIBLE);
    activity.securitiesPasswordRow.setVisibility(View.GONE);
    return;
  }
  if (account.getMode3() == 1)
  {
    activity.bankPasswordRow.setVisibility(View.GONE);
    activity.securitiesPasswordRow.setVisibility(View.VISIBLE);
    return;
  }
  if (account.getMode3() == 3)
  {
    activity.bankPasswordRow.setVisibility(View.VISIBLE);
    activity.securitiesPasswordRow.setVisibility(View.VISIBLE);
    return;
  }
  if (account.getMode3() == 4)
  {
    activity.bankPasswordRow.setVisibility(View.GONE);
    activity.securitiesPasswordRow.setVisibility(View.GONE);
  }
}

/**
 * Always returns false.
 */
static boolean disableRetry(BankPostBalanceActivity activity)
{
  activity.allowRetry = false;
  return false;
}

/**
 * Empties both password fields.
 */
static void clearPasswords(BankPostBalanceActivity activity)
{
  activity.bankPasswordEdit.setText("");
  activity.securitiesPasswordEdit.setText("");
}

  
  @Override
public CharSequence getCustomeTitle()
  {
		return getResources().getString(R.string.st_bankbalance);  
  }
  
  
  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    // The layout must be set before any findViewById below.
    this.setContentView(R.layout.trade_bank_activity);
    this.businessType = 1;
    
    // Read before loadBankList, because getTransferType depends on it.
    fromActivity = getIntent().getStringExtra("fromActivity");
    
    if (WinnerApplication.getInstance().getCacheManager().getCurrentSession() != null) {
      // With a session, the level replaces the default type 1; without one, type 1 stays and
      // loadBankList returns early.
      businessType = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getLevelInfo().getLevel();
    }
    moneyTypeSpinner = (Spinner)findViewById(R.id.moneytypespinner);
    bankPasswordEdit = (EditText)findViewById(R.id.bankpwd);
    securitiesPasswordEdit = (EditText)findViewById(R.id.securitiespwd);
    bankPasswordRow = (TableRow)this.findViewById(R.id.bankpwdRow);
    securitiesPasswordRow=(TableRow)this.findViewById(R.id.securitiespwdRow);
    // The balance row is hidden here, and the money-type row below is hidden too.
    findViewById(R.id.balanceRow).setVisibility(View.GONE);//设置是否可见
    bankTypeSpinner=(Spinner)findViewById(R.id.bankTypeSpinner);
    moneyTypeRow=(TableRow)this.findViewById(R.id.moneyTypeRow);
    moneyTypeRow.setVisibility(View.GONE);//设置是否可见
    // Registered before loadBankList can set the adapter, so the initial selection can reach the
    // listener.
    bankTypeSpinner.setOnItemSelectedListener(new BankSelectedListener(this));
    submitButton = (Button)findViewById(R.id.submit_ok_button);
    submitButton.setOnClickListener(new BankPostBalanceQueryClickListener(this));
    // May fill the spinner at once from the cache, or show progress and wait for handleResponse.
    loadBankList();
    
	ScrollView sv = (ScrollView) findViewById(R.id.sv);
	// Both password fields are bound to the same inherited keyboard, which also scrolls the given
	// ScrollView.
	mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
	mSoftKeyBoardForEditText.attachScrollView(sv);
	mSoftKeyBoardForEditText.bindEditText(bankPasswordEdit);
	mSoftKeyBoardForEditText.bindEditText(securitiesPasswordEdit);
  }
}
