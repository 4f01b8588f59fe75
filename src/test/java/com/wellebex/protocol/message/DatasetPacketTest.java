package com.wellebex.protocol.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.wellebex.sdk.message.core.packet.access.MessageAccessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatasetPacketTest {

    @Test
    public void rowsColumnsAndBytesSurviveEncodeAndDecode() {
        DatasetPacket request = new DatasetPacket(103, 403);
        MessageAccessor ds = request.getDataSet();
        ds.addColumn("stock_code");
        ds.addColumn("photo", 'R');
        ds.appendRow();
        ds.putString("stock_code", "600570");
        ds.putBytesAt(2, new byte[] {0, 1, 2, 0});
        ds.appendRow();
        ds.putString("stock_code", "恒生电子");
        ds.putString("error_info", "");

        DatasetPacket reply = new DatasetPacket(request.getData());

        assertEquals(2, reply.getRecordCount());
        MessageAccessor got = reply.getDataSet();
        assertEquals(3, got.getFieldCount());
        got.reset();
        got.next();
        assertEquals("600570", got.getString("stock_code"));
        assertArrayEquals(new byte[] {0, 1, 2, 0}, got.getBytes("photo"));
        assertEquals("", got.getString("error_info"));
        got.next();
        assertEquals("恒生电子", got.getString("stock_code"));
        assertArrayEquals(new byte[0], got.getBytes("photo"));
    }

    @Test
    public void putStringKeepsAnExistingValueAndAddsWhatIsMissing() {
        DatasetPacket packet = new DatasetPacket(103, 201);
        packet.putString("fund_account", "1001");
        packet.putString("fund_account", "2002");

        assertEquals("1001", new DatasetPacket(packet.getData()).getString("fund_account"));
    }

    @Test
    public void bytesThatAreNoDatasetLeaveAnEmptyOne() {
        DatasetPacket packet = new DatasetPacket(new byte[] {33, 1, 3, 'x'});

        assertFalse(packet.setRawData(new byte[] {33, 1, 3, 'x'}));
        assertEquals(0, packet.getRecordCount());
        assertNull(packet.getString("error_info"));
    }
}
