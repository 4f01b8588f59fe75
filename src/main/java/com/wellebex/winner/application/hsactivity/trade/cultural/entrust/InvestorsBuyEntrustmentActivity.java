/*
 * Buy screen for one security. onPriceUpdate sends an enable amount query whose request type
 * depends on the account type and on whether margin or option trade is present. refreshData sends
 * a LoginRequest under noticeFuncId 6177, and onReset builds a "TB0" buy order under buyFuncId
 * 13019 and shows it for confirmation. getExtraInfo adds a warning when the price falls outside
 * the quoted limits, and onEntrustResult shows the outcome in a dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.app.AlertDialog;
import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message.EntrustOrderRequest2;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.message.request.LoginRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.EntrustRequest;
import com.wellebex.trade.request4.EntrustQueryResponse;
import com.wellebex.a.c.a.a.i.stocktrade.StockEntrustRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustProtocolActivity;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

public class InvestorsBuyEntrustmentActivity extends BuyEntrustProtocolActivity
{
  @Override
  protected final void onPriceUpdate(String price)
  {
    // Nothing is queried until a stock is chosen.
    if (this.stock == null)
      return;
    String stkaccount = this.entrustView.getStockAccount();
    if ((stkaccount != null) && (stkaccount.length() > 0))
    {
      String tradetype = this.entrustView.getEntrustProp();
      // A non-empty prop other than codeZero forces the price to "1"; otherwise an empty or
      // non-numeric price stops the query, and the prop becomes codeZero.
      if ((!StringUtils.isEmpty(tradetype)) && (!TradeStrings.codeZero.equals(tradetype)))
      {
        price = "1";
      }
      else
      {
        if ((StringUtils.isEmpty(price)) || (!StringUtils.isDoubleNumeric(price)))
          return;
        tradetype = TradeStrings.codeZero.toString();
      }
      // For account type one, EntrustQueryResponse is sent only without margin or option
      // trade. Otherwise a StockEntrustRequest with the fixed prop "TB0" is sent instead.
      if (AccountUtils.isTypeOne())
      {
        if ((!WinnerApplication.getInstance().getTaskManager().hasMarginTrade()) && (!WinnerApplication.getInstance().getTaskManager().hasOptionTrade()))
        {
          EntrustQueryResponse request = new EntrustQueryResponse();
          request.setStockAccount(stkaccount);
          request.setExchangeType(this.entrustView.getExchangeType());
          request.setStockCode(this.stock.getCode());
          request.setEntrustPrice(price);
          request.setEntrustProp(tradetype);
          request.setEntrustBs("1");
          TradeRequests.sendRequestWithFlag(request, this.requestCallback, false);
          return;
        }
        StockEntrustRequest entrustRequest = new StockEntrustRequest();
        entrustRequest.setStockAccount(stkaccount);
        entrustRequest.setExchangeType(this.entrustView.getExchangeType());
        entrustRequest.setStockCode(this.stock.getCode());
        entrustRequest.setEntrustPrice(price);
        entrustRequest.putString("entrust_prop", "TB0");
        TradeRequests.sendRequestWithFlag(entrustRequest, this.requestCallback, false);
        return;
      }
      // For account type three EntrustOrderRequest2 is sent. If neither type applies, nothing is
      // sent.
      if (AccountUtils.isTypeThree())
      {
        EntrustOrderRequest2 request = new EntrustOrderRequest2();
        request.setStockAccount(stkaccount);
        request.setExchangeType(this.entrustView.getExchangeType());
        request.setStockCode(this.stock.getCode());
        request.setEntrustPrice(price);
        request.setEntrustProp(tradetype);
        request.setEntrustBs("1");
        TradeRequests.sendRequestWithFlag(request, this.requestCallback, false);
      }
      return;
    }
    showToast("股东代码不存在!");
  }

  /**
   * Adds nothing to the superclass handling.
   */
  @Override
  protected final boolean handleOtherMessage(ResponseEvent responseevent)
  {
    return super.handleOtherMessage(responseevent);
  }

  @Override
  protected final void onEntrustResult(ResponseEvent responseevent)
  {
    dismissProgressDialog();
    TradeRequest entrustrequest = new TradeRequest(responseevent.getMessageBody());
    String info = "委托失败！";
    // Success is an empty or "0" error number: the stock is cleared, and the entrust number is
    // appended when present. On failure the server's error text replaces the default message when
    // it has one.
    if ((StringUtils.isEmpty(entrustrequest.getErrorNo())) || ("0".equals(entrustrequest.getErrorNo()))) {
      clearStock(true);
      info ="委托提交成功！";
      String entrstNo = entrustrequest.getString("entrust_no");
      if (!StringUtils.isEmpty(entrstNo))
        info =  "委托提交成功！ 委托号："+entrstNo;
    } else if (!StringUtils.isEmpty(entrustrequest.getErrorInfo())) {
      info = entrustrequest.getErrorInfo();
    }
    new AlertDialog.Builder(this).setMessage(info).setPositiveButton("确定", new InvestorsBuyClickListener(this)).show();
  }

  @Override
  protected final String getExtraInfo(String s)
  {
    String extrainfo = "";
    // Warns only when a quote is known and both limits are non-zero. With limits 9.00 and 11.00,
    // "11.50" gives the high-price warning, "8.50" the low one and "10" an empty string.
    if ((queryResult != null) && (queryResult.getUpLimit() != 0.0F) && (queryResult.getDownLimit() != 0.0F)) {
      float bidPrice = Float.valueOf(s).floatValue();
      if (bidPrice > queryResult.getUpLimit())
        extrainfo = "委托价格高于涨停价，交易可能不会成功";
      else if (bidPrice < queryResult.getDownLimit())
        extrainfo = "委托价格低于跌停价，交易可能不会成功";
    }
    return extrainfo;
  }

  @Override
  protected final void refreshData()
  {
    // The reply to this login request is matched by noticeFuncId 6177.
    this.noticeFuncId = 6177;
    LoginRequest request = new LoginRequest();
    request.setExchangeType("9");
    request.setTransType("MS");
    request.setFundAccount(this.entrustView.getStockAccount());
    TradeRequests.sendRequestWithFlag(request, this.requestCallback, true);
  }

  @Override
  protected final void onReset()
  {
    // The view's values go into the request as they are, with no checks in this method.
    if (isTradeAllowed())
    {
      this.buyFuncId = 13019;
      EntrustRequest localEntrustRequest = new EntrustRequest();
      localEntrustRequest.setExchangeType(this.entrustView.getExchangeType());
      localEntrustRequest.setStockCode(this.entrustView.getStockCode());
      localEntrustRequest.setEntrustAmount(this.entrustView.getAmount());
      localEntrustRequest.setEntrustPrice(this.entrustView.getPrice());
      localEntrustRequest.setStockAccount(this.entrustView.getStockAccount());
      localEntrustRequest.setEntrustProp("TB0");
      showConfirmDialog(localEntrustRequest);
    }
  }

  @Override
  public void onWellebexCreate(Bundle bundle)
  {
    // The layout is set before the superclass setup runs, so that setup works on this screen's
    // views.
    setContentView(R.layout.trade_protocol_buystock_activity);
    super.onWellebexCreate(bundle);
    this.entrustView.setEnableAmountText("可买数量");
    this.entrustView.setCodeLabel("股份代码");
    this.entrustView.setNameLabel("股份名称");
    this.entrustView.setPriceLabel("委托价格");
    this.entrustView.setAmountLabel("委托数量");
    this.entrustView.setEnableAmountText("可买数量");
    // The protocol and button rows are hidden, so this screen shows only the entrust fields.
    this.entrustView.hideProtocolRow();
    this.entrustView.hideButtonRow();
  }
}
