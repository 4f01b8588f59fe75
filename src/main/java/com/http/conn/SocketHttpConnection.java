/*
 * Speaks HTTP/1.1 over a plain Socket for the base class's request() flow. connect opens the
 * socket (to a fixed address on port 80 when onlineHost is set), send writes a hand-built header
 * plus the body, and receive parses the reply headers and then reads the body by Content-Length,
 * by chunked encoding or until end of stream. readHeaders decides success from a "200 OK" status,
 * leaves responseFailed, chunked and contentLength for receive, and decodes the ETag value into
 * flag, packageNo, compress and encrypt. Streams are opened on first use and kept until close().
 */
package com.http.conn;

import com.http.data.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Http连接方式:Socket通信方式。
 * <p>
 * 若服务器端返回Content-Length头字段，则按照长度读取结果。
 */
public final class SocketHttpConnection extends HttpConnection2 {

    // 与服务器通信的Socket对象。
    private java.net.Socket socket = null;
    // 缓存从服务器读取的数据。
    private ByteArrayOutputStream chunkBuffer = new ByteArrayOutputStream();
    // HTTP请求失败。
    private boolean responseFailed = true;
    // 标志用Transfer-Encoding读取数据。
    private boolean chunked = false;

    /**
     * Header built by the latest send; requestLength measures it, and it is kept even when writing
     * it failed.
     */
    StringBuffer requestHeader;
    /**
     * CR and LF are compared with the int returned by input.read(); both are ASCII, so the widened
     * byte matches that int exactly.
     */
    private byte carriageReturn = '\r';

    private byte lineFeed = '\n';

    protected SocketHttpConnection(String serverAddress, int port) {
        super(serverAddress, port);
    }

    /**
     * 从响应头中提取指定字段的值，直到行尾。
     */
    private static String extractHeaderValue(String header, String key) {
        if (header == null) {
            return null;
        }
        // Both sides are upper-cased so the lookup ignores case; the value comes back upper-cased
        // too, which the numeric parsers in readHeaders accept.
        header = header.toUpperCase();
        key = key.toUpperCase();
        String str = null;
        int idx = header.indexOf(key);
        // Running past the array end, for a value with no line end, is swallowed and leaves the
        // result null.
        try {
            byte[] tmp = header.getBytes();
            if (idx != -1) {
                StringBuffer val = new StringBuffer();
                // idx now points just past the key, and the pre-increment in the loop skips one
                // more character, normally the space after the colon; for "CONTENT-LENGTH: 42\r\n"
                // the loop collects "42".
                idx += key.length();
                while (tmp[++idx] != '\r' && tmp[idx] != '\n') {
                    val.append((char) tmp[idx]);

                }
                str = val.toString();

            }
        } catch (Exception ex) {
        }
        return str;
    }

    /**
     * Read Chunked Data from HTTP stream.
     */
    private byte[] readChunkedBody() {
        // The Number of Successive character CR or LF.
        int successiveHeader = 0;
        // Read single character of HTTP Stream.
        int response;
        // Chunked Length of HTTP Stream.
        int chunkedLength;
        // Buffer which read the data of HTTP Stream.
        byte[] chunkedData = null;
        // Succeedly read a chunk of data,Prepared to read next chunk.
        boolean succeed = false;
        // Reset the body buffer.
        chunkBuffer.reset();
        // Each pass reads one hex size line and then that many data bytes into chunkBuffer; a size
        // of 0 ends the body and returns everything gathered.
        while (true) {
            // Reset the buffer for reading HTTP Stream Chunk Header.
            StringBuffer buffer = new StringBuffer();
            successiveHeader = 0;
            try {
                // read the Chunked Header.
                while ((response = input.read()) != -1) {
                    // Every CR or LF counts and the count is not reset within the line, so the
                    // stop at 4 on later passes covers the CRLF after the previous chunk's data
                    // plus the size line's own CRLF.
                    if (response == carriageReturn || response == lineFeed) {
                        successiveHeader++;
                    }
                    buffer.append((char) response);
                    // 第一块的长度行只以一个CRLF结束，之后的还带有上一块数据末尾的CRLF。
                    if ((succeed == false && successiveHeader == 2)
                            || (succeed == true && successiveHeader == 4)) {
                        break;
                    }
                }
            } catch (IOException ex) {
                errorMessage += "Read chunked Data Error!" + ex.getMessage();
                return null;
            }

            // trim() drops the collected CR and LF bytes before the hex parse, e.g. "\r\n1a\r\n"
            // gives 26; a size line with anything besides hex digits throws, and the method
            // returns null.
            try {
                // Read the Chunked Length.
                chunkedLength = Integer.parseInt(buffer.toString().trim(), 16);
                if (chunkedLength != 0) {
                    int offset = 0;
                    int remain = 0;
                    int blocksize = 256;
                    int len = 0;
                    // At most 256 bytes are asked for per read, and offset advances by what read()
                    // actually returned, since a socket read may deliver fewer bytes than
                    // requested.
                    while (offset < chunkedLength) {
                        remain = chunkedLength - offset;
                        if (remain > blocksize) {
                            remain = blocksize;
                        }
                        chunkedData = new byte[remain];
                        len = input.read(chunkedData);
                        chunkBuffer.write(chunkedData, 0, len);
                        offset += len;
                    }
                }
            } catch (Exception e) {
                errorMessage += "Read chunked Data Error!" + e.getMessage();
                return null;
            }
            if (chunkedLength == 0) {
                break;
            }
            // The First Reading is completed,and then read the remainder chunks.
            succeed = true;

        }
        return chunkBuffer.toByteArray();
    }

