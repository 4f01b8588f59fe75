package com.wellebex.trade.message2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.wellebex.sdk.message.core.packet.access.MessageAccessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordRequestTest {
	private static final String[] COLUMNS = { "stock_code", "stock_name", "enable_amount" };

	/** A position reply: two parameter rows (titles, then flags), then the positions. */
	private static byte[] positions() {
		String[][] rows = {
				{ "证券代码", "证券名称", "" },
				{ "", "1", "1" },
				{ "600570", "恒生电子", "300" },
				{ "000001", "平安银行", "1200" } };
		TradeRequest reply = new TradeRequest(403);
		MessageAccessor ds = reply.getDataSet();
		for (String[] row : rows) {
			ds.appendRow();
			for (int c = 0; c < COLUMNS.length; c++) {
				ds.putString(COLUMNS[c], row[c]);
			}
		}
		return reply.getData();
	}

	@Test
	public void parameterRowsAreReadApartFromTheRecords() {
		RecordRequest positions = new RecordRequest(positions());

		assertEquals(2, positions.getRecordCount());
		assertEquals(3, positions.getCount());
		assertEquals("证券名称", positions.getFirstRowTitle(2));
		assertArrayEquals(new int[] { 1, 2 }, positions.getFirstRowTitledIndexes());
		assertArrayEquals(new int[] { 2, 3 }, positions.getSecondRowTitledIndexes());

		positions.setIndex(0);
		assertEquals("600570", positions.getStockCode());
		positions.setIndex(1);
		assertEquals("平安银行", positions.getValueAt(2));
		assertEquals("1200", positions.getString("enable_amount"));
		// seek drops a record (the futures cancel list drops the orders it can't cancel so)
		assertTrue(positions.seek(1));
		assertEquals(1, positions.getRecordCount());
		assertFalse(positions.seek(1));
	}

	/** The fund account list drops a company's row by record index; the parameter rows stay. */
	@Test
	public void removeRowCountsFromTheFirstRecord() {
		RecordRequest positions = new RecordRequest(positions());

		positions.removeRow(0);

		assertEquals(1, positions.getRecordCount());
		assertEquals("证券名称", positions.getFirstRowTitle(2));
		positions.setIndex(0);
		assertEquals("000001", positions.getStockCode());
	}
}
