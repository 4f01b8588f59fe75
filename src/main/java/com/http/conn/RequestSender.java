/*
 * Builds and sends one request per send call, then hands the result to a DataListener. send takes
 * the query string from the TrafficListener's tag, adjusts its supportCompress parameter and
 * appends a packageid taken from a static counter. It can move every parameter not prefixed "tc_"
 * into an encrypted Base64 block. connectWithRetry picks a connection kind from connectType and
 * networkMode, sendRequest creates or reuses the HttpConnection or SocketHttpConnection, and
 * handleResponse decrypts and decompresses the reply. connection, hasError, errorText and
 * resultCode are shared between these steps and reset at the start of each attempt sequence. send
 * is synchronized per instance.
 */
package com.http.conn;

import com.app.compression.Decompressor;
import com.app.crypto.Base64;
import com.http.data.ByteUtils;

public final class RequestSender {
    /**
     * This holds the request bytes plus the response bytes of the last request that returned data.
     */
    public int sentLength;
    
    private TrafficListener monitor;
    private DataListener listener;
    private HttpConnection2 connection;
    private CryptoHelper cryptor;
    /**
     * 1 selects the connection kinds that set onlineHost and 0 selects those that clear it. Any
     * other value sends nothing.
     */
    private int networkMode;
    private String url;
    private String lastUrl;
    private int port;
    private String serverAddress;
    
    private int connectType; // 0 is Http, 1 is Socket
    /**
     * This value is passed to the connection's setRetryCount. When it is 0 the reply goes through
     * handleResponse; otherwise the raw bytes go straight to the listener.
     */
    private int mode;
    
    
    private boolean hasError;
    private String errorText;
    private String errorHint;
    private boolean retryEnabled;
    private int maxAttempts = 2;
    /**
     * Its value is passed to the connection's setTimeout.
     */
    private int compressFlag;
    /**
     * When true, a failed attempt switches networkMode between 0 and 1 before the next try. It is
     * cleared once any attempt returns data.
     */
    private boolean allowSwitch;
    private byte compressLevel;
    private int sessionId;
    private String extraParam;
    private String serverTag;
    private String[] responseFields;
    private int[] packageIds;
    private boolean compressEnabled;
    private String requestBody;
    
    private static String encryptKey;
    /**
     * This counter is static, so every instance draws packageid values from the same sequence.
     */
    static private int packageSeq;
    private int requestId;
    private String requestUrl;
    
    private boolean sending;
    /**
     * 1 means no data after all attempts, 2 means the reply had flag -1, 3 means the listener
     * threw, and 5 means status 100 (session timeout).
     */
    private int resultCode;
    private boolean debugEnabled;

