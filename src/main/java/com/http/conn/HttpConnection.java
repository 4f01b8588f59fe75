/*
 * Opens an HttpURLConnection to the server, sends an optional request body and reads the reply,
 * keeping per-request markers that the caller reads afterwards. connect prepares the connection
 * and its headers, send writes the body, and receive reads the body and decodes the ETag header
 * into the flag, packageNo, compress and encrypt fields. The stream fields output and input are
 * opened once and then reused, so send must run before receive on the same object. Errors are not
 * thrown; each step appends text to errorMessage and signals failure through its return value.
 */
package com.http.conn;

import com.http.data.ByteUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//HTTP连接
public final class HttpConnection
  extends HttpConnection2
{
  StringBuffer trace;
  
  protected HttpConnection(String host,int port)
  {
	
    super(host,port);
    this.serverAddress = ("http://" + host);
    if (this.port != -1)
    {
      this.serverAddress = (this.serverAddress + ":" + port);
    }
  }
  
  //连接
  @Override
  protected final boolean connect()
  {
	setServerAddress(this.serverAddress);
	
    // A connection that already exists is not rebuilt, so a repeated call returns the connected
    // result of the first call.
    if (this.httpConnection != null)
    {
      return this.connected;
    }
    try
    {
      // parseUrl runs before the url field is turned into a URL, because url is read straight
      // after it.
      parseUrl();
      URL url = new URL(this.url);
      // trace collects marker text only. requestLength reports its byte count to the caller as
      // extra upload size; the text itself is never sent.
      this.trace = new StringBuffer();
      
      this.httpConnection = ((HttpURLConnection)url.openConnection());
      // When onlineHost is set, the real target host goes into the X-Online-Host header.
      if (this.onlineHost != null)
      {
      	//经代理网关时指明目标主机
    	  this.httpConnection.setRequestProperty("X-Online-Host", this.host);
    	  this.trace.append("OnlineUrl");
      }
      try
      {
        this.httpConnection.setRequestProperty("User-Agent", "ENO android Client");
      }
      catch (Exception e)
      {
      }
      // If this system property is absent, no Content-Language header is sent. A failure to set
      // the header is ignored so the connection can still be used.
      String language = System.getProperty("microedition.locale");
      if (language != null) {
        try
        {
      	  this.httpConnection.setRequestProperty("Content-Language", language);
        }
        catch (Exception e)
        {
        }
      }
      
      this.httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      this.trace.append("application/x-www-form-urlencoded");
      
      
      // The same timeout value is used for both connecting and reading.
      this.httpConnection.setConnectTimeout(this.timeout);
      this.httpConnection.setReadTimeout(this.timeout);
      
      //该连接以建立
      this.connected = true;
      return this.connected;
    }
    catch (Exception e)
    {
      // Messages are appended rather than replaced, so one errorMessage can hold several failures.
      this.errorMessage = (this.errorMessage + "连接建立失败！" + e.toString());
    }
    this.connected = false;
    return this.connected;
  }
  
  //发送
  @Override
  protected final boolean send(byte[] data)
  {
    boolean 	requestSuccess 		= true;
    try
    {
      // With null data the request keeps the default method, sends Content-Length 0 and opens no
      // output stream.
      if (data != null)
      {
    	
        this.httpConnection.setRequestMethod("POST");
        this.httpConnection.setDoOutput(true);
        this.httpConnection.setDoInput(true);
        this.httpConnection.setUseCaches(false);
      }
      int 		reqLen		= data == null ? 0 : data.length;
      // Request properties must be set before connect(), because HttpURLConnection refuses changes
      // to them once it is connected.
      this.httpConnection.setRequestProperty("Content-Length", reqLen+"");
      this.httpConnection.connect();
      // An output stream opened by an earlier call is reused instead of being opened again.
      if (this.output == null && data != null)
      {
        this.output = new DataOutputStream(this.httpConnection.getOutputStream());
      }
    }
    catch (Exception e)
    {
      this.errorMessage = (this.errorMessage + "openDataOutputStream exception.\r\n" + e.toString());
    }
    // Failing to open a stream for a non-null body marks the request as failed, even if the write
    // step below is still attempted.
    if (this.output == null && data != null)
    {
      requestSuccess = false;
    }
    if (data != null)
    {
      try
      {
        this.output.write(data);
      }
      catch (Exception ex)
      {
    	  this.errorMessage = (this.errorMessage + "write exception.\r\n" + ex.toString());
          requestSuccess = false;
      }
    }
    
    return requestSuccess;
  }
  
  //接收返回数据
  @Override
  protected final byte[] receive()
  {
    int 	len 		= 0;
    byte[] 	resultData 	= null;
    
    this.contentLength = 0;
    // The input stream is opened once per connection; if it cannot be opened, receive returns null
    // and the error text explains why.
    if (this.input == null)
    {
      try
      {
        this.input = new DataInputStream(this.httpConnection.getInputStream());
        
      }
      catch (Exception e)
      {
        this.errorMessage = (this.errorMessage + "读取返回数据错误\r\n" + e.toString());
      }
      if (this.input == null)
      {
    	 
        return null;
      }
    }
    try
    {
      // This call makes the response headers available before the ETag is read. A failure is only
      // recorded, and reading continues.
      this.httpConnection.getResponseCode();
    }
    catch (Exception ex)
    {
      this.errorMessage = (this.errorMessage + "getResponseCode exception.\r\n" + ex.toString());
    }
    String 		etag 	= this.httpConnection.getHeaderField("ETag");
    
    // A missing or empty ETag means the reply carries no markers, so compress and encrypt fall
    // back to 0. flag is set to -1 only while retryCount is 0.
    if ((etag == null) || ("".equals(etag)))
    {
      if (this.retryCount == 0)
      {
        this.flag =-1;
      }
      this.compress = 0;
      this.encrypt = 0;
    }
    else
    {
      // The ETag fields are flag, packageNo, compress and encrypt, in that order. For example,
      // "0,12,1,1" gives flag 0, packageNo 12, compress 1 and encrypt 1. An ETag without a comma
      // at index 1 or later leaves these fields as they were.
      if (etag.indexOf(",") > 0)
      {
        String[] etagArr = ByteUtils.splitBy(etag, ",");
        
        //返回时都有标识
        this.flag = Byte.parseByte(etagArr[0].trim());
        this.packageNo = Integer.parseInt(etagArr[1].trim());
        this.compress  = Byte.parseByte(etagArr[2].trim());
        this.encrypt   = Byte.parseByte(etagArr[3].trim());

        
        new StringBuilder("ENOFlag--------------------------").append(this.flag);
        new StringBuilder("ENOPackage-----------------------").append(this.packageNo);
        new StringBuilder("Compress-------------------------").append(this.compress);
        new StringBuilder("Encrypt--------------------------").append(this.encrypt);
      }
    }
    // A positive length is read in chunks of at most 256 bytes. For example, 600 bytes are read as
    // 256, 256 and 88. A read of -1 ends the loop, which leaves the rest of the buffer as zeros.
    this.contentLength = this.httpConnection.getContentLength();
    if (this.contentLength > 0)
    {
      resultData = new byte[this.contentLength];
      int totalCount = 0;
      while ((totalCount < this.contentLength) && (len != -1))
      {
    	int 		maxSize 		= 256;
        int 		maxCacheSize 	=  this.contentLength - totalCount > 256 ?  maxSize: this.contentLength - totalCount;
        try
        {
          len = this.input.read(resultData, totalCount, maxCacheSize);
          totalCount += len;
        }
        catch (Exception ex1)
        {
          this.errorMessage = (this.errorMessage + "read exception.\r\n" + ex1.toString());
          
          // On a read failure, the buffer filled so far is returned rather than null.
          return resultData;
        }
      }
      
      return resultData;
    }
    // When the length is not given (zero or below), readToEnd collects the body instead.
    resultData = readToEnd();
    return resultData;
  }
 
  @Override
  protected final int requestLength()
  {
    // This is the default-charset byte length of trace. "application/x-www-form-urlencoded" alone
    // is 33 bytes, and with "OnlineUrl" in front it is 42.
    if (this.trace != null) {
      return this.trace.toString().getBytes().length;
    }
    return 0;
  }
}
