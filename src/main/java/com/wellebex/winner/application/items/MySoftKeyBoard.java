/*
 * Shows a custom on-screen keyboard for an activity in a PopupWindow, using one of four layouts
 * chosen by keyboardType: 0 and 3 are 215 dp pads anchored at the bottom, and 1 and 2 are
 * full-height search screens with a code field and a stock list. show() shrinks the host's main
 * layout or attached scroll view to layoutHeight. It then calls showKeyboard, which inflates the
 * layout the first time, fills keyButtons and binds the shared listener objects, and finally calls
 * requestSearch to load the history stocks. hide() dismisses the popups, restores the saved layout
 * params and clears the code field and the list. Static helpers take the board as their first
 * argument and hold per-key logic: text insertion, debounced searches, key previews, futures
 * exchange selection and opening a chosen code. setKeyboardType throws the window and buttons away
 * so that the next show() rebuilds them for the new type.
 */
package com.wellebex.winner.application.items;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.sdk.core.comm.log.LogSwitch;
import com.wellebex.sdk.core.debug.LogManager;
import com.wellebex.core.packet.AccountItem;
import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.items.ContractDialog;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseNormalAddActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseNormalEntrustPage;
import com.wellebex.fund.StockInputRequest;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.request.QuoteRequests;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.ScreenUtils;
import com.wellebex.winner.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MySoftKeyBoard
{
  /**
   * Command strings for the site dialogs; handleSiteCommand compares against the same literals
   * written inline, so changing a value here does not change what is matched.
   */
  private static final String tradeSiteCommand = ".help.site.trade";
  private static final String quoteSiteCommand = ".help.site.quote";
  /**
   * Joins code and name in indexEntries and splits result labels in buildResultList. indexEntries
   * is built once at class load, so reassigning this public field later affects only the
   * splitting, not the stored entries.
   */
  public static String separator = ",";

  /**
   * Each entry is "code" + separator + "name"; matchIndexEntries prefix-matches the code side
   * against typed text.
   */
  public static final String[] indexEntries = { "0" + separator + "首页", "00" + separator + "使用帮助", "03" + separator + "上证指数", "04" + separator + "深证成指", "31" + separator + "创业板涨跌幅", "60" + separator + "沪深A股", "61" + separator + "上A涨幅", "62" + separator + "上B涨幅", "63" + separator + "深A涨幅", "64" + separator + "深B涨幅", "65" + separator + "上债涨幅", "66" + separator + "深债涨幅", "666" + separator + "中证指数", "999" + separator + "上证指数" };

  /**
   * When true, codes of up to three characters are treated as page shortcuts: openStock opens a
   * page and buildResultList tags them "kuaijie". Nothing in this class sets it to true.
   */
  boolean quickCodeMode = false;
  /**
   * Null until initKeyButtons runs, and reset to null by setKeyboardType. Types 0 and 1 use 79
   * fixed slots. The futures types use 10 digits, then futuresKeyCount code slots, then 9 control
   * slots, some of which stay null.
   */
  Button[] keyButtons;
  ImageButton deleteButton;
  ImageButton okButton;
  ImageButton homeButton;
  Button clearButton;
  /**
   * Exchange index "0" to "3" mapped to its futures codes, parsed once from the "keyboard_futures"
   * config value and reused when the keyboard is rebuilt.
   */
  HashMap<String, List<String>> futuresGroups;
  /**
   * Panel ids from the "softkeyboard_type" config, in configured order. initSizes appends to this
   * list on every call without clearing it, and only element 0 is ever read, by currentType.
   */
  ArrayList<String> keyboardTypes = new ArrayList<>();
  /**
   * Insertion order is the configured order, which is why currentType can take the first key as
   * the active panel.
   */
  LinkedHashMap<String, View> typeViews = new LinkedHashMap<>();

  /**
   * History stocks loaded by requestSearch, newest first, each wrapped in a KeyItem holding only
   * its FieldId.
   */
  List<KeyItem> searchResults = new ArrayList<>();

  int previewHeight;
  /**
   * View inside the key-preview popup whose background receives the pressed key's snapshot; it is
   * created lazily together with previewWindow in showKeyPreview.
   */
  View previewView;

  AccountItem[] quoteItems;
  KeyItem[] resultItems;
  ListView stockListView;

  SecurityQuote stockQuery;

  ViewGroup keyboardView;
  FrameLayout.LayoutParams frameLayoutParams;
  LinearLayout.LayoutParams scrollLayoutParams;

  /**
   * Copy of the last pressed key's drawing cache, kept so the BitmapDrawable built from it stays
   * backed by a live bitmap.
   */
  Bitmap snapshot;

  private static final String logOpenCommand = ".help.log.o";
  private static final String logCloseCommand = ".help.log.c";
  private static final String logStatusCommand = ".help.log.s";

  PopupWindow keyboardWindow;
  PopupWindow previewWindow = null;

  Activity activity;

  /**
   * 0 normal pad, 1 search screen, 2 futures search screen, 3 futures pad; it selects the layout,
   * the height and the way the popup is anchored.
   */
  public int keyboardType = 0;
  private ScrollView scrollView = null;
  private int keyboardWidth = 0;
  private int keyboardHeight = 0;
  int screenWidth = 0;
  private int screenHeight = 0;
  private int statusBarTop = 0;

  View.OnTouchListener keyTouchListener = new KeyTouchListener(this);
  private View.OnTouchListener keyBoardTouchListener = new KeyBoardTouchListener(this);

  /**
   * Height given to the host content while the keyboard is up: screen height minus keyboard height
   * minus 70 dp, minus the navigation bar when one is visible.
   */
  private int layoutHeight = 0;
  /**
   * Receives the delayed what=1 message from requestSearch and the reply to the batch history
   * query sent there.
   */
  Handler searchHandler = new KeyBoardDataHandler(this);
  /**
   * Receives the debounced what=-2 text messages from postSearch and the quote request sent by
   * openStock.
   */
  Handler quoteHandler = new KeyBoardSearchHandler(this);
  /**
   * Android releases whose version string starts with "1." get the dialog animation; all later
   * ones use the input-method animation.
   */
  private int animationStyle = Build.VERSION.RELEASE.startsWith("1.") ? android.R.style.Animation_Dialog : android.R.style.Animation_InputMethod;
  private int futuresKeyCount;
  /**
   * True while input goes to the keyboard's own code field; bindEditText clears it so that
   * inputText writes into whatever view has focus in the activity.
   */
  boolean codeEditMode = true;
  /**
   * Set when requestSearch starts loading history and cleared by resetLoading.
   */
  volatile boolean loading = false;
  TextView logContent;

  // measured height of the key area, 0 until first measured
  int keyboardViewHeight = 0;
  EditText codeEdit;
  private View.OnClickListener digitClickListener = new KeyClickListener(this);
  private View.OnClickListener spaceClickListener = new SpaceClickListener(this);
  private View.OnClickListener futuresDigitClickListener = new FuturesDigitClickListener(this);
  private View.OnClickListener exitClickListener = new ExitClickListener(this);
  private View.OnClickListener enterClickListener = new EnterClickListener(this);
  View.OnLongClickListener longClickListener = new LongClickListener(this);
  View.OnClickListener searchClickListener = new SearchClickListener(this);
  View.OnClickListener switchCaseListener = new SwitchCaseListener(this);
  View.OnClickListener numSwitchListener = new NumSwitchListener(this);
  View.OnClickListener futuresNameListener = new FuturesNameListener(this);
  View.OnClickListener clearClickListener = new ClearClickListener(this);
  View.OnClickListener deleteClickListener = new DeleteClickListener(this);
  /**
   * In this class it serves only as the monitor that postSearch holds while swapping the pending
   * search message.
   */
  SparseArray<String> lock = new SparseArray<>();
  /**
   * When set, requestSearch only reposts a delayed refresh message instead of reloading history
   * from preferences.
   */
  KeyBoardAdapter searchTask;
  /** Id of the newest code search; replies to older ones are dropped. */
  int pendingCount;
  private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

  /**
   * Returns true only for the two site commands, after showing their dialog. The log on, off and
   * status commands do their work and return false, and any other text returns false without side
   * effects.
   */
  private boolean handleSiteCommand(String text)
  {
    boolean result = true;

    if (text.equals(".help.site.trade"))
      showSiteDialog("trade_site: " + WinnerApplication.sessionId);
    else if (text.equals(".help.site.quote"))
      showSiteDialog("quote_site: " + WinnerApplication.userToken);
    else if (text.equals(".help.log.o")) {
      LogSwitch.getInstance().setLogEnabled(true);
      StringUtils.showToast("日志文件开关已经打开");
      result = false;
    } else if (text.equals(".help.log.c")) {
      LogSwitch.getInstance().setLogEnabled(false);
      StringUtils.showToast("日志文件开关已经关闭");
      result = false;
    } else if (text.equals(".help.log.s"))
      try {
        LogManager.init();
        String logText = LogManager.getLogContent();
        ContractDialog dialog = new ContractDialog(this.activity);
        dialog.setTitle("查看日志文件");
        LinearLayout layout = new LinearLayout(this.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        View view = this.activity.getLayoutInflater().inflate(R.layout.dtk_log_item, null);
        this.logContent = ((TextView)view.findViewById(R.id.log_content));
        // An empty log shows a fixed placeholder message instead of a blank view.
        if (TextUtils.isEmpty(logText))
          this.logContent.setText("没有日志，什么情况？");
        else
          this.logContent.setText(logText);
        ScrollView sv = (ScrollView)view.findViewById(R.id.scroller_id);
        sv.smoothScrollTo(0, this.logContent.getBottom());
        Button clearLog = (Button)view.findViewById(R.id.clear_log_button);
        clearLog.setOnClickListener(new ClearLogClickListener(this));
        layout.addView(view);
        dialog.setContentView(layout);
        dialog.addButton(DialogInterface.BUTTON_POSITIVE, "确定", null);
        dialog.addButton(DialogInterface.BUTTON_NEGATIVE, "关闭", null);
        if (!dialog.isShowing()) {
          dialog.show();
        }
        result = false;
      } catch (IOException e) {
        e.printStackTrace();
        result = false;
      }
    else
      result = false;
    return result;
  }

  private void showSiteDialog(String msg)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle("站点信息");
    builder.setMessage(msg);
    builder.setPositiveButton(R.string.dialog_ok_btn_text, null);
    builder.show();
  }

  /**
   * Only stores the host; every caller goes through the public constructor, which also sets the
   * type and computes the sizes.
   */
  private MySoftKeyBoard(Activity parent)
  {
    this.activity = parent;
  }

  /**
   * Returns every index entry whose text starts with start, or an empty list in index, futures or
   * option mode.
   */
  public static List<String> matchIndexEntries(String start) {
    List<String> result = new ArrayList<>();
    if ((WinnerApplication.getInstance().getTaskManager().isIndexMode()) || (WinnerApplication.getInstance().getTaskManager().isFuturesMode()) || (WinnerApplication.getInstance().getTaskManager().isOptionMode()))
    {
      return result;
    }
    for (int i = 0; i < indexEntries.length; i++)
      if (indexEntries[i].trim().startsWith(start))
        result.add(indexEntries[i]);
    return result;
  }

  /**
   * initSizes must run after keyboardType is stored, because the keyboard height and layoutHeight
   * depend on it.
   */
  public MySoftKeyBoard(Activity parent, int keyboardType) {
    this(parent);
    this.keyboardType = keyboardType;
    initSizes();
  }

  /**
   * Turning the drawing cache off and then on forces a fresh render of the key. The bitmap is
   * copied because the cache belongs to the view, and any failure returns null so the caller keeps
   * the previous background.
   */
  private Drawable takeSnapshot(View view) {
    try {
      view.setDrawingCacheEnabled(false);
      view.setDrawingCacheEnabled(true);
      view.buildDrawingCache();
      this.snapshot = Bitmap.createBitmap(view.getDrawingCache());
      if (this.snapshot.isRecycled()) {
        return null;
      }
      return new BitmapDrawable(this.activity.getResources(), this.snapshot);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Builds one map per item with "codeAndName" holding the label and "exist" holding a marker. For
   * example, with quickCodeMode on, the label "61,上A涨幅" splits to "61", which is at most three
   * characters, so it gets "kuaijie". Other labels get "true" or "false" from hasMyStock for the
   * item's stock.
   */
  static ArrayList buildResultList(MySoftKeyBoard board, KeyItem[] items) {
    ArrayList list = new ArrayList();
    for (int i = 0; i < items.length; i++) {
      Map map = new HashMap();
      String[] parts = items[i].label.split(separator);
      // split never returns null, and an empty label yields one empty part whose length 0 falls
      // into the short-code branch.
      if (parts != null && parts.length > 0) {
        if (parts[0].length() <= 3 && board.quickCodeMode) {
          map.put("exist", "kuaijie");
        } else {
          map.put("exist", "" + ((WinnerApplication) board.activity.getApplication()).getPreferences().hasMyStock(items[i].stock));
        }
      }
      map.put("codeAndName", items[i].label);
      list.add(map);
    }
    return list;
  }

  /**
   * Shows an enlarged snapshot of the pressed key above it. The previous preview is closed first,
   * the popup is sized to 6/5 of the key's width and 4/3 of its height, and it is centred
   * horizontally on the key.
   */
  static void showKeyPreview(MySoftKeyBoard board, View view) {
    board.dismissPreview();
    view.getLeft();
    // The key area's height is measured once from the layout matching keyboardType and cached in
    // keyboardViewHeight.
    if (board.keyboardViewHeight == 0) {
      View contentView;
      int keyAreaId;
      if (board.keyboardType == 2) {
        contentView = board.keyboardWindow.getContentView();
        keyAreaId = R.id.keyboard_futures;
      } else if (board.keyboardType == 3) {
        contentView = board.keyboardWindow.getContentView();
        keyAreaId = R.id.keyborad_futures_id;
      } else {
        contentView = board.keyboardWindow.getContentView();
        keyAreaId = R.id.keyborad_id;
      }
      board.keyboardViewHeight = contentView.findViewById(keyAreaId).getHeight();
    }
    View parent = (View) view.getParent();
    if (parent.getId() != R.id.a_line_layout && parent.getId() != R.id.z_line_layout) {
      if (parent.getId() == R.id.linearLayout_futures_dl_first
          || parent.getId() == R.id.linearLayout_futures_dl_second
          || parent.getId() == R.id.linearLayout_futures_zz_first
          || parent.getId() == R.id.linearLayout_futures_zz_second
          || parent.getId() == R.id.linearLayout_futures_sh_first
          || parent.getId() == R.id.linearLayout_futures_sh_second) {
        if (parent.getId() == R.id.linearLayout_futures_zz_first
            || parent.getId() == R.id.linearLayout_futures_dl_second
            || parent.getId() == R.id.linearLayout_futures_zz_second
            || parent.getId() == R.id.linearLayout_futures_sh_second) {
          DisplayMetrics metrics = new DisplayMetrics();
          board.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
          float density = metrics.density;
        }
        parent.getParent();
      }
    } else {
      parent.getParent();
    }
    int popupWidth = view.getWidth() * 6 / 5;
    int popupHeight = view.getHeight() * 4 / 3;
    // The preview popup is built once and reused. It has no size of its own until the update call
    // below gives it one.
    if (board.previewView == null) {
      View layout = board.activity.getLayoutInflater().inflate(R.layout.keyboard_presspriview_item, null);
      board.previewView = layout.findViewById(R.id.title_text);
      board.previewWindow = new PopupWindow(layout);
    }
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    int width = view.getWidth();
    Drawable drawable = board.takeSnapshot(view);
    if (drawable != null) {
      board.previewView.setBackgroundDrawable(drawable);
    }
    try {
      // gravity BOTTOM | LEFT, so y is measured from the bottom of the screen
      board.previewWindow.showAtLocation(board.activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.LEFT, location[0], location[1]);
      if (popupWidth > board.screenWidth) {
        popupWidth = board.screenWidth;
      }
      // Centres the popup on the key. For example, a 60 px key gives a 72 px popup, so x moves 6
      // px to the left.
      location[0] -= (popupWidth - width) / 2;
      DisplayMetrics metrics = new DisplayMetrics();
      board.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // Converts the key's top-based screen y into a distance from the bottom for the BOTTOM
      // gravity. With heightPixels 1920 and a key top at 1500, y becomes 423, which puts the
      // popup's bottom edge 3 px above the key.
      location[1] = metrics.heightPixels - location[1] + 3;
      board.previewWindow.update(location[0], location[1], popupWidth, popupHeight);
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
  }

  /**
   * Either opens a page for a short shortcut code or requests a quote for a full code. A null code
   * does nothing.
   */
  static void openStock(MySoftKeyBoard board, String code, AccountItem codeInfo) {
    if (code != null) {
      // short codes are page shortcuts
      if (code.length() <= 3 && board.quickCodeMode) {
        // Multi-digit shortcuts starting with 0 get "10" in front: "03" becomes page 1003 and "00"
        // becomes 1000, while "0" stays 0 and "60" stays 60. A non-numeric code throws in valueOf,
        // and the exception is printed before the method returns.
        String pageCode = code.length() > 1 && code.startsWith("0") ? "10".concat(String.valueOf(code)) : code;
        try {
          int pageId = Integer.valueOf(pageCode);
          PageNavigator.openByCode(board.activity, pageId);
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      }
      if (code != null && code.length() != 0) {
        // A full code without a resolved AccountItem shows a long toast saying the code does not
        // exist, and nothing is sent.
        if (codeInfo == null) {
          String message = "代码" + code + "不存在!";
          Toast.makeText(board.activity, message, Toast.LENGTH_LONG).show();
          return;
        }
        // The chosen security is kept in stockQuery. A StockInputRequest for up to 10 results then
        // goes to quoteHandler, and the keyboard is dismissed without waiting for the reply.
        board.stockQuery = new SecurityQuote();
        board.stockQuery.setSecurity(new FieldId(codeInfo.getCode(), codeInfo.getCodeType()));
        board.stockQuery.setCode(codeInfo.getName());
        SecurityQuote stock = board.stockQuery;
        Handler handler = board.quoteHandler;
        StockInputRequest packet = new StockInputRequest();
        packet.setInputCode(stock.getSecurityName());
        packet.setInputCodeType((long) stock.getSecurityId());
        packet.setRequestNum("10");
        QuoteRequests.send(packet, handler);
        board.dismiss();
      }
    }
  }

  // file type bits of a mode value; 0x2000 is a character device
  static boolean isCharacterDevice(long mode) {
    // For example, mode 0x21B6 masked with 0xF000 gives 0x2000, so the result is true.
    return ((int) mode & 0xf000) == 8192;
  }

  /**
   * Gives code outside the instance access to the private site and log command handling.
   */
  static boolean handleCommand(MySoftKeyBoard board, String text) {
    return board.handleSiteCommand(text);
  }

  /**
   * Highlights the exchange key for index 0 to 3 (dl, zz, sh, zj) and puts that exchange's artwork
   * behind the futures input field.
   */
  static void selectFuturesExchange(MySoftKeyBoard board, int exchange) {
    Drawable drawable = WinnerApplication.getInstance().getResources().getDrawable(R.drawable.s_keyboard_btn_b1);
    board.keyboardWindow.getContentView().findViewById(R.id.futures_name_dl).setBackgroundDrawable(drawable);
    board.keyboardWindow.getContentView().findViewById(R.id.futures_name_zz).setBackgroundDrawable(drawable);
    board.keyboardWindow.getContentView().findViewById(R.id.futures_name_sh).setBackgroundDrawable(drawable);
    // All four exchange keys are first reset to the unselected background and white text. The
    // chosen one then gets no background and black text.
    board.keyboardWindow.getContentView().findViewById(R.id.futures_name_zj).setBackgroundDrawable(drawable);
    ((Button) board.keyboardWindow.getContentView().findViewById(R.id.futures_name_dl)).setTextColor(Color.WHITE);
    ((Button) board.keyboardWindow.getContentView().findViewById(R.id.futures_name_zz)).setTextColor(Color.WHITE);
    ((Button) board.keyboardWindow.getContentView().findViewById(R.id.futures_name_sh)).setTextColor(Color.WHITE);
    ((Button) board.keyboardWindow.getContentView().findViewById(R.id.futures_name_zj)).setTextColor(Color.WHITE);
    int inputBackground;
    View view;
    switch (exchange) {
    case 0:
      inputBackground = R.drawable.keyboard_dalian;
      board.keyboardWindow.getContentView().findViewById(R.id.futures_name_dl).setBackgroundDrawable(null);
      view = board.keyboardWindow.getContentView().findViewById(R.id.futures_name_dl);
      ((Button) view).setTextColor(Color.BLACK);
      break;
    case 1:
      inputBackground = R.drawable.keyboard_zhengzhuo;
      board.keyboardWindow.getContentView().findViewById(R.id.futures_name_zz).setBackgroundDrawable(null);
      view = board.keyboardWindow.getContentView().findViewById(R.id.futures_name_zz);
      ((Button) view).setTextColor(Color.BLACK);
      break;
    case 2:
      inputBackground = R.drawable.keyboard_shanghai;
      board.keyboardWindow.getContentView().findViewById(R.id.futures_name_sh).setBackgroundDrawable(null);
      view = board.keyboardWindow.getContentView().findViewById(R.id.futures_name_sh);
      ((Button) view).setTextColor(Color.BLACK);
      break;
    case 3:
      inputBackground = R.drawable.keyboard_zjsuo;
      board.keyboardWindow.getContentView().findViewById(R.id.futures_name_zj).setBackgroundDrawable(null);
      view = board.keyboardWindow.getContentView().findViewById(R.id.futures_name_zj);
      ((Button) view).setTextColor(Color.BLACK);
      break;
    default:
      inputBackground = 0;
      break;
    }
    board.keyboardWindow.getContentView().findViewById(R.id.futures_keyboard_input)
        .setBackgroundDrawable(WinnerApplication.getInstance().getResources().getDrawable(inputBackground));
  }

  /**
   * Debounces searches: any pending what=-2 message is removed before the new text is posted with
   * a 300 ms delay. Typing "6", "60" and "600" 100 ms apart therefore delivers only "600", 300 ms
   * after the last key.
   */
  static void postSearch(MySoftKeyBoard board, String text) {
    synchronized (board.lock) {
      board.quoteHandler.removeMessages(-2);
      Message msg = Message.obtain();
      msg.what = -2;
      msg.obj = text;
      board.quoteHandler.sendMessageDelayed(msg, 300L);
    }
  }

  /**
   * Clears the loading flag and always returns false, so a caller can use it directly as a boolean
   * result.
   */
  static boolean resetLoading(MySoftKeyBoard board) {
    board.loading = false;
    return false;
  }

  /**
   * Inserts key in place of the current selection of the target field. The target is the
   * keyboard's code field in code-edit mode and otherwise the activity's focused view, which must
   * be an EditText or the call does nothing.
   */
  static void inputText(MySoftKeyBoard board, String key) {
    View currentFocus = board.activity.getCurrentFocus();
    if (board.codeEditMode) {
      currentFocus = board.codeEdit;
    }
    if (currentFocus != null && currentFocus instanceof EditText) {
      try {
        EditText edit = (EditText) currentFocus;
        int selectionStart = edit.getSelectionStart();
        int selectionEnd = edit.getSelectionEnd();
        // A backwards selection reports its start after its end, so the two are swapped before the
        // substring calls.
        if (selectionStart > selectionEnd) {
          int swap = selectionEnd;
          selectionEnd = selectionStart;
          selectionStart = swap;
        }
        // Input type 2 is the plain number class, which takes only keys whose first character is a
        // digit: "00" passes and "." is dropped.
        if (edit.getInputType() == 2) {
          char first = key.charAt(0);
          if (first < '0' || first > '9') {
            return;
          }
        }
        String oldText = edit.getText().toString();
        // For example, text "6001" with selection 2..3 and key "5" becomes "60" + "5" + "1", that
        // is "6051".
        String newText = oldText.substring(0, selectionStart) + key + oldText.substring(selectionEnd);
        // Input type 8194 is number plus the decimal flag, so the new text must parse as a float.
        // "1." parses and is kept, while "." alone fails and is rejected.
        if (edit.getInputType() == 8194) {
          try {
            // parseFloat accepts "f"/"d" suffixes, so reject them explicitly
            boolean isFloatSuffix = key.equals("f");
            if (key.equals("d") | isFloatSuffix) {
              return;
            }
            Float.parseFloat(newText);
          } catch (Exception e) {
            return;
          }
        }
        String previous = edit.getText().toString();
        edit.setText(newText);
        // The cursor goes to the end of the text even when the insertion happened in the middle.
        edit.setSelection(edit.getText().toString().length());
        if (board.codeEditMode && previous.length() != 0) {
          board.stockListView.getAdapter();
        }
      } catch (Exception e) {
        // Any exception during insertion is printed and the field keeps its previous text.
        e.printStackTrace();
      }
    }
  }

  private void updateTypeVisibility() {
    String current = currentType();
    Iterator tps = this.typeViews.keySet().iterator();
    while (tps.hasNext()) {
      Object tp = tps.next();
      View view = this.typeViews.get(tp);
      // Only the type first in typeViews is made visible; the rest are set GONE.
      if (String.valueOf(current).equals(tp))
        view.setVisibility(View.VISIBLE);
      else
        view.setVisibility(View.GONE);
    }
  }

  /**
   * Returns the first configured panel id, falling back to keyboardTypes[0] when typeViews is
   * empty. With both empty, get(0) throws IndexOutOfBoundsException.
   */
  private String currentType() {
    String type;
    if (this.typeViews.size() <= 0) {
      type = this.keyboardTypes.get(0);
    } else {
      Iterator each = this.typeViews.keySet().iterator();
      if (each.hasNext())
        type = each.next().toString();
      else
        type = this.keyboardTypes.get(0);
    }
    return type;
  }

  /**
   * Hides all three panels, then maps each configured id to one of them: 0 is number, 1 is english
   * and 2 is digital. Unknown ids are ignored, and a non-numeric id throws NumberFormatException.
   * For example, "1|0" gives english first, so english becomes the active panel.
   */
  private void initTypeViews() {
    this.typeViews.clear();
    View numEdit = this.keyboardView.findViewById(R.id.number);
    View numNormal = this.keyboardView.findViewById(R.id.english);
    View numSymbol = this.keyboardView.findViewById(R.id.digital);
    numEdit.setVisibility(View.GONE);
    numNormal.setVisibility(View.GONE);
    numSymbol.setVisibility(View.GONE);
    String types = WinnerApplication.getInstance().getConfigManager().getString("softkeyboard_type");
    if (!TextUtils.isEmpty(types)) {
      String[] size = types.split("\\|");
      for (int i = 0; i < size.length; i++) {
        int type = Integer.valueOf(size[i]).intValue();
        if (type == 0)
          this.typeViews.put(size[i], numEdit);
        else if (type == 1)
          this.typeViews.put(size[i], numNormal);
        else if (type == 2)
          this.typeViews.put(size[i], numSymbol);
      }
    }
  }

  /**
   * Computes the popup and host sizes. Types 0 and 3 are 215 dp high, while 1 and 2 fill the
   * screen below the status bar. For example, at a density of 3 on a 1920 px screen, type 0 is 645
   * px, layoutHeight is 1920-645-210 = 1065, and a visible 144 px navigation bar lowers it to 921.
   */
  private void initSizes()
  {
    String types = WinnerApplication.getInstance().getConfigManager().getString("softkeyboard_type");
    if (!TextUtils.isEmpty(types)) {
      String[] size = types.split("\\|");
      for (int i = 0; i < size.length; i++)
        this.keyboardTypes.add(size[i]);
    }
    this.screenWidth = ScreenUtils.getScreenWidth(this.activity);
    this.screenHeight = ScreenUtils.getScreenHeight((Context) this.activity);
    Rect frame = new Rect();
    this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
    this.statusBarTop = frame.top;
    this.keyboardWidth = this.screenWidth;
    this.keyboardHeight = (this.keyboardType == 0 ? StringUtils.dpToPx(215.0F) : this.keyboardType == 3 ? StringUtils.dpToPx(215.0F) : this.screenHeight - this.statusBarTop);
    this.layoutHeight = (this.screenHeight - this.keyboardHeight - StringUtils.dpToPx(70.0F));
    if (ScreenUtils.hasNavigationBar(this.activity) && ScreenUtils.isNavigationBarVisible(this.activity)) {
      this.layoutHeight -= ScreenUtils.getNavigationBarHeight(this.activity);
    }
  }

  /**
   * Builds the popup the first time, or after setKeyboardType has cleared it, and then shows it.
   * The type argument matters only for type 0, where it picks the visible panel.
   */
  private void showKeyboard(int type) {
    if (this.keyboardWindow == null) {
      this.keyboardWindow = new PopupWindow(this.activity);
      this.keyboardWindow.setBackgroundDrawable(this.activity.getResources().getDrawable(R.color.popup_bg_color));
      int layoutId = R.layout.keyboard_normal_layout;
      if (this.keyboardType == 1)
        layoutId = R.layout.keyboard_search_layout;
      else if (this.keyboardType == 2)
        layoutId = R.layout.keyboard_futures_search;
      else if (this.keyboardType == 3)
        layoutId = R.layout.keyboard_futures_normal;
      this.keyboardView = ((ViewGroup)this.activity.getLayoutInflater().inflate(layoutId, null));

      this.keyboardWindow.setContentView(this.keyboardView);
      String title;
      if (this.keyboardType == 1) {
        TextView title_ = (TextView)this.keyboardView.findViewById(R.id.title_text);
        if ((WinnerApplication.getInstance().getTaskManager().isProductQuery()) || (WinnerApplication.getInstance().getTaskManager().isProductSearch()))
        {
          title = "产品查询";
          title_.setText(title);
        } else if ((WinnerApplication.getInstance().getTaskManager().isCommodityQuery()) || (WinnerApplication.getInstance().getTaskManager().isCommoditySearch()))
        {
          title = "商品查询";
          title_.setText(title);
        }
        else if ((WinnerApplication.getInstance().getTaskManager().isStockQuery()) || (WinnerApplication.getInstance().getTaskManager().isFundQuery()) || (WinnerApplication.getInstance().getTaskManager().isOptionMode()))
        {
          title = "查询";
          title_.setText(title);
        }

      }
      // Only the search screens take focus, so their code field can receive focus; they alone get
      // a dismiss listener.
      boolean shouldFocus = (this.keyboardType == 1) || (this.keyboardType == 2);
      if (shouldFocus) {
        this.keyboardWindow.setOnDismissListener(new DismissListener(this));
      }
      this.keyboardWindow.setFocusable(shouldFocus);
      this.keyboardWindow.setTouchable(true);
      this.keyboardWindow.setOutsideTouchable(false);
      this.keyboardWindow.setAnimationStyle(this.animationStyle);
      initKeyButtons();
      bindKeyListeners();
    }
    this.keyboardWindow = this.keyboardWindow;

    // Search screens: the popup is centred on the activity's search_button, if that view exists,
    // and sized to the full keyboard height minus any visible navigation bar.
    if ((this.keyboardType != 0) && (this.keyboardType != 3))
    {
      if (Build.MODEL.startsWith("M3")) {
        this.keyboardHeight -= 100;
      }
      showNumberPad();
      if ((this.keyboardWindow == null) || (!this.keyboardWindow.isShowing())) {
        View cur = this.activity.findViewById(R.id.search_button);
        if (this.keyboardWindow != null) {
          int bottom = 0;
          if ((ScreenUtils.hasNavigationBar(this.activity)) && (ScreenUtils.isNavigationBarVisible(this.activity)))
          {
            bottom = ScreenUtils.getNavigationBarHeight(this.activity);
          }
          if (cur != null) {
            this.keyboardWindow.showAtLocation(cur, Gravity.CENTER, 0, 0);
          }
          this.keyboardWindow.update(0, 0, this.keyboardWidth, this.keyboardHeight - bottom);
        }
        // Lets an AbstractActivity host react to the keyboard appearing; this happens only when
        // the popup was not already showing.
        if ((this.activity instanceof AbstractActivity)) {
          ((AbstractActivity)this.activity).onShowSoftKeyboard();
        }
      }
      // Re-fetches the code field, list and buttons from the content view on every show, and wires
      // the home and clear buttons; the list click listener is set only in code-edit mode.
      bindCodeEdit();
      this.stockListView = ((ListView)this.keyboardWindow.getContentView().findViewById(R.id.stock_list));
      this.stockListView.setSelector(R.drawable.trade_list_button_background);
      this.clearButton = ((Button)this.keyboardWindow.getContentView().findViewById(R.id.clear_button));
      this.homeButton = ((ImageButton)this.keyboardWindow.getContentView().findViewById(R.id.home_button));
      this.homeButton.setOnClickListener(this.exitClickListener);
      this.homeButton.setTag("back");
      this.clearButton.setOnClickListener(this.clearClickListener);
      if (this.codeEditMode)
        this.stockListView.setOnItemClickListener(this.itemClickListener);
      return;
    }

    if ((this.keyboardWindow == null) || (!this.keyboardWindow.isShowing())) {
      if (this.keyboardWindow != null) {
        if ((ScreenUtils.hasNavigationBar(this.activity)) && (ScreenUtils.isNavigationBarVisible(this.activity)))
        {
          ScreenUtils.getNavigationBarHeight(this.activity);
        }
        // Types 0 and 3 are anchored at the bottom through the focused view.
        this.keyboardWindow.showAtLocation(this.activity.getCurrentFocus(), Gravity.BOTTOM, 0, 0);
        this.keyboardWindow.update(0, 0, this.keyboardWidth, this.keyboardHeight);
        this.keyboardWindow.setBackgroundDrawable(WinnerApplication.getInstance().getResources().getDrawable(R.drawable.bgd));
      }
    }
    // The type argument picks which typeViews panel of type 0 is made visible; the futures keys of
    // type 3 have no panels.
    if (this.keyboardType == 0)
      this.typeViews.get(String.valueOf(type)).setVisibility(View.VISIBLE);
  }

  /**
   * Fills keyButtons once per built layout. For types 0 and 1, slots 0-14 are the number pad keys
   * and 15-50 are eng 0-9 and a-z. Slots 51-56 and 57-62 are the english and number control keys,
   * and 63-78 belong to the digital panel.
   */
  private void initKeyButtons() {
    Iterator tps;
    if (this.keyButtons == null) {
      if ((this.keyboardType != 2) && (this.keyboardType != 3)) {
        this.keyButtons = new Button[79];
        this.keyButtons[0] = ((Button)this.keyboardView.findViewById(R.id.num_0));
        this.keyButtons[1] = ((Button)this.keyboardView.findViewById(R.id.num_1));
        this.keyButtons[2] = ((Button)this.keyboardView.findViewById(R.id.num_2));
        this.keyButtons[3] = ((Button)this.keyboardView.findViewById(R.id.num_3));
        this.keyButtons[4] = ((Button)this.keyboardView.findViewById(R.id.num_4));
        this.keyButtons[5] = ((Button)this.keyboardView.findViewById(R.id.num_5));
        this.keyButtons[6] = ((Button)this.keyboardView.findViewById(R.id.num_6));
        this.keyButtons[7] = ((Button)this.keyboardView.findViewById(R.id.num_7));
        this.keyButtons[8] = ((Button)this.keyboardView.findViewById(R.id.num_8));
        this.keyButtons[9] = ((Button)this.keyboardView.findViewById(R.id.num_9));
        this.keyButtons[10] = ((Button)this.keyboardView.findViewById(R.id.num_point));
        this.keyButtons[11] = ((Button)this.keyboardView.findViewById(R.id.num_600));
        this.keyButtons[12] = ((Button)this.keyboardView.findViewById(R.id.num_601));
        this.keyButtons[13] = ((Button)this.keyboardView.findViewById(R.id.num_002));
        this.keyButtons[14] = ((Button)this.keyboardView.findViewById(R.id.num_300));
        this.keyButtons[15] = ((Button)this.keyboardView.findViewById(R.id.eng_0));
        this.keyButtons[16] = ((Button)this.keyboardView.findViewById(R.id.eng_1));
        this.keyButtons[17] = ((Button)this.keyboardView.findViewById(R.id.eng_2));
        this.keyButtons[18] = ((Button)this.keyboardView.findViewById(R.id.eng_3));
        this.keyButtons[19] = ((Button)this.keyboardView.findViewById(R.id.eng_4));
        this.keyButtons[20] = ((Button)this.keyboardView.findViewById(R.id.eng_5));
        this.keyButtons[21] = ((Button)this.keyboardView.findViewById(R.id.eng_6));
        this.keyButtons[22] = ((Button)this.keyboardView.findViewById(R.id.eng_7));
        this.keyButtons[23] = ((Button)this.keyboardView.findViewById(R.id.eng_8));
        this.keyButtons[24] = ((Button)this.keyboardView.findViewById(R.id.eng_9));
        this.keyButtons[25] = ((Button)this.keyboardView.findViewById(R.id.eng_a));
        this.keyButtons[26] = ((Button)this.keyboardView.findViewById(R.id.eng_b));
        this.keyButtons[27] = ((Button)this.keyboardView.findViewById(R.id.eng_c));
        this.keyButtons[28] = ((Button)this.keyboardView.findViewById(R.id.eng_d));
        this.keyButtons[29] = ((Button)this.keyboardView.findViewById(R.id.eng_e));
        this.keyButtons[30] = ((Button)this.keyboardView.findViewById(R.id.eng_f));
        this.keyButtons[31] = ((Button)this.keyboardView.findViewById(R.id.eng_g));
        this.keyButtons[32] = ((Button)this.keyboardView.findViewById(R.id.eng_h));
        this.keyButtons[33] = ((Button)this.keyboardView.findViewById(R.id.eng_i));
        this.keyButtons[34] = ((Button)this.keyboardView.findViewById(R.id.eng_j));
        this.keyButtons[35] = ((Button)this.keyboardView.findViewById(R.id.eng_k));
        this.keyButtons[36] = ((Button)this.keyboardView.findViewById(R.id.eng_l));
        this.keyButtons[37] = ((Button)this.keyboardView.findViewById(R.id.eng_m));
        this.keyButtons[38] = ((Button)this.keyboardView.findViewById(R.id.eng_n));
        this.keyButtons[39] = ((Button)this.keyboardView.findViewById(R.id.eng_o));
        this.keyButtons[40] = ((Button)this.keyboardView.findViewById(R.id.eng_p));
        this.keyButtons[41] = ((Button)this.keyboardView.findViewById(R.id.eng_q));
        this.keyButtons[42] = ((Button)this.keyboardView.findViewById(R.id.eng_r));
        this.keyButtons[43] = ((Button)this.keyboardView.findViewById(R.id.eng_s));
        this.keyButtons[44] = ((Button)this.keyboardView.findViewById(R.id.eng_t));
        this.keyButtons[45] = ((Button)this.keyboardView.findViewById(R.id.eng_u));
        this.keyButtons[46] = ((Button)this.keyboardView.findViewById(R.id.eng_v));
        this.keyButtons[47] = ((Button)this.keyboardView.findViewById(R.id.eng_w));
        this.keyButtons[48] = ((Button)this.keyboardView.findViewById(R.id.eng_x));
        this.keyButtons[49] = ((Button)this.keyboardView.findViewById(R.id.eng_y));
        this.keyButtons[50] = ((Button)this.keyboardView.findViewById(R.id.eng_z));
        this.keyButtons[51] = ((Button)this.keyboardView.findViewById(R.id.eng_blank_space));
        this.keyButtons[52] = ((Button)this.keyboardView.findViewById(R.id.eng_changecase));
        this.keyButtons[53] = ((Button)this.keyboardView.findViewById(R.id.eng_123));
        this.keyButtons[54] = ((Button)this.keyboardView.findViewById(R.id.eng_exit));
        this.keyButtons[55] = ((Button)this.keyboardView.findViewById(R.id.eng_enter));
        this.keyButtons[56] = ((Button)this.keyboardView.findViewById(R.id.eng_del));
        this.keyButtons[57] = ((Button)this.keyboardView.findViewById(R.id.num_abc));
        this.keyButtons[58] = ((Button)this.keyboardView.findViewById(R.id.num_hide));
        this.keyButtons[59] = ((Button)this.keyboardView.findViewById(R.id.num_enter));
        this.keyButtons[60] = ((Button)this.keyboardView.findViewById(R.id.num_del));
        this.keyButtons[61] = ((Button)this.keyboardView.findViewById(R.id.num_if));
        this.keyButtons[62] = ((Button)this.keyboardView.findViewById(R.id.num_00));
        this.keyButtons[63] = ((Button)this.keyboardView.findViewById(R.id.digital_num_0));
        this.keyButtons[64] = ((Button)this.keyboardView.findViewById(R.id.digital_num_1));
        this.keyButtons[65] = ((Button)this.keyboardView.findViewById(R.id.digital_num_2));
        this.keyButtons[66] = ((Button)this.keyboardView.findViewById(R.id.digital_num_3));
        this.keyButtons[67] = ((Button)this.keyboardView.findViewById(R.id.digital_num_4));
        this.keyButtons[68] = ((Button)this.keyboardView.findViewById(R.id.digital_num_5));
        this.keyButtons[69] = ((Button)this.keyboardView.findViewById(R.id.digital_num_6));
        this.keyButtons[70] = ((Button)this.keyboardView.findViewById(R.id.digital_num_7));
        this.keyButtons[71] = ((Button)this.keyboardView.findViewById(R.id.digital_num_8));
        this.keyButtons[72] = ((Button)this.keyboardView.findViewById(R.id.digital_num_9));
        this.keyButtons[73] = ((Button)this.keyboardView.findViewById(R.id.digital_num_00));
        this.keyButtons[74] = ((Button)this.keyboardView.findViewById(R.id.digital_num_abc));
        this.keyButtons[75] = ((Button)this.keyboardView.findViewById(R.id.digital_num_hide));
        this.keyButtons[76] = ((Button)this.keyboardView.findViewById(R.id.digital_num_enter));
        this.keyButtons[77] = ((Button)this.keyboardView.findViewById(R.id.digital_num_del));
        this.keyButtons[78] = ((Button)this.keyboardView.findViewById(R.id.digital_num_point));

        // Panels are set up after the buttons, the first configured panel is made visible, and
        // each panel view gets keyTouchListener.
        initTypeViews();
        updateTypeVisibility();
        tps = this.typeViews.keySet().iterator();
        while (tps.hasNext()) {
          Object tp = tps.next();
          View view = this.typeViews.get(tp);
          view.setOnTouchListener(this.keyTouchListener);
        }
      }
      else
      {
        int other = 0;
        int size;
        // Groups are parsed once and kept across keyboard rebuilds. other sums the codes, either
        // during this parse or from the cached groups on a rebuild.
        if (this.futuresGroups == null) {
          String value = WinnerApplication.getInstance().getConfigManager().getString("keyboard_futures");
          this.futuresGroups = new HashMap<>();
          // format: "group:code-code-...,group:code-..."
          String[] entries = value.split(",");
          for (int i = 0; i < entries.length; i++) {
            int start = entries[i].indexOf(":");
            if (start != -1) {
              String group = entries[i].substring(0, start);
              String[] codes = entries[i].substring(start + 1).split("-");
              List<String> futures = new ArrayList<>();
              for (int j = 0; j < codes.length; j++)
                futures.add(codes[j]);
              this.futuresGroups.put(group, futures);
              other += futures.size();
            }
          }
        } else {
          for (List<String> cached : this.futuresGroups.values())
            other += cached.size();
        }
        // The code slot count never drops below 40, so the control slots keep fixed places for
        // small configs. For example, 12 codes give an array of 59 with codes in 10-21, 22-49
        // empty, controls in 50-54 and 58, and 55-57 left null.
        this.futuresKeyCount = ((size = other > 40 ? other : 40));
        this.keyButtons = new Button[10 + size + 9];
        this.keyButtons[0] = ((Button)this.keyboardView.findViewById(R.id.futures_num_0));
        this.keyButtons[1] = ((Button)this.keyboardView.findViewById(R.id.futures_num_1));
        this.keyButtons[2] = ((Button)this.keyboardView.findViewById(R.id.futures_num_2));
        this.keyButtons[3] = ((Button)this.keyboardView.findViewById(R.id.futures_num_3));
        this.keyButtons[4] = ((Button)this.keyboardView.findViewById(R.id.futures_num_4));
        this.keyButtons[5] = ((Button)this.keyboardView.findViewById(R.id.futures_num_5));
        this.keyButtons[6] = ((Button)this.keyboardView.findViewById(R.id.futures_num_6));
        this.keyButtons[7] = ((Button)this.keyboardView.findViewById(R.id.futures_num_7));
        this.keyButtons[8] = ((Button)this.keyboardView.findViewById(R.id.futures_num_8));
        this.keyButtons[9] = ((Button)this.keyboardView.findViewById(R.id.futures_num_9));

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        p.weight = 1.0F;
        p.setMargins(5, 5, 5, 5);
        int k = 10;
        // Group keys "0" to "3" map to the dl, zz, sh and zj rows; a group missing from the config
        // leaves its rows empty.
        for (int i = 0; i < 4; i++) {
          LinearLayout layoutFirst = null; LinearLayout layoutSecond = null;
          int num = 0;
          List<String> futures = this.futuresGroups.get(String.valueOf(i));
          if (futures != null) {
            // more than five codes are split over two rows
            if (futures.size() > 5)
              num = (futures.size() + 1) / 2;
            else
              num = futures.size();
            switch (i) {
            case 1:
              layoutFirst = (LinearLayout)this.keyboardView.findViewById(R.id.linearLayout_futures_zz_first);
              layoutSecond = (LinearLayout)this.keyboardView.findViewById(R.id.linearLayout_futures_zz_second);
              break;
            case 2:
              layoutFirst = (LinearLayout)this.keyboardView.findViewById(R.id.linearLayout_futures_sh_first);
              layoutSecond = (LinearLayout)this.keyboardView.findViewById(R.id.linearLayout_futures_sh_second);
              break;
            case 3:
              layoutFirst = (LinearLayout)this.keyboardView.findViewById(R.id.linearLayout_futures_zj_first);
              layoutSecond = (LinearLayout)this.keyboardView.findViewById(R.id.linearLayout_futures_zj_second);
              break;
            default:
              layoutFirst = (LinearLayout)this.keyboardView.findViewById(R.id.linearLayout_futures_dl_first);
              layoutSecond = (LinearLayout)this.keyboardView.findViewById(R.id.linearLayout_futures_dl_second);
              break;
            }

            for (int j = 0; j < num; j++) {
              // Each code gets a new Button at the next free slot k, so slots are filled group by
              // group in index order.
              this.keyButtons[(k++)] = new Button(this.activity);
              this.keyButtons[(k - 1)].setText((CharSequence)futures.get(j));
              Drawable drawable = WinnerApplication.getInstance().getResources().getDrawable(R.layout.keyboard_but_a);
              this.keyButtons[(k - 1)].setBackgroundDrawable(drawable);
              layoutFirst.addView(this.keyButtons[(k - 1)], p);
            }
            for (int j = num; j < futures.size(); j++) {
              this.keyButtons[(k++)] = new Button(this.activity);
              this.keyButtons[(k - 1)].setText((CharSequence)futures.get(j));
              Drawable drawable = WinnerApplication.getInstance().getResources().getDrawable(R.layout.keyboard_but_a);
              this.keyButtons[(k - 1)].setBackgroundDrawable(drawable);
              layoutSecond.addView(this.keyButtons[(k - 1)], p);
            }
          }
        }
        // Exchange keys take the first four control slots and exit the fifth. Delete and ok are
        // held in their own fields rather than in the array, and the point key sits at the last
        // slot.
        this.keyButtons[(10 + this.futuresKeyCount)] = ((Button)this.keyboardView.findViewById(R.id.futures_name_dl));
        this.keyButtons[(10 + this.futuresKeyCount + 1)] = ((Button)this.keyboardView.findViewById(R.id.futures_name_zz));
        this.keyButtons[(10 + this.futuresKeyCount + 2)] = ((Button)this.keyboardView.findViewById(R.id.futures_name_sh));
        this.keyButtons[(10 + this.futuresKeyCount + 3)] = ((Button)this.keyboardView.findViewById(R.id.futures_name_zj));
        this.keyButtons[(10 + this.futuresKeyCount + 4)] = ((Button)this.keyboardView.findViewById(R.id.futures_exit));
        this.deleteButton = ((ImageButton)this.keyboardView.findViewById(R.id.futures_delete));
        this.okButton = ((ImageButton)this.keyboardView.findViewById(R.id.futures_ok));
        this.keyButtons[(10 + this.futuresKeyCount + 8)] = ((Button)this.keyboardView.findViewById(R.id.futures_point));
      }
    }
  }

  /**
   * Safe to call before any preview exists, since a null window is skipped.
   */
  final void dismissPreview() {
    if ((this.previewWindow != null) && (this.previewWindow.isShowing()))
      this.previewWindow.dismiss();
  }

  static void hideNumberPad(MySoftKeyBoard board) {
    board.keyboardView.findViewById(R.id.keyborad_id).setVisibility(View.GONE);
  }

  final void showNumberPad()
  {
    this.keyboardView.findViewById(R.id.keyborad_id).setVisibility(View.VISIBLE);
  }

  /**
   * Binds click listeners by slot. For the futures types, digits 0-9 insert text, dynamic code
   * keys at index 10 and above use futuresDigitClickListener, and empty slots are skipped. For the
   * other types, 0-50 and 63-72 insert text first, and the later calls then replace the listener
   * on 51 (space) and 52 (case switch).
   */
  private void bindKeyListeners() {
    int k;
    if ((this.keyboardType == 2) || (this.keyboardType == 3))
    {
      for (k = 0; k < 10 + this.futuresKeyCount; k++) {
        if (this.keyButtons[k] != null)
        {
          this.keyButtons[k].setOnClickListener(k >= 10 ? this.futuresDigitClickListener : this.digitClickListener);
        }
      }
      this.keyButtons[(10 + this.futuresKeyCount)].setOnClickListener(this.futuresNameListener);
      this.keyButtons[(10 + this.futuresKeyCount + 1)].setOnClickListener(this.futuresNameListener);
      this.keyButtons[(10 + this.futuresKeyCount + 2)].setOnClickListener(this.futuresNameListener);
      this.keyButtons[(10 + this.futuresKeyCount + 3)].setOnClickListener(this.futuresNameListener);
      this.keyButtons[(10 + this.futuresKeyCount + 4)].setOnClickListener(this.exitClickListener);
      this.deleteButton.setOnClickListener(this.deleteClickListener);
      this.deleteButton.setOnLongClickListener(this.longClickListener);
      this.okButton.setOnClickListener(this.enterClickListener);
      this.keyButtons[(10 + this.futuresKeyCount + 8)].setOnClickListener(this.searchClickListener);
      this.deleteButton.setOnTouchListener(this.keyBoardTouchListener);
      this.okButton.setOnTouchListener(this.keyBoardTouchListener);
    } else {
      for (k = 0; k <= 50; k++) {
        this.keyButtons[k].setOnClickListener(this.digitClickListener);
      }
      for (k = 63; k <= 72; k++)
        this.keyButtons[k].setOnClickListener(this.digitClickListener);
      this.keyButtons[51].setOnClickListener(this.spaceClickListener);
      this.keyButtons[52].setOnClickListener(this.switchCaseListener);
      this.keyButtons[61].setOnClickListener(this.digitClickListener);
      this.keyButtons[62].setOnClickListener(this.digitClickListener);
      this.keyButtons[73].setOnClickListener(this.digitClickListener);
      this.keyButtons[54].setOnClickListener(this.exitClickListener);
      this.keyButtons[58].setOnClickListener(this.exitClickListener);
      this.keyButtons[75].setOnClickListener(this.exitClickListener);
      this.keyButtons[78].setOnClickListener(this.digitClickListener);
      this.keyButtons[55].setOnClickListener(this.enterClickListener);
      this.keyButtons[59].setOnClickListener(this.enterClickListener);
      this.keyButtons[76].setOnClickListener(this.enterClickListener);
      this.keyButtons[56].setOnLongClickListener(this.longClickListener);
      this.keyButtons[60].setOnLongClickListener(this.longClickListener);
      this.keyButtons[56].setOnClickListener(this.deleteClickListener);
      this.keyButtons[60].setOnClickListener(this.deleteClickListener);
      this.keyButtons[77].setOnClickListener(this.deleteClickListener);
      this.keyButtons[77].setOnLongClickListener(this.longClickListener);
      this.keyButtons[53].setOnClickListener(this.numSwitchListener);
      this.keyButtons[57].setOnClickListener(this.numSwitchListener);
      this.keyButtons[74].setOnClickListener(this.numSwitchListener);
    }
    // Every non-null slot also gets the shared touch listener; delete and ok received it above
    // because they are not in the array.
    for (Button button : this.keyButtons) {
      if (button != null) {
        button.setOnTouchListener(this.keyBoardTouchListener);
      }
    }
  }

  /**
   * With searchTask set, only a delayed what=1 message is reposted, replacing any pending one.
   * Otherwise history keys are read from the end, so the newest comes first, unparsable keys are
   * skipped, and one batch query goes to searchHandler. If the history is empty, no request goes
   * out.
   */
  final void requestSearch() {
    if (this.searchTask != null) {
      this.searchHandler.removeMessages(1);
      Message msg = Message.obtain();
      msg.what = 1;
      msg.obj = Integer.valueOf(1);
      this.searchHandler.sendMessageDelayed(msg, 300L);
    } else {
      this.loading = true;
      this.searchResults.clear();
      ArrayList<String> result = ((WinnerApplication)this.activity.getApplication()).getPreferences().getHistoryStocks();
      ArrayList<FieldId> fields = new ArrayList<>();
      int codeSize;
      if ((result != null) && ((codeSize = result.size()) > 0)) {
        for (int i = codeSize - 1; i >= 0; i--) {
          FieldId field = StringUtils.parseStockKey(result.get(i));
          if (field != null) {
            fields.add(field);

            KeyItem item = new KeyItem(this);
            item.stock = field;
            this.searchResults.add(item);
          }
        }
        TradeRequests.sendBatchQuery(fields, new byte[] { 1 }, this.searchHandler, null);
      }
    }
  }

  /**
   * A no-op for the current type. Otherwise it must be called only after show() has built the
   * window, since keyboardWindow is dismissed without a null check. The next show() then inflates
   * the new layout.
   */
  public final void setKeyboardType(int type)
  {
    if (type == this.keyboardType)
      return;
    this.keyboardType = type;
    this.keyButtons = null;
    this.keyboardWindow.dismiss();
    this.keyboardWindow = null;
    initSizes();
  }

  /**
   * Switches to external-field mode: inputText will write into the focused EditText instead of the
   * keyboard's code field.
   */
  public final void bindEditText(EditText editText) {
    editText.setOnTouchListener(new EditFocusTouchListener(this));
    this.codeEditMode = false;
  }

  /**
   * Must be called before show() for resizing to work. The scroll view's params must be
   * LinearLayout.LayoutParams, and they are kept as the original for hide() to restore.
   */
  public final void attachScrollView(ScrollView scrollView) {
    this.scrollView = scrollView;
    this.scrollLayoutParams = ((LinearLayout.LayoutParams)scrollView.getLayoutParams());
  }

  public final boolean isShowing()
  {
    if (this.keyboardWindow == null) {
      return false;
    }
    return this.keyboardWindow.isShowing();
  }

  /**
   * Shrinks the host in one of three ways before showing the keyboard, then applies the new params
   * and starts the history search.
   */
  public final void show()
  {
    ViewGroup.LayoutParams layoutParams = null;
    if ((this.activity != null) && ((this.activity instanceof LoginActivity))) {
      // The original params are saved only when nothing is saved yet, so a repeated show() before
      // hide() leaves layoutParams null and does not resize again.
      if (this.frameLayoutParams == null) {
        this.frameLayoutParams = ((FrameLayout.LayoutParams)((AbstractActivity)this.activity).mainLayout.getLayoutParams());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.frameLayoutParams);
        params.height = this.layoutHeight;
        layoutParams = params;
      }
    }
    else if (((this.activity instanceof RepurchaseNormalEntrustPage)) || ((this.activity instanceof RepurchaseNormalAddActivity)))
    {
      // Repurchase pages have their existing params changed in place; hide() sets the height back
      // to MATCH_PARENT.
      layoutParams = (LinearLayout.LayoutParams)((AbstractActivity)this.activity).mainLayout.getLayoutParams();
      layoutParams.height = this.layoutHeight;
    } else {
      if (this.scrollView != null) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.scrollLayoutParams);
        params.height = this.layoutHeight;
        layoutParams = params;
      }
    }

    // Futures and option modes always ask for panel 1; other modes use the first configured panel
    // id.
    showKeyboard(((WinnerApplication.getInstance().getTaskManager().isFuturesMode()) || (WinnerApplication.getInstance().getTaskManager().isOptionMode())) ? 1 : Integer.valueOf(currentType()).intValue());
    if ((this.activity != null) && (((this.activity instanceof LoginActivity)) || ((this.activity instanceof RepurchaseNormalEntrustPage)) || ((this.activity instanceof RepurchaseNormalAddActivity)))) {
      if (layoutParams != null)
        ((AbstractActivity)this.activity).mainLayout.setLayoutParams(layoutParams);
    }
    else {
      // Hosts without an attached scroll view pass null here, which setScrollLayoutParams ignores.
      setScrollLayoutParams((LinearLayout.LayoutParams) layoutParams);
    }
    requestSearch();
  }

  private void setScrollLayoutParams(LinearLayout.LayoutParams pam) {
    if ((this.scrollView != null) && 
      (pam != null))
      this.scrollView.setLayoutParams(pam);
  }

  public final void dismiss()
  {
    try {
      // previewView is created together with previewWindow in showKeyPreview, so a non-null
      // previewView means the window exists.
      if ((this.previewView != null) && (this.previewWindow.isShowing()))
        this.previewWindow.dismiss();
      if ((this.keyboardWindow != null) && 
        (this.keyboardWindow.isShowing()))
        this.keyboardWindow.dismiss();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Undoes show(): dismisses both popups, restores the host layout, clears the code field and the
   * list adapter, and notifies the host.
   */
  public final void hide()
  {
    dismiss();
    // True for any host that is not a LoginActivity, including a null activity.
    boolean not_alive = (this.activity == null) || (!(this.activity instanceof LoginActivity));
    LinearLayout.LayoutParams layoutParams2;
    if (not_alive) {
      if (((this.activity instanceof RepurchaseNormalEntrustPage)) || ((this.activity instanceof RepurchaseNormalAddActivity))) {
        layoutParams2 = (LinearLayout.LayoutParams)((AbstractActivity)this.activity).mainLayout.getLayoutParams();
        layoutParams2.height = -1;
        ((AbstractActivity)this.activity).mainLayout.setLayoutParams(layoutParams2);
      }
      else {
        LinearLayout.LayoutParams layoutParams = null;
        if (this.scrollView != null) {
          layoutParams = new LinearLayout.LayoutParams(this.scrollLayoutParams);
          // A fresh copy of the params saved by attachScrollView, with their weight restored, so
          // the scroll view regains its original share of the space.
          layoutParams.weight = this.scrollLayoutParams.weight;
        }
        setScrollLayoutParams(layoutParams);
      }
    } else if (this.frameLayoutParams != null) {
      ((AbstractActivity)this.activity).mainLayout.setLayoutParams(this.frameLayoutParams);
      // Cleared so that the next show() saves the LoginActivity params again.
      this.frameLayoutParams = null;
    }

    if (this.codeEdit != null) {
      this.codeEdit.setText("");
    }
    if (this.stockListView != null) {
      this.stockListView.setAdapter(null);
    }

    try {
      // Hosts that are not AbstractActivity throw ClassCastException on the cast, which is caught
      // and ignored.
      if (this.activity != null)
        ((AbstractActivity)this.activity).onExitSoftBoard();
    }
    catch (ClassCastException localClassCastException)
    {
    }
  }

  /**
   * Runs on each show of a search screen, attaching a new text watcher and touch listener to the
   * code field of the current content view.
   */
  final void bindCodeEdit() {
    this.codeEdit = ((EditText)this.keyboardWindow.getContentView().findViewById(R.id.code_edit));
    this.codeEdit.addTextChangedListener(new CodeTextWatcher(this));
    this.codeEdit.setOnTouchListener(new EditFocusTouchListener(this));
  }
}
