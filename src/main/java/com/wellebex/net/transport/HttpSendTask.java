/*
 * Sends one framed request as an HTTP POST on a pool thread of HttpTransport and reports the
 * outcome to the session. run opens a connection to the transport's url as it stands when the task
 * runs, writes the body and reads the whole reply. A reply whose 4-byte length prefix matches its
 * size goes to session.receive. Missing network, timeouts, I/O failures, a mismatched length and
 * non-200 status each become sendErrorResponse with the request id.
 */
package com.wellebex.net.transport;

import com.wellebex.net.NetworkManager;
import com.wellebex.sdk.net.client.platform.NetworkStatus;
import com.wellebex.sdk.net.client.util.ByteUtils;
import com.wellebex.sdk.net.common.error.ErrorMessages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

/**
 * HTTP 通道发送任务
 */
final class HttpSendTask implements Runnable {
	final HttpTransport owner;
	private byte[] bytes = null;
	private int requestId = 0;

	/**
	 * bs is written as the request body as is, and its length becomes Content-Length.
	 */
	public HttpSendTask(HttpTransport owner, byte[] bs) {
		this.owner = owner;
		this.bytes = bs;
	}

	/**
	 * When this is never called, as in HttpTransport.sendBytes, error responses carry id 0.
	 */
	public final void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	@Override
	public final void run() {
		InputStream inputStream = null;
		if (!NetworkStatus.isAvailable()) {
			owner.session.sendErrorResponse(requestId ,-10400, ErrorMessages.getMessage(-10400));
			return;
		}
		OutputStream out = null;
		HttpURLConnection httpURLConnection = null;
		try {
			httpURLConnection = (HttpURLConnection) owner.url.openConnection();
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setRequestProperty("Content-Length", String.valueOf(this.bytes.length));
			// The read timeout from NetworkManager bounds getResponseCode and the body read;
			// connecting is limited to 5 seconds.
			httpURLConnection.setReadTimeout(NetworkManager.getInstance().getTimeout());
			httpURLConnection.setConnectTimeout(5*1000);
			try {
				// Getting the output stream makes the connection, so a timeout here asks the
				// session to reconnect and reports -10300.
				out = httpURLConnection.getOutputStream();
			}catch (SocketTimeoutException e) {
				owner.session.reconnect(false);
				owner.session.sendErrorResponse(requestId, -10300, ErrorMessages.getMessage(-10300));
				return;
			}
			out.write(this.bytes);

			out.flush();
			owner.session.addSentBytes(this.bytes.length);
			int responseCode = 0;
			try {
				// A timeout while waiting for the status is reported as -10200 without a
				// reconnect.
				responseCode = httpURLConnection.getResponseCode();
			}catch(SocketTimeoutException e) {
				owner.session.sendErrorResponse(requestId, -10200, ErrorMessages.getMessage(-10200));
				return;
			}
			if (responseCode == HttpURLConnection.HTTP_OK) {
		        ByteArrayOutputStream out1 = new ByteArrayOutputStream(1024*64);
		        inputStream = httpURLConnection.getInputStream(); 
		        try {
		            byte[] buf = new byte[1024*64];
		            int len;
		            while ((len = inputStream.read(buf)) > 0) {  
		            	out1.write(buf, 0, len);
		            }  
		        } catch (Exception e){
		            // A read failure is only printed; the bytes read so far are still checked
		            // below.
		            e.printStackTrace();       
		        } finally {  
		        	if(inputStream != null) {
		        		inputStream.close();
		        	}
		        }
		
		        // 获得回复数据
		            byte[] result = out1.toByteArray();
		    		owner.session.addReceivedBytes(result.length);

			        int len = ByteUtils.toInt(result);
			        // The body must be exactly the prefix plus that many bytes: prefix 100 with
			        // 104 bytes is accepted and read from offset 4, while 103 bytes gives error
			        // -1.
			        if(result.length==(len+4)){
				        owner.session.receive(result, 4);
			        }else{
			        	owner.session.sendErrorResponse(requestId, -1, "数据内容非T2业务报文");
			        }
			} else {
				String errorMsg = httpURLConnection.getResponseMessage();
				owner.session.sendErrorResponse(requestId, responseCode, errorMsg);
			}
		} catch (SocketTimeoutException e) {
			owner.session.sendErrorResponse(requestId, -10200, ErrorMessages.getMessage(-10200));
		} catch (IOException e) {
			owner.session.sendErrorResponse(requestId, -10500, ErrorMessages.getMessage(-10500));
		}
	}
}
