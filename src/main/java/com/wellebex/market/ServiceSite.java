/*
 * Service site request tagged 20018 that carries only a service site string. It defines no getters
 * of its own.
 */
package com.wellebex.market;

public final class ServiceSite extends MarketBase {

    public ServiceSite() {
        super(20018);
    }

    public ServiceSite(byte[] data) {
        super(data);
        setReturnCode(20018);
    }

    /**
     * Adds the column and creates the row when the dataset is empty before storing the value.
     */
    public final void setServiceSite(String serviceSite) {
        if (dataSet != null) {
            dataSet.addColumn("vc_service_site");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_service_site", serviceSite);
        }
    }

}