    private void debugLog(String m1, String m2)
    {
        if ( this.debugEnabled == true)
        {
        	System.out.println(m1 + ":     " + m2);
        }
    }
    //解析返回的数据
    private boolean handleResponse(byte[] data)
    {
        try
        {
            // The flags come from the ETag that the connection parsed in receive, so this step
            // must follow the request.
            byte encryptFlag = connection.encrypt;

            String key = encryptKey;

            byte compressFlag = connection.compress;
            if(this.cryptor == null)
            {
            	cryptor = new CryptoHelper();
            }
            // Decryption uses the shared static encryptKey, the same key send uses to encrypt.
            if ((this.cryptor != null) && (encryptFlag != 0))
            {
                data = cryptor.process(data, key, false);
            }
            if (data == null)
            {
                throw new Exception("数据解码错误1。");
            }

            // The cryptor is always non-null at this point, so only the compress flag decides
            // whether the data is decompressed.
            if ((this.cryptor != null) && (compressFlag != 0))
            {
            	//解压
                data = Decompressor.decompress(data);
            }
            if (data == null)
            {
                throw new Exception("数据解压缩错误2。");
            }
        }
        catch (Exception e)
        {
            // Any decode or decompress failure is reported as a generic encoding error and returns
            // false; the listener is not called here.
            this.hasError = true;
            this.errorText = "数据编码错误!";

            e.printStackTrace();

            return false;
        }
        // A positive status (the ETag flag) means the body is a server message rather than data.
        // It is read as a wide string into errorText, and the listener receives null data.
        if (getStatusCode() > 0)
        {
            this.hasError = true;
            this.errorText = "后台错误提示：";
            if (data != null)
            {
                this.errorText += ByteUtils.readWideStringAt(data, 0, data.length);

                debugLog("后台直接返回了消息:", this.errorText);
            }
            if (this.listener != null)
            {
                this.listener.onError(this.errorText);
                this.listener.onResult(this.requestId, null, this.hasError);
            }
            return true;
        }
        this.listener.onError(this.errorText);
        this.listener.onResult(this.requestId, data, this.hasError);

        return true;
    }
    //发送请求并返回结果
    private byte[] sendRequest(String addr, int port, String requestData, int mode)
    {
        debugLog("连接类型：", String.valueOf(mode));

        // A changed url drops the cached connection without closing it, so a new one is built for
        // the new address.
        if(!this.url.equals(this.lastUrl))
        {
            this.connection = null;
            this.lastUrl = this.url;
        }
        
        switch(mode)
        {
        // Modes 1 to 3 close the previous connection on every call, so each HTTP request gets a
        // new HttpConnection. Modes 4 and 5 keep reusing a socket connection.
        case 1:
            //经代理网关的连接
            closeConnection();
            if(connection == null)
            {
                connection = new HttpConnection(addr, port);
                connection.onlineHost = "10.0.0.172:80";
            }
            break;
        case 2:
        	closeConnection();
        	if(connection == null)
            {
                connection = new HttpConnection(addr, port);
                connection.onlineHost = null;
            }
        	break;
        case 3:
        	closeConnection();
        	if(connection == null)
            {
                connection = new HttpConnection(addr, port);
                connection.onlineHost = null;
            }
        	break;
        	
        case 4:
            //经代理网关的连接
        	if(connection == null)
        	{
        		connection = new SocketHttpConnection(addr, port);
        		connection.onlineHost = "10.0.0.172:80";
        	}
            break;
            
        case 5:
            if (connection == null)
            {
            	connection = new SocketHttpConnection(addr, port);
            	connection.onlineHost = null;
            }
            break;
        }
        // These setters run on every call, so a reused connection picks up the current mode and
        // timeout values.
        this.connection.setRetryCount(this.mode);

        this.connection.setTimeout(this.compressFlag);

        debugLog("请求地址：", "addr：" + addr + "  port: " + port);

        byte[] data = null;

        // The upload size uses the default-charset byte length, while the body itself is sent as
        // UTF-8.
        int requestLength = requestData.getBytes().length;
        try
        {
        	data = this.connection.request(requestData.getBytes("UTF-8"));

        	if ((this.monitor != null) && (this.connection != null))
        	{
        		// The reported upload is the body length plus the connection's extra marker bytes
        		// from requestLength.
        		this.monitor.onUpload(requestLength + this.connection.requestLength());
        	}

        	if(this.listener!=null && data != null)
        	{
        		this.listener.onDownload(data.length);
        	}
            // On null data the connection's accumulated error text replaces errorText.
            if ((data == null) && (this.connection != null))
            {
                this.errorText = this.connection.getErrorMessage();
            }
            else
            {
                this.sentLength = (requestLength + data.length);
            }
        }
        catch (Exception e)
        {
            this.hasError = true;
            this.errorText = "网络连接异常，请重试连接！";

            e.printStackTrace();
        }
        return data;
    }

