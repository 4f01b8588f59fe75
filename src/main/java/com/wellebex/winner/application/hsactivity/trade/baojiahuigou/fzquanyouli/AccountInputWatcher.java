/*
 * Reacts to each edit of the owning entrust view's code input: at exactly six characters the
 * dropdown adapter is detached and its height set to zero, and at any other length the owner's
 * adapter is attached again.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

final
class AccountInputWatcher implements CodeInputListener
{
    final BjhgAgencyEntrustView owner;

    AccountInputWatcher(BjhgAgencyEntrustView view)
    {
        owner = view;
    }

    @Override
    public final
    void onTextChanged(CharSequence charSequence)
    {
        // 输满6位后不再弹出下拉列表
        if (charSequence.length() == 6)
        {
            owner.codeInput.setAdapter(null);
            owner.codeInput.setDropDownHeight(0);
        }

        else
        {
            owner.codeInput.setAdapter(owner.adapter);
            // The dropdown is a quarter of the stored screen height with integer division, so a
            // height of 1920 gives 480.
            owner.codeInput.setDropDownHeight(SplashActivity.screenHeight / 4);
        }
    }
}
