/*
 * A two-tab panel that switches between a TradeFenshiView chart and a position list. Construction
 * inflates the layout, sends both tab buttons to one PositionViewClickListener and the chart, list
 * and list container to ChiCangTouchListener instances, then opens the position tab, which queries
 * positions with the response going to ChiCangMessageHandler. handleTouch passes events to a
 * GestureDetector driven by ChiCangGestureListener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

public class TradeFenshiChiCangView extends LinearLayout {

	ImageButton fenshiTab;
	ImageButton chicangTab;
	TextView tabTitles[];
	private OnClickListener tabClickListener;

	{
		tabClickListener = new PositionViewClickListener(this);
	}
	
	public TradeFenshiChiCangView(final Context context) {
		super(context);

		init();
	}

	public TradeFenshiChiCangView(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	private void init() {
		// Full width, content height and weight 0 within a parent LinearLayout.
		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0));
		inflate(getContext(), R.layout.trade_chicang_fenshi_item, this);

		fenshiTab = (ImageButton) findViewById(R.id.fenshi_tab);
		fenshiTab.setOnClickListener(tabClickListener);
		chicangTab = (ImageButton) findViewById(R.id.chicang_tab);
		chicangTab.setOnClickListener(tabClickListener);
        chicangList = (ListView)findViewById(R.id.chicang_lie_biao);
        chicangLayout = (LinearLayout)findViewById(R.id.chicang_linearlayout);

		tabTitles = new TextView[3];
		tabTitles[0] = (TextView)findViewById(R.id.leftview);
		tabTitles[1] = (TextView)findViewById(R.id.centerview);
		tabTitles[2] = (TextView)findViewById(R.id.rightview);

		fenshiView = (TradeFenshiView) findViewById(R.id.fenshi_view);
		fenshiView.setOnTouchListener(new ChiCangTouchListener(this));
		chicangLayout.setOnTouchListener(new ChiCangTouchListener(this));
		chicangList.setOnTouchListener(new ChiCangTouchListener(this));
		

		// gestureListener and dataListener are field initializers, so both are set before any
		// constructor calls init.
		gestureDetector=new GestureDetector(getContext(),gestureListener);
		
		// Opens on the position tab, so building the view already sends a position query.
		showChicang();
	}

	public static void showMessage(String mess) {
		StringUtils.showToast(mess);
	}

	TradeFenshiView fenshiView;
	LinearLayout chicangLayout;
	ListView chicangList;
	TradeItemAdapter adapter;
	
	final void showChicang() {
		// Every call sends a new query through requestChiCang.
		chicangLayout.setVisibility(View.VISIBLE);
		fenshiView.setVisibility(View.GONE);
		fenshiTab.setBackgroundResource(R.drawable.btn_radio_off_main);
		chicangTab.setBackgroundResource(R.drawable.btn_radio_on_main);
		requestChiCang();
	}

	// 切换到分时页
	static void showFenshi(TradeFenshiChiCangView view) {
		// Unlike showChicang, switching to the chart sends no request.
		view.chicangLayout.setVisibility(View.GONE);
		view.fenshiView.setVisibility(View.VISIBLE);
		view.fenshiTab.setBackgroundResource(R.drawable.btn_radio_on);
		view.chicangTab.setBackgroundResource(R.drawable.btn_radio_off);
	}

	void requestChiCang() {

        // optType is 3 when the current session is at the tertiary level and 1 otherwise, so
        // optEnabled is true only in the first case; with no current session the query is sent
        // with false.
        int optType = 1;
        boolean optEnabled = false;
        if(WinnerApplication.getInstance().getCacheManager().getCurrentSession() != null){
               optType = WinnerApplication.getInstance().getCacheManager().getCurrentSession().isTertiaryLevel() ? 3 : 1;
        }
          if(optType !=  1){
              if(optType ==  3){
                     optEnabled = true;
              }
          }
 
         TradeRequests. queryPositionRequest(dataListener, null,optEnabled);
		
		
	}
	
	private DataResponseHandler dataListener = new ChiCangMessageHandler(this);
	
	
	protected GestureDetector gestureDetector;
	protected GestureDetector.OnGestureListener gestureListener = new ChiCangGestureListener(this);
	
	public final boolean handleTouch(MotionEvent event){
		// Returns false without consulting the detector when the Eclair SDK check fails or no
		// detector exists.
		if(!TradeStrings.sdkAtLeastEclair || gestureDetector == null){
			return false;
		}
		return gestureDetector.onTouchEvent(event);
	}
}