    /**
     * 读取Header信息。
     */
    private void readHeaders() {
        // 连续读到4个CR或LF字符即为结束。
        int successiveHeader = 0;
        int response;
        StringBuffer headerBuffer = new StringBuffer();
        // The labeled block lets an end of stream leave the loop yet still parse whatever header
        // text arrived; in that case responseFailed keeps its earlier value.
        readLoop:
        {
            try {
                do {
                    // 逐个读取HTTP响应的Header。
                    if ((response = input.read()) == -1) {
                        // 服务器连接断开，仍解析已读到的部分。
                        connected = false;
                        errorMessage = "服务器连接断开！";
                        break readLoop;
                    }
                    // The counter resets on any other byte, so only an unbroken run of four, the
                    // CRLF CRLF blank line, ends the headers.
                    if (response == carriageReturn || response == lineFeed) {
                        successiveHeader++;
                    } else {
                        successiveHeader = 0;
                    }
                    headerBuffer.append((char) response);
                } while (successiveHeader != 4);
                responseFailed = false;
            } catch (IOException ex) {
                errorMessage += "ENO_Read Http Header Error!" + ex.getMessage();
                return;
            }
        }
        String responseResultText = new String(headerBuffer).toUpperCase();
        // A reply without "200 OK" anywhere in its headers counts as failed, and receive leaves
        // its body unread.
        if (responseResultText.indexOf("200 OK") == -1) {
            responseFailed = true;
            return;
        }
        if (responseResultText.indexOf("TRANSFER-ENCODING: CHUNKED") != -1) {
            chunked = true;
        } else {
            // Content-Length is only looked up for non-chunked replies; when it is missing,
            // contentLength stays 0 and receive reads until end of stream.
            String contentLengthString = extractHeaderValue(responseResultText, "CONTENT-LENGTH:");
            if (contentLengthString != null) {
                contentLength = Integer.parseInt(contentLengthString);
            } else {
                errorMessage += "得到content-length时发生异常！";
            }
        }
        try {
            // ETag中携带标志、包号、压缩和加密信息。
            String etag = extractHeaderValue(responseResultText, "ETag:");
            // With no ETag, flag becomes -1 and compress and encrypt are cleared, while packageNo
            // keeps its previous value.
            if (etag == null || "".equals(etag)) {
                flag = -1;
                compress = 0;
                encrypt = 0;
            } else {
                // Comma form is flag, package number, compress, encrypt; e.g. "1,7,0,2" gives flag
                // 1, packageNo 7, compress 0, encrypt 2.
                if (etag.indexOf(",") > 0) {
                    String[] tmp = ByteUtils.splitBy(etag, ",");
                    flag = (Byte.parseByte(tmp[0].trim()));
                    packageNo = (Integer.parseInt(tmp[1].trim()));
                    compress = (Byte.parseByte(tmp[2].trim()));
                    encrypt = (Byte.parseByte(tmp[3].trim()));
                } else {
                    // Compact form: the first character is the flag and the last two digits are
                    // encrypt. E.g. "512345" gives flag 5, encrypt 45 and packageNo 12 (the
                    // character before those two digits is dropped), while "512300" gives encrypt
                    // 0 and packageNo 123. Parse errors are swallowed, leaving the fields already
                    // set.
                    flag = (Byte.parseByte(etag.substring(0, 1)));
                    String tmp = etag.substring(etag.length() - 2);
                    if (Integer.parseInt(tmp) != 0) {
                        packageNo = (Integer.parseInt(etag.substring(1, etag.length() - 3)));
                        encrypt = Byte.parseByte(tmp);
                    } else {
                        packageNo = (Integer.parseInt(etag.substring(1, etag.length() - 2)));

                        encrypt = Byte.parseByte("0");
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected final boolean connect() {
        // Passing the current address closes nothing, unless it is null, in which case close()
        // runs first.
        setServerAddress(serverAddress);
        // A new socket is opened only while httpConnection is null.
        if (null != httpConnection) {
        } else {
            // 连接服务器。
            System.out.println("((((socket)))))");
            String connectUrl = serverAddress;
            int connectPort = port;
            // parseUrl fills url, but host is overwritten just below with serverAddress and port,
            // and that is the value the request header carries.
            parseUrl();
            // 设置了代理主机时经网关连接。
            if (onlineHost != null) {
                // With onlineHost set, the socket goes to this fixed address on port 80, and send
                // names the target in X-Online-Host instead of Host.
                connectUrl = "10.0.0.172";
                connectPort = 80;
            }
            host = serverAddress + ":" + port;
            try {
                InetSocketAddress addr = new InetSocketAddress(connectUrl, connectPort);
                socket = new Socket();
                // timeout bounds only the connect; no read timeout is set here.
                socket.connect(addr, timeout);
                connected = true;
            } catch (UnknownHostException ex2) {
                errorMessage = "服务器地址连接失败！";
                connected = false;
               ex2.printStackTrace();
            } catch (IOException ex2) {
                errorMessage = "服务器连接失败！";
                connected = false;
                ex2.printStackTrace();
            }
        }
        return connected;

    }

    @Override
    protected final boolean send(byte[] data) {
        // 发送数据。

        boolean success = true;
        // 连接。
        if (null == output) {
            try {
                // The output stream is opened once and reused until close() nulls it.
                output = new DataOutputStream(socket.getOutputStream());
            } catch (IOException e) {
                errorMessage = errorMessage + "ENO_openDataOutputStream exception.\r\n";
                connected = false;
            }
            if (null == output) {
                success = false;
            }
        }

        requestHeader = new StringBuffer();
        // 拼接请求头。
        requestHeader.append(data == null ? "GET /" : "POST /");
        requestHeader.append(" HTTP/1.1\r\n");
        if (onlineHost != null) {
            requestHeader.append("X-Online-Host: " + host + "\r\n");
        } else {
            requestHeader.append("Host: " + host + "\r\n");
        }
        requestHeader.append("Content-Type: application/x-www-form-urlencoded\r\n");
        requestHeader.append("Accept: image/png, */*\r\n");
        requestHeader.append("Connection: Keep-Alive\r\n");
        requestHeader.append("User-Agent: ENO android Client\r\n");
        // System.getProperty returns null when the property is absent, and string concatenation
        // then writes "null".
        requestHeader.append("Content-Language: " + System.getProperty("microedition.locale") + "\r\n");
        if (data != null) {
            // Content-Length is only written for a POST and counts the bytes of data.
            requestHeader.append("Content-Length:" + data.length);
            requestHeader.append("\r\n");
        }
        requestHeader.append("\r\n");

        // 输出流无法打开时不发送。
        if (null == output) {
            // The header was still built above, so requestLength reports its size even when
            // nothing was sent.
            return false;
        }
        // 发送请求头。
        try {
            // getBytes() encodes the header with the platform default charset.
            output.write(requestHeader.toString().getBytes());
            // 发送数据。
            if (data != null) {
                output.write(data);
            }
        } catch (IOException ex) {
            errorMessage = errorMessage + "write exception.\r\n" + ex.toString();
            success = false;
        }
        return success;
    }

    /**
     * 读取数据。
     *
     * @return 读取的数据。
     */
    @Override
    protected final byte[] receive() {
        // The input stream is opened on the first receive and kept, so later replies on the same
        // socket are read from it.
        if (null == input) {
            try {
                input = new DataInputStream(socket.getInputStream());
            } catch (IOException ioe) {
                errorMessage = errorMessage + "ENO_openDataInputStream exception.\r\n" + ioe.toString();
            }
            if (null == input) {
                return null;
            }
        }
        byte[] result = null;
        // 读取响应数据。
        contentLength = 0;
        // contentLength was just cleared, so a reply without Content-Length cannot reuse the
        // previous length.
        try {
            readHeaders();
        } catch (Exception ex) {
            errorMessage = errorMessage + "ENO_ReadSocketHeader exception.\r\n" + ex.getMessage();
            return null;
        }

        if (responseFailed) {
            return null;
        }
        // A length of zero or less means a chunked read if the headers said so, otherwise reading
        // until the server closes the stream.
        if (contentLength <= 0) {
            if (chunked) {
                result = readChunkedBody();
            } else {
                result = readToEnd();
            }
        } else {
            int blocksize = 256;
            byte[] temp = new byte[blocksize];
            int offset = 0;
            int remain = 0;
            int len = 0;
            chunkBuffer.reset();
            try {
                // Stops at contentLength bytes or at end of stream; e.g. 600 bytes arrive in reads
                // of up to 256, 256 and 88. An IOException keeps the bytes read so far.
                while (offset < contentLength && len != -1) {
                    remain = contentLength - offset;
                    if (remain > blocksize) {
                        remain = blocksize;
                    }
                    len = input.read(temp, 0, remain);
                    if (len > 0) {
                        chunkBuffer.write(temp, 0, len);
                        offset += len;
                    }
                }
            } catch (IOException e) {
                errorMessage = errorMessage + "NEO_read exception.\r\n" + e.getMessage();
            }
            result = chunkBuffer.toByteArray();
        }
        return result;
    }

    @Override
    protected final int requestLength() {
        // Counts only the header bytes from the latest send, not the body.
        int length = 0;
        if (requestHeader != null) {
            length += requestHeader.toString().getBytes().length;
        }
        return length;
    }
}
