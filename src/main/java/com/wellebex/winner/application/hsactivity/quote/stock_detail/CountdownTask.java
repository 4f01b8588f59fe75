/*
 * Timer task for one of the activity's two countdowns, chosen by comparing type with
 * firstTimerType. Each run takes 1000 ms off that countdown's remaining time and posts it to the
 * quote handler, with code 1 or 3 while time remains and code 2 or 4 once it reaches zero or
 * below.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Message;

import java.util.TimerTask;

//倒计时任务
final class CountdownTask extends TimerTask {
	
	//type用来区分是哪一个倒计时
	CountdownTask(QuotationDetailActivity activity, int type) {
		super();
		this.activity = activity;
		this.type = type;
	}

	//更新剩余时间，如果剩余时间小于等于0，那么发送倒计时已结束的消息
	@Override
	public void run() {
		//准备发送的消息
        Message msg = activity.quoteHandler.obtainMessage();		
        //判断是哪一个倒计时
        if (type == activity.firstTimerType) {
        	//更新剩余时间、修改消息标志
        	activity.firstRemainMillis -= 1000;
        	// Example: with 1500 ms left, one run leaves 500 and sends code 1; the next leaves
        	// -500 and sends the end code 2.
        	msg.what = activity.firstRemainMillis > 0 ? 1 : 2;
			msg.obj = activity.firstRemainMillis;
		//else情况与上面相同，只是操作的剩余时间、消息标志不同
        } else {
        	activity.secondRemainMillis -= 1000;
        	msg.what = activity.secondRemainMillis > 0 ? 3 : 4;
			msg.obj = activity.secondRemainMillis;
        }//end if
        //发送消息，等待处理
        activity.quoteHandler.sendMessage(msg);
        return;
	}
	
	final int type;
	final QuotationDetailActivity activity;
}
