package com.wellebex.chart.indicator;

import com.wellebex.a.b.market.PriceFile;

public final class CommonStockTimeSharingResponse extends StockTimeSharingResponse {

	/**
	 * The byte argument only selects the parent constructor with codes 0x30b; its value is unused.
	 */
	public CommonStockTimeSharingResponse() {
		super((byte)0);
	}

	public CommonStockTimeSharingResponse(byte abyte0[]) {
		super(abyte0);
		setReturnCode(779);
		setRawData(abyte0);
	}

	@Override
	public final boolean setRawData(byte abyte0[]) {
		try {
			packet = new PriceFile(abyte0);
			selectCurrentRow();
			// Header fields and records are read after selectCurrentRow. Averages are rebuilt last
			// because they depend on the records.
			snapshot = ((PriceFile) packet).getSnapshot();
			tradeCounts = ((PriceFile) packet).getHeaderInfo();
			setRecords(((PriceFile) packet).getItems());
			recalculateAvgPrices();
			return true;
		} catch (Exception exception) {
			setErrorInfo("\u666E\u901A\u80A1\u7968\u5206\u65F6\u62A5\u6587\u89E3\u5305\u5931\u8D25\uff01");
			exception.printStackTrace();
		}
		return false;
	}
}
