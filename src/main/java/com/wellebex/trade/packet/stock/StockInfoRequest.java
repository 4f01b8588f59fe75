/*
 * Builds a request with code 7700 for looking up a stock. It carries stock_code, exchange_type and
 * the common account fields, and it can be created empty or from a byte buffer. Setters store
 * strings in one row of the inherited dataSet and do nothing if dataSet is null. Getters read
 * stock_code, exchange_type, appterm_date_flag, buy_flag, end_date_flag and stock_name, returning
 * "" without a dataSet. No setter in this class writes the last four of these, so they reflect
 * whatever the dataSet already holds.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

public final class StockInfoRequest extends TradeRequest
{

    public StockInfoRequest()
    {
        // The no-argument constructor passes code 7700 to TradeRequest.
        super(7700);
    }

    /**
     * In the buffer constructor, TradeRequest is built from the bytes first, because super must
     * come first in Java, and then the return code is set to 7700.
     */
    public StockInfoRequest(byte[] buffer)
    {
        super(buffer);
        // Setting the return code after super means 7700 is the value the object carries once
        // construction ends.
        this.setReturnCode(7700);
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
     * setStockCode is the field this class adds to the common ones. It follows the same guard,
     * add-column and append-if-empty steps.
     */
    public final void setStockCode(String stock_code)
    {
  	  if (dataSet==null) {
		    return;
		}
		dataSet.addColumn("stock_code");
		if (dataSet.getRowCount()==0) {
		    dataSet.appendRow();
		}
		dataSet.putString("stock_code", stock_code);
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

    /**
     * getExchangeType reads back the exchange_type column written by setExchangeType, or ""
     * without a dataSet.
     */
    public final String getExchangeType() 
    {
    	if (dataSet!=null) {
    	    return dataSet.getString("exchange_type");
    	}
    	return "";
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

    /**
     * getStockCode reads back the stock_code column written by setStockCode, or "" when dataSet is
     * null.
     */
    public final String getStockCode() 
    {
    	if (dataSet!=null) {
    	    return dataSet.getString("stock_code");
    	}
    	return "";
    }

    /**
     * No setter in this class writes appterm_date_flag. The getter returns whatever the dataSet
     * holds in that column.
     */
    public final String getAppTermDateFlag()
    {
    	if (dataSet!=null) {
    	    return dataSet.getString("appterm_date_flag");
    	}
    	return "";
    }

    /**
     * The buy_flag getter, like the other flag getters, has no matching setter here and returns ""
     * when dataSet is null.
     */
    public final String getBuyFlag()
    {
    	if (dataSet!=null) {
    	    return dataSet.getString("buy_flag");
    	}
    	return "";
    }

    public final String getEndDateFlag()
    {
    	if (dataSet!=null) {
    	    return dataSet.getString("end_date_flag");
    	}
    	return "";
    }

    /**
     * getStockName reads stock_name, which no setter in this class writes, so its value depends on
     * how the dataSet was filled.
     */
    public final String getStockName()
    {
    	if (dataSet!=null) {
    	    return dataSet.getString("stock_name");
    	}
    	return "";
    }
}
