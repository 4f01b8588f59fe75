/*
 * Sends requests as hand-built HTTP/1.1 messages over one kept-alive socket and handles replies on
 * a background thread that connect starts. send tags each non-heartbeat request with a rising
 * package id and stores its callback in pendingRequests under that id. receive reads the header,
 * taking the reply's sequence number and its decrypt and decompress flags from the ETag value. It
 * then reads the body by Content-Length or chunked encoding, and handleResponse decodes it and
 * dispatches it by that sequence. A sequence of 0 marks a pushed message, routed through
 * subscriptions instead. Fields version, lastSeq, status, flags and state are written by
 * readHeader and read by the later steps, so the header must be parsed first.
 */
package com.a.c.b.http;

import com.http.conn.CryptoHelper;
import com.http.conn.service.callback.FluxListener;
import com.http.conn.service.callback.HeartbeatCallback;
import com.http.conn.service.callback.PacketListener;
import com.http.conn.service.callback.ReportCallback;
import com.http.conn.service.callback.TrafficResultListener;
import com.http.data.ByteUtils;
import com.http.data.MessageParser;
import com.app.compression.Decompressor;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 用于实现客户端使用HTTP协议放数据通讯
 */
public final class HttpConnection extends BaseConnection {
	private String clientName;

	private String separator;
	private String urlSeparator;

	/**
	 * Byte values matched when counting line-end bytes in the header and in chunk-size lines.
	 */
	private byte carriageReturn = 13;
	private byte lineFeed = 10;

	private int retries = 0;

	private Socket socket = null;
	private ByteArrayOutputStream chunkBuffer = new ByteArrayOutputStream();

	/**
	 * Cleared once readHeader sees the blank line ending a header, and set again for a non-200
	 * status; receive reads a body only while this is false.
	 */
	private boolean headerPending = true;
	private boolean chunked = false;
	private boolean ready = true;

	/**
	 * Thread running ReceiveLoop, started by connect.
	 */
	Thread listener = null;

	/**
	 * ReceiveLoop keeps reading only while this returns true.
	 */
	public boolean isConnected() {
		return !socket.isClosed() && socket.isConnected();
	}

	public HttpConnection(String tUrl, int tPort) {
		super(tUrl, tPort);

		urlSeparator = "&";
		separator = "&";
	}

	/**
	 * The totalBytes field holds the last activity time in milliseconds; writeRequest and
	 * handleResponse also store the current time here.
	 */
	public final void setLastActive(long tLastActive) {
		this.totalBytes = tLastActive;
	}

	public final String getClientName() {
		return clientName;
	}

	public final String getSeparator() {
		return separator;
	}

