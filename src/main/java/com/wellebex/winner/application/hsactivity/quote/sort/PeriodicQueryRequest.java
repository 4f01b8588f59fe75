/*
 * Builds and sends one sorted quote-list query on every round of a PeriodicTask. The constructors
 * take market, sort and paging values plus either one stock record or a list of records, and they
 * set the repeat interval from the "refresh_time" setting. execute writes those values into a
 * DdxQuery, wraps it in a RequestEnvelope tagged with requestKind, and sends it to the caller's
 * handler. When pushEnabled is set, each round also sends a TimeStamp request, whose reply
 * PeriodicQueryHandler handles.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.os.Handler;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.fund.TimeStamp;
import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.sdk.comm.protocol.schedule.PeriodicTask;
import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.ConnectionManager;

import java.util.ArrayList;

public final class PeriodicQueryRequest extends PeriodicTask
{
  private int sessionId;
  private short marketCode;
  private int offset;
  private short sortType;
  private byte sortOrder;
  private byte[] extraData;
  private short requestKind;
  private Handler responseHandler;
  private Runnable preSendAction;
  private FieldId stockInfo;
  private ArrayList<FieldId> stockList;
  /**
   * The 9-argument constructors keep 5009 as the query type. Only the 10-argument constructor
   * replaces it.
   */
  private int requestType = 5009;
  /**
   * This is the fallback interval used when "refresh_time" cannot be read.
   */
  private int refreshInterval = 5000;
  private boolean pushEnabled = false;
  /**
   * The handler is built with this instance and receives only the replies to the extra time
   * request.
   */
  private Handler pushHandler = new PeriodicQueryHandler(this);

  private PeriodicQueryRequest(int sessionId, short marketCode, short sortType, int offset, byte sortOrder, byte[] extraData, FieldId stockInfo, Handler responseHandler, short requestKind)
  {
    this.sessionId = sessionId;
    this.marketCode = marketCode;
    this.sortType = sortType;
    this.extraData = extraData;
    this.offset = offset;
    this.sortOrder = sortOrder;
    this.responseHandler = responseHandler;
    this.requestKind = requestKind;
    this.stockInfo = stockInfo;
    try
    {
      // Any exception from reading the setting, such as a missing or malformed value, falls back
      // to 5000.
      this.refreshInterval = WinnerApplication.getInstance().getConfigManager().getInt("refresh_time");
    }
    catch (Exception exception)
    {
      this.refreshInterval = 5000;
    }
    // The chosen value is passed to the PeriodicTask, so every round uses it.
    setInterval(this.refreshInterval);
  }

  public PeriodicQueryRequest(int sessionId, short marketCode, short sortType, int offset, byte sortOrder, byte[] extraData, FieldId stockInfo, Handler responseHandler, short requestKind, int requestType)
  {
    // The private constructor runs first, including the interval setup. The query type is then
    // overwritten.
    this(sessionId, marketCode, sortType, offset, sortOrder, extraData, stockInfo, responseHandler, requestKind);
    this.requestType = requestType;
  }

  /**
   * This variant sets stockList and leaves stockInfo null, while the other constructors do the
   * reverse, so execute attaches either the list or the single record.
   */
  public PeriodicQueryRequest(int sessionId, short marketCode, short sortType, int offset, byte sortOrder, byte[] extraData, ArrayList<FieldId> stockList, Handler responseHandler, short requestKind)
  {
    this.sessionId = sessionId;
    this.marketCode = marketCode;
    this.sortType = sortType;
    this.extraData = extraData;
    this.offset = offset;
    this.sortOrder = sortOrder;
    this.responseHandler = responseHandler;
    this.requestKind = requestKind;
    this.stockList = stockList;
    try
    {
      this.refreshInterval = WinnerApplication.getInstance().getConfigManager().getInt("refresh_time");
    }
    catch (Exception exception)
    {
      this.refreshInterval = 5000;
    }
    setInterval(this.refreshInterval);
  }

  @Override
  public final void execute()
  {
    if (this.preSendAction != null)
    {
      this.preSendAction.run();
      return;
    }
    // The query is rebuilt each round from the current fields, so changes made through
    // setMarketAndRequestKind apply on the next round.
    DdxQuery query = new DdxQuery(this.requestType);
    query.setIntField(this.sessionId);
    query.setShortField(this.marketCode);
    query.setShortValue(this.sortType);
    query.setIntValue(this.offset);
    query.setByteField(this.sortOrder);
    // The extra bytes are added only when they were supplied.
    if (this.extraData != null)
      query.setBytes(this.extraData);
    if (this.stockList != null)
    {
      // In the list variant the records go in first and sortType is written again after them. Keep
      // both calls in this order.
      query.setRecords(this.stockList);
      query.setShortValue(this.sortType);
    }
    if (this.stockInfo != null)
      query.addRecord4(this.stockInfo);
    ResponseEvent request = new RequestEnvelope();
    request.setPacket(ConnectionManager.toPacket(query));
    // requestKind travels as the envelope's sequence value.
    request.setSequence(this.requestKind);
    // The reply goes to the caller's responseHandler, not to pushHandler.
    ConnectionManager.sendAsync(request, this.responseHandler);
    // optionally also ask for the server time
    if (this.pushEnabled)
    {
      TimeStamp timeStamp = new TimeStamp();
      ResponseEvent timeRequest = new RequestEnvelope();
      timeRequest.setPacket(timeStamp);
      ConnectionManager.sendAsync(timeRequest, this.pushHandler);
    }
  }

  /**
   * Both values are narrowed to short, which keeps only the low 16 bits: 0x12345 (74565) becomes
   * 0x2345 (9029).
   */
  public final void setMarketAndRequestKind(int marketCode, int requestKind)
  {
    this.marketCode = ((short)marketCode);
    this.requestKind = ((short)requestKind);
  }

  /**
   * While this is true, every later round also asks for the server time.
   */
  public final void setPushEnabled(boolean pushEnabled)
  {
    this.pushEnabled = pushEnabled;
  }
}
