/*
 * Shows a grid of quote-function icons built from the "quote_function" configuration string and
 * opens the matching page when one is tapped. The string is a comma-separated list of entries, and
 * each entry is split at ':' with its first two parts given to HomeIcon.forCode, so "a:b,c:d"
 * yields two icons in that order. The page title is the menu item name for this activity's id.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.menu.MenuManager;
import com.wellebex.winner.application.widget.NineCaseAdapter;
import com.wellebex.winner.application.widget.HsNinecaseView;
import com.wellebex.winner.cache.HomeIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情功能指引，显示行情功能图标表单
 */
public class QuoteFuctionGuideActivity extends AbstractActivity {
    /**
     * One listener serves every icon; the page to open comes from each view's tag.
     */
    private View.OnClickListener itemClickListener = new GuideItemClickListener(this);
    
    @Override
    public CharSequence getCustomeTitle() {
        return MenuManager.getInstance().getItem(getActivityId()).getName();
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.quote_main_activity);
        HsNinecaseView nineView = (HsNinecaseView) findViewById(R.id.hsninecseview);
        nineView.applyCompactStyle();
        
        NineCaseAdapter gridAdapter = new NineCaseAdapter(this);
        List<HomeIcon> icons = new ArrayList();
        String guideConfig = WinnerApplication.getInstance().getConfigManager().getConfig("quote_function");
        String[] guides = guideConfig.split(",");
        for (int i = 0; i < guides.length; i++) {
            String[] spec = guides[i].split(":");
            HomeIcon icon = HomeIcon.forCode(spec[0], spec[1]);
            icons.add(icon);
        }
        // Icons keep the order of the configuration entries.
        gridAdapter.setItems(icons, itemClickListener);
        nineView.setThemedAdapter(gridAdapter);
    }
}
