/*
 * Shows an alert dialog that holds up its caller: showAndWait shows it, runs Looper.loop() on the
 * calling thread until a RuntimeException escapes that loop, and then returns whatever the result
 * field holds. The positive button's listener is built from this dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public abstract class BlockingDialog extends AlertDialog{
	
	private boolean showing = false;
	
	public BlockingDialog(Context context) {
		super(context);
		setCancelable(false);
	}
	
	//将父类方法屏蔽
	public void show() {
		
	};
	
	/**
	 * 塞一个确定按钮
	 */
	public final void setConfirmButton(){
		setButton(BUTTON_POSITIVE, "确定", buttonListener);
	}
	
	/**
	 * 显示对话框，等待并返回结果
	 * @return 结果
	 */
	public final Object showAndWait() {
		if(!showing) {
			showing = true;
			super.dismiss();
		}
		
		handler = new DialogHandler(this);
		super.show();
		// 进入消息循环等待，以运行时异常退出
		try {
			Looper.getMainLooper();
			Looper.loop();
		} catch (RuntimeException ignore) {

		}
		return result;
	}
	
	
	public void dismiss() {
		showing = false;
		super.dismiss();
	}
	Handler handler;
	Object result;

	protected abstract Object loadResult(int which);
	
	private DialogInterface.OnClickListener buttonListener = new ChoiceDialogListener(this);
	
}
