/*
 * Carries an ex-rights table. request registers a key through the inherited request methods, and
 * setRawData parses received bytes into an ExRightsTable stored both as the base packet and in
 * table, which findBlock searches.
 */
package com.wellebex.quote.net.protocol.core.message.exrights;

import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.QuoteMessage;

public final class ExRightsResponse
  extends QuoteMessage
{
  private ExRightsTable table;
  
  public ExRightsResponse()
  {
    super(5014, 5014);
  }
  
  public ExRightsResponse(byte[] data)
  {
    super(data);
    setReturnCode(5014);
    setRawData(data);
  }
  
  public final void request(FieldId key)
  {
    if (key == null) {
      return;
    }
    addRequestPart(key);
    addRecord(key);
  }
  
  @Override
  public final boolean setRawData(byte[] data)
  {
    // On a parse exception the message records an error text, prints the trace and returns false,
    // and table keeps its earlier value.
    try
    {
      this.packet = new ExRightsTable(data);
      this.table = ((ExRightsTable)this.packet);
      selectCurrentRow();
      return true;
    }
    catch (Exception e)
    {
      setErrorInfo("简化除权数据报文解包失败！");
      e.printStackTrace();
    }
    return false;
  }
  
  public final ExRightsBlock findBlock(FieldId key)
  {
    if (this.table == null) {
      return null;
    }
    return this.table.findBlock(key);
  }
}
