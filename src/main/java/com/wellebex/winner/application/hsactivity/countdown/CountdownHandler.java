/*
 * Applies CountdownThread's messages on the looper of the thread that built that CountdownThread.
 * Start disables the view, each tick writes the countdown text from msg.obj, and finish restores
 * the original text and re-enables the view. Text is only changed when the owner has prefix text,
 * which guarantees the view is a TextView.
 */
package com.wellebex.winner.application.hsactivity.countdown;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

/**
 * 倒计时运行Handler
 */
final class CountdownHandler extends Handler {
	
	final CountdownThread owner;
	
	CountdownHandler(CountdownThread owner) {
		this.owner = owner;
	}
	
	 @Override
     public final void handleMessage(Message msg) { 
         switch (msg.what)  {
	     	case 2: //MSG_FINISH
	     		if (owner.hasPrefixText) {
	     			((TextView)owner.view).setText(owner.originalText);
	     		}
	     		
	     		owner.view.setEnabled(true);
	     		break;
	     	case 1: //MSG_START
	     		owner.view.setEnabled(false);
	     		break;
	     	case 3: //MSG_TICK
	     		if (owner.hasPrefixText) {
	     			String tempValue = msg.obj.toString();
	     			((TextView)owner.view).setText(tempValue);
	     		}
         }
     }
}
