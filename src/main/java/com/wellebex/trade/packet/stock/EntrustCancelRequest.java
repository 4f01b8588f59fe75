/*
 * Builds a request with code 7703 whose entrust_no and stock_account columns name an order,
 * alongside the common account and session fields. Every setter writes a string column into the
 * inherited dataSet, and only the first setter to run appends a row. If dataSet is null, setters
 * do nothing and getErrorInfo returns "". getErrorInfo reads error_info from this same dataSet, so
 * it can only return what has been stored in that column.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

public final class EntrustCancelRequest extends TradeRequest
{
    public EntrustCancelRequest()
    {
        // The code 7703 is handed to TradeRequest, and it is the only constructor argument this
        // class supplies.
        super(7703);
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
     * setStockAccount is not an override. Like the other setters, it skips the write when dataSet
     * is null and otherwise shares the single row.
     */
    public final void setStockAccount(String stock_account) {
        if (dataSet==null) {
            return;
        }
        dataSet.addColumn("stock_account");
        if (dataSet.getRowCount()==0) {
            dataSet.appendRow();
        }
        dataSet.putString("stock_account",stock_account);
    }

    /**
     * getErrorInfo reads error_info from this object's own dataSet. No setter in this class writes
     * that column, so the result depends on how the dataSet was filled.
     */
    @Override
    public final String getErrorInfo() {
        if( dataSet!=null ) {
            return dataSet.getString("error_info");
        }
        return "";
    }

    /**
     * The entrust_no value is passed through as a string unchanged. If a caller sets it twice, the
     * second putString targets the same row and column.
     */
    public final void setEntrustNo(String entrust_no) {
        if (dataSet==null) {
            return;
        }
        dataSet.addColumn("entrust_no");
        if (dataSet.getRowCount()==0) {
            dataSet.appendRow();
        }
        dataSet.putString("entrust_no",entrust_no);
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
 /**
   * 设置密码
   * @param password String
   */
  @Override
  public final void setPassword(String password) {
    // This guard is written braceless, but it behaves like the others: a null dataSet means the
    // password is not stored.
    if (dataSet == null)
      return;

    dataSet.addColumn("password");
    // As in every setter, a row is created only when none exists, so the password shares the row
    // holding the other fields.
    if (dataSet.getRowCount() == 0)
      dataSet.appendRow();

    dataSet.putString("password", password);
  }
}
