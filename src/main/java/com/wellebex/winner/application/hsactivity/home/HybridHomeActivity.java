/*
 * Home screen built on a hybrid view pager declared in its layout, instead of native components.
 * Creation sets up the marquee, finds the pager and sends the same startup requests as the native
 * home. Resume and keyboard dismissal both call refreshHybridViews, which reloads the hybrid pages
 * when a stored my-stock change flag is set. The static attached flag lets navigation-state setup
 * run only on the first attachment, even across new instances.
 */
package com.wellebex.winner.application.hsactivity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.items.MarqueeView;
import com.wellebex.winner.application.hsactivity.home.components.HomeHybridViewPage;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.broadcastReceiver.BaseBroadcastReceiver;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.List;

/**
 * 首页混合框架的activity
 */
public class HybridHomeActivity extends AbstractActivity {
    HomeHybridViewPage homePage;
    private static HybridHomeActivity instance;
    public static boolean attached;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unlike the native home, this class creates the navigation state before showing it, which
        // is why no null check is needed.
        if (!attached) {
            WinnerApplication.getInstance().initNavigationState();
            WinnerApplication.getInstance().getNavigationState().checkAndShow(this);
            attached = true;
        }


    }

    @Override
    public void onExitSoftBoard() {
        super.onExitSoftBoard();
        refreshHybridViews();
    }

    @Override
    protected boolean isHome() {
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.home_hybrid_main_activity);
        // Puts black into the launching intent as a backgroundColor extra, for any code that reads
        // it from the intent.
        getIntent().putExtra("backgroundColor", Color.BLACK);

        MarqueeView marqueeView = (MarqueeView) findViewById(R.id.winner_marquee_layout);
        marqueeView.setActivity(this);
        instance = this;
        //获取首页viewPage
        homePage = (HomeHybridViewPage) findViewById(R.id.product_home_page);
        // These startup requests run in creation, so every new instance sends them again.
        TradeRequests.sendWithTerminalInfo((String) null, "1", false);
        StringUtils.addLauncherShortcut(this);
        WinnerApplication.getInstance().getCacheManager().loadChannels();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never finishes the activity directly: it either closes an open custom keyboard or
        // shows the exit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((mSoftKeyBoard != null && mSoftKeyBoard.isShowing()) || (mSoftKeyBoardForEditText != null && mSoftKeyBoardForEditText.isShowing())) {
                closeMySoftKeyBoard();
                return true;
            }
            WinnerApplication.getInstance().showExitDialog(this);
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload check runs after super.onResume on every resume.
        refreshHybridViews();

        if (BaseBroadcastReceiver.hasPendingExtras()) {
            try {
                ActivityNavigator.startPage(HybridHomeActivity.this, "1-22");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setLeftHomeButtonText(ImageButton view) {
    }

    /**
     * The pages are reloaded only when mystock_change_jug is true and it is outside trading time.
     * The flag is cleared in both cases, so a change flagged during trading time never causes a
     * later reload.
     */
    private void refreshHybridViews() {
        if (getWinnerApplication().getPreferences().getBooleanValue("mystock_change_jug")) {
            if (StringUtils.isTradingTime()) {
                getWinnerApplication().getPreferences().putValue("mystock_change_jug", "false");
                return;
            }
            // Each page from the pager is cast to HybridView, so the pager may hold only such
            // views.
            List<View> viewList = homePage.getPages();
            if (viewList != null) {
                for (View view : viewList) {
                    ((HybridView) view).reload();
                }
            }
            getWinnerApplication().getPreferences().putValue("mystock_change_jug", "false");
        }
    }
}
