/*
 * Opens the page with id "1-21-11-15" and passes it, as next_activity_id, the page to show after
 * it: "1-21-11-12" when the helper's product code is "P", otherwise "1-21-11-13".
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.menu.ActivityNavigator;

final class NextStepClickListener implements android.content.DialogInterface.OnClickListener {
    final AgencyProtocolHelper owner;

    NextStepClickListener(AgencyProtocolHelper fzquanyouli) {
        owner = fzquanyouli;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        Intent intent = new Intent();
        String agency;
        // productCode must be non-null here, because equals is called on it.
        if(owner.productCode.equals("P"))
            agency = "1-21-11-12";
        else
            agency = "1-21-11-13";
        intent.putExtra("next_activity_id", agency);
        ActivityNavigator.startPageWithIntent(owner.activity, "1-21-11-15", intent);
    }
}
