/*
 * Builds a trade request fixed to code 7720 whose fields are written as named string columns into
 * the inherited dataSet. Every setter follows one pattern: return silently if dataSet is null,
 * register the column, create the first row only while the set is empty, then store the value.
 * Getters read a column back, or give an empty string when there is no dataSet. Setters may run in
 * any order, because whichever runs first creates the row the others reuse.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

public final class AccountInfoRequest extends TradeRequest {
    public AccountInfoRequest()
    {
        // The code 7720 goes to the TradeRequest constructor, and it is the only thing that tells
        // this request apart from its sibling classes.
        super(7720);
    }

    @Override
    public final void setExchangeType(String exchange_type) {
        // A null dataSet turns every setter into a no-op, so a value set before the dataSet exists
        // is dropped without any error.
        if (dataSet==null) {
            return;
        }
        dataSet.addColumn("exchange_type");
        // A row is appended only at a row count of zero, so all fields share one row and repeated
        // setter calls never add rows.
        if (dataSet.getRowCount()==0) {
            dataSet.appendRow();
        }
        dataSet.putString("exchange_type",exchange_type);
    }

    @Override
    public final void setSessionNo(String sessionNo) {
        if (dataSet==null) {
            return;
        }
        dataSet.addColumn("SessionNo");
        if (dataSet.getRowCount()==0) {
            dataSet.appendRow();
        }
        dataSet.putString("SessionNo",sessionNo);
    }

    @Override
    public final String getFundAccount() 
    {
    	// The getter returns an empty string rather than null when there is no dataSet, so callers
    	// can compare the result directly.
    	if (dataSet!=null) {
    	    return dataSet.getString("fund_account");
    	}
    	return "";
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
