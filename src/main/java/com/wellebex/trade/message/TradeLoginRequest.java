/*
 * Trade login request built on TradeMessage with code 264. Every setter follows one pattern:
 * return when dataSet is null, add the named column, append a row only if the dataset has none,
 * then write the string. Setters may therefore run in any order, and only the first one creates a
 * row. All setters but setBatchInfo override TradeMessage setters, replacing what those do with
 * this dataset write.
 */
package com.wellebex.trade.message;

public final class TradeLoginRequest extends TradeMessage {

  public TradeLoginRequest() {
    super(264);
  }

  @Override
  public final void setSessionNo(String SessionNo) {
    // A value set while dataSet is null is dropped, not kept for later.
    if (dataSet == null) {
      return;
    }
    // Column names are written exactly as given, so SessionNo keeps its capitals while the other
    // columns are lower case with underscores.
    dataSet.addColumn("SessionNo");
    if (dataSet.getRowCount() == 0) {
      dataSet.appendRow();
    }
    dataSet.putString("SessionNo", SessionNo);
  }

  public final void setBatchInfo(String batch_info) {
    if (dataSet == null) {
      return;
    }
    dataSet.addColumn("batch_info");
    if (dataSet.getRowCount() == 0) {
      dataSet.appendRow();
    }
    dataSet.putString("batch_info", batch_info);
  }

  @Override
  public final void setBranchNo(String branch_no) {
    if (dataSet == null) {
      return;
    }
    dataSet.addColumn("branch_no");
    if (dataSet.getRowCount() == 0) {
      dataSet.appendRow();
    }
    dataSet.putString("branch_no", branch_no);
  }

  @Override
  public final void setClientId(String client_id) {
    if (dataSet == null) {
      return;
    }
    dataSet.addColumn("client_id");
    if (dataSet.getRowCount() == 0) {
      dataSet.appendRow();
    }
    dataSet.putString("client_id", client_id);
  }

  @Override
  public final void setEntrustSafety(String entrust_safety) {
    if (dataSet == null) {
      return;
    }
    dataSet.addColumn("entrust_safety");
    if (dataSet.getRowCount() == 0) {
      dataSet.appendRow();
    }
    dataSet.putString("entrust_safety", entrust_safety);
  }

  @Override
  public final void setFundAccount(String fund_account) {
    if (dataSet == null) {
      return;
    }
    dataSet.addColumn("fund_account");
    if (dataSet.getRowCount() == 0) {
      dataSet.appendRow();
    }
    dataSet.putString("fund_account", fund_account);
  }

  @Override
  public final void setOpEntrustWay(String op_entrust_way) {
    if (dataSet == null) {
      return;
    }
    dataSet.addColumn("op_entrust_way");
    if (dataSet.getRowCount() == 0) {
      dataSet.appendRow();
    }
    dataSet.putString("op_entrust_way", op_entrust_way);
  }

  @Override
  public final void setOpStation(String op_station) {
    if (dataSet == null) {
      return;
    }
    dataSet.addColumn("op_station");
    if (dataSet.getRowCount() == 0) {
      dataSet.appendRow();
    }
    dataSet.putString("op_station", op_station);
  }

  @Override
  public final void setPassword(String password) {
    if (dataSet == null) {
      return;
    }
    dataSet.addColumn("password");
    if (dataSet.getRowCount() == 0) {
      dataSet.appendRow();
    }
    dataSet.putString("password", password);
  }
}
