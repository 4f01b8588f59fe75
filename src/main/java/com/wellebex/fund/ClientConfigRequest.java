/*
 * Builds the function 300 message from client version fields and marketType, plus fixed clientType
 * and group values. It reads config entries named enable, group, key, marketType, showName, type
 * and value from the same inherited dataSet. Every setter adds its column, makes sure one row
 * exists, then stores the value. If dataSet is null the setters do nothing and the getters return
 * "" or 0.
 */
package com.wellebex.fund;

public final class ClientConfigRequest extends FundBase {
	public ClientConfigRequest() {
		super(300);
	}

	public ClientConfigRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(300);
	}
	/**
	 * clientVersion is the only caller-supplied field stored as a long; the three other version
	 * setters store strings.
	 */
	public final void setClientVersion(long clientVersion) {
		if (dataSet != null) {
			dataSet.addColumn("clientVersion");
			// The first setter to run creates the row, because a row is appended only while the
			// count is 0; setters called later add no rows.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putLong("clientVersion", clientVersion);
		}
	}
			public final void setClientAppVersion(String clientAppVersion) {
		if (dataSet != null) {
			dataSet.addColumn("clientAppVersion");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("clientAppVersion", clientAppVersion);
		}
	}
			public final void setClientReqVersion(String clientReqVersion) {
		if (dataSet != null) {
			dataSet.addColumn("clientReqVersion");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("clientReqVersion", clientReqVersion);
		}
	}
			public final void setClientSysVersion(String clientSysVersion) {
		if (dataSet != null) {
			dataSet.addColumn("clientSysVersion");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("clientSysVersion", clientSysVersion);
		}
	}
			public final void setMarketType(String marketType) {
		if (dataSet != null) {
			dataSet.addColumn("marketType");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("marketType", marketType);
		}
	}
			/**
			 * Takes no argument and always writes 1 under clientType, whatever the caller wants.
			 */
			public final void setClientType() {
		if (dataSet != null) {
			dataSet.addColumn("clientType");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putLong("clientType", 1L);
		}
	}
			/**
			 * Always writes 0 under group; getGroup reads the same column name.
			 */
			public final void setGroup() {
		if (dataSet != null) {
			dataSet.addColumn("group");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putLong("group", 0L);
		}
	}

	public final String getEnable() {
		if (dataSet != null) {
			return dataSet.getString("enable");
		} else {
			return "";
		}
	} 	public final long getGroup() {
		if (dataSet != null) {
			return dataSet.getLong("group");
		} else {
			return 0;
		}
	} 	public final String getKey() {
		if (dataSet != null) {
			return dataSet.getString("key");
		} else {
			return "";
		}
	} 	public final String getMarketType() {
		if (dataSet != null) {
			return dataSet.getString("marketType");
		} else {
			return "";
		}
	} 	public final String getShowName() {
		if (dataSet != null) {
			return dataSet.getString("showName");
		} else {
			return "";
		}
	} 	public final String getType() {
		if (dataSet != null) {
			return dataSet.getString("type");
		} else {
			return "";
		}
	} 	public final String getValue() {
		if (dataSet != null) {
			return dataSet.getString("value");
		} else {
			return "";
		}
	} }
