/*
 * Switches the delivery form between the `youji` and `ziti` radio buttons. It shows the matching
 * layout, hides the other and sets the static `deliveryType` shared by every
 * `JiaoGeApplicationView`. Any other checked id changes nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.view.View;
import android.widget.RadioGroup;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;

final class DeliveryTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final JiaoGeApplicationView view;

    DeliveryTypeCheckListener(JiaoGeApplicationView jiaoGeApplicationView) {
        this.view = jiaoGeApplicationView;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId != R.id.youji_radioBtn) {
            if (checkedId == R.id.ziti_radioBtn) {
                this.view.zitiLayout.setVisibility(View.VISIBLE);
                this.view.youjiLayout.setVisibility(View.GONE);
                // The address request is sent only while `addressAdapter` is null. Once an adapter
                // exists, later switches to `ziti` send no request.
                if (this.view.addressAdapter == null) {
                    this.view.notifyAction(EntrustAction.ADDR_GET);
                }
                JiaoGeApplicationView.deliveryType = "01";
                // Express inputs are cleared only when switching to `ziti`. Choosing `youji` keeps
                // whatever was entered before.
                JiaoGeApplicationView.clearExpressInputs(this.view);
                return;
            }
            return;
        }
        this.view.youjiLayout.setVisibility(View.VISIBLE);
        this.view.zitiLayout.setVisibility(View.GONE);
        // `deliveryType` is static, so this value is seen by every `JiaoGeApplicationView`.
        JiaoGeApplicationView.deliveryType = "02";
    }
}