	/**
	 * Matching ignores case because both strings are uppercased. The value starts one character
	 * past the key and runs to the next CR or LF. For example, "CONTENT-LENGTH: 42\r\n" with key
	 * "CONTENT-LENGTH:" yields "42". A missing key, or a value with no line end (the index
	 * exception is caught), yields null.
	 */
	private static String extractHeaderValue(String tHeader, String key) {
		if (tHeader == null) {
			return null;
		}
		tHeader = tHeader.toUpperCase();
		key = key.toUpperCase();
		int start = tHeader.indexOf(key);
		try {
			byte[] holder = tHeader.getBytes();
			if (start != -1) {
				StringBuffer result = new StringBuffer();
				int i = start + key.length();
				i++;
				while (holder[i] != 13 && holder[i] != 10) {
					result.append((char) holder[i]);
					i++;
				}
				return result.toString();
			}
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * Opens the socket and output stream lazily and records the send time. With httpHead false
	 * only the raw body is written, which send uses for heartbeats. The request target is always
	 * "/" and the body is form-encoded text.
	 */
	private void writeRequest(byte[] msg, ReportCallback rc, boolean httpHead)
			throws IOException {
		if (socket == null) {
			this.connect();
		}
		if (output == null) {
			output = new DataOutputStream(socket.getOutputStream());
		}
		totalBytes = System.currentTimeMillis();

		if (httpHead) {
			StringBuffer httpHeader = new StringBuffer();
			// 如果有send字符串，说明需要POST
			if (msg != null) {
				httpHeader.append("POST /");
			} else {
				httpHeader.append("GET /");
			}

			httpHeader.append(" HTTP/1.1\r\n");

			// path is the "url:port" string set in connect, so the Host line names the original
			// server even when hostOverride routes the socket elsewhere.
			httpHeader.append(""
					+ ((this.hostOverride != null) ? "X-Online-Host: " : "Host: ")
					+ path + "\r\n");

			httpHeader.append("Content-Type: application/x-www-form-urlencoded\r\n");
			httpHeader.append("Accept: image/png, */*\r\n");
			httpHeader.append("Connection: Keep-Alive\r\n");

			httpHeader.append("User-Agent: ENO android Client\r\n");

			String locale = System
					.getProperty("microedition.locale");
			httpHeader.append("Content-Language: " + locale + "\r\n");

			// Only a POST carries a body, so Content-Length is added only then.
			if (msg != null)
				httpHeader.append("Content-Length:" + msg.length
						+ "\r\n");
			httpHeader.append("\r\n");
			output.write((httpHeader.toString()).getBytes());
			// Reports the upload size as header characters plus body bytes.
			if (FluxListener.class.isInstance(rc)) {
				((FluxListener) rc).onUpload(httpHeader.toString().length()
						+ msg.length);
			}
		}
		if (msg != null) {
			output.write(msg);
			output.flush();
		}
	}

	/**
	 * Static counter shared by every connection; it starts at 0 and is incremented before use, so
	 * send never uses 0 or -1 as a key.
	 */
	private static int LastID = 0;
	/**
	 * Created on first use in handleResponse.
	 */
	private CryptoHelper codec;

	/**
	 * 异步通讯获得数据后的处理调用
	 * 
	 * @param responseBytes
	 */
	private boolean handleResponse(byte[] responseBytes) {
		// Returns false when decoding fails or the server sends an error text. Nonzero flags mean
		// the body is decrypted with the static sharedKey; nonzero status means it is then
		// decompressed.
		boolean convseq = true;
		ReportCallback rc = (ReportCallback) pendingRequests.get(lastSeq);
		try {
			byte status = this.status;
			String sharedKey = HttpConnection.sharedKey;
			byte flag = this.flags;
			if (codec == null) {
				codec = new CryptoHelper();
			}
			if (codec != null && flag != 0) {
				responseBytes = codec.process(responseBytes, sharedKey, false);
			}

			if (responseBytes == null) {
				throw new Exception("数据解码错误。");
			}
			if (codec != null && status != 0) {
				responseBytes = Decompressor.decompress(responseBytes);
			}
			if (responseBytes == null) {
				throw new Exception("数据解压缩错误。");
			}

		} catch (Exception e2) {
			e2.printStackTrace();
			// A decode failure is reported with code 2.
			if (rc != null) {
				rc.onError(2, "数据编码解析错误！");
			}
			responseBytes = null;
			convseq = false;
			return convseq;
		}

		// A positive version means the body is an error text from the server rather than messages;
		// it goes to the callback and the request is dropped.
		if (version > 0) {

			String s = ByteUtils.readWideStringAt(responseBytes, 0,
					responseBytes.length);
			"____________________后台返回了错误消息！".concat(String.valueOf(s));
			if (rc != null) {
				rc.onError(2, "后台提示：" + s);
				pendingRequests.remove(Integer.valueOf(lastSeq));
			}
			convseq = false;
		} else {
			// Sequence 0 is a push: the text before the first '|' in the first message's content
			// selects the subscriber.
			if (lastSeq == 0) {
				try {
					MessageParser[] message = MessageParser
							.parseAll(responseBytes);

					String detailKey = message[0]
							.getContent();
					TrafficResultListener response = (TrafficResultListener) subscriptions
							.get(detailKey.split("\\|")[0]);

					if (response != null) {
						response.onDownloadResult(message);
						totalBytes = System.currentTimeMillis();
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			} else if (rc != null) {
				MessageParser[] response = MessageParser
						.parseAll(responseBytes);
				if (TrafficResultListener.class.isInstance(rc)) {
					TrafficResultListener tobj = (TrafficResultListener) rc;

					for (Iterator it = ((Set<Map.Entry>) subscriptions
							.entrySet()).iterator(); it.hasNext();) {
						Map.Entry entry = (Map.Entry) it.next();
						if (rc.equals(entry.getValue())) {
							it.remove();
						}
					}
					subscriptions.put(response[0].getFirstValue(), tobj);
					new StringBuilder("订阅成功：加入到推送堆栈:=")
							.append(response[0].getFirstValue());
					tobj.onUploadResult(response);
				} else {
					((PacketListener) rc).onResult(response);
				}
			}
			// The pending entry is dropped only after dispatch.
			if (rc != null) {
				pendingRequests.remove(Integer.valueOf(lastSeq));
			}
		}
		return convseq;
	}

	/**
	 * Static, so one key decrypts replies for every connection.
	 */
	public static void setSharedKey(String shareKey1) {
		HttpConnection.sharedKey = shareKey1;
	}

	public static String getSharedKey() {
		return sharedKey;
	}

	private static String sharedKey;

	/**
	 * A size line is read byte by byte until 2 line-end bytes for the first chunk, or 4 for later
	 * ones, because the CRLF after the previous chunk's data precedes the size line. For example,
	 * after a chunk the bytes "\r\n1a\r\n" give 4, and "1a" parses as hex 26. A size of 0 ends the
	 * body. Any read or parse error appends to payload and returns null.
	 */
	private byte[] readChunked() {
		chunkBuffer.reset();
		boolean chunkDone = false;
		boolean firstCRLF = true;
		while (!chunkDone) {
			StringBuffer chunkSizeStr = new StringBuffer();
			int newLineCount = 0;
			while (true) {
				int chunkSize = 0;
				try {
					// Here chunkSize holds a single byte read, not a size.
					chunkSize = input.read();
					// 达到流末尾
					if (chunkSize == -1) {
						break;
					}
					// 出现了回车换行符
					if (chunkSize == carriageReturn
							|| chunkSize == lineFeed) {
						newLineCount++;
					}
					chunkSizeStr.append(((char) chunkSize));
				} catch (IOException e) {
					connected = false;
					payload = payload + "Read chunked Data Error!"
							+ e.getMessage();
					return null;
				}
				// 只允许第一行有两个换行符
				if ((firstCRLF && newLineCount == 2)
						|| (!firstCRLF && newLineCount == 4)) {
					break;
				}
			}
			// 读取块头
			int chunkSize = 0;
			try {
				chunkSize = Integer.parseInt(chunkSizeStr.toString().trim(),
						16);
				// 结束块
				if (chunkSize == 0) {
					break;
				}
				int offset = 0;
				while (offset < chunkSize) {
					int readSize = 256;
					if ((chunkSize - offset) < 256) {
						readSize = chunkSize - offset;
					}

					byte[] blockData = new byte[readSize];
					// read may return fewer bytes than asked, so offset advances by the count
					// actually read.
					readSize = input.read(blockData);
					offset += readSize;
					chunkBuffer.write(blockData, 0, readSize);
				}
			} catch (Exception e) {
				payload = payload + "Read chunked Data Error!"
						+ e.getMessage();
				return null;
			}

			firstCRLF = false;
			/* chunkSize==0，读到了结尾 */
			if (chunkSize == 0) {
				return chunkBuffer.toByteArray();
			}
		}

		return chunkBuffer.toByteArray();
	}

	/**
	 * Headers end at four consecutive CR or LF bytes, the blank line; any other byte resets the
	 * count. End of stream marks the connection lost. On a 200 reply the body length goes into
	 * state unless the body is chunked, and the ETag value carries the reply's metadata.
	 */
	private void readHeader() {
		boolean headEnd = false;
		StringBuffer headerStr = new StringBuffer();
		int headEndCount = 0;
		while (!headEnd) {
			try {
				int b = input.read();
				if (b == -1) {
					headEnd = true;
					connected = false;
					break;
				} else if ((b == carriageReturn) || (b == lineFeed)) {
					headEndCount++;
				} else {
					headEndCount = 0;
				}

				headerStr.append((char) b);
			} catch (IOException e) {
				payload = payload + "Read Http Header Error!"
						+ e.getMessage();
				connected = false;
				return;
			}

			if (headEndCount == 4) {
				headerPending = false;
				// 表示读取头结束 ，但是否有数据还未可知
				headEnd = true;
			}
		}

		// Uppercasing makes every later header match ignore case.
		String header = new String(headerStr).toUpperCase();
		// 头读取结束
		if (header.indexOf("200 OK") != -1) {

			if (header.indexOf("TRANSFER-ENCODING: CHUNKED") != -1) {
				chunked = true;
			} else {
				String contentLength = extractHeaderValue(header,
						"CONTENT-LENGTH:");
				if (contentLength != null) {
					state = Integer.parseInt(contentLength);
				} else {
					payload = payload + "得到content-length时发生异常！";
				}
			}
			String subInfo = extractHeaderValue(header, "ETag");
			"包头数据：".concat(String.valueOf(subInfo));
			// Without an ETag the sequence becomes -1, which send never uses as a key, so no
			// pending callback matches.
			if (subInfo == null) {
				lastSeq = -1;
			}
			if (subInfo != null && !"".equals(subInfo)) {
				// Comma form "version,seq,status,flags": for example, " 0,7,1,1" gives version 0,
				// lastSeq 7, status 1 and flags 1.
				if (subInfo.indexOf(",") > 0) {
					String[] extend = ByteUtils.splitBy(subInfo, ",");
					this.version = Byte.parseByte(extend[0].trim());
					new StringBuilder("ENOFlag=").append(this.version);
					this.lastSeq = Integer.parseInt(extend[1].trim());
					status = Byte.parseByte(extend[2].trim());
					this.flags = Byte.parseByte(extend[3].trim());
				} else {
					// Compact form: the first digit is the version and the last two digits are
					// tested. For example, "01200" ends in "00", so lastSeq is 12 and flags 0.
					// "012301" ends in "01", so lastSeq comes from the characters between the
					// first and the last three ("12") and flags is 1.
					subInfo = subInfo.trim();
					this.version = Byte.parseByte(subInfo.substring(0, 1));
					String tmp = subInfo.substring(subInfo.length() - 2);
					if (Integer.parseInt(tmp) == 0) {
						this.lastSeq = Integer.parseInt(subInfo.substring(1,
								subInfo.length() - 2));

						this.flags = Byte.parseByte("" + 0);
					} else {

						this.lastSeq = Integer.parseInt(subInfo.substring(1,
								subInfo.length() - 3));
						this.flags = Byte.parseByte(tmp);
					}
				}
			} else {
				// Version -1 makes receive report the data as invalid.
				this.version = -1;
				this.status = 0;
				this.flags = 0;
			}

		} else {
			// A non-200 status leaves headerPending set, so receive reads no body.
			headerPending = true;
		}
	}

	/**
	 * The callback is registered before writing so a quick reply can find it. Heartbeats get no
	 * package id and no entry, and are written without an HTTP header. An IOException reports code
	 * 1 and returns false.
	 */
	public final boolean send(ReportCallback rc) {
		String msg = rc.getText();
		if (!HeartbeatCallback.class.isInstance(rc)) {
			//
			// 若编号为0，则推送和结束包
			//
			LastID++;
			msg = msg + this.urlSeparator + "tc_packageid=" + LastID;
			"url: ".concat(String.valueOf(msg));

			pendingRequests.put(LastID, rc);
			new StringBuilder("加入一个请求到队列：").append(LastID);
			String errorTip = "发送请求失败";
			try {
				this.writeRequest(msg.getBytes(), rc, true);
				return true;
			} catch (IOException e) {
				rc.onError(1, errorTip);
				e.printStackTrace();
				return false;
			}
		} else {
			String errorTip = "心跳包发送失败";
			try {
				this.writeRequest(msg.getBytes(), rc, false);
				return true;
			} catch (IOException e) {
				rc.onError(1, errorTip);
				e.printStackTrace();
				return false;
			}
		}

	}

	public final Socket getSocket() {
		return socket;
	}

	/**
	 * Any open socket is closed first. A new socket is opened with the timeout and keep-alive, and
	 * a ReceiveLoop thread is started at top priority. The result is false when the address is
	 * unknown or the connect fails.
	 */
	public synchronized final boolean connect() {
		connected = true;
		this.close();

		setUrl(url);
		if (httpConnection == null) {
			InetSocketAddress tInetAddress;
			this.buildFullUrl();
			String tUrl = url;
			int tPort = port;

			// A set hostOverride sends the socket to SERVER_IP and SERVER_PORT instead.
			if (hostOverride != null) {
				tUrl = SERVER_IP;
				tPort = SERVER_PORT;
			}

			try {
				path = url + ":" + port;
				new StringBuilder("网络连接类型 socket：").append(tUrl).append("   ")
						.append(tPort);

				tInetAddress = new InetSocketAddress(tUrl, tPort);
				socket = new Socket();
				socket.connect(tInetAddress, timeout);
				socket.setKeepAlive(true);

			} catch (UnknownHostException e) {
				e.printStackTrace();
				connected = false;
			} catch (IOException e) {
				e.printStackTrace();
				connected = false;
			}
			ReceiveLoop listener1 = new ReceiveLoop(this);

			listener = new Thread(listener1);
			listener.setPriority(Thread.MAX_PRIORITY);
			listener.start();
		}

		return connected;

	}

	/**
	 * Closing the socket makes a blocked read in ReceiveLoop fail, so the loop exits; dropping the
	 * listener reference does not stop the thread.
	 */
	public final void close() {
		if (listener != null) {
			listener = null;
		}
		try {
			if (socket != null)
				socket.close();
			if (input != null) {
				input.close();
				input = null;
			}
			if (output != null) {
				output.close();
				output = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final long getLastActive() {
		return totalBytes;
	}

	/*
	 * Receiving new response
	 */
	public final boolean receive() throws IOException {
		if (input == null)
			input = new DataInputStream(socket.getInputStream());

		// state is reset so a previous Content-Length is not reused when this header has none.
		state = 0;
		byte[] responseBytes = null;
		readHeader();
		if (!headerPending) {
			if (state > 0) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] block = new byte[256];
				int offset = 0;
				int readSize = 0;

				// The body is read in pieces of at most 256 bytes until state bytes arrive or the
				// stream ends.
				while (offset < state && readSize != -1) {
					if ((state - offset) > 256) {
						readSize = 256;
					} else {
						readSize = state - offset;
					}
					readSize = input.read(block, 0, readSize);
					if (readSize == -1) {
						connected = false;
					} else {
						body.write(block, 0, readSize);
					}
					offset += readSize;
				}
				responseBytes = body.toByteArray();
			} else if (chunked) {
				responseBytes = readChunked();
			}
		}

		// The callback is found by the sequence number the header supplied.
		ReportCallback rc = (ReportCallback) pendingRequests.get(lastSeq);

		// 收到了传送过来的数据包
		if (responseBytes != null) {
			if (FluxListener.class.isInstance(rc)) {
				((FluxListener) rc).onDownload(responseBytes.length);
			}

			boolean success = false;
			// Version -1 reports invalid data, yet handleResponse still runs; the return value
			// reflects only this check.
			if (version == -1) {
				// 非法数据
				if (rc != null)
					rc.onError(2,
							"数据非法，请稍后重试!");
			} else {
				success = true;
			}
			handleResponse(responseBytes);

			return success;
		}
		return false;
	}
}
