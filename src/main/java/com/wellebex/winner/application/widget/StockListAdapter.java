/*
 * Callback contract that receives a list of security quotes, a list of field ids and a count.
 */
package com.wellebex.winner.application.widget;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.cache.SecurityQuote;

import java.util.ArrayList;
import java.util.List;

public abstract interface StockListAdapter
{
  public abstract void onResult(List<SecurityQuote> quotes, ArrayList<FieldId> fields, int count);
}
