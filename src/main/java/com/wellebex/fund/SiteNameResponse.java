/*
 * Under function id 232, has a single getter that reads site_name from the inherited dataSet,
 * returning "" when it is null.
 */
package com.wellebex.fund;

public final class SiteNameResponse extends FundBase {
	public SiteNameResponse() {
		super(232);
	}

	public SiteNameResponse(byte[] bytes) {
		super(bytes);
		setFunctionId(232);
	}

	public final String getSiteName() {
		if (dataSet != null) {
			return dataSet.getString("site_name");
		} else {
			return "";
		}
	} }
