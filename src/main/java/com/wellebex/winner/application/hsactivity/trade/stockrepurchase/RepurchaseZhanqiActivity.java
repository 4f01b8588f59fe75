/*
 * Lists the pledged contracts that can be extended (展期), run as tab E of
 * StockRepurchaseTabActivity. refreshData sends a credit contract query with query type 34 and
 * empty dates, and each row's buttons share one ZhanqiItemClickListener created on first use.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.credit.request.CreditContractQuery;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;

public class RepurchaseZhanqiActivity
  extends TradeListActivity<SixInfoButtonViewBsName>
{
  private View.OnClickListener clickListener;
  int currentStep;
  
  @Override
  public CharSequence getCustomeTitle()
  {
    return "";
  }
  
  @Override
  public final View.OnClickListener getButtonListener()
  {
    // The listener is created lazily and cached, so every row gets the same instance.
    if (this.clickListener == null) {
      this.clickListener = new ZhanqiItemClickListener(this);
    }
    return this.clickListener;
  }
  
  @Override
  public final String getExtraInfo()
  {
    return "展期";
  }
  
  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    // These are set before super.onWellebexCreate. 7786 is also the function id the extension
    // entrust page handles as the contract query answer.
    this.tradeMode = 7786;
    this.noRecordMsg = "";
    setContentView(R.layout.trade_withdraw_activity);
    super.onWellebexCreate(savedInstanceState);
    // extraTitle and useSixTradeButtons are assigned only after super.onWellebexCreate has
    // returned.
    this.extraTitle = "1-21-4-5";
    this.useSixTradeButtons = true;
  }
  
  @Override
  protected final boolean refreshData()
  {
    // The progress dialog opens before the query is sent, and the answer goes to responseCallback.
    // The method always returns true.
    showProgressDialog();
    CreditContractQuery contractQuery = new CreditContractQuery();
    contractQuery.setQueryType("34");
    contractQuery.setBeginDate("");
    contractQuery.setEndDate("");
    TradeRequests.sendRequestWithFlag(contractQuery, this.responseCallback, true);
    return true;
  }
}
