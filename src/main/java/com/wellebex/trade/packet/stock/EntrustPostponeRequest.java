/*
 * Builds a request with code 7702 that carries order fields such as end_date, entrust_amount,
 * entrust_balance, postpone_flag, stock_account and stock_code along with the common account
 * fields. It can be created empty, or from a byte buffer given to TradeRequest, after which the
 * return code is set to 7702. Setters store strings in the inherited dataSet's single row, and
 * they do nothing if dataSet is null. getErrorInfo and getEntrustNo read columns that no setter
 * here writes, so their values depend on how the dataSet was filled.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

public final class EntrustPostponeRequest extends TradeRequest
{
    public EntrustPostponeRequest()
    {
        // The no-argument constructor passes code 7702 to TradeRequest.
        super(7702);
    }

    /**
     * The buffer constructor is the second way to build this request. The superclass takes the
     * byte buffer first, because Java requires super to be the first statement, and only then is
     * the return code set to 7702.
     */
    public EntrustPostponeRequest(byte[] buffer)
    {
        super(buffer);
        // setReturnCode runs after the superclass has been built from the buffer, so 7702 is the
        // value the object carries once construction ends.
        this.setReturnCode(7702);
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

    @Override
    public final String getErrorInfo() {
        if( dataSet!=null ) {
            return dataSet.getString("error_info");
        }
        return "";
    }

    /**
     * The entrust_amount value is stored as a string. This class does no numeric parsing or range
     * checks, so its formatting is up to the caller.
     */
    public final void setEntrustAmount(String entrust_amount) {
        if (dataSet==null) {
            return;
        }
        dataSet.addColumn("entrust_amount");
        if (dataSet.getRowCount()==0) {
            dataSet.appendRow();
        }
        dataSet.putString("entrust_amount",entrust_amount);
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
     * The entrust_balance value follows the same pattern. The column is added and the value
     * written only when dataSet is non-null, and the row is appended only if the set is empty.
     */
    public final void setEntrustBalance(String entrust_balance)
    {
  	  if (dataSet==null) {
		    return;
		}
		dataSet.addColumn("entrust_balance");
		if (dataSet.getRowCount()==0) {
		    dataSet.appendRow();
		}
		dataSet.putString("entrust_balance", entrust_balance);
    }

    /**
     * The postpone_flag value is stored verbatim. This class gives no meaning to any particular
     * value.
     */
    public final void setPostponeFlag(String postpone_flag)
    {
  	  if (dataSet==null) {
		    return;
		}
		dataSet.addColumn("postpone_flag");
		if (dataSet.getRowCount()==0) {
		    dataSet.appendRow();
		}
		dataSet.putString("postpone_flag", postpone_flag);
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
     * getEntrustNo reads entrust_no, which no setter in this class writes. It returns "" when
     * dataSet is null.
     */
    public final String getEntrustNo() 
    {
	    if (dataSet!=null) {
	        return dataSet.getString("entrust_no");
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

    /**
     * setStockCode is the last of the order fields. A single row holds every value however many
     * setters run.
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
}
