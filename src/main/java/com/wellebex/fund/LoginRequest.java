/*
 * Login request tagged 229, built only through the no-argument constructor, so it cannot parse
 * reply bytes itself. Callers fill in account, client and contact details through string setters.
 * Each setter adds its column, and on the first call it also appends the one row that every later
 * setter reuses. setActionIn adds a fixed flag, and the error text of a response is read from the
 * error_info column.
 */
package com.wellebex.fund;

public final class LoginRequest extends FundBase {

    public LoginRequest() {
        super(229);
    }
    
    /**
     * Setters may be called in any order, because whichever one runs first on an empty dataset is
     * the one that appends the row.
     */
    public final void setAccount(String account) {
        if (dataSet != null) {
            dataSet.addColumn("vc_account");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_account", account);
        }
    }
    
    public final void setClientType(String clientType) {
        if (dataSet != null) {
            dataSet.addColumn("vc_client_type");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_client_type", clientType);
        }
    }
    
    public final void setClientVersion(String ctientVersion) {
        if (dataSet != null) {
            dataSet.addColumn("vc_client_version");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_client_version", ctientVersion);
        }
    }
    
    /**
     * Overrides the inherited error text with the value of this dataset's error_info column, or
     * with an empty string when there is no dataset.
     */
    @Override
    public final String getErrorInfo() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("error_info");
        }
        return result;
    }
    
    public final void setLocus(String locus) {
        if (dataSet != null) {
            dataSet.addColumn("vc_locus");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_locus", locus);
        }
    }
    
    public final void setMobileTel(String mobileTel) {
        if (dataSet != null) {
            dataSet.addColumn("vc_mobile_tel");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_mobile_tel", mobileTel);
        }
    }
    
    public final void setOpType(String opType) {
        if (dataSet != null) {
            dataSet.addColumn("vc_op_type");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_op_type", opType);
        }
    }
    
    public final void setStation(String station) {
        if (dataSet != null) {
            dataSet.addColumn("vc_station");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_station", station);
        }
    }
    
    /**
     * Takes no argument and always writes 1 to l_action_in.
     */
    public final void setActionIn() {
        if (dataSet != null) {
            dataSet.addColumn("l_action_in");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putLong("l_action_in", 1L);
        }
    }
}
