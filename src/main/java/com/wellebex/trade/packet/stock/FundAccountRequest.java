/*
 * Builds a request with code 7727 that stores session, branch, account and operator fields as
 * string columns in a single row of the inherited dataSet. Setters skip the write when dataSet is
 * null and append a row only when the set is empty. getFundAccount and getClientId read columns
 * back, or return "" without a dataSet. No setter in this class writes client_id, so that getter
 * depends on how the dataSet was filled.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

public final class FundAccountRequest extends TradeRequest
{
    public FundAccountRequest()
    {
        // The code 7727 is passed to TradeRequest, and it is the only constructor argument this
        // class supplies.
        super(7727);
    }

    @Override
    public final void setExchangeType(String exchange_type) {
        if (dataSet==null) {
            return;
        }
        dataSet.addColumn("exchange_type");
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

    /**
     * getFundAccount returns the fund_account value written by setFundAccount, or "" when dataSet
     * is null.
     */
    @Override
    public final String getFundAccount() 
    {
    	if (dataSet!=null) {
    	    return dataSet.getString("fund_account");
    	}
    	return "";
    }

    @Override
    public final void setBranchNo(String userBranch)
    {
  	  // When dataSet is null, the branch number is discarded and the method returns without error.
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

    /**
     * This class overrides no client_id setter, so getClientId returns only what the dataSet
     * already holds in that column.
     */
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
