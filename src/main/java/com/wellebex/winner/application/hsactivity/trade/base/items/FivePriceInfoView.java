/*
 * Shows a five-level buy and sell table of prices and amounts, plus two optional limit rows, with
 * every cell starting as "--". Quote updates from updateDetail are posted to a Handler made with
 * the view, so FivePriceUpdater runs on the thread that built the view; reset, updateStock and
 * updateQuote do nothing. All ten level rows and both limit rows report clicks to one
 * PriceRowClickListener built from this view. showLimitRows turns normalMode off, which switches
 * the color rule used by priceColor.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateDetailUpdateCallback;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;

/**
 * 买卖五档
 */

public class FivePriceInfoView extends FrameLayout implements
        ColligateDetailUpdateCallback {

    Context context;
    
    /**
     * Buy price cells; bindViews tags each with Integer 2.
     */
    TextView buy1PriceTv;
      TextView buy2PriceTv;
      TextView buy3PriceTv;
      TextView buy4PriceTv;
      TextView buy5PriceTv;

      /**
       * Sell price cells, tagged Integer 1.
       */
      TextView sell1PriceTv;
      TextView sell2PriceTv;
      TextView sell3PriceTv;
      TextView sell4PriceTv;
      TextView sell5PriceTv;
      
      /**
       * Amount cells carry no tag; showLimitRows recolors all ten.
       */
      TextView buy1AmountTv;
      TextView buy2AmountTv;
      TextView buy3AmountTv;
      TextView buy4AmountTv;
      TextView buy5AmountTv;

      TextView sell1AmountTv;
      TextView sell2AmountTv;
      TextView sell3AmountTv;
      TextView sell4AmountTv;
      TextView sell5AmountTv;
      /**
       * Limit rows: shown by showLimitRows, hidden by hideLimitRows, and clickable like the level
       * rows.
       */
      private TableRow upperTr;
      private TableRow lowerTr;
      /**
       * Limit price cells are tagged with the String "0", not an Integer, so an equals test
       * against 1 or 2 never matches them.
       */
      TextView upperPriceTv;
      /**
       * Label views beside the limit prices, written by setLimitText.
       */
      private TextView upperPriceWenziTv;
      TextView lowerPriceTv;
      private TextView lowerPriceWenziTv;
      private View limitSplit;
      /**
       * Starts true; showLimitRows sets it false and hideLimitRows does not set it back.
       */
      boolean normalMode = true;
      PriceSelectListener priceListener;
      private OnClickListener rowClickListener;
      
 	  /**
 	   * This callback and the next two have empty bodies; only updateDetail changes the table.
 	   */
 	  @Override
 	  public final void reset() {

 	  }

 		@Override
 		public final void updateStock(SecurityQuote q) {

 		}

 		@Override
 		public final void updateQuote(SecurityQuote q, HoldingMessage  data) {

 		}

	  /**
	   * Posting instead of writing the cells here moves the work onto the handler's thread, and
	   * successive updates run in the order they were posted.
	   */
	  @Override
      public final void updateDetail(final SecurityQuote q, RealtimeQuote realTime) {
  		handler.post(new FivePriceUpdater(this, realTime, q));
  	  }

	  public FivePriceInfoView(Context context) {
          super(context);
          // Each constructor stores the context and inflates, so the cells exist however the view
          // is created, in code or from XML.
          this.context = context;
          inflateLayout();
      }

      public FivePriceInfoView(Context context, AttributeSet attrs) {
          super(context, attrs);
          this.context = context;
          inflateLayout();
      }

      public FivePriceInfoView(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);
          this.context = context;
          inflateLayout();
      }
      {
    	  rowClickListener = new PriceRowClickListener(this);
      }

      // 价格显示颜色，取决于当前是否为普通模式
      final int priceColor(float price, float base) {
          // Picks between the two ColorUtils rules by normalMode, so the same price and base can
          // color differently after showLimitRows.
          return normalMode ? ColorUtils.getPriceColor(price, base) : ColorUtils.calcColor(price, base);
      }
      
      private void inflateLayout() {
          // The table is attached to this view before bindViews, whose findViewById lookups would
          // otherwise return null and fail on the first setOnClickListener.
          inflate(getContext(),
        		  R.layout.trade_five_sellbuy_table,
                  this);
          bindViews();
      }

  	/**
  	 * Made during field initialization, so it binds to the Looper of the constructing thread;
  	 * building the view on a thread without a Looper throws.
  	 */
  	Handler handler = new Handler();
      private void bindViews() {
     	   // All twelve rows share rowClickListener, which the instance initializer has already
     	   // set.
     	   findViewById(R.id.sell5_tr).setOnClickListener(rowClickListener);
          findViewById(R.id.sell4_tr).setOnClickListener(rowClickListener);
          findViewById(R.id.sell3_tr).setOnClickListener(rowClickListener);
          findViewById(R.id.sell2_tr).setOnClickListener(rowClickListener);
          findViewById(R.id.sell1_tr).setOnClickListener(rowClickListener);
          findViewById(R.id.buy1_tr).setOnClickListener(rowClickListener);
          findViewById(R.id.buy2_tr).setOnClickListener(rowClickListener);
          findViewById(R.id.buy3_tr).setOnClickListener(rowClickListener);
          findViewById(R.id.buy4_tr).setOnClickListener(rowClickListener);
          findViewById(R.id.buy5_tr).setOnClickListener(rowClickListener);
          
          buy1PriceTv  = (TextView) findViewById(R.id.buy1_price_tv);
          buy1PriceTv.setTag(2);
          buy2PriceTv  = (TextView) findViewById(R.id.buy2_price_tv);
          buy2PriceTv.setTag(2);
          buy3PriceTv  = (TextView) findViewById(R.id.buy3_price_tv);
          buy3PriceTv.setTag(2);
          buy4PriceTv  = (TextView) findViewById(R.id.buy4_price_tv);
          buy4PriceTv.setTag(2);
          buy5PriceTv  = (TextView) findViewById(R.id.buy5_price_tv);
          buy5PriceTv.setTag(2);
          buy1PriceTv.setText("--");buy2PriceTv.setText("--");buy3PriceTv.setText("--");buy4PriceTv.setText("--");buy5PriceTv.setText("--");
          
          sell1PriceTv   = (TextView) findViewById(R.id.sell1_price_tv);
          sell1PriceTv.setTag(1);
          sell2PriceTv   = (TextView) findViewById(R.id.sell2_price_tv);
          sell2PriceTv.setTag(1);
          sell3PriceTv   = (TextView) findViewById(R.id.sell3_price_tv);
          sell3PriceTv.setTag(1);
          sell4PriceTv   = (TextView) findViewById(R.id.sell4_price_tv);
          sell4PriceTv.setTag(1);
          sell5PriceTv   = (TextView) findViewById(R.id.sell5_price_tv);
          sell5PriceTv.setTag(1);
          sell1PriceTv.setText("--");sell2PriceTv.setText("--");sell3PriceTv.setText("--");sell4PriceTv.setText("--");sell5PriceTv.setText("--");
          
          buy1AmountTv = (TextView) findViewById(R.id.buy1_amount_tv);
          buy2AmountTv = (TextView) findViewById(R.id.buy2_amount_tv);
          buy3AmountTv = (TextView) findViewById(R.id.buy3_amount_tv);
          buy4AmountTv = (TextView) findViewById(R.id.buy4_amount_tv);
          buy5AmountTv = (TextView) findViewById(R.id.buy5_amount_tv);
          buy1AmountTv.setText("--");buy2AmountTv.setText("--");buy3AmountTv.setText("--");
          buy4AmountTv.setText("--");buy5AmountTv.setText("--");
          
          sell1AmountTv  = (TextView) findViewById(R.id.sell1_amount_tv);
          sell2AmountTv  = (TextView) findViewById(R.id.sell2_amount_tv);
          sell3AmountTv  = (TextView) findViewById(R.id.sell3_amount_tv);
          sell4AmountTv  = (TextView) findViewById(R.id.sell4_amount_tv);
          sell5AmountTv  = (TextView) findViewById(R.id.sell5_amount_tv);
          sell1AmountTv.setText("--");sell2AmountTv.setText("--");sell3AmountTv.setText("--");sell4AmountTv.setText("--");sell5AmountTv.setText("--"); 
          
          upperTr = (TableRow) findViewById(R.id.upper_tr);
          lowerTr = (TableRow) findViewById(R.id.lowwer_tr);
          upperTr.setOnClickListener(rowClickListener);
          lowerTr.setOnClickListener(rowClickListener);
          upperPriceTv  = (TextView) findViewById(R.id.upper_price_tv);
          lowerPriceTv  = (TextView) findViewById(R.id.lowwer_price_tv);
          upperPriceTv.setTag("0");
          lowerPriceTv.setTag("0");
          limitSplit = findViewById(R.id.limit_split);
          upperPriceWenziTv =  (TextView) findViewById(R.id.upper_price_wenzi_tv);
          lowerPriceWenziTv =  (TextView) findViewById(R.id.lowwer_price_wenzi_tv);
      }

      /**
       * Paints all ten amount cells in the light yellow background color, shows both limit rows
       * and their divider, and leaves normalMode false from here on.
       */
      public final void showLimitRows(){
    	  
    	  normalMode = false;
    	  
  		int color =ColorUtils.getColor(R.color.light_background_yellow);
    	  
    	  buy1AmountTv.setTextColor(color);
    	  buy2AmountTv.setTextColor(color);
    	  buy3AmountTv.setTextColor(color);
    	  buy4AmountTv.setTextColor(color);
    	  buy5AmountTv.setTextColor(color);

    	  sell1AmountTv.setTextColor(color);
    	  sell2AmountTv.setTextColor(color);
    	  sell3AmountTv.setTextColor(color);
    	  sell4AmountTv.setTextColor(color);
    	  sell5AmountTv.setTextColor(color);

    	  upperTr.setVisibility(TableRow.VISIBLE);
    	  lowerTr.setVisibility(TableRow.VISIBLE);
    	  limitSplit.setVisibility(View.VISIBLE);
      }

      public final void hideLimitRows(){
    	  // Undoes only the row visibility of showLimitRows; the amount colors and normalMode stay
    	  // as that method left them.
    	  if(upperTr != null){
        	  upperTr.setVisibility(TableRow.GONE);
    	  }
    	  if(lowerTr != null){
    		  lowerTr.setVisibility(TableRow.GONE);
    	  }
      }

      public final void setPriceListener(PriceSelectListener listener){
    	  this.priceListener = listener;
      }

	public final void postLimitText(final String upper,  final String lower){
		// TitleTextUpdater goes on the same handler queue as quote updates, so limit text and
		// quotes are applied in posting order.
		handler.post(new TitleTextUpdater(this, upper, lower));
	  }
	
	/**
	 * The values of the two limit rows, which the HK pages use for the current price and the
	 * previous close; posted as postLimitText is, so they follow the limits a page posted before.
	 */
	public final void setPriceValues(String upper, String lower) {
		postLimitText(upper, lower);
	}

	public final void setLimitText(String upper, String lower) {
		// Writes the labels directly, so it must run on the view's thread; postLimitText is the
		// queued path.
		if(upperPriceWenziTv != null){
			upperPriceWenziTv.setText(upper);
		}
		if(lowerPriceWenziTv != null){
			lowerPriceWenziTv.setText(lower);
		}
	}

	public final void resetPrices() {
	    // Resets every price and amount cell, including both limit prices, to "--" right away;
	    // tags, colors and the limit labels are untouched.
	    buy1PriceTv.setText("--");buy2PriceTv.setText("--");buy3PriceTv.setText("--");buy4PriceTv.setText("--");buy5PriceTv.setText("--");
	    sell1PriceTv.setText("--");sell2PriceTv.setText("--");sell3PriceTv.setText("--");sell4PriceTv.setText("--");sell5PriceTv.setText("--");

	    buy1AmountTv.setText("--");buy2AmountTv.setText("--");buy3AmountTv.setText("--");buy4AmountTv.setText("--");buy5AmountTv.setText("--");
	    sell1AmountTv.setText("--");sell2AmountTv.setText("--");sell3AmountTv.setText("--");sell4AmountTv.setText("--");sell5AmountTv.setText("--");

	    upperPriceTv.setText("--"); lowerPriceTv.setText("--");
	}

}
