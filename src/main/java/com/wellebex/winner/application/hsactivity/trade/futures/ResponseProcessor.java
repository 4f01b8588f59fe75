/*
 * Dispatches one reply for the futures order-entry activity, run on the UI thread by
 * ResponseHandler. A non-zero return code dismisses the progress dialog and toasts the error text.
 * Otherwise the progress dialog is dismissed and, if a body is present, the function id chooses
 * the parser and the activity fields or views to update. An accepted entrust starts balance and
 * holdings queries whose replies come back through this same class. Bodies that parse to no
 * object, and ids not listed, are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.RatioMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.request.EnableBalanceRequest;
import com.wellebex.trade.request.FuturesEntrustRequest;
import com.wellebex.trade.request.FuturesPositionRequest;
import com.wellebex.trade.request.FuturesPriceStepRequest;
import com.wellebex.core.packet.AccountItem;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeAdapter;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.HashMap;

final class ResponseProcessor implements Runnable
{
    final ResponseHandler handler;
    final Message message;

    ResponseProcessor(ResponseHandler handler, Message message)
    {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run()
    {
        // message.obj must hold a ResponseEvent: any other type throws ClassCastException here,
        // and a null obj throws NullPointerException at getReturnCode.
        ResponseEvent event = (ResponseEvent) this.message.obj;
        if (event.getReturnCode() != 0)
        {
            this.handler.activity.dismissProgressDialog();
            Toast.makeText(this.handler.activity, event.getErrorInfo(), Toast.LENGTH_SHORT).show();
        }
        else
        {
            int i;
            AccountItem ai;
            HashMap<String, AccountItem> map;
            int count;
            TradeCodeAdapter adapter;
            // The id is turned into a String and parsed back for the switch; the round trip gives
            // the same int.
            String funid = String.valueOf(event.getFunctionId());
            byte[] rawData = event.getMessageBody();
            // This runs before the null-body check, so the progress dialog also closes for replies
            // without a body.
            this.handler.activity.dismissProgressDialog();
            if (rawData != null)
            {
                switch (Integer.parseInt(funid))
                {
                    case 1004:
                        FuturesEntrustRequest query = new FuturesEntrustRequest(rawData);
                        if (query.asObject() != null)
                        {
                            String entrustNo = query.getEntrustNo();
                            String message;
                            // The number is appended untrimmed, but only when it has non-blank
                            // text; null or whitespace-only gives the plain success message.
                            if (entrustNo != null && entrustNo.trim().length() > 0)
                            {
                                message = "委托成功,委托编号：" + entrustNo;
                            }
                            else
                            {
                                message = "委托成功";
                            }

                            new AlertDialog.Builder(this.handler.activity).setTitle(R.string.trade_dialog_title).setNegativeButton("确定", null).setIcon(android.R.drawable.ic_menu_agenda).setMessage(message).show();
                            // Price and amount are cleared, then balance and futures holdings are
                            // queried again through the activity's handler.
                            this.handler.activity.priceEdit.setText("");
                            this.handler.activity.amountEdit.setText("");
                            TradeRequests.sendRequestWithFlag(new EnableBalanceRequest(), this.handler.activity.handler, false);
                            TradeRequests.queryFuturesHoldings(this.handler.activity.handler);
                        }
                        break;
                    case 1500:
                        FuturesPositionRequest fuPositionreq = new FuturesPositionRequest(rawData);
                        if (fuPositionreq.asObject() != null)
                        {
                            // Positions only go into the current cached session's accounts;
                            // nothing on screen changes here.
                            WinnerApplication.getInstance().getCacheManager().getCurrentSession().loadAccountsFromRecords(fuPositionreq);
                        }
                        break;
                    case 1503:
                        RecordRequest rr = new RecordRequest(rawData);
                        if (rr.asObject() != null)
                        {
                            this.handler.activity.updateHoldings(rr);
                        }
                        break;
                    case 1508:
                        EnableBalanceRequest eb = new EnableBalanceRequest(rawData);
                        // When the reply has no records, both labels keep their old text. The
                        // balance is formatted with a unit, while the risk text is shown exactly
                        // as received.
                        if (eb.asObject() != null && eb.getRecordCount() > 0)
                        {
                            String availableBalanceMessage = StringUtils.formatAmountWithUnit(eb.getEnableBalance());
                            String riskRateMessage = eb.getClientRisk();
                            this.handler.activity.availableAmountTv.setText(availableBalanceMessage);
                            this.handler.activity.riskAmountTv.setText(riskRateMessage);
                        }
                        break;
                    case 1510:
                        FuturesPriceStepRequest pricestep = new FuturesPriceStepRequest(rawData);
                        if (pricestep.asObject() != null)
                        {
                            // Zero or several records leave the previous priceValue and accountKey
                            // in place. A step string that is not a number makes
                            // Double.parseDouble throw NumberFormatException.
                            if (pricestep.getRecordCount() == 1)
                            {
                                String priceStep = pricestep.getFutuPriceStep();
                                this.handler.activity.priceValue = Double.parseDouble(priceStep);
                                this.handler.activity.accountKey = pricestep.getFutuExchType();
                            }
                        }
                        break;
                    case 217:
                        // Replies to another lookup than the activity's last (its flag: the request id) are ignored.
                        if (event.getRequestId() == this.handler.activity.flag)
                        {
                            StockInfoRequest sir = new StockInfoRequest(rawData);
                            if (sir.asObject() != null)
                            {
                                // Both the map and the array are sized by the record count, so
                                // moveNext must yield no more rows than that. A duplicate key
                                // overwrites the earlier map entry, while the array keeps every
                                // code in reply order.
                                map = new HashMap<>(sir.getRecordCount());
                                String[] result = new String[sir.getRecordCount()];
                                for (i = 0; sir.moveNext(); i++)
                                {
                                    ai = new AccountItem(sir.getStockCode(), (short) sir.getStockType());
                                    ai.setName(sir.getStockName());
                                    map.put(ai.getKey(), ai);
                                    result[i] = sir.getStockCode();
                                }
                                // The adapter is filtered with the text typed so far before it is
                                // attached.
                                adapter = new TradeCodeAdapter(this.handler.activity.getApplicationContext(), map, result);
                                adapter.getFilter().filter(this.handler.activity.codeNameEdit.getText());
                                this.handler.activity.codeNameEdit.setAdapter(adapter);
                                // With a 5- or 6-character entry, the contract is loaded again
                                // when nothing matches, or when isLoaded or isStockSet is set.
                                // isLoaded and isStockSet are cleared.
                                if ((this.handler.activity.codeNameEdit.getText().toString().length() == 5 || this.handler.activity.codeNameEdit.getText().toString().length() == 6) && (adapter.getCount() == 0 || this.handler.activity.isLoaded || this.handler.activity.isStockSet))
                                {
                                    this.handler.activity.isLoaded = false;
                                    FuturesPuTongWeiTuoActivity.loadContract(this.handler.activity);
                                    FuturesPuTongWeiTuoActivity.clearStockSet(this.handler.activity);
                                }
                            }
                        }
                        break;
                    case 36862:
                        // Each sub-item is rebuilt by MessageFactory from its bytes. Null results,
                        // items without data and types other than the two below are skipped.
                        CombinedPacket packet = new CombinedPacket(rawData);
                        if (packet.getItems() != null)
                        {
                            count = packet.getItemCount();
                            for (i = 0; i < count; i++)
                            {
                                QuoteMessage mess = MessageFactory.create(packet.getItemBytes(i));
                                if (mess != null && mess.getData() != null)
                                {
                                    if (mess instanceof RatioMessage)
                                    {
                                        RatioMessage message2 = (RatioMessage) mess;
                                        // Only a ratio record for the current security counts; the
                                        // stored previous close and its label both come from the
                                        // first ratio.
                                        if (message2 != null && message2.getData() != null && message2.loadRecord(this.handler.activity.stockInfo.getSecurity()))
                                        {
                                            this.handler.activity.stockInfo.setPrevClose(message2.getFirstRatio());
                                            this.handler.activity.lastCloseTv.setText(message2.formatFirstRatio());
                                        }
                                    }
                                    else if (mess instanceof RealtimeQuote)
                                    {
                                        RealtimeQuote message = (RealtimeQuote) mess;
                                        // A realtime quote for the current security goes to the
                                        // activity's static updateQuote, which DeferredUpdateTask
                                        // also calls for pushes.
                                        if (message != null && message.getData() != null && message.loadSecurity(this.handler.activity.stockInfo.getSecurity()))
                                        {
                                            FuturesPuTongWeiTuoActivity.updateQuote(this.handler.activity, message);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    // Other ids do nothing further; the progress dialog is already dismissed.
                    default:
                        break;
                }
            }
        }
    }
}
