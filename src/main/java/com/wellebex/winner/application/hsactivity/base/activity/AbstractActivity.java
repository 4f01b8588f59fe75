/*
 * Provides the shared base for the app's screens: it checks the session before anything else,
 * wraps each subclass's content in a two-part layout, and builds the custom title bar and a bottom
 * bar of up to six menu buttons from the page's menu entry. onCreate runs fixed steps around the
 * subclass hook onWellebexCreate. The setContentView overrides place content in upLayout, rebuild
 * the bottom buttons with createMenuItems and then show mainLayout. Numbered dialogs come from
 * onCreateDialog and are refreshed in onPrepareDialog, using subclass hooks for listeners, text
 * and the clickedEdit field. The lifecycle and touch methods keep the InactivityTimer singleton
 * pointed at the active page while a user is logged in.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.hybrid.BaseActivity;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.MenuAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.MenuItemClickListener;
import com.wellebex.winner.application.hsactivity.base.input.InactivityTimer;
import com.wellebex.winner.application.hsactivity.base.spec.ListItemSpec;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.ActivityStructProvider;
import com.wellebex.winner.application.menu.MenuManager;
import com.wellebex.winner.application.widget.TabBarLayout;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.CrashHandler;
import com.wellebex.winner.util.MainMenuConfig;
import com.wellebex.winner.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Base screen for the app's pages. It holds the page content in upLayout and a bottom menu bar in
 * downLayout, and it can add a custom title bar. It also sets up numbered dialogs and keeps the
 * shared InactivityTimer pointed at the page that is active. Subclasses build their page in
 * onWellebexCreate, not in onCreate.
 */
