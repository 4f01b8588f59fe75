/*
 * Handles taps on the function list of StockOtherFunctionActivity by building an Intent with the
 * item's caption as "title", adding per-function extras, and opening the page for the item's key.
 * For keys 1-21-4-3 and 1-21-4-1 it may first show a risk-evaluation dialog and return. That
 * happens when the session is primary level, function 1-21-4-27 is enabled and AccountUtils
 * reports no valid corp. The dialog's buttons, handled by the RiskEval listener classes, then
 * choose the page.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.trade.function.FunctionItem;
import com.wellebex.winner.util.AccountUtils;

import java.util.Map;

final class OtherFunctionItemClickListener implements AdapterView.OnItemClickListener
{
	final StockOtherFunctionActivity activity;

	OtherFunctionItemClickListener(StockOtherFunctionActivity stockotherfunctionactivity)
	{
		activity = stockotherfunctionactivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The item's key selects the branch below and the page that is opened; its caption is
		// passed on as the "title" extra.
		FunctionItem functionitem = (FunctionItem) parent.getAdapter().getItem(position);
		
		String functionId = functionitem.getKey();
		String functionname =functionitem.getCaption();
		Intent intent = new Intent();
		intent.putExtra("title", functionname);
		// A null key skips every extra and still reaches startPageWithIntent, with only the title
		// set.
		if (functionId != null) {
			
		// All three conditions must hold for the dialog to appear; otherwise the tap goes straight
		// on to a buy page.
		if(functionId.equals("1-21-4-3")){
			// 风险测评无效时先提示用户去测评
			if (WinnerApplication.getInstance().getTradeManager().getCurrentSession().isPrimaryLevel()
					&& WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-4-27")
					&& !AccountUtils.hasValidCorp()) {
				
				String title = "风险测评过期";
				String message = "您的风险承受能力评测已经过期，请重新评测！";
				
				// The wording switches to the not-yet-evaluated prompt only when account data
				// exists and corp_valid_flag is "2"; any other value keeps the expired wording.
				if (AccountUtils.hasAccountData()) {
					Map<String, String> map = AccountUtils.getUserInfoMap();
					String corpVaildFlag = map.get("corp_valid_flag");
					if ("2".equals(corpVaildFlag)) {
						title = "风险测评提示";
						message = "您尚未进行风险承受能力评测，请先进行评测！";
					}
				}
				new AlertDialog.Builder(activity).setTitle(title)
						.setMessage(message).setNegativeButton("否", new RiskEvalNoticeCancelListener(activity))
						.setPositiveButton("是",new RiskEvalExpiredCancelListener(activity))
						.show();
				// Returning here means no page opens yet; "否" later opens 1-21-4-3 as a buy and
				// "是" opens page 1-21-4-27-1.
				return ;
			}
			intent.putExtra("trade_is_buy_key", true);
		}else if(functionId.equals("1-21-4-1")){
			 // Same gate and wording as the 1-21-4-3 branch, but the "否" button leads back to
			 // 1-21-4-1 and the "是" button to page 1-21-4-27-1.
			 if(	WinnerApplication.getInstance().getTradeManager().getCurrentSession().isPrimaryLevel()
						&& WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-4-27")
						&& !AccountUtils.hasValidCorp()){
						String title = "风险测评过期";
						String message = "您的风险承受能力评测已经过期，请重新评测！";
						Map<String, String> map = AccountUtils.getUserInfoMap();
						String corpVaildFlag = map.get("corp_valid_flag");
						if("2".equals(corpVaildFlag)){
							 title = "风险测评提示";
							 message = "您尚未进行风险承受能力评测，请先进行评测！";
						}
						new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setNegativeButton("否", new  RiskEvalNoticeConfirmListener(activity))
								.setPositiveButton("是", new RiskEvalExpiredOkListener(activity))
								.show();
						
						return ;
			 }
			intent.putExtra("trade_is_buy_key", true);
		}else if(functionId.equals("1-21-4-2")){
			// Keys 1-21-4-2 and 1-21-4-4 open as sells, while 1-21-4-17 and 1-21-4-18 set
			// PurchaseRedeemFlag true and false instead.
			intent.putExtra("trade_is_buy_key", false);
		}
		else if(functionId.equals("1-21-4-4")){
			intent.putExtra("trade_is_buy_key", false);
		}else if(functionId.equals("1-21-4-17")){
			intent.putExtra("PurchaseRedeemFlag", true);
		}else if(functionId.equals("1-21-4-18")){
			intent.putExtra("PurchaseRedeemFlag", false);
		}
		
		}
		// Keys that match no branch arrive here with only the title extra.
		ActivityNavigator.startPageWithIntent(activity, functionId, intent);
	}
}
