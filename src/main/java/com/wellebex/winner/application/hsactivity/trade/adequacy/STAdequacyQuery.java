/*
 * Shows the stored risk assessment: the level code followed by 级, the level name, and the
 * evaluation's end date in a reminder sentence. The values come from the session fields that
 * AdequacyResponseRunnable sets after an evaluation, a manual level choice or the 7424 query. The
 * screen sends no request itself.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.os.Bundle;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradePage;
import com.wellebex.winner.cache.UserSession;

public class STAdequacyQuery extends TradeAbstractActivity implements TradePage {
    private TextView endDateTv;
    private TextView levelForShowNumTv;
    private TextView levelForShowNumTv1;

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.adequacy_query);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.adequacy_query_activity);
        this.levelForShowNumTv = (TextView) findViewById(R.id.ade_level);
        this.levelForShowNumTv1 = (TextView) findViewById(R.id.ade_name);
        this.endDateTv = (TextView) findViewById(R.id.ade_end_date);
        UserSession usersession = WinnerApplication.getInstance().getCacheManager().getUserSession();
        // Without a session, the three views keep their layout text.
        if (usersession != null) {
            this.levelForShowNumTv.setText(usersession.getCorpRiskLevel() + "级");
            this.levelForShowNumTv1.setText(usersession.getCorpRisklevelName());
            this.endDateTv.setText("风险评测到期日为" + usersession.getCorpEndDate() + ",请于此日期前再次参加评测！");
        }
    }
}