public abstract class AbstractActivity extends BaseActivity
  implements ActivityStructProvider
{
  /**
   * Shares the value 0 with DIALOG_RECEIVE_DATA, the progress dialog id used by showDialog and
   * dismissDialog.
   */
  public static final int DELAY_SHOWPROGRESS = 0;
  /**
   * Dialog ids passed to showDialog. The base onCreateDialog returns null for ids 2, 6, 7, 9, 11
   * and 12, so only a subclass that overrides it can show those.
   */
  public static final int DIALOG_BANKUAI = 11;
  public static final int DIALOG_CONFIRM = 5;
  public static final int DIALOG_DATE = 4;
  public static final int DIALOG_DELETE_STOCK = 12;
  public static final int DIALOG_DIEJIA = 9;
  public static final int DIALOG_MORE_MENU = 1;
  public static final int DIALOG_RECEIVE_DATA = 0;
  public static final int DIALOG_SEARCH_STOCK = 2;
  public static final int DIALOG_SELF_DEFINE = 10;
  public static final int DIALOG_SELL_OR_BUY = 6;
  public static final int DIALOG_SINGLE_DEFINE = 13;
  public static final int DIALOG_TIME = 8;
  public static final int DIALOG_WARNING = 3;
  public static final int DIALOG_ZIXUANPAIXU = 7;
  /**
   * The number of bottom buttons that createMenuItems always builds.
   */
  public static final int MENU_COUNT = 6;
  /**
   * Static, so every page shares it, and each call to createTitleView replaces it with the title
   * view of the page being built.
   */
  public static RelativeLayout titleWidget;
  private String activityId;
  /**
   * Read by onPrepareDialog to preset the time picker from "HH:mm" text or the date picker from
   * "yyyyMMdd" text or tag. Set it before showing DIALOG_TIME or DIALOG_DATE.
   */
  public EditText clickedEdit;
  private LinearLayout downLayout;
  protected TabBarLayout functionBar;
  /**
   * Lazily built cache of the ids in the "quote_function" config entry, used by setMenuItemEnable.
   * It is rebuilt only while null or empty.
   */
  private List<String> hangqingList;
  protected ImageButton homeBtn;
  /**
   * Lazily built cache of the texts of the "general" and "margin" main functions, used by
   * setMenuItemEnable to decide when the "trade" button is selected.
   */
  private List<String> jiaoyiList;
  /**
   * Always MENU_COUNT long once createMenuItems has run. It stays null on pages that show no
   * bottom bar.
   */
  public Button[] mContextMenuBtns;
  protected InputMethodManager mIMM;
  protected GridView mMoreMenuItemsGridView;
  /**
   * Created only by onCreateDialog(DIALOG_RECEIVE_DATA), so it is null until the progress dialog
   * has been shown once.
   */
  ProgressDialog mPD;
  /**
   * Set to null in onPause, so handleRightHomeButton builds a new keyboard after each pause.
   */
  public MySoftKeyBoard mSoftKeyBoard;
  public MySoftKeyBoard mSoftKeyBoardForEditText;
  public LinearLayout mainLayout;
  protected ImageButton messageBtn;
  /**
   * Null until createMoreMenuDialog runs. showMoreMenuDialog and dismissMoreMenuDialog need it to
   * exist.
   */
  private Dialog moreMenuDialog;
  List<MenuItem2> moreMenuItems;
  protected ImageButton searchBtn;
  protected ImageButton setBtn;
  protected List<SecurityQuote> stockList;
  public TextView titleChild;
  public TextView titleTv;
  public LinearLayout upLayout;
  /**
   * Message text used by the warning, confirm and single-button dialogs. Set it before showDialog,
   * since onPrepareDialog reads it again only for DIALOG_WARNING.
   */
  public String WaringDialogMessage = "提示";

  protected View.OnClickListener mTitleButtonOnClickListener = new ActivityClickListener(this);

  /**
   * Theme index for the tab bar. Style 0 also adds a one-pixel divider line below the tabs.
   */
  protected int functionBarColorStyle = 0;
  private View.OnClickListener mDefaultMenuListener = new MenuItemClickListener2(this);
  private MenuItemClickListener menuItemClickListener = new MoreMenuItemCallback(this);
  /**
   * Posted on handler to show the progress dialog later. dismissProgressDialog removes pending
   * posts of it.
   */
  Runnable showProgressRunnable = new ShowDialogRunnable(this);
  protected Handler handler = new Handler();

  /**
   * Cancels the notification whose id is the app icon's drawable id. onCreate calls it just before
   * it kills the process.
   */
  private void closeNotifation()
  {
    ((NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE)).cancel(R.drawable.app_icon);
  }

  /**
   * With fewer than two titles, or none (null), no tab bar is built. The empty layout is returned
   * with default params and orientation, so the page content is inflated with no tabs above it.
   */
  private ViewGroup createFunctionBar(String[] titles, MarketTabClickListener tabClickListener, ArrayList<Integer> resIds)
  {
    LinearLayout localLinearLayout = new LinearLayout(this);
    if (titles == null || titles.length <= 1)
      return localLinearLayout;
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    localLayoutParams.setMargins(0, 0, 0, 0);
    localLinearLayout.setLayoutParams(localLayoutParams);
    localLinearLayout.setOrientation(LinearLayout.VERTICAL);
    // The tab bar is stored in functionBar so subclasses can reach it after setContentView.
    this.functionBar = new TabBarLayout(this);
    this.functionBar.applyTheme(this.functionBarColorStyle);
    if (resIds != null)
      this.functionBar.setTabsWithTags(titles, tabClickListener, resIds);
    else
      this.functionBar.setTabs(titles, tabClickListener);
    localLinearLayout.addView(this.functionBar);
    // With style 0 a one-pixel line in the quote title line colour is added under the tabs. Other
    // styles get no line.
    if (this.functionBarColorStyle == 0)
    {
      ImageView localImageView = new ImageView(this);
      ViewGroup.LayoutParams localLayoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
      localImageView.setLayoutParams(localLayoutParams1);
      localImageView.setBackgroundColor(getResources().getColor(R.color.quote_title_line_bg_color));
      localLinearLayout.addView(localImageView);
    }
    return localLinearLayout;
  }

  final void createMoreMenuDialog()
  {
    // Built once per page. Later calls reuse the same grid and dialog, so new menu items only
    // change the grid's adapter.
    if (this.moreMenuDialog == null)
    {
      this.mMoreMenuItemsGridView = ((GridView)LayoutInflater.from(this).inflate(R.layout.winner_moremenu, null));
      this.moreMenuDialog = getMoreMenuDialog(this.mMoreMenuItemsGridView);
    }
  }

  final void filterMenuItem(List<MenuItem2> menuItems)
  {
    // The lists are fetched once before the loop, so every item in this call is checked against
    // the same snapshot.
    Set functionIds = WinnerApplication.getInstance().getTaskManager().getFunctionIds();
    HashMap addedFunctions = WinnerApplication.getInstance().getTaskManager().getAddedFunctions();
    boolean showInformationSource = WinnerApplication.getInstance().getConfigManager().getBoolean("source_of_information");
    for (int i = 0; i < menuItems.size(); i++)
    {
      String str = menuItems.get(i).getText();
      // An item is dropped when its text is a known function id that has not been added, or when
      // it is "1-92" and the "source_of_information" flag is false. Items with null or empty text
      // are always kept.
      if ((str != null) && (!"".equals(str)) && (((functionIds.contains(str)) && (!addedFunctions.containsKey(str))) || (("1-92".equals(str)) && (!showInformationSource))))
      {
        menuItems.remove(i);
        // Removal shifts the later items left, so the index is stepped back. With [a, b, c] and b
        // removed at index 1, i goes back to 0 and the loop then checks c at index 1.
        i--;
      }
    }
  }

  private void initScaleDensity()
  {
    float f = WinnerApplication.getInstance().getPreferences().getTextSizeScale();
    // Overwrites the scaled density of this context's display metrics with the user's text size
    // scale, so sizes given in sp follow the setting. onResume calls this on every resume, before
    // super.onResume.
    getResources().getDisplayMetrics().scaledDensity = f;
  }

  private boolean isMain()
  {
    // The home page never counts as a main page, so its home button is not hidden here.
    if (isHome())
      return false;
    for (MenuItem2 localMenuItem2 : getMenuList())
    {
      String str = localMenuItem2.getText();
      // A page is main when a bottom menu item's text equals its own activity id, or when a
      // "trade" item exists and the page is one of "1-21-4", "1-21-9" or "1-21-24".
      // createTitleView then hides the home button.
      if ((str != null) && ((str.equals(getActivityId())) || ((str.equals("trade")) && (("1-21-4".equals(getActivityId())) || ("1-21-9".equals(getActivityId())) || ("1-21-24".equals(getActivityId()))))))
        return true;
    }
    return false;
  }

  final boolean myButtomMenuItemClicked(MenuItem2 paramMenuItem2)
  {
    // Only the item whose title resource is mt_ZuiJin is handled. It opens the item's page with
    // the extra "type" set to "history". Any other item returns false and is left unhandled here.
    if (paramMenuItem2.titleRes != R.string.mt_ZuiJin)
      return false;
    Intent localIntent = new Intent();
    localIntent.putExtra("type", "history");
    ActivityNavigator.startPageWithIntent(this, paramMenuItem2.getText(), localIntent);
    return true;
  }

  protected void closeMySoftKeyBoard()
  {
    // At most one keyboard is hidden per call. If the main keyboard is showing, the edit text
    // keyboard is left as it is.
    if ((this.mSoftKeyBoard != null) && (this.mSoftKeyBoard.isShowing()))
    {
      this.mSoftKeyBoard.hide();
      return;
    }
    if ((this.mSoftKeyBoardForEditText != null) && (this.mSoftKeyBoardForEditText.isShowing()))
      this.mSoftKeyBoardForEditText.hide();
  }

  protected void createMenuItems()
  {
    // Pages opened with "isview" set to "true" never get a bottom bar. They skip straight to
    // hiding downLayout.
    if (!"true".equals(getIntent().getStringExtra("isview")))
    {
      List<MenuItem2> list = getMenuList();
      // An empty menu list also hides the bar. The list is filtered in place before the buttons
      // are built.
      if (list.size() != 0)
      {
        filterMenuItem(list);
        this.downLayout.removeAllViews();
        this.mContextMenuBtns = new Button[MENU_COUNT];
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams.setMargins(1, 1, 1, 1);
        localLayoutParams.weight = 1.0F;
        // MENU_COUNT buttons are always created. Only the first MENU_COUNT entries are used and
        // any further entries are ignored. Buttons with no entry are set to GONE below.
        for (int i = 0; i < MENU_COUNT; i++)
        {
          this.mContextMenuBtns[i] = new Button(this);
          this.mContextMenuBtns[i].setLayoutParams(localLayoutParams);
          this.mContextMenuBtns[i].setPadding(4, 4, 4, 4);
          this.mContextMenuBtns[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
          try
          {
            this.mContextMenuBtns[i].setTextColor(ColorStateList.createFromXml(getResources(), getResources().getXml(R.drawable.menu_color_selector)));
          } catch (Resources.NotFoundException localNotFoundException) {
            localNotFoundException.printStackTrace();
          } catch (XmlPullParserException localXmlPullParserException) {
            localXmlPullParserException.printStackTrace();
          } catch (IOException localIOException) {
            localIOException.printStackTrace();
          }
          this.mContextMenuBtns[i].setBackgroundResource(R.drawable.munu_background_states);
          this.mContextMenuBtns[i].setOnClickListener(this.mDefaultMenuListener);
          this.downLayout.addView(this.mContextMenuBtns[i]);
        }
        // The number of buttons that get content is capped at MENU_COUNT. For example, 8 entries
        // give j = 6, and 3 entries give j = 3.
        int j = list.size();
        if (j > MENU_COUNT)
          j = MENU_COUNT;
        for (int i = 0; i < j; i++)
        {
          MenuItem2 localMenuItem2 = list.get(i);
          if (localMenuItem2 != null)
          {
            if ((localMenuItem2.title != null) && (localMenuItem2.title.trim().length() > 0))
              this.mContextMenuBtns[i].setText(localMenuItem2.title.trim());
            else
              this.mContextMenuBtns[i].setText(localMenuItem2.titleRes);
            this.mContextMenuBtns[i].setId(localMenuItem2.titleRes);
            this.mContextMenuBtns[i].setCompoundDrawablesWithIntrinsicBounds(0, localMenuItem2.iconRes, 0, 0);
            this.mContextMenuBtns[i].setTag(localMenuItem2);
            setMenuItemEnable(localMenuItem2, this.mContextMenuBtns[i]);
          }
        }
        // With 3 entries, buttons 3, 4 and 5 are set to GONE, so the weighted buttons that remain
        // share the width.
        if (j < MENU_COUNT)
        {
          for (; j < MENU_COUNT; j++)
            this.mContextMenuBtns[j].setVisibility(View.GONE);
        }
        return;
      }
    }
    // Reached when the page is a view page or has no menu entries.
    this.downLayout.setVisibility(View.GONE);
  }

  protected void createTitleView()
  {
    // A subclass that builds its own title returns true from onCreateTitleView and skips all of
    // this. The home button check at the end still runs.
    if (!onCreateTitleView())
    {
      // The custom title must have been requested before the content view was set, which
      // onCreate does for non-view pages.
      getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title);
      // All title views are looked up with findViewById, so each may be null if the layout lacks
      // that id. Each later use checks for null, except messageBtn.
      titleWidget = (RelativeLayout)findViewById(R.id.screen);
      this.titleTv = ((TextView)findViewById(R.id.title_text));
      this.titleChild = ((TextView)findViewById(R.id.title_child));
      this.messageBtn = ((ImageButton)findViewById(R.id.message_button));
      this.homeBtn = ((ImageButton)findViewById(R.id.home_button));
      if (this.homeBtn != null)
      {
        this.homeBtn.setOnClickListener(getHomeBtnListener());
        // On the home page the message button is shown only when function "1-22" is enabled.
        // Otherwise it is set to GONE.
        if (isHome())
        {
          if (WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-22"))
          {
            this.messageBtn.setImageResource(R.drawable.top_icon_message);
            this.messageBtn.setVisibility(View.VISIBLE);
            this.messageBtn.setOnClickListener(new AbstractActivityHelpClickListener(this));
          }
          else
          {
            this.messageBtn.setVisibility(View.GONE);
          }
        }
      }
      this.searchBtn = ((ImageButton)findViewById(R.id.search_button));
      if (this.searchBtn != null)
        this.searchBtn.setOnClickListener(this.mTitleButtonOnClickListener);
      this.setBtn = ((ImageButton)findViewById(R.id.set_button));
      if (this.setBtn != null)
      {
        this.setBtn.setOnClickListener(this.mTitleButtonOnClickListener);
        if (isHome())
          this.setBtn.setVisibility(View.VISIBLE);
      }
      if (this.titleTv != null)
      {
        // A "title" extra in the intent takes precedence over the title derived from the activity
        // id.
        String title = getIntent().getStringExtra("title");
        if (title != null)
          this.titleTv.setText(title);
        else
          this.titleTv.setText(getCustomeTitle().toString().trim());
      }
    }
    // Runs whether or not the standard title was built, but it only acts when homeBtn was set.
    if ((this.homeBtn != null) && (isMain()))
      this.homeBtn.setVisibility(View.GONE);
  }

  protected void dismissMoreMenuDialog()
  {
    // Needs the dialog to have been created first, as with showMoreMenuDialog.
    this.moreMenuDialog.dismiss();
  }

  public void dismissProgressDialog()
  {
    // Removing the pending post first means a delayed show that has not run yet cannot bring the
    // dialog back after this dismiss.
    this.handler.removeCallbacks(this.showProgressRunnable);
    if ((this.mPD != null) && (this.mPD.isShowing()))
      dismissDialog(DIALOG_RECEIVE_DATA);
  }

  public boolean dispatchTouchEvent(MotionEvent paramMotionEvent)
  {
    // Every touch restarts the timer and points it at this page, but only while logged in with an
    // account that is not yet ready.
    if ((WinnerApplication.getInstance().getCacheManager().isLoggedIn()) && (!WinnerApplication.getInstance().getCacheManager().getCurrentAccount().isReady()))
    {
      InactivityTimer.getInstance().activity = this;
      InactivityTimer.getInstance().context = getApplicationContext();
      InactivityTimer.getInstance().start();
      InactivityTimer.getInstance().expired = false;
    }
    return super.dispatchTouchEvent(paramMotionEvent);
  }

  public void disposeKeyBoard()
  {
    closeMySoftKeyBoard();
  }

  public String getActivityId()
  {
    return this.activityId;
  }

  public ActivityStruct getActivityStruct()
  {
    // Looked up fresh on each call from activityId. It is null when MenuManager has no entry, and
    // onCreate checks for that.
    return MenuManager.getInstance().getItem(this.activityId);
  }

  public int getConfirmDialogTitle()
  {
    return R.string.confirm_title;
  }

  public CharSequence getCustomeTitle()
  {
    // Falls back to the app name when there is no quote manager or no function value for this
    // activity id.
    if (WinnerApplication.getInstance().getQuoteManager() != null)
    {
      String title = WinnerApplication.getInstance().getQuoteManager().getFunctionValue(getActivityId());
      if (title != null)
        return title;
    }
    return getResources().getString(R.string.app_name);
  }

  protected DatePickerDialog.OnDateSetListener getDateSetListener()
  {
    return null;
  }

  protected View.OnClickListener getHomeBtnListener()
  {
    return this.mTitleButtonOnClickListener;
  }

  protected List<MenuItem2> getMenuList()
  {
    // Returns a new empty list when there is no entry. Otherwise it returns the entry's own list,
    // which createMenuItems then filters.
    ActivityStruct localActivityStruct = MenuManager.getInstance().getItem(this.activityId);
    List<MenuItem2> menuItems = new ArrayList<MenuItem2>();
    if (localActivityStruct != null)
      menuItems = localActivityStruct.getMenuItems();
    return menuItems;
  }

  /**
   * The y offset lifts the dialog 3 pixels above the bottom bar. downLayout
   * has height 0 before its first layout pass, so a dialog built earlier sits only 3 pixels up.
   */
  protected Dialog getMoreMenuDialog(GridView paramGridView)
  {
    Dialog localDialog = new Dialog(this, R.style.menuDialog);
    Window localWindow = localDialog.getWindow();
    localWindow.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
    localLayoutParams.y = (3 + this.downLayout.getHeight());
    localWindow.setAttributes(localLayoutParams);
    localDialog.setCancelable(true);
    localDialog.setCanceledOnTouchOutside(true);
    LinearLayout localLinearLayout = new LinearLayout(this);
    localLinearLayout.addView(paramGridView);
    // The menu panel is 20 pixels narrower than the display and as tall as its grid needs.
    localDialog.addContentView(localLinearLayout, new LinearLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth() - 20, ViewGroup.LayoutParams.WRAP_CONTENT));
    return localDialog;
  }

  public DialogInterface.OnClickListener getNegativeButtonOnClickListener()
  {
    return null;
  }

  public DialogInterface.OnClickListener getPositiveButtonOnClickListener()
  {
    return null;
  }

  protected String[] getSelfDefineDialogInfo()
  {
    return null;
  }

  protected DialogInterface.OnClickListener getSelfDefineNegativeBtnListener()
  {
    return null;
  }

  protected DialogInterface.OnClickListener getSelfDefinePositiveBtnListener()
  {
    return null;
  }

  protected TimePickerDialog.OnTimeSetListener getTimeSetListener()
  {
    return null;
  }

  public String getWaringDialogMessage()
  {
    return this.WaringDialogMessage;
  }

  public int getWarningDialogTitle()
  {
    return R.string.dialog_title_waring_defalut;
  }

  public WinnerApplication getWinnerApplication()
  {
    return (WinnerApplication)getApplication();
  }

  public void handleLeftHomeButton()
  {
    finish();
  }

  public void handleRightHomeButton()
  {
    // The first call creates the keyboard with type 1. Later calls reset the type to 1 and show it
    // again, and nothing is done while it is already showing.
    if (this.mSoftKeyBoard == null)
    {
      this.mSoftKeyBoard = new MySoftKeyBoard(this, 1);
      this.mSoftKeyBoard.show();
    }
    else if (!this.mSoftKeyBoard.isShowing())
    {
      this.mSoftKeyBoard.setKeyboardType(1);
      this.mSoftKeyBoard.show();
    }
  }

  public void handlesetButton()
  {
    ActivityNavigator.startPage(this, "1-20");
  }

  protected boolean isHome()
  {
    return false;
  }

  public boolean isProgressDialogShowing()
  {
    if (this.mPD != null)
      return this.mPD.isShowing();
    return false;
  }

  public void onBackPressed()
  {
    finish();
  }

  public void onConfigurationChanged(Configuration paramConfiguration)
  {
    super.onConfigurationChanged(paramConfiguration);
  }

  /**
   * Order matters here. The session and lock checks exit early. activityId must be read before
   * getActivityStruct. requestWindowFeature(FEATURE_CUSTOM_TITLE) has to come before onWellebexCreate, where
   * subclasses set their content, and createTitleView has to come after it.
   */
  public void onCreate(Bundle paramBundle)
  {
    // super.onCreate runs before the checks below, so even a page that finishes at once has gone
    // through the base class's creation.
    super.onCreate(paramBundle);
    // With no session the app goes back to the splash screen, and this page finishes before any
    // layout or title is built.
    if (ConnectionManager.getSessionId() == null)
    {
      ActivityNavigator.startSplashActivity(this);
      finish();
      return;
    }
    // A locked state cancels the app notification and kills the process, and nothing after this
    // line runs.
    if (CrashHandler.isLocked(getApplicationContext()))
    {
      closeNotifation();
      Process.killProcess(Process.myPid());
      return;
    }
    Intent localIntent = getIntent();
    this.activityId = localIntent.getStringExtra("activity_id");
    String isView = localIntent.getStringExtra("isview");
    // Only non-view pages with a menu entry whose level is not 100 are pushed on ActivityStack.
    // onDestroy relies on that stack to find the next page for the timer.
    if ((!"true".equals(isView)) && (getActivityStruct() != null) && (getActivityStruct().getLevel() != 100))
      ActivityStack.getInstance().push(this);
    this.mainLayout = ((LinearLayout)getLayoutInflater().inflate(R.layout.abstract_activity_main_layout, null));
    this.upLayout = ((LinearLayout)this.mainLayout.findViewById(R.id.main_up_layout));
    this.downLayout = ((LinearLayout)this.mainLayout.findViewById(R.id.main_down_layout));
    // The custom title feature must be requested before onWellebexCreate sets any content. View
    // pages skip it and get no custom title.
    if (!"true".equals(isView))
      requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
    onWellebexCreate(paramBundle);
    if (!"true".equals(isView))
      createTitleView();
    // For view pages homeBtn and searchBtn are still null here, and both setters ignore a null
    // button.
    setLeftHomeButtonText(this.homeBtn);
    setRightHomeButtonText(this.searchBtn);
    this.mIMM = ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE));
    // Same timer handover as in dispatchTouchEvent, but here it only needs a logged-in user.
    if (WinnerApplication.getInstance().getCacheManager().isLoggedIn())
    {
      InactivityTimer.getInstance().activity = this;
      InactivityTimer.getInstance().context = getApplicationContext();
      InactivityTimer.getInstance().start();
      InactivityTimer.getInstance().expired = false;
    }

    // The quote init data is decoded from Base64 only while no StockInfoMessage instance exists.
    // Any failure while decoding or parsing is swallowed, and the instance stays unset.
    if (StockInfoMessage.getInstance() == null)
    {
      String quoteInitData = getWinnerApplication().getConfigManager().getString("quote_init_data");
      if (!TextUtils.isEmpty(quoteInitData))
      {
        try
        {
          byte[] arrayOfByte = Base64.decode(quoteInitData, Base64.DEFAULT);
          new StockInfoMessage(arrayOfByte);
        }
        catch (Exception localException)
        {
        }
      }
    }
    // The search button is hidden when the subclass returns false from showSearch or when the task
    // manager disables search.
    if ((this.searchBtn != null) && ((!showSearch()) || (WinnerApplication.getInstance().getTaskManager().isSearchDisabled())))
      this.searchBtn.setVisibility(View.GONE);
  }

  protected Dialog onCreateDialog(int id)
  {
    switch (id)
    {
    // These ids have no dialog in the base class. onCreateDialog returns null for them, so a
    // subclass has to build them itself.
    case DIALOG_SEARCH_STOCK:
    case DIALOG_SELL_OR_BUY:
    case DIALOG_ZIXUANPAIXU:
    case DIALOG_DIEJIA:
    case DIALOG_BANKUAI:
    case DIALOG_DELETE_STOCK:
    default:
      return null;
    // Activity caches the dialog returned for each id, so this branch runs once per page, and mPD
    // then keeps that same instance.
    case DIALOG_RECEIVE_DATA:
      this.mPD = new ProgressDialog(this);
      this.mPD.setMessage("加载数据,请稍候……");
      this.mPD.setIndeterminate(true);
      this.mPD.setCancelable(true);
      // The close button's listener gets this page, and mPD is not cancelled through it here.
      this.mPD.setButton("关闭", new CancelDialogClickListener(this));
      return this.mPD;

    case DIALOG_WARNING:
      AlertDialog.Builder localBuilder6 = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle(getWarningDialogTitle()).setMessage(getWaringDialogMessage());
      // The later setCancelable(false) replaces the earlier true, so the warning dialog cannot be
      // dismissed with the back key.
      localBuilder6.setCancelable(false);
      DialogInterface.OnClickListener localOnClickListener2 = getPositiveButtonOnClickListener();
      if (localOnClickListener2 != null)
        localBuilder6.setPositiveButton(android.R.string.ok, localOnClickListener2);
      DialogInterface.OnClickListener localOnClickListener3 = getNegativeButtonOnClickListener();
      if (localOnClickListener3 != null)
        localBuilder6.setNegativeButton(android.R.string.cancel, localOnClickListener3);
      return localBuilder6.create();

    case DIALOG_DATE:
      // The starting values are replaced in onPrepareDialog before each show. The picker is passed
      // as its own button listener, so pressing the button reports the date to getDateSetListener.
      DatePickerDialog localDatePickerDialog = new DatePickerDialog(this, getDateSetListener(), 2010, 0, 1);
      localDatePickerDialog.setButton("确定", localDatePickerDialog);
      return localDatePickerDialog;

    case DIALOG_TIME:
      // The starting time is replaced in onPrepareDialog before each show.
      return new TimePickerDialog(this, getTimeSetListener(), 9, 30, true);

    case DIALOG_MORE_MENU:
      // Returns the same instance that setMoreMenuItems and showMoreMenuDialog work on.
      createMoreMenuDialog();
      return this.moreMenuDialog;

    case DIALOG_CONFIRM:
      AlertDialog.Builder localBuilder5 = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle(getConfirmDialogTitle()).setMessage(getWaringDialogMessage());
      DialogInterface.OnClickListener localOnClickListener4 = getPositiveButtonOnClickListener();
      if (localOnClickListener4 != null)
        localBuilder5.setPositiveButton(android.R.string.ok, localOnClickListener4);
      DialogInterface.OnClickListener localOnClickListener5 = getNegativeButtonOnClickListener();
      if (localOnClickListener5 != null)
        localBuilder5.setNegativeButton(android.R.string.cancel, localOnClickListener5);
      return localBuilder5.create();

    // Like DIALOG_CONFIRM, but it has only a positive button and onPrepareDialog does not refresh
    // it.
    case DIALOG_SINGLE_DEFINE:
      AlertDialog.Builder localBuilder7 = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle(getConfirmDialogTitle()).setMessage(getWaringDialogMessage());
      DialogInterface.OnClickListener localOnClickListener6 = getPositiveButtonOnClickListener();
      if (localOnClickListener6 != null)
        localBuilder7.setPositiveButton(android.R.string.ok, localOnClickListener6);
      return localBuilder7.create();

    // getSelfDefineDialogInfo must return at least four entries: title, message, positive label
    // and negative label. A null entry leaves that part out.
    case DIALOG_SELF_DEFINE:
      String[] dialogInfo = getSelfDefineDialogInfo();
      AlertDialog.Builder localBuilder3 = new AlertDialog.Builder(this).setCancelable(true);
      if (dialogInfo[0] != null)
        localBuilder3.setTitle(dialogInfo[0]);
      if (dialogInfo[1] != null)
        localBuilder3.setMessage(dialogInfo[1]);
      if (dialogInfo[2] != null)
        localBuilder3.setPositiveButton(dialogInfo[2], getSelfDefinePositiveBtnListener());
      if (dialogInfo[3] != null)
        localBuilder3.setNegativeButton(dialogInfo[3], getSelfDefineNegativeBtnListener());
      return localBuilder3.create();
    }
  }

  protected boolean onCreateTitleView()
  {
    return false;
  }

  protected void onDestroy()
  {
    // Marked expired first. If the user is still logged in, the timer is moved to the page on top
    // of ActivityStack and restarted.
    InactivityTimer.getInstance().expired = true;
    if (WinnerApplication.getInstance().getCacheManager().isLoggedIn())
    {
      // The top of ActivityStack is cast to AbstractActivity, so it assumes only pages of this
      // type are pushed, which onCreate does.
      InactivityTimer.getInstance().activity = ((AbstractActivity)ActivityStack.getInstance().getTopActivity());
      InactivityTimer.getInstance().start();
      InactivityTimer.getInstance().expired = false;
    }
    super.onDestroy();
  }

  public void onExitSoftBoard()
  {
  }

  public abstract void onWellebexCreate(Bundle paramBundle);

  /**
   * Only the first MENU press, not repeats, is handled, and it is consumed even when
   * the page has no context_menu_ll. BACK closes an open custom keyboard instead of
   * leaving the page.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((keyCode == KeyEvent.KEYCODE_MENU) && (event.getRepeatCount() == 0))
    {
      if (findViewById(R.id.context_menu_ll) == null)
        return true;
      this.showDialog(DIALOG_MORE_MENU);
      return true;
    }
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (((this.mSoftKeyBoard != null) && (this.mSoftKeyBoard.isShowing())) || ((this.mSoftKeyBoardForEditText != null) && (this.mSoftKeyBoardForEditText.isShowing()))))
    {
      closeMySoftKeyBoard();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  protected boolean onMyButtomMenuItemClicked(View paramView, MenuItem2 paramMenuItem2)
  {
    if (paramMenuItem2.titleRes != R.string.mt_ZuiJin)
      return false;
    Intent localIntent = new Intent();
    localIntent.putExtra("type", "history");
    ActivityNavigator.startPageWithIntent(this, paramMenuItem2.getText(), localIntent);
    return true;
  }

  protected void onPause()
  {
    // Each keyboard is hidden only if it is showing, so a paused page never leaves one on screen.
    if ((this.mSoftKeyBoard != null) && (this.mSoftKeyBoard.isShowing()))
      this.mSoftKeyBoard.hide();
    if ((this.mSoftKeyBoardForEditText != null) && (this.mSoftKeyBoardForEditText.isShowing()))
      this.mSoftKeyBoardForEditText.hide();
    // Only the main keyboard reference is dropped. mSoftKeyBoardForEditText is kept across pauses.
    this.mSoftKeyBoard = null;
    super.onPause();
  }

  /**
   * Runs before every show of a cached dialog. The more-menu dialog needs no refresh.
   */
  protected void onPrepareDialog(int id, Dialog dialog)
  {
    if (id == DIALOG_MORE_MENU)
      return;
    // i holds the hour for the time picker and the year for the date picker. Zero means no value
    // was found and the current time or date is used.
    int i = 0;
    if (id == DIALOG_TIME)
    {
      // time text is expected as "HH:mm"
      int j;
      // Text such as "14:05" gives hour 14 and minute 5. An empty or missing clickedEdit leaves
      // the hour at 0.
      if ((this.clickedEdit != null) && (this.clickedEdit.getText().toString().trim().length() != 0))
      {
        String timeText = this.clickedEdit.getText().toString();
        i = Integer.parseInt(timeText.split(":")[0].trim());
        j = Integer.parseInt(timeText.split(":")[1].trim());
      }
      else
      {
        j = 0;
      }
      // Because 0 means not set, a text hour of 0 such as "00:30" is also replaced by the current
      // time.
      if (i == 0)
      {
        Calendar localCalendar2 = Calendar.getInstance();
        i = localCalendar2.get(Calendar.HOUR_OF_DAY);
        j = localCalendar2.get(Calendar.MINUTE);
      }
      ((TimePickerDialog)dialog).updateTime(i, j);
      return;
    }
    // The dialog info is read again on each show, so a changed title, message or button label
    // shows up without rebuilding the dialog.
    if (id == DIALOG_SELF_DEFINE)
    {
      String[] dialogInfo = getSelfDefineDialogInfo();
      AlertDialog localAlertDialog = (AlertDialog)dialog;
      if (dialogInfo[0] != null)
        localAlertDialog.setTitle(dialogInfo[0]);
      if (dialogInfo[1] != null)
        localAlertDialog.setMessage(dialogInfo[1]);
      if (dialogInfo[2] != null)
        localAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, dialogInfo[2], getSelfDefinePositiveBtnListener());
      if (dialogInfo[3] != null)
        localAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialogInfo[3], getSelfDefineNegativeBtnListener());
      return;
    }
    switch (id)
    {
    // The title, message and buttons are reset before each show, so a new WaringDialogMessage
    // appears on the cached dialog.
    case DIALOG_WARNING:
      AlertDialog localAlertDialog2 = (AlertDialog)dialog;
      localAlertDialog2.setTitle(getWarningDialogTitle());
      localAlertDialog2.setMessage(getWaringDialogMessage());
      DialogInterface.OnClickListener localOnClickListener6 = getPositiveButtonOnClickListener();
      if (localOnClickListener6 != null)
        localAlertDialog2.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(android.R.string.ok), localOnClickListener6);
      DialogInterface.OnClickListener localOnClickListener7 = getNegativeButtonOnClickListener();
      if (localOnClickListener7 != null)
        localAlertDialog2.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(android.R.string.cancel), localOnClickListener7);
      return;

    case DIALOG_DATE:
      // date text (or tag) is expected as "yyyyMMdd"
      int k = 0;
      int m = 0;
      // The tag takes precedence over the text, and it must be a String. Only an exactly
      // 8-character value is parsed.
      if (this.clickedEdit != null)
      {
        String dateText = this.clickedEdit.getText().toString();
        if (this.clickedEdit.getTag() != null)
          dateText = (String)this.clickedEdit.getTag();
        // Digits 0 to 3 are the year, 4 and 5 the month and 6 and 7 the day. The month is lowered
        // by one because pickers count months from 0, so "03" becomes index 2.
        if (dateText.length() == 8)
        {
          try
          {
            int n = Integer.parseInt(dateText.substring(0, 4));
            k = Integer.parseInt(dateText.substring(4, 6)) - 1;
            m = Integer.parseInt(dateText.substring(6));
            i = n;
          }
          catch (Exception localException1)
          {
            m = 0;
          }
        }
      }
      // The year is only set after all three parts parse, so any parse failure or missing value
      // falls back to today.
      if (i == 0)
      {
        Calendar localCalendar1 = Calendar.getInstance();
        i = localCalendar1.get(Calendar.YEAR);
        k = localCalendar1.get(Calendar.MONTH);
        m = localCalendar1.get(Calendar.DAY_OF_MONTH);
      }
      ((DatePickerDialog)dialog).updateDate(i, k, m);
      return;

    default:
      return;
    }
  }

  protected void onResume()
  {
    // The text scale is applied before super.onResume, so views laid out on resume already use the
    // user's setting.
    initScaleDensity();
    super.onResume();
    if (WinnerApplication.getInstance().getCacheManager().isLoggedIn())
    {
      // If the timer expired while it was not enabled, the page for "5-1" is opened, enabled is
      // set and the timer is not restarted. Otherwise the timer restarts and the expired flag is
      // cleared.
      if ((InactivityTimer.getInstance().expired) && (!InactivityTimer.getInstance().enabled))
      {
        ActivityNavigator.startPage(this, "5-1");
        InactivityTimer.getInstance().enabled = true;
        return;
      }
      InactivityTimer.getInstance().start();
      InactivityTimer.getInstance().expired = false;
    }
  }

  public void onShowSoftKeyboard()
  {
  }

  protected void onStop()
  {
    super.onStop();
  }

  public void refresh()
  {
  }

  public void setChildTitle(String title)
  {
    if (this.titleChild != null)
      this.titleChild.setText(title);
  }

  public void setContentView(int layoutResID)
  {
    // getInterfaces lists only the interfaces declared directly on the runtime class. A page that
    // gets ListItemSpec only through a superclass is treated as a plain page.
    Class[] interfaces = getClass().getInterfaces();
    int i = interfaces.length;
    boolean isListItemSpec = false;
    for (int j = 0; j < i; j++)
    {
      if (!ListItemSpec.class.isAssignableFrom(interfaces[j]))
        continue;
      isListItemSpec = true;
      break;
    }
    // List-spec pages get a container that holds the layout and the optional tab bar. That
    // container then goes through setContentView(View) into upLayout.
    if (isListItemSpec)
    {
      ListItemSpec localListItemSpec = (ListItemSpec)this;
      Object container = localListItemSpec.getContainer();
      // With no container from the spec, createFunctionBar builds one from the spec's titles, tab
      // listener and resource ids.
      if (container == null)
      {
        MarketTabClickListener localMarketTabClickListener = localListItemSpec.getInputFilter();
        String[] arrayOfString = localListItemSpec.getTitles();
        ArrayList localArrayList = localListItemSpec.getResIds();
        container = createFunctionBar(arrayOfString, localMarketTabClickListener, localArrayList);
      }
      // The layout is inflated straight into the container as its parent, below any tab bar
      // already in it.
      getLayoutInflater().inflate(layoutResID, (ViewGroup)container);
      setContentView((View)container);
      return;
    }
    // Plain pages clear upLayout first, so calling this again swaps the page content instead of
    // adding to it.
    LayoutInflater localLayoutInflater = LayoutInflater.from(this);
    this.upLayout.removeAllViews();
    localLayoutInflater.inflate(layoutResID, this.upLayout);
    createMenuItems();
    super.setContentView(this.mainLayout);
  }

  public void setContentView(View view)
  {
    // Appends to whatever upLayout already holds, then rebuilds the bottom buttons and sets
    // mainLayout as the window content.
    this.upLayout.addView(view);
    createMenuItems();
    super.setContentView(this.mainLayout);
  }

  public void setCustomeTitle(String title)
  {
    // Posted through runOnUiThread, so this can be called from any thread. The text is set right
    // away when called on the UI thread.
    runOnUiThread(new SetTitleTextRunnable(this, title));
  }

  public void setDownVisibility(int visibility)
  {
    this.downLayout.setVisibility(visibility);
  }

  public void setLeftHomeButtonText(ImageButton paramImageButton)
  {
    if (paramImageButton != null)
      paramImageButton.setImageResource(R.drawable.home_title_btn_back);
  }

  protected void setMenuItemEnable(MenuItem2 paramMenuItem2, Button paramButton)
  {
    // The quote id list is built once. Each "quote_function" entry is split on "," and only the
    // part before ":" is kept.
    if ((this.hangqingList == null) || (this.hangqingList.size() == 0))
    {
      this.hangqingList = new ArrayList<String>();
      String[] arrayOfString = WinnerApplication.getInstance().getConfigManager().getString("quote_function").split(",");
      for (int i = 0; i < arrayOfString.length; i++)
      {
        String str = arrayOfString[i].split(":")[0];
        this.hangqingList.add(str);
      }
    }
    // The trade list holds the texts of both the "general" and "margin" main functions and is
    // built once.
    if ((this.jiaoyiList == null) || (this.jiaoyiList.size() == 0))
    {
      this.jiaoyiList = new ArrayList<String>();
      MainMenuConfig.getInstance();
      List generalFunctions = MainMenuConfig.loadMainFunctions("general");
      MainMenuConfig.getInstance();
      List marginFunctions = MainMenuConfig.loadMainFunctions("margin");
      for (MenuItem2 localMenuItem2 : (List<MenuItem2>)generalFunctions)
        this.jiaoyiList.add(localMenuItem2.getText());
      for (MenuItem2 localMenuItem2 : (List<MenuItem2>)marginFunctions)
        this.jiaoyiList.add(localMenuItem2.getText());
    }
    // When the item's text equals this page's id, the block is skipped and the button ends up
    // disabled and selected, which marks the current page.
    if ((paramMenuItem2 == null) || (paramButton == null) || (!this.activityId.equals(paramMenuItem2.getText())))
    {
      if ((paramMenuItem2 == null) || (paramButton == null))
        return;
      String text = paramMenuItem2.getText();
      // On a quote page the "1-21-31" button is selected only if no button in mContextMenuBtns is
      // selected yet. Buttons after this one are still unselected at this point in
      // createMenuItems.
      if ((this.hangqingList != null) && (this.hangqingList.size() != 0) && (this.hangqingList.contains(this.activityId)) && (text != null) && (text.equals("1-21-31")))
      {
        boolean selected = false;
        // The loop stops at the first selected button, so selected is true only if such a button
        // was found.
        for (int j = 0; j < this.mContextMenuBtns.length; j++)
        {
          selected = this.mContextMenuBtns[j].isSelected();
          if (selected)
            break;
        }
        if (!selected)
        {
          paramButton.setEnabled(true);
          paramButton.setSelected(true);
        }
      }
      // On a trade page listed in jiaoyiList, the "trade" button is selected but stays clickable.
      if ((this.jiaoyiList != null) && (this.jiaoyiList.size() != 0) && (this.jiaoyiList.contains(this.activityId)) && (text != null) && (text.equals("trade")))
      {
        paramButton.setEnabled(true);
        paramButton.setSelected(true);
      }
      // The only case that skips this block is the page "1-21-32" with the "trade" item. That
      // falls through to disabled and selected, as if "trade" were this page.
      if ((!this.activityId.equals("1-21-32")) || (text == null) || (!text.equals("trade")))
      {
        MenuItem2[] children = paramMenuItem2.getChildren();
        if ((children != null) && (children.length > 0))
        {
          int k = children.length;
          for (int m = 0; m < k; m++)
          {
            MenuItem2 child = children[m];
            if ((child != null) && (this.activityId.equals(child.getText())))
              paramButton.setSelected(true);
          }
        }
        return;
      }
    }
    // Disabling stops the current page's button from reopening this page, and selecting it
    // highlights it.
    paramButton.setEnabled(false);
    paramButton.setSelected(true);
  }

  public void setMoreMenuItems(List<MenuItem2> paramList)
  {
    // Defaults are text size 12 and 4 grid columns.
    setMoreMenuItems(paramList, 12, 4);
  }

  public void setMoreMenuItems(List<MenuItem2> paramList, int textSize, int columns)
  {
    // Creates the dialog on first use, so calling this method is enough before showMoreMenuDialog.
    createMoreMenuDialog();
    MenuAdapter localMenuAdapter = new MenuAdapter(getApplicationContext(), paramList, textSize);
    localMenuAdapter.setSelectedKey(this.activityId);
    localMenuAdapter.setItemClickListener(this.menuItemClickListener);
    this.mMoreMenuItemsGridView.setAdapter(localMenuAdapter);
    // Zero keeps the column count set in the grid's layout.
    if (columns != 0)
      this.mMoreMenuItemsGridView.setNumColumns(columns);
  }

  public void setRightHomeButtonText(ImageButton paramImageButton)
  {
    if (paramImageButton != null)
      paramImageButton.setImageResource(R.drawable.home_title_btn_search);
  }

  public void setUpVisibility(int visibility)
  {
    this.upLayout.setVisibility(visibility);
  }

  public void showMoreMenuDialog()
  {
    // The dialog must exist, through setMoreMenuItems or showDialog(DIALOG_MORE_MENU), before this
    // is called.
    this.moreMenuDialog.show();
  }

  /**
   * mPD is created on first use through onCreateDialog(DIALOG_RECEIVE_DATA). Nothing is done while it is already
   * showing.
   */
  public void showProgressDialog()
  {
    try
    {
      if ((this.mPD == null) || !(this.mPD.isShowing()))
        showDialog(DIALOG_RECEIVE_DATA);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public void showProgressDialog(DialogInterface.OnCancelListener paramOnCancelListener)
  {
    try
    {
      // The cancel listener is attached after showDialog, so a dialog created there gets it too.
      if ((this.mPD == null) || (!this.mPD.isShowing()))
        showDialog(DIALOG_RECEIVE_DATA);
      // A later call replaces the cancel listener, so only the latest listener is kept.
      if (this.mPD != null)
        this.mPD.setOnCancelListener(paramOnCancelListener);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public boolean showSearch()
  {
    return true;
  }

  public void showToast(int messageId)
  {
    StringUtils.postMessageId(messageId);
  }

  public void showToast(String paramString)
  {
    StringUtils.showToast(paramString);
  }
}
