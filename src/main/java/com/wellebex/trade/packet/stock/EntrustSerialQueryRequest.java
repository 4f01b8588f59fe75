/*
 * Builds a request with code 7706 that carries filter fields such as entrust_date, end_date,
 * qrp_change_type, stock_account, stock_code, entrust_no and serial_no next to the common account
 * fields. Within this class, a column is added only when its setter is called, so callers choose
 * which filters the dataSet holds. The first setter called appends the one row the others reuse.
 * Every setter is a no-op when dataSet is null, and getErrorInfo returns "" in that case.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

public final class EntrustSerialQueryRequest extends TradeRequest
{
    public EntrustSerialQueryRequest()
    {
        // The code 7706 goes to the TradeRequest constructor and identifies this request among its
        // siblings.
        super(7706);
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
     * setEndDate stores end_date as given, with no format check. If dataSet is null the value is
     * dropped without notice.
     */
    public final void setEndDate(String end_date) {
        if (dataSet==null) {
            return;
        }
        dataSet.addColumn("end_date");
        if (dataSet.getRowCount()==0) {
            dataSet.appendRow();
        }
        dataSet.putString("end_date",end_date);
    }

    /**
     * getErrorInfo reads error_info from this request's own dataSet. No setter here writes it, so
     * it returns whatever the dataSet already holds under that name.
     */
    @Override
    public final String getErrorInfo() {
        if( dataSet!=null ) {
            return dataSet.getString("error_info");
        }
        return "";
    }

    /**
     * setEntrustDate is independent of setEndDate. Either can be set without the other, and each
     * adds its own column to the one shared row.
     */
    public final void setEntrustDate(String entrust_date) {
        if (dataSet==null) {
            return;
        }
        dataSet.addColumn("entrust_date");
        if (dataSet.getRowCount()==0) {
            dataSet.appendRow();
        }
        dataSet.putString("entrust_date",entrust_date);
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

    /**
     * The qrp_change_type value is written through the same guard, add-column and append-if-empty
     * steps as every other field.
     */
    public final void setQrpChangeType(String qrp_change_type)
    {
  	  if (dataSet==null) {
		    return;
		}
		dataSet.addColumn("qrp_change_type");
		if (dataSet.getRowCount()==0) {
		    dataSet.appendRow();
		}
		dataSet.putString("qrp_change_type", qrp_change_type);
    }

    public final void setStockAccount(String stock_account)
    {
  	  if (dataSet==null) {
		    return;
		}
		dataSet.addColumn("stock_account");
		if (dataSet.getRowCount()==0) {
		    dataSet.appendRow();
		}
		dataSet.putString("stock_account", stock_account);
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

    /**
     * The entrust_no value is written as a string into the shared row.
     */
    public final void setEntrustNo(String entrust_no)
    {
  	  if (dataSet==null) {
		    return;
		}
		dataSet.addColumn("entrust_no");
		if (dataSet.getRowCount()==0) {
		    dataSet.appendRow();
		}
		dataSet.putString("entrust_no", entrust_no);
    }

    /**
     * setSerialNo is the last filter setter. Like the rest, it adds a row only if no setter has
     * created one yet.
     */
    public final void setSerialNo(String serial_no)
    {
  	  if (dataSet==null) {
		    return;
		}
		dataSet.addColumn("serial_no");
		if (dataSet.getRowCount()==0) {
		    dataSet.appendRow();
		}
		dataSet.putString("serial_no", serial_no);
    }
}
