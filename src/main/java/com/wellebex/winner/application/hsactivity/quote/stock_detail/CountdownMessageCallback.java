/*
 * Handles countdown messages posted to the UI thread, where the message object carries the
 * remaining milliseconds as a Long. Codes 1 and 3 show that time on the first or second countdown
 * view. Codes 2 and 4 blank that view, then cancel and clear its timer.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.wellebex.winner.util.StringUtils;

//发送到UI的倒计时的处理器
final class CountdownMessageCallback implements Handler.Callback {
	
	CountdownMessageCallback(QuotationDetailActivity activity) {
		this.activity = activity;
	}

	//显示倒计时，时间到时进行相关处理
	@Override
	public boolean handleMessage(Message msg) {
		
		long millis = (Long)msg.obj;
		TextView view;
		//第一个倒计时进行中
		if (msg.what == 1) {
			view = activity.hangOutRemainView;
		} else {
			//第一个倒计时结束
			if (msg.what == 2) {
				// On finish the text becomes emptyCountdownText. clearFirstTimer runs only if the
				// timer still exists.
				activity.hangOutRemainView.setText(activity.emptyCountdownText);
				//关闭定时器
				if (activity.firstTimer != null) {
					activity.firstTimer.cancel();
					QuotationDetailActivity.clearFirstTimer(activity);
				}
				return false;
			}
			// Any code outside 1 to 4 leaves both views untouched and just returns.
			if (msg.what != 3) {
				//第二个倒计时结束
				if (msg.what == 4) {
					activity.fillingRemainView.setText(activity.emptyCountdownText);
					//关闭定时器
					if (activity.secondTimer != null) {
						activity.secondTimer.cancel();
						QuotationDetailActivity.clearSecondTimer(activity);
					}
				}
				return false;
			}
			//第二个倒计时进行中
			view = activity.fillingRemainView;
		}//end if
		// Only codes 1 and 3 reach this point, and formatDuration renders the remaining
		// milliseconds on whichever view was chosen above.
		view.setText(StringUtils.formatDuration(millis));
		return false;
	}//end handleMessage()

	final QuotationDetailActivity activity;
	
}
