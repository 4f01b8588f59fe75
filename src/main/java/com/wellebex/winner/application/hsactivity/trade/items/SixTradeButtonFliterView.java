/*
 * Button row that hides its button when the current record's value under filterKey also appears in
 * the query dataset given to setQuery. With no query or an empty key, the button always shows.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.protocol.message.DatasetPacket;

public class SixTradeButtonFliterView extends SixTradeButtonView
{
  private String filterKey = "";
  public DatasetPacket query;

  public SixTradeButtonFliterView(Context context)
  {
    super(context);
  }

  public final void setQuery(DatasetPacket query,String filterKey){
	  this.query = query;
	  this.filterKey = filterKey;
  }
  
  @Override
  protected final boolean shouldShowButton(DatasetPacket data)
  { 
	 String key = data.getString(filterKey);
	 boolean existed = false;
     if(!TextUtils.isEmpty(key) && query != null){
    	 // The scan moves query with moveNext, so its position changes on every bind; a null field
    	 // value in query never matches.
    	 query.clearRecords();
    	 while(query.moveNext()){
    		 String currentKey = query.getString(filterKey);
    		 if(currentKey != null && currentKey.equals(key)){
    		    existed = true;
    		    break;
    		 }
    	 }
     }
     return !existed;
  }
}
