package com.wellebex.chart.indicator;

import com.wellebex.a.b.index.IndexFile;

/**
 * Return code 527. entries are read from the parsed packet through its IndexFile view.
 */
public final class RealtimeMessage extends RealtimeQuote {
	public RealtimeMessage() {
		super(527, 527);
	}

	public RealtimeMessage(byte[] raw) {
		super(raw);
		setReturnCode(527);
		setRawData(raw);
	}

	@Override
	public final boolean setRawData(byte[] raw) {
		try {
			packet = new IndexFile(raw);
			entries = ((IndexFile) packet).getItems();
			selectCurrentRow();
			return true;
		} catch (Exception e) {
			setErrorInfo("实时数据报文解包失败！");
			e.printStackTrace();
		}
		return false;
	}
}
