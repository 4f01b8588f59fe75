/*
 * Request under code 10492 that writes six string columns: prod_code, prod_prop, prodta_no,
 * relation_name, relation_tel and secum_account. Each setter adds its column, appends a row only
 * if dataSet has none, and then stores its value. Nothing is read back, and a null dataSet makes
 * every setter a no-op.
 */
package com.wellebex.trade.fund.message;

import com.wellebex.trade.message2.TradeRequest;

public final class ProdRelationMessage extends TradeRequest {
    public ProdRelationMessage() {
        super(10492);        
    }

    /**
     * The row check lets any setter run first: on an empty dataSet it appends the row, and each
     * later setter finds a row count of one and appends nothing.
     */
    public final void setProdCode(String prod_code) {
        if (dataSet != null) {
            dataSet.addColumn("prod_code");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("prod_code", prod_code);
        }
    }

    public final void setProdProp(String prod_prop) {
        if (dataSet != null) {
            dataSet.addColumn("prod_prop");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("prod_prop", prod_prop);
        }
    }

    public final void setProdtaNo(String prodta_no) {
        if (dataSet != null) {
            dataSet.addColumn("prodta_no");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("prodta_no", prodta_no);
        }
    }

    public final void setRelationName(String relation_name) {
        if (dataSet != null) {
            dataSet.addColumn("relation_name");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("relation_name", relation_name);
        }
    }

    public final void setRelationTel(String relation_tel) {
        if (dataSet != null) {
            dataSet.addColumn("relation_tel");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("relation_tel", relation_tel);
        }
    }

    /**
     * Follows the same add-column, ensure-row, put pattern as the other setters; unset columns are
     * simply never added.
     */
    public final void setSecumAccount(String secum_account) {
        if (dataSet != null) {
            dataSet.addColumn("secum_account");
            if(dataSet.getRowCount()==0)
            	dataSet.appendRow();
            dataSet.putString("secum_account", secum_account);
        }
    }
}
