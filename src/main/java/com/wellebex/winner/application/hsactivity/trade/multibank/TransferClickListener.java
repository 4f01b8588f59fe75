/*
 * Transfer button handler that checks the two picked accounts and the typed amount in turn. On the
 * first failed check it puts a warning into WaringDialogMessage and shows it through
 * showTransferResult. Only when every check passes does it hand the raw amount string to
 * confirmTransfer.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.text.TextUtils;
import android.view.View;

import com.wellebex.winner.util.StringUtils;

final class TransferClickListener
    implements android.view.View.OnClickListener
{
    final MultiBankMasterSlaveActivity activity;

    TransferClickListener(MultiBankMasterSlaveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Source and target are the same row, so the transfer is refused before the amount is even
        // read.
        if(activity.inSelectedPos == activity.outSelectedPos)
        {
            activity.WaringDialogMessage = "\u8F6C\u8D26\u8D26\u6237\u4E0D\u80FD\u662F\u540C\u4E00\u4E2A";
            activity.showTransferResult();
            return;
        }
        String amount = activity.amountEdit.getText().toString();
        if(TextUtils.isEmpty(amount))
        {
            activity.WaringDialogMessage = "\u8F6C\u8D26\u91D1\u989D\u4E0D\u80FD\u4E3A\u7A7A";
            activity.showTransferResult();
            return;
        }
        if(!StringUtils.isDoubleNumeric(amount))
        {
            activity.WaringDialogMessage = "\u8F6C\u8D26\u91D1\u989D\u975E\u6CD5";
            activity.showTransferResult();
            return;
        }
        try
        {
            // With a decimal point the amount must be at least 0.01 (e.g. "0.005" fails, "0.01"
            // passes); without one only a zero value such as "0" or "000" fails.
            if(amount.indexOf(".") != -1)
            {
                if(Double.parseDouble(amount) < 0.01D)
                {
                    activity.WaringDialogMessage = "\u8F6C\u8D26\u91D1\u989D\u4E0D\u80FD\u5C0F\u4E8E0.01\u5143";
                    activity.showTransferResult();
                    return;
                }
            } else
            if(Long.parseLong(amount) == 0L)
            {
                activity.WaringDialogMessage = "\u8F6C\u8D26\u91D1\u989D\u4E0D\u80FD\u5C0F\u4E8E0.01\u5143";
                activity.showTransferResult();
                return;
            }
        }
        catch(NumberFormatException e)
        {
            // Long.parseLong also throws for whole numbers beyond the long range, such as a
            // 20-digit amount, so those end in this message too.
            e.printStackTrace();
            activity.WaringDialogMessage = "\u8F6C\u8D26\u91D1\u989D\u4E0D\u6B63\u786E\uFF01";
            activity.showTransferResult();
            return;
        }
        activity.confirmTransfer(amount);
    }
}
