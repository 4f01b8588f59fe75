/*
 * Auction query whose request carries a single QuoteRequest. addRecord3 puts the security into
 * that request's header instead of appending records, and startTracking and stopTracking switch
 * the request's flag state. Parsing keeps the record list but leaves current untouched.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.a.b.quote.QuoteFile;
import com.wellebex.a.b.quote.QuoteRequest;

/**
 * 动态竞价查询报文单元
 */

public final class AuctionReport extends AuctionBaseReport {

	private QuoteRequest tracker;

	public AuctionReport() {
		super();
		tracker = new QuoteRequest();
		addRequestPart(tracker);
	}

	public AuctionReport(byte[] data) {
		super(data);
		setReturnCode(538);
		setRawData(data);
	}

	@Override
	public final void addRecord3(FieldId security) {
		tracker.setHeader(security);
	}

	@Override
	public final boolean setRawData(byte[] data) {
		try {
			packet = new QuoteFile(data);
			// No row is selected here, so current stays unset until selectRow is called.
			items = ((QuoteFile) packet).getRecords();
		} catch (Exception ex) {
			setErrorInfo("动态竞价报文解包失败！");
			ex.printStackTrace();
			return false;
		}

		return true;
	}

    public final void startTracking() {
        tracker.clearFlag();
    }

    public final void stopTracking() {
        tracker.initStatus();
    }
}
