/*
 * Turns a raw quote packet into the matching QuoteMessage subclass. It reads a function number
 * from the packet's first two bytes and switches on it. Each case passes the whole byte array to
 * that class's byte-array constructor, which does the parsing. Null data, data shorter than two
 * bytes and unknown numbers all give null. Any exception thrown while building a message is
 * printed and also turned into null, so callers see null rather than an exception.
 */
package com.wellebex.quote.net.protocol.market.message.factory;

import com.wellebex.chart.indicator.AuctionReport;
import com.wellebex.chart.indicator.CommonStockTimeSharingResponse;
import com.wellebex.chart.indicator.ContrastMessage;
import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.chart.indicator.DdxQueryExt;
import com.wellebex.chart.indicator.DdxReport;
import com.wellebex.chart.indicator.ExRightsResponse;
import com.wellebex.chart.indicator.ExtraMessage;
import com.wellebex.chart.indicator.FundFlowMessage;
import com.wellebex.chart.indicator.LeadIndexTimeSharingReport;
import com.wellebex.chart.indicator.OrderDetailReport;
import com.wellebex.chart.indicator.PositionQueryRequest;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.RankingReport;
import com.wellebex.chart.indicator.RatioMessage;
import com.wellebex.chart.indicator.RealtimeMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.SimpleReport;
import com.wellebex.chart.indicator.SortedMessage;
import com.wellebex.chart.indicator.StockIndicator;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.chart.indicator.StockTimeSharingResponse;
import com.wellebex.chart.indicator.TimeSharingReport;
import com.wellebex.chart.indicator.TradeDetailMessage;
import com.wellebex.chart.indicator.TradeDetailResponse;
import com.wellebex.chart.indicator.TransactionDetailReport;
import com.wellebex.chart.indicator.VolumeBoardResponse;
import com.wellebex.holding.msg.HoldingMessage;

/**
 * Holds only the static create method and keeps no state between calls.
 */
public final class MessageFactory {
    /**
     * 根据报文头中的功能号创建对应的报文对象
     * 
     * @param data
     *            报文数据
     * @return 报文对象,功能号无法识别或解析出错时返回 null
     */
    public static QuoteMessage create(byte[] data) {
        try {
            // cmid stays 0 for null or one-byte data; no case is 0, so such input returns null.
            int cmid = 0;
            // 功能号为报文前两个字节(低位在前)
            if (data != null && data.length >= 2) {
                // Masking with 0xff turns each signed byte into 0..255 before combining, low byte
                // first. For example, bytes 0x0B and 0x04 give 0x0B + 0x0400 = 1035, which builds
                // a RatioMessage.
                int i = 0x0000ff & data[0];
                int j = 0x0000ff & data[1];
                j <<= 8;
                // The cast to short makes numbers from 0x8000 upward negative; no case is
                // negative, so such packets fall to default.
                cmid = (short) (i + j);
            }
            QuoteMessage msg = null;
            // To add a message type, give it a case with its function number and a constructor
            // that takes the raw bytes. The cases are not in numeric order.
            switch (cmid) {
                case 5005:
                    msg = new ContrastMessage(data);
                    break;
                case 5006:
                    msg = new StockInfoMessage(data);
                    break;
                case 5007:
                    msg = new ExtraMessage(data);
                    break;
                case 5008:
                    msg = new DdxReport(data);
                    break;
                case 5009:
                    msg = new DdxQuery(data);
                    break;
                case 5010:
                    msg = new VolumeBoardResponse(data);
                    break;
                case 5011:
                    msg = new SimpleReport(data);
                    break;
                case 5012:
                    msg = new DdxQueryExt(data);
                    break;
                case 101:
                    msg = new PushMessage(data);
                    break;
                case 105:
                    msg = new FundFlowMessage(data);
                    break;
                case 513:
                    msg = new RealtimeQuote(data);
                    break;
                case 515:
                    msg = new SortedMessage(data);
                    break;
                case 527:
                    msg = new RealtimeMessage(data);
                    break;
                case 538:
                    msg = new AuctionReport(data);
                    break;
                case 769:
                    msg = new StockTimeSharingResponse(data);
                    break;
                case 772:
                    msg = new TimeSharingReport(data);
                    break;
                case 779:
                    msg = new CommonStockTimeSharingResponse(data);
                    break;
                case 1026:
                    msg = new StockIndicator(data);
                    break;
                // RatioMessage's byte constructor also sets its return code to 1035 and unpacks
                // its records. A failed unpack is reported through setErrorInfo instead of
                // throwing, so a non-null message can still carry an error.
                case 1035:
                    msg = new RatioMessage(data);
                    break;
                case 1037:
                    msg = new ExRightsResponse(data);
                    break;
                case 1039:
                    // The holding package's message type is dispatched here alongside the chart
                    // indicator messages.
                    msg = new HoldingMessage(data);
                    break;
                case 1041:
                    msg = new PositionQueryRequest(data);
                    break;
                case 1537:
                    msg = new TradeDetailResponse(data);
                    break;
                case 1539:
                    msg = new OrderDetailReport(data);
                    break;
                case 1548:
                    msg = new TradeDetailMessage(data);
                    break;
                case 1554:
                    msg = new TransactionDetailReport(data);
                    break;
                case 1794:
                    msg = new LeadIndexTimeSharingReport(data);
                    break;
                case 5003:
                    msg = new RankingReport(data);
                    break;
                case 5014:
                    // This ExRightsResponse comes from a different package than the one imported
                    // for 1037, so it is written with its full name to avoid a clash.
                    msg = new com.wellebex.quote.net.protocol.core.message.exrights.ExRightsResponse(data);
                    break;
                // Unrecognised function numbers produce null instead of an exception.
                default:
                    msg = null;
                    break;
            }
            return msg;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
