/*
 * Button row coloured by entrust direction like SixInfoButtonViewBsName, but its button appears
 * only when cancel_flag is non-zero and entrust_amount is not zero.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.util.StringUtils;

public class SixInfoButtonViewBsNameForETF extends SixTradeButtonView{
	
	 public SixInfoButtonViewBsNameForETF(Context paramContext)
	  {
	    super(paramContext);
	  }

	   @Override
	  protected final void bindExtra(RecordRequest recordRequest)
	  {
	    super.bindExtra(recordRequest);
	    this.textColor = getColorFor(recordRequest, 0);
	  }
	   
	   @Override
	   protected final boolean shouldShowButton(DatasetPacket data)
	    {
	    	// bindButton sets the record index before this call. Non-numeric cancel_flag or
	    	// entrust_amount text makes valueOf throw NumberFormatException.
	    	return Integer.valueOf(data.getString("cancel_flag")) != 0
	    			&& !StringUtils.isZero(Float.valueOf(data.getString("entrust_amount")));
	    }

}
