/*
 * Builds request packets for market data and for trading, then hands them to ConnectionManager,
 * which delivers each reply to the given Handler. Market-data requests are built from FieldId
 * securities and byte field lists. They are often grouped into a CombinedPacket inside a
 * RequestEnvelope and sent raw with sendAsync, with no session fields. Trading requests are
 * DatasetPackets that go through sendRequestWithFlag or sendRequestWithKey. Those two first run
 * attachAccountInfo to copy the current session's account fields and the device's terminal fields
 * into the packet, and may default request_num to "1000". The class keeps no state of its own; it
 * reads version flags, config values, device info and the trade session from the WinnerApplication
 * singleton, and sendToChannel changes ConnectionManager's push listener.
 */
package com.wellebex.winner.net;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.net.channel.listener.PushListener;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.market.NoticeDetail;
import com.wellebex.market.ServiceNotice;
import com.wellebex.market.ServiceSite;
import com.wellebex.fund.ClientConfigRequest;
import com.wellebex.fund.CompanyInfo;
import com.wellebex.fund.CustomerExchange;
import com.wellebex.fund.CustomerQueryRequest;
import com.wellebex.fund.HistoryQueryRequest;
import com.wellebex.fund.MoneyExchange;
import com.wellebex.fund.ReportFileRequest;
import com.wellebex.fund.FileContent;
import com.wellebex.fund.SiteNameResponse;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.fund.StockSearch;
import com.wellebex.fund.LoginRequest;
import com.wellebex.sdk.common.message.packet.push.PushDeviceBindRequest;
import com.wellebex.sdk.common.message.packet.push.PushReceiptRequest;
import com.wellebex.sdk.common.message.packet.push.PushMessageListRequest;
import com.wellebex.sdk.common.message.packet.push.PushMessageQueryRequest;
import com.wellebex.chart.indicator.BlockListReport;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.OrderDetailReport;
import com.wellebex.chart.indicator.CommonStockTimeSharingResponse;
import com.wellebex.chart.indicator.PositionQueryRequest;
import com.wellebex.chart.indicator.RealtimeMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.SimpleReport;
import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.chart.indicator.StockIndicator;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.chart.indicator.ContrastMessage;
import com.wellebex.chart.indicator.StockTimeSharingResponse;
import com.wellebex.chart.indicator.TimeSegmentResponse;
import com.wellebex.chart.indicator.TransactionDetailReport;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.trade.request.BankAccountQueryRequest;
import com.wellebex.trade.message.StockAccountQueryRequest;
import com.wellebex.trade.message.StockEntrustRequest;
import com.wellebex.trade.request4.StockExchangeRequest;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.BankTransferRequest;
import com.wellebex.a.c.a.a.i.trade.StockRecord;
import com.wellebex.trade.request4.BondFinAmountRequest;
import com.wellebex.trade.request4.BankAccountRequest;
import com.wellebex.trade.request4.AssetBalanceRequest;
import com.wellebex.trade.request4.DialogCancelListener;
import com.wellebex.trade.request4.EntrustOrderRequest2;
import com.wellebex.trade.request4.EntrustQueryResult;
import com.wellebex.trade.message.StockCodeQuery;
import com.wellebex.trade.request4.StockHoldingRequest;
import com.wellebex.trade.message.TradeLoginRequest;
import com.wellebex.trade.fund.message.EnableAmountQuery;
import com.wellebex.a.c.a.a.i.stocktrade.EntrustOrderRequest;
import com.wellebex.trade.fund.message.ProdInfoMessage;
import com.wellebex.a.c.a.a.i.futures.FuturesAccountRequest;
import com.wellebex.a.c.a.a.i.stocktrade.FundProductRequest;
import com.wellebex.trade.message.AgreementStatusQuery;
import com.wellebex.a.c.a.a.i.entrust.FundNameQueryRequest;
import com.wellebex.trade.request4.FundCodeRequest;
import com.wellebex.a.c.a.a.i.product.ProdAllotRequest;
import com.wellebex.a.c.a.a.i.product.ProductInfoRequest;
import com.wellebex.trade.packet.stock.FundAccountRequest;
import com.wellebex.a.c.a.a.i.fund.ProdPreRatioQuery;
import com.wellebex.sdk.protocol.packet.message.trade.request.DateRangeRequest;
import com.wellebex.a.c.a.a.i.stocktrade.StockAccountRequest;
import com.wellebex.a.c.a.a.i.trade.QueryTypeFundQuery;
import com.wellebex.trade.packet.stock.StockTransferRequest;
import com.wellebex.trade.query.BondInfoQuery;
import com.wellebex.trade.message2.option.OptionQuoteInfo;
import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.common.util.FieldKeyUtils;
import com.wellebex.sdk.common.util.FieldListUtils;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method is static and the class declares no fields, so each call builds fresh packets and
 * shares nothing with earlier calls except through ConnectionManager and WinnerApplication.
 */
public final class TradeRequests {
    /**
     * Builds one combined request whose first packet asks for indicators of fieldId at the given
     * index, with sortOrder passed to setPeriod. When includeQuote is true, a field-list packet
     * and a realtime quote for the same security follow it. Futures market types get a
     * PositionQueryRequest in place of a plain StockIndicator, and both are set up the same way.
     * The method returns whatever ConnectionManager.sendAsync returns for the wrapped envelope.
     */
    public static int sendQueryWithFlags(int index, FieldId fieldId, List<Byte> list, short sortOrder, Handler handler, boolean includeQuote) {
        CombinedPacket request = new CombinedPacket();
        HoldingMessage stockChangePacket = new HoldingMessage();
        stockChangePacket.appendSecurity(fieldId);
        // Unboxes the caller's Byte list into a byte array of the same length. An empty list gives
        // an empty array, and a null element throws NullPointerException at byteValue before
        // anything is sent.
        byte[] whichHalfDisplay = new byte[list.size()];
        for (int i = 0; i < whichHalfDisplay.length; i++) {
            whichHalfDisplay[i] = list.get(i).byteValue();
        }
        stockChangePacket.appendBytes(whichHalfDisplay);
        // The fixed bytes 1, 2 and 77 follow the caller's bytes in this order; requestRealtime
        // appends the same three, and requestRealtimeWithKline adds 72 after them.
        stockChangePacket.appendByte((byte) 1);
        stockChangePacket.appendByte((byte) 2);
        stockChangePacket.appendByte((byte) 77);
        RealtimeQuote structPkg = new RealtimeQuote();
        structPkg.setSecurityInfo(fieldId);
        StockIndicator positionQuery;
        if (StringUtils.isFuturesMarket(fieldId.getType())) {
            positionQuery = new PositionQueryRequest();
        } else {
            positionQuery = new StockIndicator();
        }
        positionQuery.setIndex(index);
        positionQuery.setSecurityInfo(fieldId);
        positionQuery.clearIndicators();
        positionQuery.setPeriod(sortOrder);
        // The indicator packet is added first, so when includeQuote is true the field list and the
        // realtime quote come after it in the combined request.
        request.addPacket(positionQuery);
        if (includeQuote) {
            request.addPacket(stockChangePacket);
            request.addPacket(structPkg);
        }
        RequestEnvelope requestEvent = new RequestEnvelope();
        requestEvent.setPacket(request);
        return ConnectionManager.sendAsync(requestEvent, handler);
    }

    /**
     * Fills a DdxQuery's header straight from the arguments (functionId, requestNo, sequenceId,
     * intField and byteField) and adds msgId as its record. The byte payload is attached only when
     * bytes is non-null. The query becomes a packet through ConnectionManager.toPacket and is
     * wrapped in a RequestEnvelope before the asynchronous send, whose result is returned.
     */
    public static int submitEntrustRequest(int functionId, short requestNo, short sequenceId, int intField, byte byteField, byte[] bytes, FieldId msgId, Handler handler) {
        DdxQuery dirRequest = new DdxQuery();
        dirRequest.setIntField(functionId);
        dirRequest.setShortField(requestNo);
        dirRequest.setShortValue(sequenceId);
        dirRequest.setIntValue(intField);
        dirRequest.setByteField(byteField);
        dirRequest.addRecord4(msgId);
        if (bytes != null) {
            dirRequest.setBytes(bytes);
        }
        RequestEnvelope requestEvent = new RequestEnvelope();
        requestEvent.setPacket(ConnectionManager.toPacket(dirRequest));
        return ConnectionManager.sendAsync(requestEvent, handler);
    }

    /**
     * Takes the same header as submitEntrustRequest, but its records come from msgIdList. With a
     * null list no records are set and sequenceId is written once. Otherwise setShortValue is
     * called a second time with the same sequenceId after setRecords. A null bytes array again
     * leaves the payload unset.
     */
    public static int submitEntrustListRequest(int functionId, short requestNo, short sequenceId, int intField, byte byteField, byte[] bytes, ArrayList<FieldId> msgIdList, Handler handler) {
        DdxQuery dirRequest = new DdxQuery();
        dirRequest.setIntField(functionId);
        dirRequest.setShortField(requestNo);
        dirRequest.setShortValue(sequenceId);
        dirRequest.setIntValue(intField);
        dirRequest.setByteField(byteField);
        if (bytes != null) {
            dirRequest.setBytes(bytes);
        }
        if (msgIdList != null) {
            dirRequest.setRecords(msgIdList);
            dirRequest.setShortValue(sequenceId);
        }
        RequestEnvelope requestEvent = new RequestEnvelope();
        requestEvent.setPacket(ConnectionManager.toPacket(dirRequest));
        return ConnectionManager.sendAsync(requestEvent, handler);
    }

    /**
     * Sends an empty StockExchangeRequest with isCredit true. attachAccountInfo therefore fills in
     * the session and device fields, and request_num becomes "1000" because the new packet has
     * none.
     */
    public static int sendInitRequest(Handler handler) {
        final StockExchangeRequest holdingRequest = new StockExchangeRequest();
        return sendRequestWithFlag(holdingRequest, handler, true);
    }

    /**
     * Sends a StockInfoRequest carrying the product code and the market number as its type. It
     * goes out raw, without session fields, and the value from sendAsync is returned.
     */
    public static int queryByCode(Handler handler, int nMarketNo, String sProdCode) {
        StockInfoRequest stockInfoRequest = new StockInfoRequest();
        stockInfoRequest.setCode(sProdCode);
        stockInfoRequest.setType(nMarketNo);
        return ConnectionManager.sendAsync(stockInfoRequest, handler);
    }

