/*
 * Dispatches clicks from home menu buttons to pages through ActivityNavigator page codes. It first
 * checks the clicked view's id for special cases and then the activity class bound to this
 * listener. Only some id branches return. The others fall through to the class-based dispatch, so
 * one click can reach more than one start call with the same Intent. The app type read from the
 * task manager chooses between the stock/cultural and future variants of several pages.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.help.HelpActivity;
import com.wellebex.winner.application.hsactivity.home.DesktopWebPageActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.quote.block.RegionActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundMarketActivity;
import com.wellebex.winner.application.hsactivity.quote.hk.HKMainBordActivity;
import com.wellebex.winner.application.hsactivity.quote.indexs.DapanStockActivity;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockActivity;
import com.wellebex.winner.application.hsactivity.quote.outerexchange.OuterExchangeActivity;
import com.wellebex.winner.application.hsactivity.quote.outerplate.OuterPlateActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.ForeignExchangeSortActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.GlobalIndexActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.OuterDiscActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.PaimingStockActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeActivity;
import com.wellebex.winner.application.hsactivity.setting.UserSetActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.trade.function.TradeChannelManager;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

final class HomeMenuClickListener implements View.OnClickListener {
    final FunctionButtonsComponent panel;
    /**
     * Target class of the shared Intent. It is also the key for the class-based dispatch at the
     * end of onClick.
     */
    final Class activityClass;

    HomeMenuClickListener(FunctionButtonsComponent panel, Class activityClass) {
        this.panel = panel;
        this.activityClass = activityClass;
    }

    @Override
    public final void onClick(View item) {
        // Read before any branch but used only in the class-based section. Only "stock",
        // "cultural" and "future" are matched, and for any other value those branches start
        // nothing.
        String userType = WinnerApplication.getInstance()
                .getTaskManager().getAppType();
        // Id 2 returns to the home page before any Intent is built.
        if (item.getId() == 2) {
            PageNavigator.openHome(panel.activity);
            return;
        }
        // Ids 42 and 46 only show a toast and start no page.
        if (item.getId() == 42
                || item.getId() == 46) {
            StringUtils.showToast("建设中");
            return;
        }
        // Every later branch uses this one Intent, so extras put by an id branch are still present
        // if the click then also reaches the class-based dispatch.
        Intent intent = new Intent(panel.activity.getApplicationContext(),
                activityClass);
        // Ids 6, 5 and 1 are separate ifs with no return, so after starting their page the click
        // continues through the rest of onClick.
        if (item.getId() == 6)
        {
            ActivityNavigator.startPageWithIntent(panel.activity, "1-13", intent);

        }
        if (item.getId() == 5)
        {
            ActivityNavigator.startPageWithIntent(panel.activity, "1-9", intent);

        }
        if (item.getId() == 1)
        {
            ActivityNavigator.startPageWithIntent(panel.activity, "1-7", intent);

        }

        // Id 99 checks trade state. A logged-in session that is non-null and primary level goes to
        // "5-1" if ready, otherwise to "1-21-4". Any other state goes to "1-21-1" with tradeType
        // 0. Short-circuit evaluation keeps the session null check ahead of the level check.
        if (item.getId() == 99) {
            TradeChannelManager tradeManager = WinnerApplication.getInstance()
                    .getCacheManager();
            if (tradeManager.isLoggedIn() && tradeManager.getCurrentSession() != null
                    && tradeManager.getCurrentSession().isPrimaryLevel()) {
                if (tradeManager.getCurrentSession().isReady()) {
                    ActivityNavigator.startPageWithIntent(panel.activity, "5-1", intent);
                } else {
                    ActivityNavigator.startPageWithIntent(panel.activity, "1-21-4", intent);
                }
            } else {
                intent.putExtra("tradeType", 0);
                ActivityNavigator.startPageWithIntent(panel.activity, "1-21-1", intent);
            }
        }
        // Id 100 uses the same checks as 99 but carries the target "1-21-11" each time. It goes as
        // the "id" extra when ready, directly when not ready, and as next_activity_id when not
        // logged in, so the page after "1-21-1" can forward there.
        if (item.getId() == 100) {
            TradeChannelManager tradeManager = WinnerApplication.getInstance()
                    .getCacheManager();
            if (tradeManager.isLoggedIn() && tradeManager.getCurrentSession() != null
                    && tradeManager.getCurrentSession().isPrimaryLevel()) {
                if (tradeManager.getCurrentSession().isReady()) {
                    intent.putExtra("id", "1-21-11");
                    ActivityNavigator.startPageWithIntent(panel.activity, "5-1", intent);
                } else {
                    ActivityNavigator.startPageWithIntent(panel.activity, "1-21-11", intent);
                }
            } else {
                intent.putExtra("tradeType", 0);
                intent.putExtra("next_activity_id", "1-21-11");
                ActivityNavigator.startPageWithIntent(panel.activity, "1-21-1", intent);
            }
        }

        // Id 16 only adds an extra and starts nothing here. Its page comes from the class-based
        // dispatch below.
        if (item.getId() == 16) {
            intent.putExtra("is_kefu", "true");
        } else if (item.getId() == 28) {
            intent.putExtra("page_market", (short) 0x4200);
            intent.putExtra("page_title", "上海市场");
            ActivityNavigator.startPageWithIntent(panel.activity, "1-13", intent);
            return;
        } else if (item.getId() == 29) {
            intent.putExtra("page_market", (short) 0x4100);
            intent.putExtra("page_title", "大连市场");
            ActivityNavigator.startPageWithIntent(panel.activity, "1-13", intent);
            return;
        } else if (item.getId() == 30) {
            intent.putExtra("page_market", (short) 0x4300);
            intent.putExtra("page_title", "郑州市场");
            ActivityNavigator.startPageWithIntent(panel.activity, "1-13", intent);
            return;
        } else if (item.getId() == 31) {
            intent.putExtra("page_market", (short) 0x4500);
            intent.putExtra("page_title", "中金期货");
            ActivityNavigator.startPageWithIntent(panel.activity, "1-13", intent);
            return;
        } else if (item.getId() == 91) {
            ActivityNavigator.startPageWithIntent(panel.activity, "1-24", intent);
        } else if (item.getId() == 92) {
            ActivityNavigator.startPageWithIntent(panel.activity, "1-25", intent);
        } else if (item.getId() == 93) {
            ActivityNavigator.startPageWithIntent(panel.activity, "1-93", intent);
        }
        else if (item.getId() == 96) {
            ActivityNavigator.startPageWithIntent(panel.activity, "1-33", intent);
        } else if (item.getId() == 97) {
            ActivityNavigator.startPageWithIntent(panel.activity, "1-34", intent);
        } else if (item.getId() == 98) {
            ActivityNavigator.startPageWithIntent(panel.activity, "1-91", intent);
        } else if (25 == item.getId()) {
            WinnerApplication.getInstance();
            // Id 25 goes through "1-3" with next_activity_id "1-22" when no user account is
            // stored, and straight to "1-22" otherwise. Both paths return.
            if (!WinnerApplication.getInstance().getPreferences().hasUserAccount()) {
                intent.putExtra("next_activity_id", "1-22");
                ActivityNavigator.startPageWithIntent(
                        panel.activity, "1-3", intent);
            } else {
                ActivityNavigator.startPageWithIntent(
                        panel.activity, "1-22", intent);
            }
            return;

        } else if (26 == item.getId()) {

            ActivityNavigator.startPageWithIntent(
                    panel.activity, "1-23", intent);
            return;
        } else if (32 == item.getId()) {

            // startPage is not given the Intent, so activityClass and any extras are not used for
            // this page.
            ActivityNavigator
                    .startPage(panel.activity, "1-27");
        } else if (35 == item.getId()) {

            ActivityNavigator
                    .startPage(panel.activity, "1-35");
        } else if (41 == item.getId()) {
            intent.putExtra("titles", "金点子咨询-2001-false");
            ActivityNavigator
                    .startPageWithIntent(panel.activity, "1-18", intent);
        } else if (43 == item.getId()) {
            ActivityNavigator
                    .startPage(panel.activity, "1-4-2");
        } else if (44 == item.getId()) {
            // Passes the button's own label as the title. The cast requires the view with id 44 to
            // be a Button.
            intent.putExtra("title", ((Button) item).getText());
            ActivityNavigator
                    .startPageWithIntent(panel.activity, "1-44", intent);
        } else if (19 == item.getId()) {

            ActivityNavigator.startPage(panel.activity, "1-19");
        }
        else if (48 == item.getId()) {
            ActivityNavigator.startPage(panel.activity, "1-48");
        } else if (101 == item.getId()) {
            ActivityNavigator.startPage(panel.activity, "1-36");
            return;

        } else if (102 == item.getId()) {
            intent.putExtra("market_name", "产品中心");
            ActivityNavigator.startPageWithIntent(panel.activity, "1-37", intent);
        }

        // isAssignableFrom also matches subclasses of each listed activity. The chain is ordered
        // and the first match wins. This section runs for every id that did not return above,
        // including ids that have already started a page.
        if (MyStockActivity.class.isAssignableFrom(activityClass)) {
            if (userType.equals("stock") || userType.equals("cultural")) {
                // For stock and cultural users, id 10 opens "1-12" with type history, id 45 opens
                // "1-7" with type stockinfo, and any other id opens "1-7" with no type.
                if (10 == item.getId()) {
                    intent.putExtra("type", "history");
                    ActivityNavigator
                            .startPageWithIntent(panel.activity, "1-12", intent);
                } else if (45 == item.getId()) {
                    intent.putExtra("type", "stockinfo");
                    ActivityNavigator
                            .startPageWithIntent(panel.activity, "1-7", intent);
                } else {
                    ActivityNavigator
                            .startPageWithIntent(panel.activity, "1-7", intent);
                }
            } else if (userType.equals("future")) {
                ActivityNavigator.startPageWithIntent(panel.activity, "2-4-1", intent);
            }
        } else if (InfoServiceMainActivity.class.isAssignableFrom(activityClass)) {
            // The info page gets its site extra and opens "1-18" for all user types.
            intent.putExtra("info_site", "HA");
            ActivityNavigator
                    .startPageWithIntent(panel.activity, "1-18", intent);
        } else if (DapanStockActivity.class.isAssignableFrom(activityClass)) {
            ActivityNavigator.startPageWithIntent(panel.activity, "1-8", intent);
        } else if (PaimingStockActivity.class.isAssignableFrom(activityClass)) {
            // Ranking opens "1-9" for stock and cultural users and "2-11" for future users.
            if (userType.equals("stock") || userType.equals("cultural")) {
                ActivityNavigator.startPageWithIntent(panel.activity, "1-9", intent);
            } else if (userType.equals("future")) {
                ActivityNavigator.startPageWithIntent(panel.activity, "2-11", intent);
            }
        } else if (OuterPlateActivity.class.isAssignableFrom(activityClass)) {
            ActivityNavigator
                    .startPageWithIntent(panel.activity, "1-15", intent);
        } else if (OuterDiscActivity.class.isAssignableFrom(activityClass)) {
            ActivityNavigator
                    .startPageWithIntent(panel.activity, "1-15", intent);
        } else if (OuterExchangeActivity.class.isAssignableFrom(activityClass)) {
            ActivityNavigator
                    .startPageWithIntent(panel.activity, "1-16", intent);
        } else if (ForeignExchangeSortActivity.class.isAssignableFrom(activityClass)) {
            ActivityNavigator
                    .startPageWithIntent(panel.activity, "1-16", intent);
        } else if (GlobalIndexActivity.class.isAssignableFrom(activityClass)) {
            ActivityNavigator
                    .startPageWithIntent(panel.activity, "1-32", intent);
        } else if (HKMainBordActivity.class.isAssignableFrom(activityClass)) {
            ActivityNavigator
                    .startPageWithIntent(panel.activity, "1-14", intent);
        } else if (HelpActivity.class.isAssignableFrom(activityClass)) {
            // Only "stock" gets "1-19" here. Cultural users, unlike in the neighbouring branches,
            // get no page.
            if (userType.equals("stock")) {
                ActivityNavigator
                        .startPageWithIntent(panel.activity, "1-19", intent);
            } else if (userType.equals("future")) {
                ActivityNavigator.startPageWithIntent(panel.activity, "2-7", intent);
            }
        } else if (UserSetActivity.class.isAssignableFrom(activityClass)) {
            // Settings open "1-20" for stock and cultural users and "2-3" for future users.
            if (userType.equals("stock") || userType.equals("cultural")) {
                ActivityNavigator.startPageWithIntent(panel.activity, "1-20", intent);
            } else if (userType.equals("future")) {
                ActivityNavigator.startPageWithIntent(panel.activity, "2-3", intent);
            }
        } else if (FundMarketActivity.class.isAssignableFrom(activityClass)) {
            ActivityNavigator
                    .startPageWithIntent(panel.activity, "1-17", intent);
        } else if (RegionActivity.class.isAssignableFrom(activityClass)) {
            ActivityNavigator
                    .startPageWithIntent(panel.activity, "1-10", intent);
        } else if (DesktopWebPageActivity.class.isAssignableFrom(activityClass)) {
            ActivityNavigator
                    .startPageWithIntent(panel.activity, "2-15", intent);
        } else if (SafeActivity.class.isAssignableFrom(activityClass)) {
            ActivityNavigator
                    .startPageWithIntent(panel.activity, "1-31", intent);
        }
    }
}
