/*
 * Runs on the UI thread and acts on a bill reply by function id. For 1521 it Base64-decodes the
 * returned table text, inflates it with an inline LZO1X state machine, reads the result as GBK and
 * shows it in the web view, then re-enables both buttons. For 1008 it toasts the outcome of the
 * confirmation. Other ids do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import com.wellebex.a.c.a.a.i.futures.CheckResultRequest;
import com.wellebex.a.c.a.a.i.futures.CheckTabDataRequest;
import com.wellebex.winner.util.StringUtils;
import org.lanvotro.Holder;

import java.io.UnsupportedEncodingException;

/**   
* @Description: 查询结算单
*/ 
final class BillResponseTask implements Runnable {
	final StraitBillActivity activity;
	final int funcId;
	final byte[] buffer;
	
	BillResponseTask(StraitBillActivity activity,
			int functionId, byte[] result) {

		this.activity=activity;
		this.funcId = functionId;
		buffer = result;
	}

	@Override
	public final void run() {
		switch (funcId) {
		case 1521: {
			byte[] outBuffer = null;
			try {
				// 查询处理
				CheckTabDataRequest ctr = new CheckTabDataRequest(buffer);
				String result = ctr.getCheckTabData();
				// Each '-' is turned back into '=' padding and line breaks are dropped, so wrapped
				// text with that padding still decodes.
				byte[] bResult = android.util.Base64.decode(result.replaceAll("-",
						"=").replaceAll("\n", "").getBytes(), android.util.Base64.DEFAULT);
				// Output room is fixed at ten times the decoded size, e.g. 300 bytes allow 3000;
				// any step that would need more sets state 0 and stops instead of overflowing.
				outBuffer = new byte[bResult.length * 10];
				Holder holder = new Holder();
				holder.value = bResult.length * 10;
				holder.value = 0;

				// LZO1X 解压：bResult -> outBuffer
				int t = bResult.length > 0 ? bResult[0] & 0xff : 0;
				int inLen = bResult.length;
				int outLen = outBuffer.length;
				int inPos = 0;
				int outPos = 0;
				int matchPos = 0;
				// 0 表示结束
				int state;
				// A first byte above 17 opens with t-17 literals, e.g. 22 copies five bytes
				// starting at index 1; a run under 4 goes to state 6, which copies 1 to 3 bytes
				// and reads the next instruction.
				if (t > 17) {
					// 开头的字面量
					t -= 17;
					inPos = 1;
					if (t < 4) {
						state = 6;
					} else if (outLen < t || inLen < t + 1) {
						state = 0;
					} else {
						do {
							outBuffer[outPos++] = bResult[inPos++];
						} while (--t > 0);
						state = 2;
					}
				} else {
					state = 1;
				}
				// States: 1 reads a literal length, 2 is the instruction right after a literal
				// run, 3 decodes the instruction held in t, 4 copies a match byte by byte, 5 reads
				// the trailing literal count, 6 copies those literals; running out of input also
				// stops.
				while (state != 0 && inPos < inLen) {
					switch (state) {
					case 1:
						// 读取字面量长度并复制字面量
						t = bResult[inPos++] & 0xff;
						if (t >= 16) {
							state = 3;
							break;
						}
						// Extended length: each zero byte adds 255 and the first nonzero byte adds
						// its value plus 15, e.g. bytes 0, 0, 10 give t = 280, so 283 literals
						// (t+3) are copied.
						if (t == 0) {
							while (inLen - inPos > 0 && bResult[inPos] == 0) {
								t += 255;
								inPos++;
							}
							if (inLen - inPos <= 0) {
								state = 0;
								break;
							}
							t += (bResult[inPos++] & 0xff) + 15;
						}
						// Input must hold t+3 literals plus the instruction byte that state 2
						// reads next.
						if (outLen - outPos < t + 3 || inLen - inPos < t + 4) {
							state = 0;
							break;
						}
						for (int k = t + 3; k > 0; k--) {
							outBuffer[outPos++] = bResult[inPos++];
						}
						// fall through
					case 2:
						// 字面量之后的标记
						t = bResult[inPos++] & 0xff;
						if (t >= 16) {
							state = 3;
							break;
						}
						if (inLen - inPos < 1) {
							state = 0;
							break;
						}
						// Directly after a literal run, an instruction below 16 copies exactly
						// three bytes from at least 2049 back, e.g. t=4 and next byte 1 give a
						// distance of 2049+1+4=2054.
						matchPos = outPos - 2049 - (t >> 2) - ((bResult[inPos++] & 0xff) << 2);
						if (matchPos < 0 || matchPos >= outPos || outLen - outPos < 3) {
							state = 0;
							break;
						}
						outBuffer[outPos++] = outBuffer[matchPos++];
						outBuffer[outPos++] = outBuffer[matchPos++];
						outBuffer[outPos++] = outBuffer[matchPos];
						state = 5;
						break;
					case 3:
						// 匹配
						if (t >= 64) {
							if (inLen - inPos < 1) {
								state = 0;
								break;
							}
							matchPos = outPos - 1 - ((t >> 2) & 7) - ((bResult[inPos++] & 0xff) << 3);
							t = (t >> 5) - 1;
							if (matchPos < 0 || matchPos >= outPos || outLen - outPos < t + 2) {
								state = 0;
							} else {
								state = 4;
							}
							break;
						}
						// For 32 to 63, the length is (t&31)+2, with zero extension adding 255 per
						// zero byte plus next+31; the distance is 1 plus a little-endian 16-bit
						// value shifted right by 2.
						if (t >= 32) {
							t &= 0x1f;
							if (t == 0) {
								while (inLen - inPos > 0 && bResult[inPos] == 0) {
									t += 255;
									inPos++;
								}
								if (inLen - inPos <= 0) {
									state = 0;
									break;
								}
								t += (bResult[inPos++] & 0xff) + 31;
							}
							if (inLen - inPos < 2) {
								state = 0;
								break;
							}
							matchPos = outPos - 1
									- (((bResult[inPos] & 0xff) + ((bResult[inPos + 1] & 0xff) << 8)) >> 2);
							inPos += 2;
						} else if (t < 16) {
							if (inLen - inPos < 1) {
								state = 0;
								break;
							}
							matchPos = outPos - 1 - (t >> 2) - ((bResult[inPos++] & 0xff) << 2);
							if (matchPos < 0 || matchPos >= outPos || outLen - outPos < 2) {
								state = 0;
								break;
							}
							outBuffer[outPos++] = outBuffer[matchPos++];
							outBuffer[outPos++] = outBuffer[matchPos];
							state = 5;
							break;
						} else {
							// For 16 to 31, bit 3 adds 16384 to the distance. When that bit is
							// clear and the 16-bit value shifted by 2 is zero, matchPos equals
							// outPos, which marks the end of the stream.
							matchPos = outPos - ((t & 8) << 11);
							t &= 7;
							if (t == 0) {
								while (inLen - inPos > 0 && bResult[inPos] == 0) {
									t += 255;
									inPos++;
								}
								if (inLen - inPos <= 0) {
									state = 0;
									break;
								}
								t += (bResult[inPos++] & 0xff) + 7;
							}
							if (inLen - inPos < 2) {
								state = 0;
								break;
							}
							matchPos -= ((bResult[inPos] & 0xff) + ((bResult[inPos + 1] & 0xff) << 8)) >> 2;
							inPos += 2;
							if (matchPos == outPos) {
								// 结束标记
								state = 0;
								break;
							}
							matchPos -= 16384;
						}
						if (matchPos < 0 || matchPos >= outPos || outLen - outPos < t + 2) {
							state = 0;
							break;
						}
						// Four-byte blocks are used only when the distance is at least 4, so each
						// block reads bytes already written; closer overlapping matches, such as
						// repeating one byte, go byte by byte in state 4. Both paths copy t+2
						// bytes.
						if (t >= 6 && outPos - matchPos >= 4) {
							// 按4字节块复制
							outBuffer[outPos++] = outBuffer[matchPos++];
							outBuffer[outPos++] = outBuffer[matchPos++];
							outBuffer[outPos++] = outBuffer[matchPos++];
							outBuffer[outPos++] = outBuffer[matchPos++];
							t -= 2;
							do {
								outBuffer[outPos++] = outBuffer[matchPos++];
								outBuffer[outPos++] = outBuffer[matchPos++];
								outBuffer[outPos++] = outBuffer[matchPos++];
								outBuffer[outPos++] = outBuffer[matchPos++];
								t -= 4;
							} while (t >= 4);
							while (t > 0) {
								outBuffer[outPos++] = outBuffer[matchPos++];
								t--;
							}
							state = 5;
							break;
						}
						// fall through
					case 4:
						// 逐字节复制匹配
						outBuffer[outPos++] = outBuffer[matchPos++];
						outBuffer[outPos++] = outBuffer[matchPos++];
						do {
							outBuffer[outPos++] = outBuffer[matchPos++];
						} while (--t > 0);
						// fall through
					case 5:
						// 匹配后的尾随字面量个数
						t = bResult[inPos - 2] & 3;
						if (t == 0) {
							state = 1;
							break;
						}
						// fall through
					case 6:
						// 复制1~3个字面量
						if (outLen - outPos < t || inLen - inPos < t + 1) {
							state = 0;
							break;
						}
						do {
							outBuffer[outPos++] = bResult[inPos++];
						} while (--t > 0);
						t = bResult[inPos++] & 0xff;
						state = 3;
						break;
					}
				}
				// holder.value ends as the number of bytes actually produced.
				holder.value = outPos;

				String html = "<html>" + new String(outBuffer, "GBK") + "<//html>";
				activity.resultWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
				// Re-enabled only here, so an UnsupportedEncodingException leaves search disabled;
				// a shown bill can be confirmed.
				activity.searchButton.setEnabled(true);
				activity.okButton.setEnabled(true);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} 
			break;
		}
		case 1008:
			CheckResultRequest req = new CheckResultRequest(buffer);
			String errorNo = req.getErrorNo();
			// Failure is reported only when the error number is non-empty and not the text "null"
			// and not "0"; everything else counts as success.
			if (!StringUtils.isEmpty(errorNo)
					&& !"0".equals(errorNo) && !req.getErrorNo().equals("null")) {
				StringUtils.showToast(activity, "确认失败。" + req.getErrorInfo());
			} else{
				StringUtils.showToast(activity, "确认成功");
			}
			break;
		}
	}
}