    public static int queryWithAccountCode(Handler handler, long nMarketNo, String sProdCode) {
        StockSearch stockSearch = new StockSearch();
        // HK and HK-trade versions always search with type 16 and ignore nMarketNo; every other
        // version passes nMarketNo through unchanged.
        if (WinnerApplication.getInstance().getVersionConfig().isHkVersion() || WinnerApplication.getInstance().getVersionConfig().isHkTradeVersion()) {
            stockSearch.setType(16L);
        } else {
            stockSearch.setType(nMarketNo);
        }
        stockSearch.setCode(sProdCode);
        stockSearch.setCount();
        return ConnectionManager.sendAsync(stockSearch, handler);
    }

    /**
     * 帐号登录
     */
    public static int sendLoginRequest(Handler handler, UserSession cache, String stockAccount, String improtantName) {
        // Goes straight to ConnectionManager.sendRequestWithFlag with isCredit false. As a result
        // attachAccountInfo never runs and request_num is not defaulted, so every account and
        // terminal field is set here by hand from cache. The arguments map crosswise: stockAccount
        // is set as the exchange type and improtantName as the stock account.
        final StockAccountQueryRequest stockAccountQueryRequest = new StockAccountQueryRequest();
        stockAccountQueryRequest.setClientId(cache.getClientId());
        stockAccountQueryRequest.setStockAccount(improtantName);
        stockAccountQueryRequest.putString("fund_account", cache.getFundAccount());
        stockAccountQueryRequest.putString("password", cache.getPassword());
        stockAccountQueryRequest.putString("branch_no", cache.getBranchNo());
        stockAccountQueryRequest.setExchangeType(stockAccount);
        stockAccountQueryRequest.setClientId(cache.getClientId());
        // Requires cache.getLoginInfo() to be non-null, since SessionNo is read from it with no
        // check.
        stockAccountQueryRequest.setSessionNo(cache.getLoginInfo().get("SessionNo"));

        String entrustway = WinnerApplication.getInstance().getConfig().getValue("entrust_way_secu");
        stockAccountQueryRequest.putString("op_entrust_way", entrustway);

        // The MAC address is read from the current Wi-Fi connection info on every call, so it
        // reflects the connection at send time.
        String macaddr = ((WifiManager) WinnerApplication.getInstance().getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo().getMacAddress();
        stockAccountQueryRequest.putString("mac_addr", macaddr);

        stockAccountQueryRequest.putString("client_ver", "1.1.1.9");

        // terminal_way is added only when the config holds a non-empty value. TextUtils.isEmpty
        // treats null as empty, so a missing key leaves the field out.
        String terminal_way = WinnerApplication.getInstance().getConfig().getValue("terminal_way");
        if (!TextUtils.isEmpty(terminal_way)) {
            stockAccountQueryRequest.putString("terminal_way", terminal_way);
        }
        return ConnectionManager.sendRequestWithFlag(stockAccountQueryRequest, handler, false);
    }

    public static int queryByName(Handler handler, String sProdName) {
        // sProdName is used as the stock code, and a null name sends the request without one. With
        // isCredit false, request_num keeps whatever StockEntrustRequest sets itself.
        final StockEntrustRequest stockEntrustRequest = new StockEntrustRequest();

        if (sProdName != null) {
            stockEntrustRequest.setStockCode(sProdName);
        }
        return sendRequestWithFlag(stockEntrustRequest, handler, false);
    }

    public static int queryAccountRequest(Handler handler, String stockAccount, UserSession cache, boolean isCredit) {
        // Like sendLoginRequest, this calls ConnectionManager directly, bypassing
        // attachAccountInfo, and fills the account, entrust-way and terminal fields itself.
        // isCredit is passed through unchanged to ConnectionManager. A null stockAccount leaves
        // the stock code unset.
        final StockHoldingRequest request = new StockHoldingRequest();
        if (stockAccount != null) {
            request.setStockCode(stockAccount);
        }
        request.putString("fund_account", cache.getFundAccount());
        request.putString("password", cache.getPassword());

        // UserCode and SessionNo are added only when the cache has login info. A cache without it
        // still produces a request, just without these two fields.
        if (cache.getLoginInfo() != null) {
            request.putString("UserCode", cache.getLoginInfo().get("UserCode"));
            request.putString("SessionNo", cache.getLoginInfo().get("SessionNo"));
        }
        request.putString("branch_no", cache.getBranchNo());
        request.putString("op_branch_no", cache.getOpBranchNo());
        request.putString("client_id", cache.getClientId());
        // The op_entrust_way and entrust_safety values come from the config keys entrust_way_secu
        // and trade_secu_safety, not from the session.
        final String entrust_way = WinnerApplication.getInstance().getConfig().getValue("entrust_way_secu");
        request.putString("op_entrust_way", entrust_way);
        request.putString("entrust_safety",
                WinnerApplication.getInstance().getConfig().getValue("trade_secu_safety"));
        request.putString("client_ver", "");
        request.putString("internal_ip", "");
        request.putString("cpuid", "");
        request.putString("safety_info", "");
        request.putString("op_station",
                WinnerApplication.getInstance().getDeviceInfo().getDeviceId());
        request.putString("mac_addr", "");
        request.putString("disk_serial_id",
                WinnerApplication.getInstance().getDeviceInfo().getDiskSerialId());

        String macaddr = ((WifiManager) WinnerApplication.getInstance().getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo().getMacAddress();
        request.putString("mac_addr", macaddr);
        request.putString("client_ver", "1.1.1.9");

        String terminal_way = WinnerApplication.getInstance().getConfig().getValue("terminal_way");
        if (!TextUtils.isEmpty(terminal_way)) {
            request.putString("terminal_way", terminal_way);
        }
        return ConnectionManager.sendRequestWithFlag(request, handler, isCredit);
    }

    public static int queryEntrustPosition(Handler handler, String stockCode, String stockAccount, boolean isCredit, String exchangeType) {
        // Starts as a (103, 403) dataset and switches only the function id to 112 for credit.
        // stock_code is sent whenever it is non-null, even when empty, while stock_account and
        // exchange_type need a non-blank value.
        DatasetPacket request = new DatasetPacket(103, 403);
        if (isCredit) {
            request.setFunctionId(112);
        }
        if (stockCode != null) {
            request.putString("stock_code", stockCode);
        }
        if (!StringUtils.isBlank(stockAccount)) {
            request.putString("stock_account", stockAccount);
        }
        if (!StringUtils.isBlank(exchangeType)) {
            request.putString("exchange_type", exchangeType);
        }
        // entrust_prop and entrust_bs are fixed to "N" and "1". The send below passes false
        // whatever isCredit was, so request_num is not defaulted.
        request.putString("entrust_prop", "N");
        request.putString("entrust_bs", "1");
        return sendRequestWithFlag(request, handler, false);
    }

    public static int queryPositionRequest(Handler handler, String stockAccount, boolean isCredit) {
        // Later assignments override earlier ones, so credit wins over Taiwan and Taiwan wins over
        // HK. For example, an HK version with isCredit true sends (112, 403), and a build that is
        // both HK and Taiwan sends (118, 403).
        TradeRequest request = new TradeRequest(103, 403);
        if (WinnerApplication.getInstance().getVersionConfig().isHkVersion() || WinnerApplication.getInstance().getVersionConfig().isHkTradeVersion()) {
            request = new TradeRequest(118, 1503);
        }
        if (WinnerApplication.getInstance().getVersionConfig().isTaiwanVersion()) {
            request = new TradeRequest(118, 403);
        }
        if (isCredit) {
            request = new TradeRequest(112, 403);
        }
        // The stockAccount argument is sent under stock_code when non-null. position_str is always
        // sent empty, and isCredit true on the send makes request_num default to "1000".
        if (stockAccount != null) {
            request.putString("stock_code", stockAccount);
        }
        request.putString("position_str", "");
        return sendRequestWithFlag(request, handler, true);
    }

    /**
     * 按起始索引及个数请求列表
     *
     * @param nIndex 起始索引
     * @param nNum   获取个数
     */
    public static int queryByShorts(Handler handler, short nIndex, short nNum) {
        // nIndex goes to setCode and nNum to setCount on a ContrastMessage, which is sent raw
        // without session fields.
        ContrastMessage requestDirPacket = new ContrastMessage();
        requestDirPacket.setCode(nIndex);
        requestDirPacket.setCount(nNum);
        return ConnectionManager.sendAsync(requestDirPacket, handler);
    }

    public static int sendRequest(DatasetPacket packet, Handler handler) {
        // This is shorthand for sendRequestWithFlag with isCredit false: account and terminal
        // fields are attached, but request_num keeps whatever the packet already had.
        return sendRequestWithFlag(packet, handler, false);
    }

    public static int sendRequestWithKey(DatasetPacket packet, Handler handler, String key) {
        // attachAccountInfo runs before the request_num check. request_num is then defaulted to
        // "1000" whenever it is blank, whatever the key, and a caller's own value such as "50" is
        // kept. The key goes to ConnectionManager.sendRequest together with the packet.
        attachAccountInfo(packet);
        if (packet != null && StringUtils.isBlank(packet.getString("request_num"))) {
            packet.putString("request_num", "1000");
        }
        return ConnectionManager.sendRequest(packet, handler, key);
    }

    public static int sendRequestWithFlag(DatasetPacket packet, Handler handler, boolean isCredit) {
        // This is the common path for trade packets. attachAccountInfo adds session and device
        // fields, and then only credit requests get request_num "1000" when it is blank. isCredit
        // is forwarded to ConnectionManager as well, so it affects more than the default.
        attachAccountInfo(packet);
        if (isCredit) {
            if (packet != null && StringUtils.isBlank(packet.getString("request_num"))) {
                packet.putString("request_num", "1000");
            }
        }
        return ConnectionManager.sendRequestWithFlag(packet, handler, isCredit);
    }

    public static int sendTextRequest(CharSequence sText, Handler handler) {
        // sText.toString() becomes the stock code of a StockRecord. A null sText throws before
        // anything is sent.
        StockRecord requestDirPacket = new StockRecord();
        requestDirPacket.setStockCode(sText.toString());
        return ConnectionManager.sendAsync(requestDirPacket, handler);
    }

    public static int sendPushRequest(String sMsgNo, int nMsgCount, int nClientMsgNo, Handler handler) {
        // sMsgNo becomes the push user id, nMsgCount the start and nClientMsgNo the limit, and
        // push_gate_id is fixed to "1". Unlike sendRawPushRequest, no receipt status is set here.
        PushMessageListRequest requestDirPacket = new PushMessageListRequest();
        requestDirPacket.setPushUserId(sMsgNo);
        requestDirPacket.setStart(nMsgCount);
        requestDirPacket.setLimit(nClientMsgNo);
        requestDirPacket.putString("push_gate_id", "1");
        return ConnectionManager.sendAsync(requestDirPacket, handler);
    }

    public static int sendNamedRequest(String queryType, int n, short typekey,
                                       Handler handler, String actionIn) {
        HistoryQueryRequest requestMsg = new HistoryQueryRequest();
        // queryType (the stock's code) goes as vc_code unless actionIn (the code) is given. n is the
        // start position, sent as its decimal string, and typekey the count.
        requestMsg.setLRequestNum(typekey);
        requestMsg.setVcPositionStr(String.valueOf(n));
        requestMsg.setVcCode(actionIn != null ? actionIn : queryType);
        // Sent raw through sendAsync, so none of the session fields that attachAccountInfo would
        // add are included.
        return ConnectionManager.sendAsync(requestMsg, handler);
    }

    public static int sendStringRequest(String key, Handler handler) {
        // key is passed as the CompanyInfo type and the message is sent raw.
        CompanyInfo conpanyInfoMsg = new CompanyInfo();
        conpanyInfoMsg.setType(key);
        return ConnectionManager.sendAsync(conpanyInfoMsg, handler);
    }

    public static int sendPairRequest(String serviceNo, String positionStr, int intValue, Handler handler) {
        // serviceNo, positionStr and intValue fill the notice's service number, position string
        // and request count, and the notice is sent raw.
        ServiceNotice serviceNoticeMsg = new ServiceNotice();
        serviceNoticeMsg.setServiceNo(serviceNo);
        serviceNoticeMsg.setPositionStr(positionStr);
        serviceNoticeMsg.setRequestNum(intValue);
        return ConnectionManager.sendAsync(serviceNoticeMsg, handler);
    }

    public static int sendBondRequest(String stockCode, String stockAccount, String bondType, String requestNum, DataResponseHandler handler) {
        // bond_type and request_num come only from the caller. Because the send uses isCredit
        // false, a blank requestNum is not replaced with "1000".
        BondFinAmountRequest bondMessage = new BondFinAmountRequest();
        bondMessage.putString("bond_type", bondType);
        bondMessage.putString("request_num", requestNum);
        bondMessage.setStockCode(stockCode);
        bondMessage.setStockAccount(stockAccount);
        return sendRequestWithFlag(bondMessage, handler, false);

    }

    /**
     * Builds a LoginRequest from device and connection details and sends it. The only caller input
     * is the terminal type and key, with key sent as the mobile phone field.
     */
    public static int sendWithTerminalInfo(String terminal_type, String key, boolean flag) {
        LoginRequest familiarMsg = new LoginRequest();
        familiarMsg.setActionIn();
        String deviceId = WinnerApplication.getInstance().getDeviceInfo().getDeviceId();
        String disk_serial_id = WinnerApplication.getInstance().getDeviceInfo().getDiskSerialId();
        // The device id falls back to "00000000000" when it is null, blank after trimming, or
        // equal to the disk serial id. For example, a device id of "   " or one identical to
        // disk_serial_id both send the fallback.
        if (deviceId == null || deviceId.trim().length() <= 0
                || (disk_serial_id != null && disk_serial_id.equals(deviceId))) {
            deviceId = "00000000000";
        }
        familiarMsg.setAccount(deviceId);
        String mac = ((WifiManager)
                WinnerApplication.getInstance().getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo().getMacAddress();
        familiarMsg.setLocus(mac);
        // Only the part of the session id before the first comma is sent as the station, so
        // "abc,def" gives "abc". A null session id, or an empty first part as in ",x", becomes an
        // empty string.
        String stationStr = ConnectionManager.getSessionId();
        if (stationStr != null) {
            stationStr = stationStr.split(",")[0];
        }
        if (stationStr == null || stationStr.trim().length() <= 0) {
            stationStr = "";
        }
        familiarMsg.setStation(stationStr);
        if (terminal_type == null || terminal_type.trim().length() <= 0) {
            terminal_type = "";
        }
        familiarMsg.setClientType(terminal_type);
        familiarMsg.setClientVersion("Aph");
        familiarMsg.setOpType("1.1.1.9");

        familiarMsg.setMobileTel(key);
        // With flag true, the request goes through sendRequestWithFlag, so session fields are
        // attached and replies go to a Handler created here. That Handler is bound to the calling
        // thread's Looper, so this thread must have one. With flag false, the request is sent raw
        // with a null handler.
        if (flag) {
            return sendRequestWithFlag(familiarMsg, new Handler(), false);
        } else {
            return ConnectionManager.sendAsync(familiarMsg, null);
        }
    }

    public static int sendListRequest(List<FieldId> pkgs, String randomKey, Handler handler) {
        // The whole security list is joined into one code string by FieldListUtils.toCodeString,
        // and randomKey is sent as the customer number.
        CustomerQueryRequest requestMsg = new CustomerQueryRequest();
        requestMsg.setVcCode(FieldListUtils.toCodeString(pkgs));
        requestMsg.setVcCustomerNo(randomKey);
        return ConnectionManager.sendAsync(requestMsg, handler);

    }

    /**
     * Builds one field-list packet naming every security with the shared indicator bytes, followed
     * by one time-sharing packet per security in list order. An empty list sends only the
     * field-list packet carrying the indicator.
     */
    public static int sendListWithBytes(List<FieldId> pkgs, byte[] indicator, Handler handler) {
        CombinedPacket request = new CombinedPacket();
        HoldingMessage stockChangePkg = new HoldingMessage();
        for (FieldId pkg : pkgs) {
            stockChangePkg.appendSecurity(pkg);
        }
        stockChangePkg.appendBytes(indicator);
        request.addPacket(stockChangePkg);
        for (FieldId pkg : pkgs) {
            TimeSegmentResponse timeSharing;
            if (StringUtils.isFuturesMarket(pkg.getType())) {
                // Both branches build a StockTimeSharingResponse for the security, so futures and
                // other market types get the same packet type here.
                StockTimeSharingResponse futuresTimeSharing = new StockTimeSharingResponse();
                timeSharing = futuresTimeSharing;
                futuresTimeSharing.setSecurityInfo(pkg);
            } else {
                StockTimeSharingResponse stockTimeSharing = new StockTimeSharingResponse();
                timeSharing = stockTimeSharing;
                stockTimeSharing.setSecurityInfo(pkg);
            }
            request.addPacket(timeSharing);
        }
        RequestEnvelope requestEvent = new RequestEnvelope();
        requestEvent.setPacket(request);
        return ConnectionManager.sendAsync(requestEvent, handler);
    }

    /**
     * Picks the packet by type: 1 queries bank accounts, or a futures account for HK builds; 2
     * sends a date-range query with empty start and end dates; 3 sends a bank-account query.
     * Nothing is returned to the caller, and every packet goes through sendRequestWithFlag with
     * isCredit false.
     */
    public static void queryBankAccounts(int type, Handler handler) {
        DatasetPacket request;
        switch (type) {
            case 1: {
                // The break inside this if leaves the switch, so non-HK builds send the
                // BankAccountRequest with empty bank_no and money_type, and only HK builds reach
                // the futures query below.
                if (!WinnerApplication.getInstance().getVersionConfig().isHkVersion()
                        && !WinnerApplication.getInstance().getVersionConfig().isHkTradeVersion()) {
                    BankAccountRequest bankRequest = new BankAccountRequest();
                    request = bankRequest;
                    bankRequest.putString("bank_no", "");
                    bankRequest.putString("money_type", "");
                    break;
                }
                FuturesAccountRequest futuresQuery = new FuturesAccountRequest();
                request = futuresQuery;
                // Reads futu_account_comm from the current session's login info, so a current
                // session with login info must exist when type 1 is used on an HK build.
                futuresQuery.setFuturesAccount(WinnerApplication.getInstance().getTradeManager()
                        .getCurrentSession().getLoginInfo().get("futu_account_comm"));
                break;
            }
            case 2: {
                DateRangeRequest serviceQuery = new DateRangeRequest();
                request = serviceQuery;
                serviceQuery.setStartDate("");
                serviceQuery.setEndDate("");
                break;
            }
            case 3: {
                BankAccountQueryRequest bankQuery = new BankAccountQueryRequest();
                bankQuery.setBankNo("");
                bankQuery.setMoneyType("");
                // Type 3 sends its own packet and returns, so it never reaches the shared send at
                // the end of the method.
                sendRequestWithFlag(bankQuery, handler, false);
                return;
            }
            // Any type other than 1, 2 or 3 sends nothing.
            default:
                return;
        }
        sendRequestWithFlag(request, handler, false);
    }

    public static void queryStockAccounts(Handler handler, int type) {
        // Lite versions always send the O1 agreement query from sendOFundRequest and ignore type.
        if (WinnerApplication.getInstance().getVersionConfig().isLiteVersion()) {
            sendOFundRequest(handler);
            return;
        }
        DatasetPacket request;
        // Taiwan versions send an AgreementStatusQuery whatever type is. Elsewhere, type 1 sends a
        // StockExchangeRequest, type 3 an AgreementStatusQuery, and any other type sends nothing.
        if (WinnerApplication.getInstance().getVersionConfig().isTaiwanVersion()) {
            request = new AgreementStatusQuery();
        } else {
            if (type != 1) {
                if (type == 3) {
                    sendRequestWithFlag(new AgreementStatusQuery(), handler, false);
                }
                return;
            }
            request = new StockExchangeRequest();
        }
        sendRequestWithFlag(request, handler, false);
    }

    public static void sendTradePacket(Handler handler, DatasetPacket packet, String key) {
        // A non-empty key routes through sendRequestWithKey; otherwise the packet goes out as a
        // credit request. Either way request_num defaults to "1000" when blank.
        if (!StringUtils.isEmpty(key)) {
            sendRequestWithKey(packet, handler, key);
            return;
        }
        sendRequestWithFlag(packet, handler, true);
    }

    public static void queryStockHolder(Handler handler, String exchangeType, String stockAccount, String stockCode) {
        // Each of the three fields is added when its argument is non-null, so an empty string is
        // still sent while null leaves the field out.
        StockExchangeRequest holderQuery = new StockExchangeRequest();
        if (exchangeType != null) {
            holderQuery.putString("exchange_type", exchangeType);
        }
        if (stockAccount != null) {
            holderQuery.putString("stock_account", stockAccount);
        }
        if (stockCode != null) {
            holderQuery.putString("stock_code", stockCode);
        }
        sendRequestWithFlag(holderQuery, handler, false);
    }

    public static void queryEntrustRecords(Handler handler, boolean isCancel) {
        // request_num is set to "1000" and query_direction to "1" up front, so the default in
        // sendRequestWithFlag never applies here.
        TradeRequest request = new TradeRequest(103, 7410);
        request.putString("query_direction", "1");
        request.putString("request_num", "1000");
        String cancelFlag;
        // action_in and cancel_flag always carry the same value: "1" when isCancel is true and "0"
        // otherwise.
        if (isCancel) {
            request.putString("action_in", "1");
            cancelFlag = "1";
        } else {
            request.putString("action_in", "0");
            cancelFlag = "0";
        }
        request.putString("cancel_flag", cancelFlag);
        sendRequestWithFlag(request, handler, true);
    }

    /**
     * startIndex为-1时只按周期请求，否则按起始位置和个数请求
     */
    public static void requestKline(FieldId fieldId, int period, Handler handler, short startIndex, short count) {
        // period is narrowed to short for both requests. For example, 65536 becomes 0.
        if (startIndex != -1) {
            // The k-line request carries no count; the reply holds the bars from startIndex on.
            StockIndicator rangeRequest = new StockIndicator();
            rangeRequest.setPeriod((short) period);
            rangeRequest.setSecurityInfo(fieldId);
            rangeRequest.setIndex(startIndex);
            ConnectionManager.sendAsync(rangeRequest, handler);
            return;
        }
        // With startIndex equal to -1, no index is set and only the security and period go out.
        StockIndicator klineRequest = new StockIndicator();
        klineRequest.setSecurityInfo(fieldId);
        klineRequest.setPeriod((short) period);
        ConnectionManager.sendAsync(klineRequest, handler);
    }

    public static void requestKline(FieldId fieldId, Handler handler) {
        // Convenience form that fixes the period at 15, sets no start index and sends raw without
        // session fields.
        StockIndicator klineRequest = new StockIndicator();
        klineRequest.setSecurityInfo(fieldId);
        klineRequest.setPeriod((short) 15);
        ConnectionManager.sendAsync(klineRequest, handler);
    }

    /**
     * Combines a field-list packet, a realtime quote and a k-line request for one security, added
     * in that order. The field list gets the caller's bytes followed by 1, 2, 77 and 72. The
     * k-line part follows the same startIndex rule as requestKline, so -1 leaves the index unset.
     */
    public static void requestRealtimeWithKline(FieldId fieldId, ArrayList<Byte> list, int period, Handler handler, short startIndex, short count) {
        CombinedPacket request = new CombinedPacket();
        HoldingMessage stockChangePacket = new HoldingMessage();
        stockChangePacket.appendSecurity(fieldId);
        byte[] fields = new byte[list.size()];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = list.get(i).byteValue();
        }
        stockChangePacket.appendBytes(fields);
        stockChangePacket.appendByte((byte) 1);
        stockChangePacket.appendByte((byte) 2);
        stockChangePacket.appendByte((byte) 77);
        stockChangePacket.appendByte((byte) 72);
        RealtimeQuote realtimeQuote = new RealtimeQuote();
        realtimeQuote.setSecurityInfo(fieldId);
        request.addPacket(stockChangePacket);
        request.addPacket(realtimeQuote);
        StockIndicator klinePacket;
        if (startIndex != -1) {
            StockIndicator rangeRequest = new StockIndicator();
            klinePacket = rangeRequest;
            // period is narrowed to short here as in requestKline, so a value above 32767 wraps.
            rangeRequest.setPeriod((short) period);
            rangeRequest.setSecurityInfo(fieldId);
            rangeRequest.setIndex(startIndex);
        } else {
            StockIndicator klineRequest = new StockIndicator();
            klinePacket = klineRequest;
            klineRequest.setSecurityInfo(fieldId);
            klineRequest.setPeriod((short) period);
        }
        request.addPacket(klinePacket);
        RequestEnvelope requestEvent = new RequestEnvelope();
        requestEvent.setPacket(request);
        ConnectionManager.sendAsync(requestEvent, handler);
    }

    /**
     * Tick detail request (1554): count rows from row start (-1: the latest), with the query flag.
     */
    public static void sendOptionalOrder(FieldId fieldId, int count, Handler handler, short start, short flag) {
        // The tick-detail packet is built by buildTickDetail, the same builder sendOrderWithList
        // uses, so both requests carry identical detail fields for the same arguments.
        ConnectionManager.sendAsync(buildTickDetail(fieldId, count, start, flag), handler);
    }

    /**
     * Field list, realtime quote and tick detail in one combined request.
     */
    public static void sendOrderWithList(FieldId fieldId, ArrayList<Byte> list, int count, Handler handler, short start, short flag) {
        // Packets go in the order field list, realtime quote, tick detail. Unlike requestRealtime,
        // no fixed bytes are appended after the caller's field list.
        CombinedPacket request = new CombinedPacket();
        HoldingMessage stockChangePacket = new HoldingMessage();
        stockChangePacket.appendSecurity(fieldId);
        byte[] fields = new byte[list.size()];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = list.get(i).byteValue();
        }
        stockChangePacket.appendBytes(fields);
        RealtimeQuote realtimeQuote = new RealtimeQuote();
        realtimeQuote.setSecurityInfo(fieldId);
        request.addPacket(stockChangePacket);
        request.addPacket(realtimeQuote);
        request.addPacket(buildTickDetail(fieldId, count, start, flag));
        RequestEnvelope requestEvent = new RequestEnvelope();
        requestEvent.setPacket(request);
        ConnectionManager.sendAsync(requestEvent, handler);
    }

    /**
     * Order detail request (1539) for one security.
     */
    public static void requestTickDetail(FieldId fieldId, Handler handler) {
        // The security is handed to setPacket directly; no count, start or flag is involved in
        // this request.
        OrderDetailReport request = new OrderDetailReport();
        request.setPacket(fieldId);
        ConnectionManager.sendAsync(request, handler);
    }

    /**
     * Shared by sendOptionalOrder and sendOrderWithList. count is narrowed to short, so 40000
     * becomes -25536, while start and flag pass through unchanged.
     */
    private static TransactionDetailReport buildTickDetail(FieldId fieldId, int count, short start, short flag) {
        TransactionDetailReport detail = new TransactionDetailReport();
        detail.addRecord2(fieldId);
        detail.addShortField((short) count);
        detail.setShortField(start);
        detail.putShortField(flag);
        return detail;
    }

    /**
     * Sends the field list, with the caller's bytes followed by 1, 2 and 77, and then a realtime
     * quote for the same security, both in one combined envelope.
     */
    public static void requestRealtime(FieldId fieldId, ArrayList<Byte> list, Handler handler) {
        CombinedPacket request = new CombinedPacket();
        HoldingMessage stockChangePacket = new HoldingMessage();
        stockChangePacket.appendSecurity(fieldId);
        byte[] fields = new byte[list.size()];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = list.get(i).byteValue();
        }
        stockChangePacket.appendBytes(fields);
        stockChangePacket.appendByte((byte) 1);
        stockChangePacket.appendByte((byte) 2);
        stockChangePacket.appendByte((byte) 77);
        RealtimeQuote realtimeQuote = new RealtimeQuote();
        realtimeQuote.setSecurityInfo(fieldId);
        request.addPacket(stockChangePacket);
        request.addPacket(realtimeQuote);
        RequestEnvelope requestEvent = new RequestEnvelope();
        requestEvent.setPacket(request);
        ConnectionManager.sendAsync(requestEvent, handler);
    }

