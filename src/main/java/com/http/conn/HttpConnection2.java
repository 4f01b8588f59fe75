/*
 * Base for a request/response client over HTTP. request() connects on demand, sends one body,
 * reads one reply and drops the link when anything went wrong, while subclasses supply connect,
 * send, receive and requestLength. State shared across calls lives in fields: connection and
 * stream handles that close() nulls so the next request reconnects, an errorMessage that the steps
 * set or append to, and reply metadata (contentLength, flag, packageNo, compress, encrypt) that
 * subclasses fill while reading. readToEnd gives subclasses a read-until-end-of-stream helper, and
 * parseUrl splits serverAddress into url and host.
 */
package com.http.conn;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;

public abstract class HttpConnection2 {

    /**
     * 用于读取和写入的临时缓存。
     */
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // 错误信息。
    protected String errorMessage = "";
    // HTTP响应数据中的数据长度。
    protected int contentLength = 0;
    // 读取信息缓存。
    private byte[] temp = new byte[2048];
    private int readTemp = 0;
    /**
     * When non-null, parseUrl puts this in place of the host part of url.
     */
    public String onlineHost;
    protected String serverAddress;
    protected int port;
    protected String url;
    protected String host;
    // 请求超时重试次数。
    protected int retryCount;
    // 与服务器的连接超时限制。
    protected int timeout = 30000;
    // 网络连接对象。
    protected HttpURLConnection httpConnection = null;
    // 流读取对象。
    protected DataInputStream input = null;
    protected DataOutputStream output = null;
    // 连接是否成功。
    protected boolean connected = false;
    /**
     * Reply metadata; SocketHttpConnection fills these from the ETag header while it reads the
     * response headers.
     */
    public int packageNo;
    public byte flag = 1;
    public byte encrypt = 0;
    public byte compress = 0;

    public HttpConnection2(String serverAddress, int port) {
        this.serverAddress = serverAddress;
        this.port = port;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final void setServerAddress(String serverAddress) {
        // Closes only when the address really changes or either value is null, so passing the
        // current address keeps the open connection.
        if (this.serverAddress == null
                || serverAddress == null
                || this.serverAddress.compareTo(serverAddress) != 0) {
            close();
            this.serverAddress = serverAddress;
        }
    }

    protected abstract boolean connect();

    protected abstract boolean send(byte[] data);

    public final void setRetryCount(int count) {
        retryCount = count;
    }

    protected abstract byte[] receive();

    /**
     * Runs one exchange: connect() must set connected for anything to be sent, and receive is
     * skipped when send fails, so nothing is read for a request that was never written.
     */
    public final byte[] request(byte[] data) {
        byte[] result = null;
        if (connected == false) {
            connect(); // 连接服务器。
        }
        if (connected == true) {
            boolean success = send(data);
            // 数据发送成功。
            if (success) {
                result = receive();
            } else {
                errorMessage = "发送服务器请求失败!";
            }
        } else {
            errorMessage = "连接服务器失败!";
        }
        // The link is dropped on a null result or when errorMessage holds any text, including text
        // from an earlier call, since this method does not clear it; the next request then
        // reconnects.
        if ((result == null) || !"".equals(errorMessage)) {
            close();
        }
        return result;
    }

    protected abstract int requestLength();

    /**
     * 读取全部数据到缓存。
     *
     * @return 缓冲区的数据.
     */
    protected final byte[] readToEnd() {
        // buffer is reused between calls, so it is reset first; toByteArray hands back a fresh
        // copy.
        buffer.reset();
        try {
            int temp_ = 0;
            readTemp = 0;
            while ((temp_ = input.read()) >= 0) {
                temp[readTemp++] = (byte) temp_;
                // Example: 5000 bytes before end of stream are flushed as 2048, then 2048, then
                // the remaining 904 by the tail write below.
                if (readTemp == temp.length) {
                    buffer.write(temp, 0, readTemp);
                    readTemp = 0;
                }
            }
            if (readTemp > 0) {
                buffer.write(temp, 0, readTemp);
                readTemp = 0;
            }
        } catch (Exception e) {
            // The failure is only recorded, and whatever already reached buffer is still returned.
            errorMessage = errorMessage + "readByteArrayFromStream exception.\r\n";
        }
        return buffer.toByteArray();
    }

    /**
     * 关闭连接、释放资源。
     */
    public final void close() {
        // Each resource is closed on its own and its exception ignored, so one failure does not
        // stop the rest; nulling the fields makes later send and receive calls reopen streams.
        if (null != output) {
            try {
                output.close();
            } catch (Exception e) {
            }
            output = null;
        }
        if (null != input) {
            try {
                input.close();
            } catch (Exception e) {
            }
            input = null;
        }
        if (null != httpConnection) {
            try {
                httpConnection.disconnect();
            } catch (Exception e) {
            }
            httpConnection = null;
        }
        connected = false;
    }

    /**
     * @return 错误信息。
     */
    public final String getErrorMessage() {
        return errorMessage;
    }

    public final void parseUrl() {
        String connectText = serverAddress;
        // 读取服务器网址。
        int idx = connectText.indexOf("://");
        if (idx == -1) {
            return;
        }
        // check if there is a '/' after the start of the host part.
        int hostIndex = idx + 3;
        idx = connectText.indexOf('/', hostIndex);
        // The search starts at hostIndex, so a match there means "://" is followed directly by
        // '/', an empty host, and nothing is changed.
        if (idx != -1 && idx <= hostIndex) {
            return;
        }
        url = onlineHost;
        String protocol = connectText.substring(0, hostIndex);
        if (idx != -1) {
            if (protocol.equals("http://")) {
                if (onlineHost != null) {
                    url = protocol + onlineHost + connectText.substring(idx);
                } else {
                    url = connectText;
                }
            } else if (protocol.equals("socket://")) {
                this.url = this.onlineHost != null ? (protocol + this.onlineHost)
                        : (protocol + connectText.substring(hostIndex, idx));
            } else {
                return;
            }
            this.host = connectText.substring(hostIndex, idx);
        } else {
            this.url = (this.onlineHost != null ? (protocol + this.onlineHost) : (protocol
                    + connectText.substring(hostIndex)));
            if (protocol.equals("http://")) {
                this.url += "/";
            }
            this.host = connectText.substring(hostIndex);
        }
    }
}
