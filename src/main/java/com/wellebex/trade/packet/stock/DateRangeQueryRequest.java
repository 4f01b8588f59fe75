/*
 * Builds a request with code 7750 that carries the common session and account fields plus
 * begin_date and end_date columns for a date range. Each value goes into the inherited dataSet as
 * a string column, and the first setter called creates the single row that later setters reuse.
 * Every setter does nothing when dataSet is null. The getters return "" in that case.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

public final class DateRangeQueryRequest extends TradeRequest {
  public DateRangeQueryRequest() {
    // The code 7750 goes to the TradeRequest constructor, and it is the only difference in
    // construction from the sibling request classes.
    super(7750);
  }

  @Override
  public final void setExchangeType(String exchange_type) {
    // This braceless guard behaves the same as the braced guards further down: a null dataSet
    // makes the call a no-op.
    if (dataSet == null)
      return;

    dataSet.addColumn("exchange_type");
    // A row is appended only when the set is empty, so for example setExchangeType followed by
    // setBeginDate leaves one row holding both values.
    if (dataSet.getRowCount() == 0)
      dataSet.appendRow();

    dataSet.putString("exchange_type", exchange_type);
  }

  @Override
  public final void setSessionNo(String sessionNo) {
    if (dataSet == null)
      return;

    dataSet.addColumn("SessionNo");
    if (dataSet.getRowCount() == 0)
      dataSet.appendRow();

    dataSet.putString("SessionNo", sessionNo);
  }

  @Override
  public final String getFundAccount() {
    // The ternary form does the same as the if/else getters elsewhere: it reads fund_account, or
    // gives "" without a dataSet.
    return dataSet != null ? dataSet.getString("fund_account") : "";
  }

  /**
   * setBeginDate is new to this class and overrides nothing. The string is stored exactly as
   * given, with no date format check here.
   */
  public final void setBeginDate(String beginDate) {
    if (dataSet == null)
      return;

    dataSet.addColumn("begin_date");
    if (dataSet.getRowCount() == 0)
      dataSet.appendRow();

    dataSet.putString("begin_date", beginDate);
  }

  /**
   * setEndDate pairs with setBeginDate. Both values land in the same row whichever is called
   * first, because only the first call appends a row.
   */
  public final void setEndDate(String endDate) {
    if (dataSet == null)
      return;

    dataSet.addColumn("end_date");
    if (dataSet.getRowCount() == 0)
      dataSet.appendRow();

    dataSet.putString("end_date", endDate);
  }

    @Override
    public final void setBranchNo(String userBranch)
    {
  	  if (dataSet==null) {
		    return;
		}
		dataSet.addColumn("branch_no");
		if (dataSet.getRowCount()==0) {
		    dataSet.appendRow();
		}
		dataSet.putString("branch_no", userBranch);
    }

    @Override
    public final void setClientId(String userId)
    {
  	  if (dataSet==null) {
		    return;
		}
		dataSet.addColumn("client_id");
		if (dataSet.getRowCount()==0) {
		    dataSet.appendRow();
		}
		dataSet.putString("client_id", userId);
    }

    @Override
    public final void setEntrustSafety(String safeI)
    {
  	  if (dataSet==null) {
		    return;
		}
		dataSet.addColumn("entrust_safety");
		if (dataSet.getRowCount()==0) {
		    dataSet.appendRow();
		}
		dataSet.putString("entrust_safety", safeI);
    }

    @Override
    public final void setFundAccount(String account)
    {
  	  if (dataSet==null) {
		    return;
		}
		dataSet.addColumn("fund_account");
		if (dataSet.getRowCount()==0) {
		    dataSet.appendRow();
		}
		dataSet.putString("fund_account", account);
    }

    @Override
    public final String getClientId()
    {
    	if (dataSet!=null) {
    	    return dataSet.getString("client_id");
    	}
    	return "";
    }

    @Override
    public final void setOpEntrustWay(String entrustWay)
    {
  	  if (dataSet==null) {
		    return;
		}
		dataSet.addColumn("op_entrust_way");
		if (dataSet.getRowCount()==0) {
		    dataSet.appendRow();
		}
		dataSet.putString("op_entrust_way", entrustWay);
    }

    @Override
    public final void setOpStation(String opStation)
    {
  	  if (dataSet==null) {
		    return;
		}
		dataSet.addColumn("op_station");
		if (dataSet.getRowCount()==0) {
		    dataSet.appendRow();
		}
		dataSet.putString("op_station", opStation);
    }

    @Override
    public final void setPassword(String password)
    {
  	  if (dataSet==null) {
		    return;
		}
		dataSet.addColumn("password");
		if (dataSet.getRowCount()==0) {
		    dataSet.appendRow();
		}
		dataSet.putString("password", password);
    }
}