    /**
     * Builds the time-sharing view request: an optional packet of related securities, the field
     * list, a realtime quote and a time-sharing packet, added in that order. Which related
     * securities, quote object and time-sharing type are used depends on the market type and on
     * the HK, HK-trade and Taiwan version flags.
     */
    public static void requestTimeSharing(FieldId fieldId, List<Byte> list, Handler handler) {
        CombinedPacket request = new CombinedPacket();
        HoldingMessage stockChangePacket = new HoldingMessage();
        // Here the caller's bytes are appended before the security, the reverse of the other
        // builders in this class, and four fixed bytes (1, 2, 77, 72) follow the security.
        byte[] fields = new byte[list.size()];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = list.get(i).byteValue();
        }
        stockChangePacket.appendBytes(fields);
        stockChangePacket.appendSecurity(fieldId);
        stockChangePacket.appendByte((byte) 1);
        stockChangePacket.appendByte((byte) 2);
        stockChangePacket.appendByte((byte) 77);
        stockChangePacket.appendByte((byte) 72);
        RealtimeQuote realtimeQuote = new RealtimeMessage();
        realtimeQuote.setSecurityInfo(fieldId);
        // 按市场类型附带一组固定代码的行情请求
        if (4096 == (fieldId.getType() & 0xf000) && (fieldId.getType() & 0xff) == 0) {
            HoldingMessage relatedPacket = new HoldingMessage();
            FieldId related;
            if ((fieldId.getType() & 0xff00) == 4608) {
                relatedPacket.appendSecurity(new FieldId("2C02", 4608));
                relatedPacket.appendSecurity(new FieldId("2C03", 4608));
                relatedPacket.appendSecurity(new FieldId("399005", 4608));
                related = new FieldId("399006", 4608);
                relatedPacket.appendSecurity(related);
            } else if ((fieldId.getType() & 0xff00) == 4352) {
                relatedPacket.appendSecurity(new FieldId("1A0002", 4352));
                relatedPacket.appendSecurity(new FieldId("1A0003", 4352));
                relatedPacket.appendSecurity(new FieldId("1B0012", 4352));
                related = new FieldId("1B0011", 4352);
                relatedPacket.appendSecurity(related);
            }
            // A type such as 0x1300 passes the outer test but matches neither group, so its
            // related packet carries only byte 50. Bytes 53 and 63 are added to the main field
            // list only inside this branch, and the related packet goes into the request ahead of
            // the main one.
            relatedPacket.appendByte((byte) 50);
            stockChangePacket.appendByte((byte) 53);
            stockChangePacket.appendByte((byte) 63);
            request.addPacket(relatedPacket);
        }
        request.addPacket(stockChangePacket);
        // HK and HK-trade versions send a fresh RealtimeMessage. Other versions send
        // realtimeQuote, which is itself a RealtimeMessage instance.
        if (!WinnerApplication.getInstance().getVersionConfig().isHkVersion()
                && !WinnerApplication.getInstance().getVersionConfig().isHkTradeVersion()) {
            request.addPacket(realtimeQuote);
        } else {
            RealtimeMessage extQuote = new RealtimeMessage();
            extQuote.setSecurityInfo(fieldId);
            request.addPacket(extQuote);
        }
        TimeSegmentResponse timeSharing;
        // Futures types use StockTimeSharingResponse. Other types use it too unless the build is
        // HK, HK-trade or Taiwan, in which case they get CommonStockTimeSharingResponse.
        if (StringUtils.isFuturesMarket(fieldId.getType())) {
            StockTimeSharingResponse futuresTimeSharing = new StockTimeSharingResponse();
            timeSharing = futuresTimeSharing;
            futuresTimeSharing.setSecurityInfo(fieldId);
        } else if (!WinnerApplication.getInstance().getVersionConfig().isHkVersion()
                && !WinnerApplication.getInstance().getVersionConfig().isHkTradeVersion()
                && !WinnerApplication.getInstance().getVersionConfig().isTaiwanVersion()) {
            StockTimeSharingResponse stockTimeSharing = new StockTimeSharingResponse();
            timeSharing = stockTimeSharing;
            stockTimeSharing.setSecurityInfo(fieldId);
        } else {
            CommonStockTimeSharingResponse hkTimeSharing = new CommonStockTimeSharingResponse();
            timeSharing = hkTimeSharing;
            hkTimeSharing.setSecurityInfo(fieldId);
        }
        request.addPacket(timeSharing);
        RequestEnvelope requestEvent = new RequestEnvelope();
        requestEvent.setPacket(request);
        ConnectionManager.sendAsync(requestEvent, handler);
    }

    /**
     * 补充登录帐号、委托方式及终端信息
     */
    public static void attachAccountInfo(DatasetPacket packet) {
        // Packets of the three listed login types skip the account fields entirely and get only
        // the terminal fields at the end. Any other DatasetPacket, including
        // com.wellebex.trade.message.LoginRequest, is eligible for account fields.
        if (!(packet instanceof TradeLoginRequest) && !(packet instanceof com.wellebex.trade.request.LoginRequest)
                && !(packet instanceof com.wellebex.trade.request4.LoginRequest)) {
            // Account fields are copied only when a trade session is logged in and has login info.
            // Otherwise the packet goes out with just what the caller and the terminal block put
            // in.
            if (WinnerApplication.getInstance().getTradeManager().isLoggedIn()
                    && WinnerApplication.getInstance().getTradeManager().getCurrentSession().getLoginInfo() != null) {
                UserSession session = WinnerApplication.getInstance().getTradeManager().getCurrentSession();
                String fundAccount = packet.getString("fund_account");
                // fund_account and password are copied only when the packet has none, so a value
                // set by the caller, such as the fund account in sendAppAccount or
                // sendStockRequest, is kept. The remaining session fields are written whenever the
                // session value is non-blank.
                if (fundAccount == null || fundAccount.length() == 0) {
                    putIfNotEmpty(packet, "fund_account", session.getFundAccount());
                }
                if (StringUtils.isEmpty(packet.getString("password"))) {
                    putIfNotEmpty(packet, "password", session.getPassword());
                }
                putIfNotEmpty(packet, "UserCode", session.getLoginInfo().get("UserCode"));
                putIfNotEmpty(packet, "SessionNo", session.getLoginInfo().get("SessionNo"));
                putIfNotEmpty(packet, "branch_no", session.getBranchNo());
                putIfNotEmpty(packet, "op_branch_no", session.getOpBranchNo());
                putIfNotEmpty(packet, "client_id", session.getClientId());
                putIfNotEmpty(packet, "UserParam1", session.getLoginInfo().get("UserParam1"));
                putIfNotEmpty(packet, "UserParam2", session.getLoginInfo().get("UserParam2"));
                putIfNotEmpty(packet, "UserParam3", session.getLoginInfo().get("UserParam3"));
            }
            // Only the first matching session level applies. Primary uses op_entrust_way from
            // entrust_way_secu, secondary writes the key entrust_way from entrust_way_futs, and
            // tertiary uses op_entrust_way from entrust_way_margin. Each level also copies
            // entrust_safety from the login info.
            if (WinnerApplication.getInstance().getTradeManager().isLoggedIn()
                    && WinnerApplication.getInstance().getTradeManager().getCurrentSession().isPrimaryLevel()) {
                putIfNotEmpty(packet, "op_entrust_way",
                        WinnerApplication.getInstance().getConfig().getValue("entrust_way_secu"));
                putIfNotEmpty(packet, "entrust_safety", WinnerApplication.getInstance().getTradeManager()
                        .getCurrentSession().getLoginInfo().get("entrust_safety"));
            } else if (WinnerApplication.getInstance().getTradeManager().isLoggedIn()
                    && WinnerApplication.getInstance().getTradeManager().getCurrentSession().isSecondaryLevel()) {
                putIfNotEmpty(packet, "entrust_way",
                        WinnerApplication.getInstance().getConfig().getValue("entrust_way_futs"));
                putIfNotEmpty(packet, "entrust_safety", WinnerApplication.getInstance().getTradeManager()
                        .getCurrentSession().getLoginInfo().get("entrust_safety"));
            } else if (WinnerApplication.getInstance().getTradeManager().isLoggedIn()
                    && WinnerApplication.getInstance().getTradeManager().getCurrentSession().isTertiaryLevel()) {
                putIfNotEmpty(packet, "op_entrust_way",
                        WinnerApplication.getInstance().getConfig().getValue("entrust_way_margin"));
                putIfNotEmpty(packet, "entrust_safety", WinnerApplication.getInstance().getTradeManager()
                        .getCurrentSession().getLoginInfo().get("entrust_safety"));
            }
        }
        // This terminal block runs for every packet, including login types and packets sent with
        // no one logged in. mac_addr, client_ver, op_station and disk_serial_id are written
        // without any empty check.
        packet.putString("mac_addr",
                ((WifiManager) WinnerApplication.getInstance().getSystemService(Context.WIFI_SERVICE))
                        .getConnectionInfo().getMacAddress());
        packet.putString("client_ver", "1.1.1.9");
        packet.putString("internal_ip", "");
        packet.putString("cpuid", "");
        packet.putString("safety_info", "");
        packet.putString("op_station", WinnerApplication.getInstance().getDeviceInfo().getDeviceId());
        packet.putString("disk_serial_id", WinnerApplication.getInstance().getDeviceInfo().getDiskSerialId());
        // terminal_way is added only when the config value is non-empty, the same rule
        // sendLoginRequest and queryAccountRequest apply.
        String terminal_way = WinnerApplication.getInstance().getConfig().getValue("terminal_way");
        if (!TextUtils.isEmpty(terminal_way)) {
            packet.putString("terminal_way", terminal_way);
        }
    }

    private static void putIfNotEmpty(DatasetPacket packet, String key, String value) {
        // Skips the write when either value or key is blank, so a session holding an empty
        // branch_no, for example, leaves any branch_no already in the packet untouched.
        if (!StringUtils.isBlank(value) && !StringUtils.isBlank(key)) {
            packet.putString(key, value);
        }
    }

    public static void sendTradePacket(TradeRequest packet, Handler handler, String key) {
        // Same routing as the Handler-first sendTradePacket, here for a TradeRequest: a non-empty
        // key selects sendRequestWithKey, and otherwise the request goes out as credit.
        if (!StringUtils.isEmpty(key)) {
            sendRequestWithKey((DatasetPacket) packet, handler, key);
            return;
        }
        sendRequestWithFlag(packet, handler, true);
    }

    public static void sendToChannel(ResponseEvent event, String codes, PushListener pushListener) {
        // Writes codes under field "101" of the event and installs pushListener on
        // ConnectionManager. It sends nothing itself, so the event must still be sent afterwards,
        // as sendBatchQuery does.
        event.setString("101", codes);
        ConnectionManager.setPushListener(pushListener);
    }

    public static void queryTradeInfo(DataResponseHandler handler) {
        // The function id comes from StringUtils.getTradeAccountCode() and the function number is
        // 9602. The credit flag makes request_num default to "1000".
        sendRequestWithFlag(new TradeRequest(StringUtils.getTradeAccountCode(), 9602), handler, true);
    }

    public static void queryFundInfo(String fundCode, String fundCompany, Handler handler) {
        // fund_code and fund_company are put as given, and the request goes out with isCredit
        // false, so request_num is not defaulted.
        DatasetPacket request = new DatasetPacket(103, 7439);
        request.putString("fund_code", fundCode);
        request.putString("fund_company", fundCompany);
        sendRequestWithFlag(request, handler, false);
    }

    public static void sendTenderRequest(String stockCode, String stockAccount, Handler handler, boolean isCredit) {
        // The exchange type is fixed to "9", and the caller's isCredit is passed to
        // sendRequestWithFlag.
        StockAccountRequest tenderRequest = new StockAccountRequest();
        tenderRequest.setStockCode(stockCode);
        tenderRequest.setStockAccount(stockAccount);
        tenderRequest.setExchangeType("9");
        sendRequestWithFlag(tenderRequest, handler, isCredit);
    }

    public static void sendFundCashStatus(String fundCode, String fundCompany, String cashStatus, Handler handler) {
        // Sends the fund's cash status under ofcash_status, with sign_risk_notice always "1".
        DatasetPacket request = new DatasetPacket(103, 7437);
        request.putString("fund_code", fundCode);
        request.putString("fund_company", fundCompany);
        request.putString("ofcash_status", cashStatus);
        request.putString("sign_risk_notice", "1");
        sendRequestWithFlag(request, handler, false);
    }

    public static void sendFundTrade(String fundCompany, String transAccount, String fundCode, String amount, Handler handler) {
        // transAccount goes through its setter, while fund_company, fund_code and amount are put
        // as plain string fields.
        FundCodeRequest tradeRequest = new FundCodeRequest();
        tradeRequest.setTransAccount(transAccount);
        tradeRequest.putString("fund_company", fundCompany);
        tradeRequest.putString("fund_code", fundCode);
        tradeRequest.putString("amount", amount);
        sendRequestWithFlag(tradeRequest, handler, false);
    }

    public static void sendFinanceOrder(String prodCode, String entrustAmount, String prodTaNo, String entrustPrice,
                                        String entrustBs, String entrustProp, Handler handler) {
        // prodCode is sent as the stock code; prodta_no and entrust_bs are plain fields, and
        // amount, price and entrust_prop use their setters.
        EntrustOrderRequest orderRequest = new EntrustOrderRequest();
        orderRequest.setStockCode(prodCode);
        orderRequest.putString("prodta_no", prodTaNo);
        orderRequest.setEntrustAmount(entrustAmount);
        orderRequest.setEntrustPrice(entrustPrice);
        orderRequest.putString("entrust_bs", entrustBs);
        orderRequest.setEntrustProp(entrustProp);
        sendRequestWithFlag(orderRequest, handler, false);
    }

    public static void sendTransferOrder(String exchangeType, String transferType, String transferDirection,
                                         String stockCode, String amount, String stockAccount, String seat,
                                         String price, String remark, Handler handler) {
        // Every argument is copied into the request as given, with no blank checks, before the
        // usual non-credit send.
        StockTransferRequest orderRequest = new StockTransferRequest();
        orderRequest.setExchangeType(exchangeType);
        orderRequest.putString("transfer_type", transferType);
        orderRequest.putString("transfer_direction", transferDirection);
        orderRequest.setStockCode(stockCode);
        orderRequest.putString("amount", amount);
        orderRequest.setStockAccount(stockAccount);
        orderRequest.putString("seat", seat);
        orderRequest.putString("price", price);
        orderRequest.putString("remark", remark);
        sendRequestWithFlag(orderRequest, handler, false);
    }

    /**
     * 发送批量行情请求，pushListener不为空时同时注册推送
     */
    public static void sendBatchQuery(ArrayList<FieldId> pkgs, byte[] indicator, Handler handler, PushListener pushListener) {
        // The indicator bytes are applied with updateData after the items are set. When
        // pushListener is non-null, the codes of all securities are written into the envelope and
        // the listener is installed before the send, so the sent envelope already carries them.
        BlockListReport block = new BlockListReport();
        block.setItems(pkgs);
        block.updateData(indicator);
        RequestEnvelope requestEvent = new RequestEnvelope();
        requestEvent.setPacket(ConnectionManager.toPacket(block));
        if (pushListener != null) {
            sendToChannel(requestEvent, FieldKeyUtils.toKeyString(pkgs), pushListener);
        }
        ConnectionManager.sendAsync(requestEvent, handler);
    }

    public static void sendShortList(List<Short> sortOrder, Handler handler) {
        // An empty list sends nothing. Otherwise setSortOrder is called once per element, in list
        // order, on the same message before it is sent raw.
        if (sortOrder.size() == 0) {
            return;
        }
        StockInfoMessage familiarMsg = new StockInfoMessage();
        for (Short sort : sortOrder) {
            familiarMsg.setSortOrder(sort.shortValue());
        }
        ConnectionManager.sendAsync(familiarMsg, handler);
    }

    public static void sendSimpleFlag(boolean flag, Handler handler) {
        // Sends an empty (103, 7439) TradeRequest, the same numbers queryFundInfo uses, with flag
        // forwarded as isCredit.
        final TradeRequest sessionMsg = new TradeRequest(103, 7439);
        sendRequestWithFlag(sessionMsg, handler, flag);
    }

    /**
     * 交易子系统的下单请求。
     *
     * @param watchWait     为true时发送持仓查询(403)，否则发送EntrustOrderRequest2
     * @param handler
     * @param code          证券代码
     * @param account       股东帐号
     * @param credit        是否使用功能号112
     * @param exchangeType  交易类别
     * @param entrust_prop  委托属性，为空时传"0"
     * @param entrust_price 委托价格
     */
    public static void sendTransferRequest(boolean watchWait, Handler handler, String code, String account, boolean credit, String exchangeType, String entrust_prop, String entrust_price) {
        // Returns without sending when exchangeType or code is blank. With watchWait true, a
        // DialogCancelListener request is sent with the code and account; otherwise an order form
        // is built. The function id becomes 112 when credit is set, but the send itself always
        // uses isCredit false.
        if (StringUtils.isBlank(exchangeType) || StringUtils.isBlank(code)) {
            return;
        }
        TradeRequest entrustOrderRequest;
        if (watchWait) {
            DialogCancelListener positionQuery = new DialogCancelListener();
            entrustOrderRequest = positionQuery;
            if (credit) {
                positionQuery.setFunctionId(112);
            }
            if (code != null)
                positionQuery.setStockCode(code);
            if (!StringUtils.isBlank(account)) {
                positionQuery.setStockAccount(account);
            }
        } else {
            EntrustOrderRequest2 entrustOrderRequest2 = new EntrustOrderRequest2();
            entrustOrderRequest = entrustOrderRequest2;
            if (credit) {
                entrustOrderRequest2.setFunctionId(112);
            }
            if (!StringUtils.isBlank(entrust_prop)) {
                entrustOrderRequest2.setEntrustProp(entrust_prop);
            } else {
                // A blank entrust_prop falls back to "0". entrust_price is sent whenever it is
                // non-null, even when empty.
                entrustOrderRequest2.setEntrustProp("0");
            }
            if (entrust_price != null) {
                entrustOrderRequest2.putString("entrust_price", entrust_price);
            }
            // The direction is fixed to "2" for the order form; the watchWait form sets no
            // direction.
            entrustOrderRequest2.setEntrustBs("2");
            if (code != null)
                entrustOrderRequest2.setStockCode(code);
            if (!StringUtils.isBlank(account)) {
                entrustOrderRequest2.setStockAccount(account);
            }
        }
        if (!StringUtils.isBlank(exchangeType)) {
            entrustOrderRequest.setExchangeType(exchangeType);
        }
        sendRequestWithFlag(entrustOrderRequest, handler, false);
    }

    public static int submitEntrustWithRecord(int functionId, short requestNo, short sequenceId, int intField, byte byteField, byte[] bytes, FieldId msgId, Handler handler) {
        // Has the same header layout as submitEntrustRequest but uses a SimpleReport. Both bytes
        // and msgId are optional: a null value leaves that part out.
        SimpleReport dirRequest = new SimpleReport();
        dirRequest.setIntField(functionId);
        dirRequest.setShortField(requestNo);
        dirRequest.setShortValue(sequenceId);
        dirRequest.setIntValue(intField);
        dirRequest.setByteField(byteField);
        if (bytes != null) {
            dirRequest.setBytes(bytes);
        }
        if (msgId != null) {
            dirRequest.addRecord4(msgId);
        }
        RequestEnvelope requestEvent = new RequestEnvelope();
        requestEvent.setPacket(ConnectionManager.toPacket(dirRequest));
        return ConnectionManager.sendAsync(requestEvent, handler);
    }

    public static int queryFlagged(Handler handler, boolean isCredit) {
        // When isCredit is true, the request goes through sendRequestWithFlag with false, so
        // session fields are attached but request_num is not defaulted. Otherwise it is sent raw
        // without session fields.
        SiteNameResponse dirRequest = new SiteNameResponse();
        if (isCredit)
            return sendRequestWithFlag(dirRequest, handler, false);
        else
            return ConnectionManager.sendAsync(dirRequest, handler);
    }

    /**
     * 注册监听推送各类信息的请求
     *
     * @param sMsgNo       开始消息号
     * @param nMsgCount    消息获取数量
     * @param nClientMsgNo 客户消息号
     */
    public static int sendRawPushRequest(String sMsgNo, int nMsgCount, int nClientMsgNo, Handler handler) {
        // Differs from sendPushRequest only in also setting the receipt status; the argument
        // mapping to user id, start and limit is the same.
        PushMessageListRequest requestDirPacket = new PushMessageListRequest();
        requestDirPacket.setPushUserId(sMsgNo);
        requestDirPacket.setPushReceiptStatus("0"); //这个字段固定传0
        requestDirPacket.setStart(nMsgCount);
        requestDirPacket.setLimit(nClientMsgNo);
        requestDirPacket.putString("push_gate_id", "1");
        return ConnectionManager.sendAsync(requestDirPacket, handler);
    }

    /**
     * Requests the file stored under fileUrl (303); the reply is a FileContent with the same name.
     */
    public static int requestFile(String fileUrl, Handler handler) {
        FileContent request = new FileContent();
        request.setFileName(fileUrl);
        // Sent raw, so no session or terminal fields accompany the file name.
        return ConnectionManager.sendAsync(request, handler);
    }

    public static int sendTripleRequest(String key1, String key2, String key3, Handler handler) {
        final ReportFileRequest reportMsg = new ReportFileRequest();
        // The serial number is set only when key1 is non-blank after trimming. key2 and key3
        // become the group and the file path as given, even when null.
        if (key1 != null && !key1.trim().equals("")) {
            reportMsg.setLSerialNo(key1);
        }
        reportMsg.setCGroup(key2);
        reportMsg.setVcFilepath(key3);
        return ConnectionManager.sendAsync(reportMsg, handler);
    }

    /**
     * 给定一串FieldId和一个indicator发送行情请求，参数为空时返回-1
     */
    public static int sendRawListBytes(List<FieldId> pkgs, byte[] indicator, Handler handler) {

        // Returns -1 without sending when the list or the indicator is null or empty. For example,
        // a single FieldId with an empty byte array gives -1.
        if (pkgs == null || pkgs.size() == 0 || indicator == null
                || indicator.length == 0) {
            return -1;
        }
        HoldingMessage packet = new HoldingMessage();
        for (FieldId pkg : pkgs)
            packet.appendSecurity(pkg);
        packet.appendBytes(indicator);
        RequestEnvelope requestEvent = new RequestEnvelope();
        requestEvent.setPacket(ConnectionManager.toPacket(packet));
        return ConnectionManager.sendAsync(requestEvent, handler);
    }

    public static void queryByTradeType(Handler handler) {
        // Chooses the entrust query by the session level: level 1 depends on the version flags,
        // level 3 always sends (112, 401), and any other level sends nothing. The current session
        // and its level info must be non-null.
        int tradeMKey = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getLevelInfo().getLevel();
        TradeRequest requestMsg = null;
        if (tradeMKey == 1) {
            if (WinnerApplication.getInstance().getVersionConfig().isHkVersion()
                    || WinnerApplication.getInstance().getVersionConfig().isHkTradeVersion()) {
                requestMsg = new TradeRequest(118, 1504);
            } else if (!WinnerApplication.getInstance().getVersionConfig().isLiteVersion()
                    && !WinnerApplication.getInstance().getVersionConfig().isExtendedVersion()) {
                requestMsg = new TradeRequest(103, 401);
                requestMsg.putString("action_in", "1");
            } else if (WinnerApplication.getInstance().getVersionConfig().isTaiwanVersion()) {
                requestMsg = new TradeRequest(118, 401);
                requestMsg.putString("action_in", "1");
                requestMsg.putString("query_type", "1");
            } else {
                requestMsg = new TradeRequest(103, 401);
                requestMsg.putString("action_in", "1");
            }
        } else if (tradeMKey == 3) {
            requestMsg = new TradeRequest(112, 401);
            requestMsg.putString("action_in", "1");
        }
        // requestMsg stays null for levels other than 1 and 3, and the method returns without
        // sending.
        if (requestMsg == null) {
            return;
        }
        sendRequestWithFlag(requestMsg, handler, true);
    }

    public static void sendMoneyTypeQuery(Handler handler, String money_type) {
        // The money_type argument is used as the key for sendRequestWithKey, while the packet's
        // money_type field is always "0". request_num defaults to "1000" on that path.
        TradeRequest queryMoneyRegPacket = new TradeRequest(112, 705);
        queryMoneyRegPacket.putString("money_type", Integer.toString(0));
        sendRequestWithKey(queryMoneyRegPacket, handler, money_type);
    }

    public static void queryBondInfo(DataResponseHandler handler) {
        // Sends an empty BondInfoQuery. Only the fields attachAccountInfo adds go with it, and
        // request_num is not defaulted.
        BondInfoQuery messagePkg = new BondInfoQuery();
        sendRequestWithFlag(messagePkg, handler, false);
    }

    public static void sendFundCodeQuery(String funcode, Handler handler) {
        // fund_code is added only when funcode is non-null; otherwise the (103, 7413) query goes
        // out without it.
        TradeRequest requestMsg = new TradeRequest(103, 7413);
        if (funcode != null) {
            requestMsg.putString("fund_code", funcode);
        }
        sendRequestWithFlag(requestMsg, handler, false);
    }

    public static void sendPairQuery(String key1, String key2, Handler handle) {
        // key1 is the stock code and key2 the exchange type. Unlike queryHistory, this query goes
        // through attachAccountInfo.
        StockCodeQuery packetRequest = new StockCodeQuery();
        packetRequest.setStockCode(key1);
        packetRequest.setExchangeType(key2);
        sendRequestWithFlag(packetRequest, handle, false);
    }

    public static void sendAccountQuery(String key1, String key2, String key3, String key4, Handler handler) {
        // key1 is the stock code, key2 the exchange type, key3 the stock account and key4 the
        // entrust property, all set without blank checks.
        EntrustQueryResult dirRequest = new EntrustQueryResult();
        dirRequest.setStockCode(key1);
        dirRequest.putExchangeType(key2);
        dirRequest.setStockAccount(key3);
        dirRequest.setEntrustProp(key4);
        sendRequestWithFlag(dirRequest, handler, false);

    }

    public static int queryWithString(Handler handler, String serviceSite) {
        // serviceSite is sent as given on a raw ServiceSite request.
        ServiceSite requestDirPacket = new ServiceSite();
        requestDirPacket.setServiceSite(serviceSite);
        return ConnectionManager.sendAsync(requestDirPacket, handler);
    }

    public static int queryCustomer(String pushUserId, String deviceToken,
                                    Handler handler) {
        // Binds a push user id and device token with the client type "Aph" and an empty terminal
        // id. client_id is added only when a current session exists and its client id is non-null.
        PushDeviceBindRequest infoMessage = new PushDeviceBindRequest();
        infoMessage.setPushCtype("Aph");
        infoMessage.setPushUserId(pushUserId);
        infoMessage.setDeviceToken(deviceToken);
        infoMessage.setTerminalId("");
        UserSession session = WinnerApplication.getInstance().getTradeManager().getCurrentSession();
        if (session != null) {
            String clientId = session.getClientId();
            if (clientId != null)
                infoMessage.putString("client_id", clientId);
        }
        return ConnectionManager.sendAsync(infoMessage, handler);
    }

    /**
     * 查询资金
     */
    public static void queryMoney(Handler handler) {
        TradeRequest queryMoneyRegPacket;
        // Level 3 sessions query with function id 112 and all others with 103. money_type is
        // always "0", and the credit flag defaults request_num to "1000".
        if (WinnerApplication.getInstance().getTradeManager().getCurrentSession().getLevelInfo().getLevel() == 3) {
            queryMoneyRegPacket = new TradeRequest(112, 405);
        } else {
            queryMoneyRegPacket = new TradeRequest(103, 405);
        }
        queryMoneyRegPacket.putString("money_type", Integer.toString(0));
        sendRequestWithFlag(queryMoneyRegPacket, handler, true);
    }

    public static void queryBondFinAmount(DataResponseHandler handler) {
        // Same packet type as sendBondRequest but with no bond_type, code, account or request_num
        // set here.
        BondFinAmountRequest messagePkg = new BondFinAmountRequest();
        sendRequestWithFlag(messagePkg, handler, false);
    }

    public static void queryFundShares(String funcode, Handler handler) {
        // Sends fund_code in a (103, 7411) query. The credit flag makes request_num default to
        // "1000".
        TradeRequest requestMsg = new TradeRequest(103, 7411);
        requestMsg.putString("fund_code", funcode);
        sendRequestWithFlag(requestMsg, handler, true);
    }

    public static void sendUnitRequest(String key1, String key2, String key3, Handler handler) {
        // key1 is the stock code, key2 the prodta_no and key3 the entrust property.
        com.wellebex.a.c.a.a.i.stocktrade.StockEntrustRequest dirRequest = new com.wellebex.a.c.a.a.i.stocktrade.StockEntrustRequest();
        dirRequest.setStockCode(key1);
        dirRequest.putString("prodta_no", key2);
        dirRequest.setEntrustProp(key3);
        sendRequestWithFlag(dirRequest, handler, false);
    }

    /**
     * 获取投资者客户端定时任务
     *
     * @param nSeqNo             客户端序号，无法解析时传0
     * @param customerName
     * @param hsOpnetwayTxt
     * @param hsClientVersionTxt
     * @param handler
     */
    public static void sendTimedRequest(String nSeqNo, String customerName, String hsOpnetwayTxt, String hsClientVersionTxt, Handler handler) {
        // seqNo stays 0 when nSeqNo cannot be parsed, including when it is null. "12" gives 12,
        // while "abc" gives 0 and prints the stack trace.
        long seqNo = 0;
        try {
            seqNo = Long.parseLong(nSeqNo); //请求客户端序号
        } catch (Exception e) {
            e.printStackTrace();
        }
        ClientConfigRequest clientInfoRequest = new ClientConfigRequest();
        // setClientType and setGroup take no arguments. The other values map as follows: seqNo
        // goes to the client version, customerName to the request version, hsOpnetwayTxt to the
        // system version and hsClientVersionTxt to the market type.
        clientInfoRequest.setClientType();
        clientInfoRequest.setGroup();
        clientInfoRequest.setClientVersion(seqNo);
        clientInfoRequest.setClientReqVersion(customerName);
        clientInfoRequest.setClientSysVersion(hsOpnetwayTxt);
        clientInfoRequest.setClientAppVersion("1.1.1.9");
        clientInfoRequest.setMarketType(hsClientVersionTxt);
        ConnectionManager.sendAsync(clientInfoRequest, handler);
    }

    public static int queryRepurchaseProducts(DataResponseHandler handler) {
        // Sends an empty StockInfoRequest from the trade packet package, which is a different
        // class from the one queryByCode uses.
        com.wellebex.trade.packet.stock.StockInfoRequest messagePkg = new com.wellebex.trade.packet.stock.StockInfoRequest();
        return sendRequestWithFlag(messagePkg, handler, false);
    }

    public static int downloadMyStocks(String stockCode, Handler handler) {
        // stockCode is sent as the customer number of a raw CustomerExchange request.
        CustomerExchange requestDirPacket = new CustomerExchange();
        requestDirPacket.setCustomerNo(stockCode);
        return ConnectionManager.sendAsync(requestDirPacket, handler);
    }

    public static int sendCodeRequest(String key1, String key2, Handler handler) {
        // key1 is the push user id and key2 the push message id, with client type "Aph" and an
        // empty terminal id.
        PushReceiptRequest packetDirRequest = new PushReceiptRequest();
        packetDirRequest.setPushUserId(key1);
        packetDirRequest.setPushCtype("Aph");
        packetDirRequest.setTerminalId("");
        packetDirRequest.setPushMsgId(key2);
        return ConnectionManager.sendAsync(packetDirRequest, handler);
    }

    public static void queryMoneyWithHk(Handler handler) {
        TradeRequest queryMoneyRegPacket;
        // Level 3 takes priority over the version flags. For example, an HK build at level 3 sends
        // (112, 405), and an HK build at another level sends (118, 1508). money_type is sent empty
        // here, unlike queryMoney's "0".
        if (WinnerApplication.getInstance().getTradeManager().getCurrentSession().getLevelInfo().getLevel() == 3) {
            queryMoneyRegPacket = new TradeRequest(112, 405);
        } else if (!WinnerApplication.getInstance().getVersionConfig().isHkVersion()
                && !WinnerApplication.getInstance().getVersionConfig().isHkTradeVersion()) {
            queryMoneyRegPacket = new TradeRequest(103, 405);
        } else {
            queryMoneyRegPacket = new TradeRequest(118, 1508);
        }
        queryMoneyRegPacket.putString("money_type", "");
        sendRequestWithFlag(queryMoneyRegPacket, handler, true);
    }

    public static void sendStockRequest(String prodCode, String fundAccount, String prodtaNo, Handler handler) {
        // The caller's fundAccount is put before attachAccountInfo runs, so the session's fund
        // account does not replace it unless fundAccount is empty.
        FundProductRequest dirRequest = new FundProductRequest();
        dirRequest.setProdCode(prodCode);
        dirRequest.putString("fund_account", fundAccount);
        dirRequest.setProdtaNo(prodtaNo);
        sendRequestWithFlag(dirRequest, handler, false);
    }

    public static void sendIdRequest(String prodCode, String prodtaNo, String allotNo, String amount, Handler handler) {
        // prodtaNo, prodCode, allotNo and amount are set through their setters as given.
        ProdAllotRequest dirRequest = new ProdAllotRequest();
        dirRequest.setProdtaNo(prodtaNo);
        dirRequest.setProdCode(prodCode);
        dirRequest.setAllotNo(allotNo);
        dirRequest.setAmount(amount);
        sendRequestWithFlag(dirRequest, handler, false);
    }


    public static void queryStockTodayEntrusts(Handler handler) {
        // Lite or extended builds send (103, 13006) and HK-trade builds send (118, 1504). Others
        // choose by session level: level 3 sends (112, 401) and any other level sends (103, 401).
        // Only the HK-trade flag is checked in this method.
        TradeRequest requestMsg;
        if (WinnerApplication.getInstance().getVersionConfig().isLiteVersion()
                || WinnerApplication.getInstance().getVersionConfig().isExtendedVersion()) {
            requestMsg = new TradeRequest(103, 13006);
        } else if (WinnerApplication.getInstance().getVersionConfig().isHkTradeVersion()) {
            requestMsg = new TradeRequest(118, 1504);
        } else {
            int tradeMKey = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getLevelInfo().getLevel();
            if (tradeMKey == 3) {
                requestMsg = new TradeRequest(112, 401);
            } else {
                requestMsg = new TradeRequest(103, 401);
            }
        }
        // Extended builds add query_type "1" to whichever request was chosen above.
        if (WinnerApplication.getInstance().getVersionConfig().isExtendedVersion()) {
            requestMsg.putString("query_type", "1");
        }
        sendRequestWithFlag(requestMsg, handler, true);
    }

    public static void queryHistory(String finalHistoryStockCode, Handler handler) {
        // Sent raw through sendAsync, so unlike sendPairQuery it carries no session or terminal
        // fields.
        StockCodeQuery requestMessage = new StockCodeQuery();
        requestMessage.setStockCode(finalHistoryStockCode);
        ConnectionManager.sendAsync(requestMessage, handler);
    }

    public static void sendAppAccount(String appclientid, String accountdata, Handler handler) {
        // attachAccountInfo is called here by hand, and the send then goes to ConnectionManager
        // directly, so request_num is not defaulted. The fund_account put above survives because
        // attachAccountInfo fills fund_account only when it is empty.
        DatasetPacket dirRequest = new DatasetPacket(117, 710030);
        dirRequest.putString("app_client_id", appclientid);
        dirRequest.putString("sysnode_id", "1");
        dirRequest.putString("fund_account", accountdata);
        attachAccountInfo(dirRequest);
        ConnectionManager.sendRequestWithFlag(dirRequest, handler, false);
    }

    public static void sendCodeDetail(String money_branch, String key2, String key3, String key4, Handler handler) {
        // money_branch is the bank number, key2 the bank password, key3 the amount and key4 the
        // transfer type.
        BankTransferRequest dirRequest = new BankTransferRequest();
        // The transfer is sent through sendRequestWithFlag with isCredit false, so the bank
        // password travels alongside the session fields attachAccountInfo adds.
        dirRequest.setBankNo(money_branch);
        dirRequest.putString("bank_password", key2);
        dirRequest.setOccurBalance(key3);
        dirRequest.setTransType(key4);
        sendRequestWithFlag(dirRequest, handler, false);

    }

    public static int queryNoticeDetail(String serialNo, Handler handler) {
        // serialNo is sent as given on a raw NoticeDetail request.
        NoticeDetail viewMsg = new NoticeDetail();
        viewMsg.setSerialNo(serialNo);
        return ConnectionManager.sendAsync(viewMsg, handler);
    }

    public static void sendOFundRequest(Handler handler) {
        // The exchange type is always "O1"; Taiwan builds also switch the function id to 118.
        AgreementStatusQuery dirRequest = new AgreementStatusQuery();
        dirRequest.setExchangeType("O1");
        if (WinnerApplication.getInstance().getVersionConfig().isTaiwanVersion()) {
            dirRequest.setFunctionId(118);
        }
        sendRequestWithFlag(dirRequest, handler, false);
    }

    public static void sendTwoStringRequest(String key1, String key2, Handler handler) {
        // key1 is the exchange type and key2 the option code.
        OptionQuoteInfo dirRequest = new OptionQuoteInfo();
        dirRequest.setExchangeType(key1);
        dirRequest.setOptionCode(key2);
        sendRequestWithFlag(dirRequest, handler, false);
    }

    public static int queryPushMessage(String pushMsgId, Handler handler) {
        // pushMsgId is sent as given on a raw PushMessageQueryRequest.
        PushMessageQueryRequest packetDirRequest = new PushMessageQueryRequest();
        packetDirRequest.setPushMsgId(pushMsgId);
        return ConnectionManager.sendAsync(packetDirRequest, handler);
    }

    public static void sendFundTypeRequest(Handler handler) {
        // ofund_type is fixed to "m".
        FundNameQueryRequest dirRequest = new FundNameQueryRequest();
        dirRequest.putString("ofund_type", "m");
        sendRequestWithFlag(dirRequest, handler, false);
    }

    public static DatasetPacket sendAndReturnMoney(String key1, Handler handler) {
        // Returns the same packet that was sent. By then it already holds the fields
        // attachAccountInfo added, so callers can read them back.
        ProdInfoMessage dirRequest = new ProdInfoMessage();
        // 产品代码
        if (key1 != null)
            dirRequest.setProdCode(key1);
        sendRequestWithFlag(dirRequest, handler, false);
        return dirRequest;
    }

    public static void queryContractFunds(Handler handler) {
        // Sends an empty (104, 653) request with only the attached session and terminal fields.
        TradeRequest dirRequest = new TradeRequest(104, 653);
        sendRequestWithFlag(dirRequest, handler, false);
    }

    public static void queryFundRegistrations(Handler handler) {
        // With isCredit true, request_num defaults to "1000" on this (103, 7414) query.
        TradeRequest queryFundRegPacket = new TradeRequest(103, 7414);
        sendRequestWithFlag(queryFundRegPacket, handler, true);
    }

    public static void queryAssetBalance(String isAll, Handler handler) {
        // isAll is passed as the money type.
        AssetBalanceRequest dirRequest = new AssetBalanceRequest();
        dirRequest.setMoneyType(isAll);
        sendRequestWithFlag(dirRequest, handler, false);
    }

    public static void queryJ(Handler handler) {
        // Uses the same DialogCancelListener packet as the watchWait form of sendTransferRequest,
        // with function id 118 and no code or account.
        DialogCancelListener requestTradeQuery = new DialogCancelListener();
        requestTradeQuery.setFunctionId(118);
        sendRequestWithFlag(requestTradeQuery, handler, false);
    }

    public static void queryEnableAmount(String stockCode, Handler handler) {
        // stockCode is set as the product code.
        EnableAmountQuery dirRequest = new EnableAmountQuery();
        dirRequest.setProdCode(stockCode);
        sendRequestWithFlag(dirRequest, handler, false);
    }

    public static DatasetPacket queryProductPreRatio(String prodCode, Handler handler) {
        // Like sendAndReturnMoney, this returns the sent packet, so the caller sees the fields
        // added on the way out.
        ProdPreRatioQuery dirRequest = new ProdPreRatioQuery();
        // 产品代码
        if (prodCode != null)
            dirRequest.setProdCode(prodCode);
        sendRequestWithFlag(dirRequest, handler, false);
        return dirRequest;
    }

    public static void queryClientContext(Handler handler) {
        // This LoginRequest class is not one of the three types attachAccountInfo skips, so
        // session account fields are attached when someone is logged in.
        com.wellebex.trade.message.LoginRequest requestMessage = new com.wellebex.trade.message.LoginRequest();
        sendRequestWithFlag(requestMessage, handler, false);
    }

    public static DatasetPacket queryProductInfo(String prodCode, Handler handler) {
        // Returns the sent packet after attachAccountInfo has filled it, so the caller sees the
        // same fields as the server.
        ProductInfoRequest dirRequest = new ProductInfoRequest();
        // 产品代码
        if (prodCode != null)
            dirRequest.setProdCode(prodCode);
        sendRequestWithFlag(dirRequest, handler, false);
        return dirRequest;
    }

    public static void queryL2(Handler handler) {
        // Sends an empty FundAccountQuery with only the attached fields.
        com.wellebex.trade.fund.message.FundAccountQuery dirRequest = new com.wellebex.trade.fund.message.FundAccountQuery();
        sendRequestWithFlag(dirRequest, handler, false);
    }

    public static int queryHkExchangeRate(Handler handler) {
        // The money type is fixed to "hk" on a raw MoneyExchange request.
        MoneyExchange requestDirPacket = new MoneyExchange();
        requestDirPacket.setMoneyType("hk");
        return ConnectionManager.sendAsync(requestDirPacket, handler);
    }

    public static int queryTodayEntrusts(Handler handler) {
        // Both (111, ...) queries go out with isCredit true, so request_num defaults to "1000",
        // and both return the send result.
        TradeRequest request = new TradeRequest(111, 1504);
        return sendRequestWithFlag(request, handler, true);
    }

    public static int queryFuturesHoldings(Handler handler) {
        TradeRequest request = new TradeRequest(111, 1503);
        return sendRequestWithFlag(request, handler, true);
    }

    public static void queryP(Handler handler) {
        // query_type is sent as an empty string.
        QueryTypeFundQuery dirRequest = new QueryTypeFundQuery();
        dirRequest.setQueryType("");
        sendRequestWithFlag(dirRequest, handler, false);
    }

    public static int queryFundAccountWithFlag(Handler handler) {
        // Differs from queryFundAccount only in sending with isCredit true and returning the send
        // result.
        FundAccountRequest queryCustomerRegPacket = new FundAccountRequest();
        return sendRequestWithFlag(queryCustomerRegPacket, handler, true);
    }

    public static void queryFundAccount(Handler handler) {
        FundAccountRequest messagePkg = new FundAccountRequest();
        sendRequestWithFlag(messagePkg, handler, false);
    }

    /** 股份转让行情查询（393）：代码、转让类型（如"6B"/"6S"），市场为"9" */
    public static void sendFundQueryFlagged(String stockCode, String transType, Handler handler, boolean isCredit) {
        com.wellebex.trade.message.request.TransRequest request = new com.wellebex.trade.message.request.TransRequest();
        request.setStockCode(stockCode);
        request.setExchangeType("9");
        request.setTransType(transType);
        // The caller's isCredit is forwarded, so request_num defaults to "1000" only for credit
        // requests.
        sendRequestWithFlag(request, handler, isCredit);
    }

    /** 期权委托（9111）：市场、期权账号、合约、数量、价格、买卖方向、开平仓、备兑标志、委托属性 */
    public static void sendDetailedQuery(String exchangeType, String optionAccount, String optionCode, String amount, String price,
                                         String entrustBs, String entrustOc, String coveredFlag, String entrustProp, Handler handler) {
        com.wellebex.trade.message2.option.OptionOrderSubmit request = new com.wellebex.trade.message2.option.OptionOrderSubmit();
        request.setExchangeType(exchangeType);
        request.setOptionAccount(optionAccount);
        request.setOptionCode(optionCode);
        request.setEntrustAmount(amount);
        request.setEntrustPrice(price);
        request.setEntrustBs(entrustBs);
        request.setEntrustOc(entrustOc);
        request.setCoveredFlag(coveredFlag);
        request.setEntrustProp(entrustProp);
        // Every option order field is set as given, and the send uses isCredit false, so
        // request_num is not defaulted.
        sendRequestWithFlag(request, handler, false);
    }

    /** 多银行资金调拨（9603）：从源资金账号转入目标资金账号，返回请求号 */
    public static int sendFundAmount(String fundAccountS, String fundAccountD, String occurBalance, String moneyType, Handler handler) {
        com.wellebex.trade.message2.fund.FundChangeRequest request = new com.wellebex.trade.message2.fund.FundChangeRequest();
        request.setFundAccountS(fundAccountS);
        request.setFundAccountD(fundAccountD);
        request.setOccurBalance(occurBalance);
        request.setMoneyType(moneyType);
        // Sent with isCredit true, so request_num defaults to "1000", and the method returns the
        // result of the send.
        return sendRequestWithFlag(request, handler, true);
    }

}
