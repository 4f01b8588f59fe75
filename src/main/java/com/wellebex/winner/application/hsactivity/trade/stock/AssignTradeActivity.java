/*
 * Collects a confirmation before a fixed 登记指定 order is placed. The OK button is wired in
 * onWellebexCreate; showConfirmDialog then turns it off and shows a dialog whose OK and Cancel
 * buttons go to separate listener classes.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * ClassName:AssignTradeActivity <br/>
 */
public class AssignTradeActivity extends TradeAbstractActivity {
    /**
     * Built with this activity as its argument when the instance is created, before
     * onWellebexCreate runs.
     */
    Handler handler = new AssignTradeHandler(this);
    
    Button okButton;
    
    /**
     * 禁用确定按钮并弹出登记指定的委托确认对话框
     */
    static void showConfirmDialog(final AssignTradeActivity activity) {
        String message = "交易代码：799999" + "\n交易名称：登记指定";
        // Turned off before the dialog opens so the order cannot be confirmed twice while the
        // dialog is up.
        activity.okButton.setEnabled(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("确认委托")
                .setMessage(message).setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(android.R.string.ok, new AssignTradeConfirmListener(activity));
        builder.setNegativeButton(android.R.string.cancel, new AssignTradeCancelListener(activity));
        // Back or a touch outside cancels the dialog without going through either button, so the
        // button is turned back on here.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                activity.okButton.setEnabled(true);
            }
        });
        builder.show();
    }
    
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        
        setContentView(R.layout.assign_trade_layout);
        
        okButton = (Button) findViewById(R.id.ok_button);
        okButton.setOnClickListener(new AssignTradeClickListener(this));
    }
    
}
