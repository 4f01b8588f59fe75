/*
 * Exposes client detail fields read from the message data set and defines no setters: location,
 * identity document, type, status, name, opening date, contact data and nationality. The
 * no-argument constructor passes 103 and 415 to the superclass. The buffer constructor hands the
 * buffer to the superclass and then sets 415 as the return code. Every getter returns null when
 * there is no data set.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 客户详细信息查询
 */
@Deprecated
public final class ClientInfoResult extends TradeRequest {
    public ClientInfoResult() {
        super(103, 415);
    }

    public ClientInfoResult(final byte[] buffer) {
        super(buffer);
        setReturnCode(415);
    }

    public final String getCity() {
        return dataSet != null ? dataSet.getString("city") : null;
    }

    public final String getSection() {
        return dataSet != null ? dataSet.getString("section") : null;
    }

    public final String getIdKind() {
        return dataSet != null ? dataSet.getString("id_kind") : null;
    }

    public final String getIdNo() {
        return dataSet != null ? dataSet.getString("id_no") : null;
    }

    public final String getClientType() {
        return dataSet != null ? dataSet.getString("client_type") : null;
    }

    public final String getClientStatus() {
        return dataSet != null ? dataSet.getString("client_status") : null;
    }

    public final String getClientName() {
        return dataSet != null ? dataSet.getString("client_name") : null;
    }

    /**
     * The open date comes back as the raw string from the data set; no parsing or format check
     * happens here.
     */
    public final String getOpenDate() {
        return dataSet != null ? dataSet.getString("open_date") : null;
    }

    public final String getRemark() {
        return dataSet != null ? dataSet.getString("remark") : null;
    }

    public final String getZipcode() {
        return dataSet != null ? dataSet.getString("zipcode") : null;
    }

    /**
     * The keys phonecode and mobiletelephone have no underscores while e_mail has one, so the
     * getter names do not mirror the keys' spelling.
     */
    public final String getPhoneCode() {
        return dataSet != null ? dataSet.getString("phonecode") : null;
    }

    public final String getMobileTelephone() {
        return dataSet != null ? dataSet.getString("mobiletelephone") : null;
    }

    public final String getEmail() {
        return dataSet != null ? dataSet.getString("e_mail") : null;
    }

    public final String getAddress() {
        return dataSet != null ? dataSet.getString("address") : null;
    }

    public final String getNationality() {
        return dataSet != null ? dataSet.getString("nationality") : null;
    }

    public final String getProvince() {
        return dataSet != null ? dataSet.getString("province") : null;
    }
}
