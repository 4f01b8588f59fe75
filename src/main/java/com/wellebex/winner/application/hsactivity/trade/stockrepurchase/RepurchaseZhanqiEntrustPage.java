/*
 * Entrust page that moves a pledged contract's repurchase date to a later one. On VIEW_INIT it
 * fills the code and both dates from intent extras, watches the end date field and asks for the
 * rate. handleEvent writes the rate, balance and dates back into the form. onSubmit checks that
 * the new date is later than the original before sending a ContractBackRequest. Every error answer
 * closes the dialog and shows its error text.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import com.wellebex.trade.credit.request.ContractBackRequest;
import com.wellebex.trade.credit.request.CreditContractQuery;
import com.wellebex.trade.credit.request.FareRateRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseZhanqiView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class RepurchaseZhanqiEntrustPage
  extends WinnerTradeEntrustPage
{
  /**
   * Set from the intent extra in onEntrustViewAction; read by queryRate, queryContract and
   * onSubmit.
   */
  String contractId;
  private String date;
  private String exchangeType;
  
  /**
   * Asks for the rate and fee at the date now in the end date field. handleEvent reads the answer
   * under 7792 as a FareRateRequest.
   */
  final void queryRate()
  {
    showProgressDialog();
    FareRateRequest fareRateRequest = new FareRateRequest();
    fareRateRequest.setExchangeType(this.exchangeType);
    fareRateRequest.setJoinContractId(this.contractId);
    fareRateRequest.setDateBack(getEntrustMainView().getFieldValue(TradeColumn.end_date));
    TradeRequests.sendRequestWithFlag(fareRateRequest, this.mHandler, false);
  }
  
  /**
   * Queries this page's contract with query type 34, as the list screen does but filtered by
   * contractId. handleEvent reads the answer under 7786.
   */
  static void queryContract(RepurchaseZhanqiEntrustPage page)
  {
    CreditContractQuery contractQuery = new CreditContractQuery();
    contractQuery.setQueryType("34");
    contractQuery.setBeginDate("");
    contractQuery.setEndDate("");
    contractQuery.setContractId(page.contractId);
    TradeRequests.sendRequestWithFlag(contractQuery, page.mHandler, false);
  }
  
  @Override
  public CharSequence getCustomeTitle()
  {
    return "展期";
  }
  
  @Override
  protected int getLayoutResource()
  {
    return R.layout.winner_trade_repurchase_activity;
  }
  
  /**
   * Each error answer closes the dialog, shows its error text in a popup and returns true.
   */
  @Override
  protected boolean handleErrorEvent(ResponseEvent event)
  {
    dismissProgressDialog();
    StringUtils.showPopup(this, event.getErrorInfo());
    return true;
  }
  
  @Override
  protected void handleEvent(ResponseEvent event)
  {
    switch (event.getFunctionId())
    {
    case 7786: 
      dismissProgressDialog();
      // The contract's real date back replaces both the start and end dates, so the end date
      // starts equal to the original date.
      this.date = new CreditContractQuery(event.getMessageBody()).getRealDateBack();
      setValue(TradeColumn.start_date, this.date);
      setValue(TradeColumn.end_date, this.date);
      return;
    case 7791: 
      dismissProgressDialog();
      // A RepurchaseZhanqiSubmitHandler is constructed with this page; the instance is not kept.
      new RepurchaseZhanqiSubmitHandler(this);
      StringUtils.showToast(this, "展期委托提交成功！");
      return;
    case 7792: 
      dismissProgressDialog();
      FareRateRequest fareRateRequest = new FareRateRequest(event.getMessageBody());
      getEntrustMainView().setFieldText(TradeColumn.rate, fareRateRequest.getExpireYearRate());
      getEntrustMainView().setFieldText(TradeColumn.balance, fareRateRequest.getExFarex());
      return;
    // Other function ids are ignored, without passing them to a parent handler.
    default: 
      break;
    }
  }
  
  @Override
  protected TradeEntrustMainView onCreateEntrustMain()
  {
    return new RepurchaseZhanqiView(this);
  }
  
  @Override
  protected void onEntrustViewAction(EntrustAction action)
  {
    // Only the VIEW_INIT action with an intent is handled. The dates are set before the watcher is
    // added, so those initial values do not reach it, and queryRate reads the end date just set.
    if ((action == EntrustAction.VIEW_INIT) && (getIntent() != null))
    {
      this.date = getIntent().getStringExtra("date");
      this.exchangeType = getIntent().getStringExtra("exchange_type");
      this.contractId = getIntent().getStringExtra("contract_id");
      setValue(TradeColumn.code, this.contractId);
      setValue(TradeColumn.start_date, this.date);
      setValue(TradeColumn.end_date, this.date);
      getEntrustMainView().getEditText(TradeColumn.end_date).addTextChangedListener(new ZhanqiDateWatcher(this));
      queryRate();
    }
  }
  
  @Override
  protected void onSubmit()
  {
    // Both dates are parsed as integers, so they must be plain digit strings where a later date
    // gives a larger number. Any other text is refused with the same message.
    boolean later;
    try
    {
      later = Integer.parseInt(getEntrustMainView().getFieldValue(TradeColumn.end_date)) > Integer.parseInt(getEntrustMainView().getFieldValue(TradeColumn.start_date));
    }
    catch (NumberFormatException e)
    {
      later = false;
    }
    if (!later)
    {
      StringUtils.showPopup(this, "调整购回日期必须大于原购回日期");
      return;
    }
    // With no contract id, nothing is sent and no message is shown.
    if (!StringUtils.isEmpty(this.contractId))
    {
      showProgressDialog();
      ContractBackRequest contractBackRequest = new ContractBackRequest();
      contractBackRequest.setExchangeType(this.exchangeType);
      contractBackRequest.setJoinContractId(this.contractId);
      // The new repurchase date is the end date field's text, the same value checked above.
      contractBackRequest.setDateBack(getEntrustMainView().getFieldValue(TradeColumn.end_date));
      TradeRequests.sendRequestWithFlag(contractBackRequest, this.mHandler, false);
    }
  }
}
