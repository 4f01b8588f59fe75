/*
 * Builds the native home screen from a list of numeric component IDs. createComponent maps each ID
 * to a HomeComponent and adds its view to the main layout, or to the pao layout for ID 5. All
 * components share one HomeConfigHandler, which passes server responses back to each of them. On
 * creation the components load their data. On resume they are shown, and the quote keys of every
 * PushListener among them are merged into quoteList for one batch request. On pause that list is
 * cleared and the components are hidden.
 */
package com.wellebex.winner.application.hsactivity.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.wellebex.core.packet.FieldId;
import com.wellebex.net.NetworkManager;
import com.wellebex.fund.BlankFundRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.home.components.AnnouncementComponent;
import com.wellebex.winner.application.hsactivity.home.components.CircleComponent;
import com.wellebex.winner.application.hsactivity.home.components.FunctionButtonsComponent;
import com.wellebex.winner.application.hsactivity.home.components.HomeAdvertisement;
import com.wellebex.winner.application.hsactivity.home.components.HomeComponent;
import com.wellebex.winner.application.hsactivity.home.components.HomeIndexComponent;
import com.wellebex.winner.application.hsactivity.home.components.InfoListComponent;
import com.wellebex.winner.application.hsactivity.home.components.MyStockComponent;
import com.wellebex.winner.application.hsactivity.home.components.NewsComponent;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseView;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.broadcastReceiver.BaseBroadcastReceiver;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认首页
 *
 */
public class HomeConfigActivity extends AbstractActivity {

    /**
     * Shared by every component and by the quote and fund requests, so all of their responses
     * reach HomeConfigHandler.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new HomeConfigHandler(this);
    /**
     * Static and written only by createComponent, which sets it to 1 when component 10 is built;
     * nothing in this class resets it.
     */
    public static int layoutMode;

    /**
     * 首页方案ID默认值
     */
    private static String defaultComponentIds = "1,2,3,4,5";

    /**
     * Kept in creation order and package-visible so that HomeConfigHandler can walk it when a
     * response arrives.
     */
    ArrayList<HomeComponent> components = new ArrayList<HomeComponent>();

    /**
     * Union of the quote keys requested on resume, without duplicates; cleared on each pause so
     * the next resume rebuilds it from the current components.
     */
    private ArrayList<FieldId> quoteList = new ArrayList<FieldId>();
    /**
     * Set to the newest instance at the end of creation.
     */
    private static HomeConfigActivity instance;
    /**
     * Makes the one-time startup work in onResume run only on the first resume of this instance.
     */
    private boolean initialized = false;
    /**
     * Separate container that receives component 5 instead of the main layout.
     */
    LinearLayout paoLayout;