    //尝试连接
    private boolean connectWithRetry()
    {
        this.hasError = false;
        this.errorText = "";
        this.resultCode = 0;

        byte[] data = null;

        int nettype = networkMode;

        //不切换连接类型时，失败后再多试一次
        boolean retryOnce = true;

        // retryTimes only grows when switching network types, so with switching this alternates
        // between 0 and 1 up to maxAttempts times. Without switching there is one extra try and
        // then the loop stops.
        for (int retryTimes = 0; retryTimes < this.maxAttempts;)
        {
        	debugLog("尝试连接=" + String.valueOf(retryTimes), "net/wap =" + String.valueOf(nettype));
            // connectType 0 uses HTTP modes and 1 uses socket modes. Within each, nettype 1 picks
            // the mode with onlineHost and nettype 0 the mode without it.
            if(this.connectType == 0)
            {
                if(nettype == 1)
                {
                    data = sendRequest(this.url, this.port, this.requestBody, 1);
                }
                else if (nettype == 0)
                {
                   data = sendRequest(this.url, this.port, this.requestBody, 2);
                }
                else
                {
                    data = null;
                }
            }
            else if(this.connectType == 1)
            {
                if (nettype == 1)
                {
                    data = sendRequest(this.url, this.port, this.requestBody, 4);
                }
                else if(nettype == 0)
                {
                    data = sendRequest(this.url, this.port, this.requestBody, 5);
                }
                else
                {
                    data = null;
                }
            }

            // A null connection here ends processing as handled (it returns true) after telling
            // the listener.
            if(this.connection == null)
            {
                this.listener.onError("废弃连接");

                return true;
            }
            new StringBuilder("ENOFlag_______________").append(this.connection.flag);

            if (data != null)
            {
                this.allowSwitch = false;
                // Status 100 still counts as a reply; it only sets resultCode 5 for the caller to
                // act on.
                if (getStatusCode() == 100)
                {
                    debugLog("网络", "session超时" + getErrorDetail());
                    this.resultCode = 5;
                }
                break;
            }
            // Without retries, the first failure ends the call with resultCode 1.
            if (!this.retryEnabled)
            {
                this.hasError = true;
                this.errorText = this.errorHint;
                this.resultCode = 1;
                return false;
            }
            if (this.allowSwitch)
            {
                nettype = nettype == 0 ? 1 : 0;

                debugLog("网络", "开始尝试其他连接类型" + String.valueOf(nettype));
                debugLog("网络", "当前连接是第" + retryTimes + "次");

                retryTimes++;
                continue;
            }
            if (!retryOnce)
            {
                debugLog("网络", "第" + retryTimes + "次尝试还是失败！");
                break;
            }
            debugLog("网络", "可能是网络状态不好，我们尝试多一次");
            retryOnce = false;
        }

        if (data == null)
        {
            // When switching was not allowed, the next call starts on the other network type. For
            // example, a failure on 0 stores networkMode 1.
            if (!this.allowSwitch)
            {
                this.networkMode = nettype == 0 ? 1 : 0;
            }
            this.hasError = true;
            this.errorText = this.errorHint;
            this.resultCode = 1;

            return false;
        }
        // The network type that produced data is kept for later calls.
        if (networkMode != nettype)
        {
            this.networkMode = nettype;
        }
        if (this.connection != null)
        {
            // Flag -1 comes from a missing ETag on a first try, so the reply is rejected as
            // malformed with resultCode 2.
            if (this.connection.flag == -1)
            {
                this.hasError = true;
                this.errorText = "数据格式非法，请稍后重试。";
                this.resultCode = 2;

                return false;
            }
        }
        boolean valid = true;
        if (this.mode == 0)
        {
            //解析返回的数据
        	valid = handleResponse(data);
        }
        else
        {
            this.listener.onError(this.errorText);
            this.listener.onResult(this.requestId, data, this.hasError);
        }
        return valid;
    }

    //关闭连接
    private void closeConnection()
    {
        if (this.connection != null)
        {
            this.connection.close();
            this.connection = null;

            // The connection is set to null before gc, so it no longer keeps the closed connection
            // reachable.
            System.gc();
        }
    }

    //返回请求地址
    public final String getRequestUrl()
    {
        return this.requestUrl;
    }

    public final void setSessionId(int sessionId)
    {
        this.sessionId = sessionId;
    }

