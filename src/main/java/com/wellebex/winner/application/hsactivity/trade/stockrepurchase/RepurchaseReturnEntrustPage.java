/*
 * Return page for pledged-stock repurchase contracts, run as tab B of StockRepurchaseTabActivity.
 * The user picks contracts and amounts on RepurchaseReturnAddActivity. When that screen ends,
 * onActivityResult sends one amount-due query per positive amount, and the answers are summed into
 * principal, interest and penalty fields. onSubmit sends one return request per positive amount,
 * and handleEvent counts the answers down while collecting a per-stock result message. Selection
 * keys are mapped through the return adapter to records in stockData, and available funds are
 * queried on create, on resume and after the last submission answer.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.credit.request.BalanceResponse;
import com.wellebex.trade.credit.request.ContractRemarkRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseNormalView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseReturnView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RepurchaseReturnEntrustPage
  extends RepurchaseNormalEntrustPage
{
  /**
   * Running sums of the amount-due answers. They are reset before each batch of queries in
   * onActivityResult and shown once pendingQueries reaches zero.
   */
  private float returnedFee;
  private float returnedInterest;
  private float returnedPrincipal;
  
  @Override
  protected String getEntrustConfirmMsg()
  {
    // The message is empty when nothing is selected or the total is not positive.
    if ((selectedStocks == null) || (this.entrustView.getApplyAmount() <= 0.0D)) {
      return "";
    }
    // The message starts with the total at two decimals, e.g. 1234.5 becomes 1234.50, followed by
    // one line per stock with a positive amount.
    String str = "还款合计:" + new DecimalFormat("0.00").format(this.entrustView.getApplyAmount()) + "\n";
    for (Map.Entry<Integer, String> entry : selectedStocks.entrySet())
    {
      int i = entry.getKey().intValue();
      String value = entry.getValue();
      // Map keys are positions in the return adapter and must be turned into record indexes before
      // stockData is read.
      stockData.setIndex(RepurchaseReturnAddActivity.returnAdapter.getItemType(i));
      if ((!StringUtils.isEmpty(value)) && (Double.parseDouble(value) > 0.0D)) {
        str = str + stockData.getString("stock_name") + "   归还金额:" + value + "\n";
      }
    }
    return str + "确认委托？";
  }
  
  @Override
  public CharSequence getCustomeTitle()
  {
    return "归还";
  }
  
  @Override
  protected void handleEvent(ResponseEvent event)
  {
    switch (event.getFunctionId())
    {
    // result of one submitted return entrust
    case 28538: 
      this.pendingCount -= 1;
      // pendingNames maps each request id from onSubmit to its stock name, so each answer adds a
      // line such as name:委托成功 (entrust succeeded).
      this.resultMsg = this.resultMsg + this.pendingNames.get(event.getRequestId()) + ":委托成功\n";
      // Only after the last outstanding answer is the dialog closed, the collected message shown
      // and funds queried again.
      if (this.pendingCount <= 0)
      {
        dismissProgressDialog();
        StringUtils.showPopup(this, this.resultMsg);
        this.pendingNames = null;
        TradeRequests.queryMoney(this.mHandler);
      }
      // This runs on every answer, not only the last, so the selection and input fields are reset
      // as soon as the first answer arrives.
      selectedStocks = new HashMap<>();
      getEntrustMainView().clearInputs();
      if (this.entrustView instanceof RepurchaseNormalView) {
        this.entrustView.onTypeSelected(tabIndex);
      }
      return;
    // amounts due for one selected contract; summed until all answers arrived
    case 28541: 
      this.pendingQueries -= 1;
      BalanceResponse balanceResponse = new BalanceResponse(event.getMessageBody());
      // Each answer's strings are parsed as doubles and added into float fields; a non-numeric
      // value throws NumberFormatException.
      this.returnedPrincipal += Double.parseDouble(balanceResponse.getBalance());
      this.returnedInterest += Double.parseDouble(balanceResponse.getInterest());
      this.returnedFee += Double.parseDouble(balanceResponse.getPenaltyBalance());
      if (this.pendingQueries <= 0)
      {
        dismissProgressDialog();
        ((RepurchaseReturnView)this.entrustView).setPrincipal(String.valueOf(this.returnedPrincipal));
        ((RepurchaseReturnView)this.entrustView).setRate(String.valueOf(this.returnedInterest));
        ((RepurchaseReturnView)this.entrustView).setCompensation(String.valueOf(this.returnedFee));
      }
      return;
    // Answer to queryMoney: the first record's fetch_balance becomes the available money shown.
    case 405: 
      dismissProgressDialog();
      RecordRequest record = new RecordRequest(event.getMessageBody());
      record.setIndex(0);
      ((RepurchaseReturnView)this.entrustView).setEnableMoney(record.getString("fetch_balance"));
      return;
    default: 
      super.handleEvent(event);
    }
  }
  
  @Override
  protected void initBusiness() {}
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only request code 300 with Activity.RESULT_CANCELED is handled. 300 is the code the add-screen click
    // listeners here start with.
    if ((300 != requestCode) || (resultCode != Activity.RESULT_CANCELED)) {
      return;
    }
    ((RepurchaseReturnView)this.entrustView).setPrincipal("");
    ((RepurchaseReturnView)this.entrustView).setRate("");
    ((RepurchaseReturnView)this.entrustView).setCompensation("");
    // A returned total is written to the apply field first, so getApplyAmount below reads it. With
    // no data or a total that is not positive, the field is blanked and no query is sent.
    if (data != null) {
      this.entrustView.setApplyText(data.getStringExtra("total"));
    }
    if ((data == null) || (this.entrustView.getApplyAmount() <= 0.0D))
    {
      this.entrustView.setApplyText("");
      return;
    }
    // Counters and sums are reset before the batch, and each positive amount sends one query and
    // counts it. With three positive entries pendingQueries ends at 3, and the fields fill after
    // the third 28541 answer.
    this.pendingQueries = 0;
    this.returnedPrincipal = 0.0F;
    this.returnedInterest = 0.0F;
    this.returnedFee = 0.0F;
    for (Map.Entry<Integer, String> entry : selectedStocks.entrySet())
    {
      int i = entry.getKey().intValue();
      String value = entry.getValue();
      if ((!StringUtils.isEmpty(value)) && (Double.parseDouble(value) > 0.0D))
      {
        showProgressDialog();
        // Keys are adapter positions; getItemType turns each one into the stockData record whose
        // contract_id is queried.
        stockData.setIndex(RepurchaseReturnAddActivity.returnAdapter.getItemType(i));
        BalanceResponse query = new BalanceResponse();
        query.setOccurBalance(value);
        query.putString("contract_id", stockData.getString("contract_id"));
        TradeRequests.sendRequestWithFlag(query, this.mHandler, false);
        this.pendingQueries += 1;
      }
    }
  }
  
  @Override
  protected TradeEntrustMainView onCreateEntrustMain()
  {
    this.mainLayout = ((LinearLayout)findViewById(R.id.entrust_main));
    this.entrustView = new RepurchaseReturnView(this);
    this.entrustView.setOnClickListener(new RepurchaseReturnClickListener(this));
    return this.entrustView;
  }
  
  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    super.onWellebexCreate(savedInstanceState);
    showProgressDialog();
    TradeRequests.queryMoney(this.mHandler);
  }
  
  /**
   * Returns null, so this page supplies no list query.
   */
  @Override
  public DatasetPacket onListQuery()
  {
    return null;
  }
  
  @Override
  protected void onResume()
  {
    // Each return to the page drops earlier picks and figures. The three amount fields and the
    // apply text are blanked, the shared selection is replaced by an empty map, and funds are
    // queried again.
    super.onResume();
    ((RepurchaseReturnView)this.entrustView).setPrincipal("");
    ((RepurchaseReturnView)this.entrustView).setRate("");
    ((RepurchaseReturnView)this.entrustView).setCompensation("");
    this.entrustView.setApplyText("");
    selectedStocks = new HashMap<>();
    showProgressDialog();
    TradeRequests.queryMoney(this.mHandler);
  }
  
  @Override
  protected void onSubmit()
  {
    // Submission needs a selection and a positive total; otherwise only a toast asking for an
    // amount (请输入金额) is shown.
    if ((selectedStocks == null) || (this.entrustView.getApplyAmount() <= 0.0D))
    {
      showToast("请输入金额");
      return;
    }
    // The countdown state is reset before any request is sent, so handleEvent counts down from
    // exactly the number of requests sent in this loop.
    this.pendingCount = 0;
    this.pendingNames = new HashMap<>();
    this.resultMsg = "";
    Iterator<Map.Entry<Integer, String>> iterator = selectedStocks.entrySet().iterator();
    showProgressDialog();
    while (iterator.hasNext())
    {
      Map.Entry<Integer, String> entry = iterator.next();
      int i = entry.getKey().intValue();
      String value = entry.getValue();
      if ((!StringUtils.isEmpty(value)) && (Double.parseDouble(value) > 0.0D))
      {
        // Each request copies exchange type, stock code, kind and contract id from the record the
        // adapter position maps to. The typed amount goes in as the entrust balance.
        stockData.setIndex(RepurchaseReturnAddActivity.returnAdapter.getItemType(i));
        ContractRemarkRequest request = new ContractRemarkRequest();
        request.setExchangeType(stockData.getString("exchange_type"));
        request.setStockCode(stockData.getString("stock_code"));
        request.setEntrustBalance(value);
        request.setSrpKind(stockData.getString("srp_kind"));
        request.setContractId(stockData.getString("contract_id"));
        request.setRemark("");
        request.setSrpApplyType("");
        // The returned request id keys the stock name that handleEvent uses when this request's
        // answer comes back.
        int requestId = TradeRequests.sendRequestWithFlag(request, this.mHandler, false);
        this.pendingNames.put(requestId, stockData.getString("stock_name"));
        this.pendingCount += 1;
      }
    }
  }
}