    /**
     * 根据组建ID初始化组建
     *
     * @param parent
     *            父view，一般是线性布局
     * @param i
     *            组件ID
     * @return 组建实例，未知的组件ID返回null
     */
    private HomeComponent createComponent(ViewGroup parent, int i) {
        HomeComponent component = null;
        switch (i) {
        case 1:
            component = new FunctionButtonsComponent(this, handler);
            break;
        case 2:
            component = new HomeIndexComponent(this, handler);
            break;
        case 3:
            component = new HomeAdvertisement(this, handler);
            break;
        case 4:
            component = new NewsComponent(this, handler);
            break;
        case 5:
            component = new AnnouncementComponent(this, handler);
            break;
        case 6:
            // 自选股
            component = new MyStockComponent(this, handler);
            break;
        case 7:
            // 九宫格
            component = new NineCaseView(this, handler);
            break;
        case 8:
            // 资讯列表
            component = new InfoListComponent(this, handler);
            break;
        // ID 10 also switches the static layoutMode to 1. ID 9 and any other unlisted ID leave
        // component null.
        case 10:
            component = new CircleComponent(this, handler);
            layoutMode = 1;
            break;
        }

        // createView runs only for mapped IDs and attaches the view to parent, so views appear in
        // the order the IDs are processed.
        if (component != null) {
            component.createView(parent);
        }

        return component;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.app_name);
    }

    @Override
    protected boolean isHome() {
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Navigation is shown only when the navigation state has already been created elsewhere;
        // this class never creates it.
        if (WinnerApplication.getInstance().getNavigationState() != null) {
            WinnerApplication.getInstance().getNavigationState().checkAndShow(this);
        }

    }

    @Override
    public void onExitSoftBoard() {
        // Closing the keyboard shows news components again, undoing onShowSoftKeyboard; other
        // components are not touched.
        for (HomeComponent component : components) {
            if (component instanceof NewsComponent) {
                component.onShow();
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.home_activity);
        // 新请求传上下文
        NetworkManager.getInstance().setContext(this.getApplicationContext());
        // 首页所有组件添加到的view
        LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.linearLayout);
        // socket 模式下去掉内边距
        if (WinnerApplication.getInstance().getTaskManager().isSocketMode()) {
            linearLayout.setPadding(0, 0, 0, 0);
        }
        paoLayout = (LinearLayout) findViewById(R.id.pao);
        // Alpha 0 makes the background fully transparent, so the red channel has no visible
        // effect.
        paoLayout.setBackgroundColor(Color.argb(0, 255, 0, 0));
        String r = StringUtils.formatDateFromMillis(System.currentTimeMillis());
        // 如有服务器下发的时间则使用该时间
        String flag = getWinnerApplication().getServerTime();
        if (flag != null) {
            // A server time overrides the device clock and is parsed as epoch milliseconds; a
            // non-numeric string makes parseLong throw NumberFormatException.
            r = StringUtils.formatDateFromMillis(Long.parseLong(flag));
        }
        getWinnerApplication().setCurrentDate(r);

        // The screen size is measured here only when either static dimension is still zero.
        if (SplashActivity.screenWidth == 0 || SplashActivity.screenHeight == 0) {
            // 获取分辨率大小
            Display display = getWindowManager().getDefaultDisplay();
            SplashActivity.screenWidth = display.getWidth();
            SplashActivity.screenHeight = display.getHeight();
        }
        getWinnerApplication().getConfigManager().getConfig("show_type_home");
        getWinnerApplication().getConfigManager().getConfig("home_model");
        // The IDs come from a fixed string, so the home shows component 3 and then component 7.
        // Blank entries are skipped and the others are trimmed, so "3,,7" and "3, 7" both give the
        // same result.
        String[] allComponentIds = "3,7".split(",");
        for (int i = 0; i < allComponentIds.length; i++) {
            // 如果参数为空则跳过
            if (TextUtils.isEmpty(allComponentIds[i])) {
                continue;
            }
            int componentID = Integer.valueOf(allComponentIds[i].trim());
            // ID 5 goes into paoLayout when it exists; every other ID goes into the main layout.
            if (componentID == 5 && paoLayout != null) {
                components.add(createComponent(paoLayout, componentID));
            } else {
                components.add(createComponent(linearLayout, componentID));
            }
            // paoLayout becomes visible after the first component is added, whatever its ID.
            if (paoLayout.getVisibility() == View.GONE) {
                paoLayout.setVisibility(View.VISIBLE);
            }
        }

        // Data loading starts only after every view has been created.
        for (HomeComponent component : components) {
            component.loadData();
        }
        instance = this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes either custom soft keyboard; otherwise it shows the exit dialog
        // instead of finishing. Other keys return false without calling super.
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
    protected void onPause() {
        // Cleared before super so the next onResume rebuilds the key set from scratch.
        quoteList.clear();
        super.onPause();
        for (HomeComponent component : components) {
            component.onHide();
        }
    }

    @Override
    protected void onResume() {
        // This startup work sits in onResume behind the flag, so it runs once per instance and not
        // on later resumes.
        if (!initialized) {
            setBtn.setVisibility(View.VISIBLE);
            TradeRequests.sendWithTerminalInfo((String) null, "1", false);
            StringUtils.addLauncherShortcut(this);
            WinnerApplication.getInstance().getCacheManager().loadChannels();
            initialized = true;
        }
        super.onResume();

        for (HomeComponent component : components) {
            component.onShow();
            if (component instanceof PushListener) {
                List<FieldId> keys = ((PushListener) component).getKeys();
                if (keys != null) {
                    // The merge keeps the existing order and appends only unseen keys; for
                    // example, [A,B] followed by [B,C] gives [A,B,C].
                    if (quoteList.isEmpty()) {
                        quoteList.addAll(keys);
                    } else {
                        for (FieldId fieldId : keys) {
                            if (!quoteList.contains(fieldId)) {
                                quoteList.add(fieldId);
                            }
                        }
                    }

                }
            }
        }

        // socket 请求不请求行情
        if (!WinnerApplication.getInstance().getTaskManager().isSocketMode() && quoteList != null && !quoteList.isEmpty()) {
            // One batch quote request covers all merged keys, using the field bytes of
            // HomeIndexComponent. It is skipped in socket mode or when no component supplied any
            // keys.
            TradeRequests.sendListWithBytes(quoteList, HomeIndexComponent.keyBytes, handler);
        }

        // The fund request is sent on every resume, and its response also goes through the shared
        // handler.
        ConnectionManager.sendAsync(new BlankFundRequest(), handler);
        // When a broadcast has left pending extras, page 1-22 is opened; if opening fails, the
        // exception is only printed.
        if (BaseBroadcastReceiver.hasPendingExtras()) {
            try {
                ActivityNavigator.startPage(HomeConfigActivity.this, "1-22");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onShowSoftKeyboard() {
        // Showing the keyboard hides only news components; the others keep running.
        for (HomeComponent component : components) {
            if (component instanceof NewsComponent) {
                component.onHide();
            }
        }
    }

    /**
     * The empty override leaves the left home button unchanged.
     */
    @Override
    public void setLeftHomeButtonText(ImageButton view) {
    }

}