    //发送数据
    public final synchronized void send(int requestId, TrafficListener monitor, DataListener listener, byte encryptType, boolean retryEnabled)
    {
        this.requestBody = "";
        this.requestId = requestId;
        this.listener = listener;
        this.monitor = monitor;
        this.retryEnabled = retryEnabled;

        // The tag object is cast to String and is expected to hold the query string.
        String request = (String) monitor.getTag();
        if (request != null)
        {
            // An existing supportCompress value is overwritten only when compressEnabled is true.
            // A missing one is added only when compressLevel is above 0.
            if(request.indexOf("supportCompress=") >= 0)
            {
                if (this.compressEnabled == true)
                {
                    request = ByteUtils.setQueryParam(request, "supportCompress", this.compressLevel + "");
                }
            }
            else
            {
                String compressParam = this.compressLevel > 0 ? "&supportCompress=" + this.compressLevel : "";
                request = request + compressParam;
            }
        }
        packageSeq += 1;
        String fullRequest = request + "&packageid=" + packageSeq;
        // Because fullRequest always ends with "&packageid=N", that last part always goes into the
        // encrypted part. For example, "a=1&tc_b=2" with package 7 gives plain "tc_b=2&" and
        // encrypted "&a=1&packageid=7".
        if (encryptType > 0)
        {
            StringBuffer plainParams = new StringBuffer();
            StringBuffer encryptParams = new StringBuffer();
            encryptParams.append("&");

            int start = 0;

            while (true)
            {
                int end = fullRequest.indexOf("&", start);
                if (end == -1)
                {
                    break;
                }
         
                String part = fullRequest.substring(start, end);
                // The prefix check ignores case, so both "tc_" and "TC_" parameters stay in clear
                // text.
                if (part.toLowerCase().startsWith("tc_"))
                {
                    plainParams.append(part);
                    plainParams.append('&');
                }
                else
                {
                    encryptParams.append(part);
                    encryptParams.append('&');
                }
                start = end + 1;
            }
            String lastPart = fullRequest.substring(start);
            if (lastPart.toLowerCase().startsWith("tc_"))
            {
                plainParams.append(lastPart);
            }
            else
            {
                encryptParams.append(lastPart);
            }
            this.requestBody = (this.requestBody + plainParams.toString() + "TC_ENCRYPT=" + encryptType);

            debugLog("请求要求被加密：", this.requestBody + "____" + encryptParams);

            byte[] tc_beEncryptData = encryptParams.toString().getBytes();
            
            // TC_REQLENGTH is the byte length before encryption. For the example above it is 16.
            this.requestBody =  this.requestBody +  "&TC_REQLENGTH=" + tc_beEncryptData.length + "&TC_REQDATA=";
            
            //编码
            String key = encryptKey;

            //加密
            if(this.cryptor == null)
            {
                cryptor = new CryptoHelper();
            }
            
            tc_beEncryptData = cryptor.process(tc_beEncryptData,key,true);
            
            String tc_afterEncryptData = null;
            	
            // Base64 text is produced only for a non-empty encryption result.
            if (tc_beEncryptData == null || tc_beEncryptData.length <= 0){
   			}
            else{
               tc_afterEncryptData = new String(Base64.encode(tc_beEncryptData));
            }
            this.requestBody +=    tc_afterEncryptData;
            
            debugLog("加密后：", this.requestBody);
        }
        else
        {
            this.requestBody = fullRequest;
            debugLog("未加密请求：", this.requestBody);
        }
        // sending is true only while connectWithRetry and its callbacks run.
        this.sending = true;
        boolean connSucess = connectWithRetry();
        
        //连接有问题，回调error
        if (connSucess == false && this.listener != null)
        {
            try
            {
            	this.listener.onError(this.errorText);
            	this.listener.onResult(this.requestId, null, this.hasError);
            }
            catch (Exception e)
            {
            	
                // An exception thrown by the listener is absorbed and recorded as resultCode 3.
                this.resultCode = 3;
                this.sending = false;
                
                e.printStackTrace();

                
            }
        }

        this.sending = false;
    }

    public final void setRequestUrl(String maddr)
    {
        this.requestUrl = maddr;
    }

    public final String getServerTag()
    {
        return this.serverTag;
    }

    public final void setPort(int maddr)
    {
        this.port = maddr;
    }

    public final void setUrl(String maddr)
    {
        this.url = maddr;
    }

    public final String getServerAddress()
    {
        return this.serverAddress;
    }

    public final void setExtraParam(String extraParam)
    {
        this.extraParam = extraParam;
    }

    public final String[] getResponseFields()
    {
        return this.responseFields;
    }

    public final int getSessionId()
    {
        return this.sessionId;
    }

    
    public final int[] getPackageIds()
    {
        return this.packageIds;
    }

    public final String getErrorDetail()
    {
        String str = "";
        if (this.connection != null)
        {
            str = this.connection.getErrorMessage();
        }
        // The connection's accumulated error text comes first, followed by this sender's
        // errorText.
        return str + this.errorText;
    }

    public final byte getStatusCode()
    {
        if (this.connection == null)
        {
            // With no connection this returns 1, which callers that test for a value above 0 treat
            // as a server error.
            return 1;
        }
        return this.connection.flag;
    }
}
