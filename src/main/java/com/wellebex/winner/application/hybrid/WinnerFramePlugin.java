/*
 * Bridges a hybrid web page to the native trading app: execute dispatches named actions from the
 * page, and shouldHandleUrl intercepts hspage URLs to open native screens. Synchronous actions
 * return their PluginResult directly, while the actions isSyncMethod marks asynchronous send a
 * request with handler as the reply target, store the page's callback id, and return NO_RESULT
 * with the callback kept open. View changes run as small Runnables posted through runOnUiThread.
 * The callbackId field gates getStocksQuote: a new quote request is sent only while it is null or
 * the list asks for initMystock, and clearRequest resets it.
 */
package com.wellebex.winner.application.hybrid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.message.core.packet.access.DatasetAccessor;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.hybrid.plugin.Plugin;
import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.hybrid.plugin.PluginStatus;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.HomeIndexComponent;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.trade.function.TradeChannelManager;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.ResourceUtils;
import com.wellebex.winner.util.StringUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WinnerFramePlugin extends Plugin {

	private final String schemeHspage = "hspage";
	private final String schemeHttp = "http";
	private final String schemeHttps = "https";
	private final String schemeFtp = "ftp";
	/**
	 * Client-info names that getClientInfo recognizes; any other name is answered with an empty
	 * string.
	 */
	private final String paramAppType = "apptype";
	private final String paramMac = "mac";
	private final String paramVersion = "version";
	/**
	 * Authorities and operation values that shouldHandleUrl recognizes under the hspage scheme.
	 */
	private final String hostOpen = "open";
	private final String hostRef = "ref";
	private final String operationBrowse = "browse";
	private final String operationColligate = "colligate";

	private final String operationTrend = "trend";
	private final String operationInfoContent = "info_content";
	/**
	 * Asset list sent under each getStocksQuote request id, written while holding lock together
	 * with requestId.
	 */
	HashMap<Integer, List<FieldId>> stockListsByRequest = new HashMap<Integer, List<FieldId>>();
	/**
	 * Callback id of the page call awaiting an asynchronous reply; while it is null,
	 * getStocksQuote is free to send a new request.
	 */
	String callbackId = null;
	/**
	 * Part of the last getStocksQuote argument before the '#'.
	 */
	String quoteKey;
	/**
	 * Zero-length array used only as a monitor object.
	 */
	byte[] lock = new byte[0];
	// sync to lock
	private int requestId;
	/**
	 * Page callback id for each TCP or SSL call, keyed by the sequence number the send call
	 * returned.
	 */
	HashMap<Integer, String> requestCallbacks = new HashMap<Integer, String>();
	/**
	 * Receives the responses of every request this plugin sends; it is built with a reference back
	 * to this plugin.
	 */
	private Handler handler = new PluginResponseHandler(this);

	/** A response has been answered: the next request may take the default callback. */
	final void clearRequest() {
		this.callbackId = null;
	}

	/**
	 * Builds a quote from the curstock query parameter, or returns null when it is missing or
	 * empty, which makes the colligate and trend operations decline the URL.
	 */
	private static SecurityQuote parseSingleStock(Uri uri) {
		String curStockId = uri.getQueryParameter("curstock");
		SecurityQuote curStock = null;
		if (curStockId != null && curStockId.length() > 0) {
			curStock = new SecurityQuote();
			curStock.setSecurity(new FieldId(curStockId));
		}
		return curStock;
	}

	/**
	 * Splits the trimmed stocklist parameter on commas into quotes and returns null when the
	 * parameter is absent or blank. Pieces are not trimmed individually, so " a, b " yields codes
	 * "a" and " b".
	 */
	private static List<SecurityQuote> parseStockList(Uri uri) {
		String stockList = uri.getQueryParameter("stocklist");
		List<SecurityQuote> ret = null;
		if (stockList != null && stockList.trim().length() > 0) {
			String[] stockArray = stockList.trim().split(",");
			if (stockArray == null) {
				return null;
			}
			ret = new ArrayList<SecurityQuote>();
			for (String stock : stockArray) {
				if (stock != null) {
					SecurityQuote stockItem = new SecurityQuote();
					stockItem.setSecurity(new FieldId(stock));
					ret.add(stockItem);
				}
			}
		}
		return ret;
	}

	/**
	 * Wraps the decoded rows in the reply envelope of resultList, errorNo "0", empty errorInfo and
	 * resultCount; a dataset with two rows gives resultCount 2, and a missing dataset gives an
	 * empty list and count 0.
	 */
	static JSONObject buildResultJson(ResponseEvent response) {
		List<JSONObject> rows = buildResultRows(response);
		JSONArray result = new JSONArray(rows);
		JSONObject resultJsonObject = new JSONObject();
		try {
			resultJsonObject.put("resultList", result);
			resultJsonObject.put("errorInfo", "");
			resultJsonObject.put("errorNo", "0");
			resultJsonObject.put("resultCount", rows.size());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultJsonObject;
	}

	/**
	 * Turns each dataset row into a JSON object mapping column name to string value. Rows are
	 * selected with a zero-based index while column names are read one-based, so field c is
	 * fetched through getColumnName(c + 1).
	 */
	private static List<JSONObject> buildResultRows(ResponseEvent response) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		DatasetAccessor acc = new DatasetPacket(response.getMessageBody()).getDataSet();
		if (acc != null) {
			int recordCount = acc.getRowCount();
			if (recordCount > 0) {
				for (int i = 0; i < recordCount; i++) {
					JSONObject row = new JSONObject();
					// The accessor acts as a cursor: getString reads the row most recently
					// selected here.
					acc.setIndex(i);
					for (int c = 0; c < acc.getFieldCount(); c++) {
						try {
							row.put(acc.getColumnName(c + 1),
									acc.getString(acc.getColumnName(c + 1)));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					rows.add(row);
				}
			}
		}
		return rows;
	}

	/**
	 * Converts a flat JSON object into a request packet: subsys_id and function_id are read as
	 * integers into the packet header setters, and every other key is stored as a string field.
	 * Malformed JSON is only logged, leaving a packet with whatever keys were copied before the
	 * failure.
	 */
	private static DatasetPacket buildRequest(String rawJson) {
		DatasetPacket myPacket = new DatasetPacket(0, 0);
		try {
			JSONObject jsonObject = new JSONObject(rawJson);
			Iterator<String> keySet = jsonObject.keys();
			while (keySet.hasNext()) {
				String key = keySet.next();
				if (key.equals("subsys_id")) {
					myPacket.setFunctionId(jsonObject.getInt(key));
				} else if (key.equals("function_id")) {
					myPacket.setReturnCode(jsonObject.getInt(key));
				} else {
					myPacket.putString(key, jsonObject.getString(key));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return myPacket;
	}

	/**
	 * Returns false, meaning the call is answered later through handler, for the five
	 * request-sending actions; queryStockInfo and getStocksQuote match in any letter case, while
	 * TCP, SSL and stockPosition must match exactly.
	 */
	@Override
	public final boolean isSyncMethod(String action) {
		return !("queryStockInfo".equalsIgnoreCase(action)||
				"getStocksQuote".equalsIgnoreCase(action)||
				"TCP".equals(action)||
				"SSL".equals(action)||
				"stockPosition".equals(action));
	}

	/**
	 * Claims hspage URLs and launches native screens for them; any other scheme, a missing scheme
	 * or authority, a missing required parameter, or any exception thrown while handling yields
	 * false.
	 */
	@Override
	public final boolean shouldHandleUrl(String url) {

		if (url == null) {
			return false;
		}
		try {
			// Escaping every % before decoding keeps percent escapes intact, so the decode only
			// turns '+' into a space: a%20b+c becomes a%20b c.
			url = URLDecoder.decode(url.replaceAll("%", "%25"), "UTF-8");
			Uri uri = Uri.parse(url);
			String scheme = uri.getScheme();
			String host = uri.getAuthority();
			if (scheme == null || host == null) {
				return false;
			} else if (scheme.equals(schemeHspage)) {
				if (host.equals(hostRef)) {
					String refUrl = uri.getQueryParameter("url");
					if (refUrl == null || refUrl.length() == 0) {
						return false;
					}
					// The ref target opens this fixed hybrid page, passing the url parameter as
					// the url extra.
					String hybridPageId = "1-26";
					Intent hybridIntent = new Intent();
					hybridIntent.putExtra("url", refUrl);
					ActivityNavigator.startPageWithIntent(
							this.host.getActivity(), hybridPageId, hybridIntent);
				} else if (host.equals(hostOpen)) {
					String operation = uri.getQueryParameter("operation");
					if (operation == null) {
						return false;
					}
					List<SecurityQuote> stockItems = null;
					// browse hands its url to whichever activity handles ACTION_VIEW.
					if (operation.equals(operationBrowse)) {
						String browseUrl = uri.getQueryParameter("url");
						if (browseUrl == null || browseUrl.length() == 0) {
							return false;
						}
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(browseUrl));
						this.host.getActivity().startActivity(intent);
					} else if (operation.equals(operationColligate)) {
						SecurityQuote curStock = parseSingleStock(uri);
						stockItems = parseStockList(uri);
						if (curStock == null) {
							return false;
						} else {
							// The optional stock list is stored on the application after the page
							// is opened; it is null when stocklist is absent.
							PageNavigator.openStockPage(
									(Context) this.host.getActivity(), ColligateActivity.class, curStock);
							WinnerApplication.getInstance()
									.setConfigItems(stockItems);
						}
					} else if (operation.equals(operationTrend)) {
						SecurityQuote curStock = parseSingleStock(uri);
						stockItems = parseStockList(uri);
						if (curStock == null) {
							return false;
						} else {
							PageNavigator.openTrend(this.host.getActivity(), curStock);
							WinnerApplication.getInstance()
									.setConfigItems(stockItems);
						}
					} else if (operation.equals(operationInfoContent)) {

						// title, serial and date carry parallel comma lists split into the popup;
						// an empty serial or a zero totalnum declines the URL.
						String titleArray = uri.getQueryParameter("title");
						String contentArray = uri.getQueryParameter("serial");
						String dateArray = uri.getQueryParameter("date");
						int count = StringUtils.parseInt(
								uri.getQueryParameter("totalnum"), 0);
						int position = StringUtils.parseInt(
								uri.getQueryParameter("position"), 0);
						if (contentArray == null
								|| contentArray.length() == 0
								|| count == 0) {
							return false;
						}
						InfoContentPopup dialog = new InfoContentPopup(
								this.host.getActivity());
						dialog.setTitles(titleArray.split(","));
						dialog.setContents(contentArray.split(","));
						dialog.setDates(dateArray.split(","));
						dialog.setPosition(position);
						dialog.setCount(count);
						dialog.show();
						return true;
					}
				}
				return true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}


	/**
	 * Dispatches one page call by action name. Asynchronous branches record callbackId and return
	 * NO_RESULT with keepCallback set so a later reply can reach the page; a JSONException from
	 * any branch becomes a JSON_EXCEPTION result.
	 */
	@Override
	public final PluginResult execute(String action, JSONArray args,
			String callbackId) {
		PluginResult result = null;
		try {
			if ("setTitle".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					// View updates are posted to the UI thread, as Android requires for touching
					// views.
					final String title = args.getString(0);
					this.host.getActivity().runOnUiThread(new TitleUpdater(this,title));
				}
			} else if ("switchAccount".equalsIgnoreCase(action)) {
				Intent intent = new Intent();
				intent.putExtra("my_info_switch_account", true);
				ActivityNavigator.startPageWithIntent(this.host.getActivity(),
						"1-21-10", intent);
			} else if ("stockPosition".equalsIgnoreCase(action)) {
				// The callback id is recorded and kept open; the reply to the trade request
				// arrives on handler.
				this.callbackId = callbackId;
				result = new PluginResult(PluginStatus.NO_RESULT);
				result.setKeepCallback(true);
				RecordRequest request = new RecordRequest(103, 403);
				request.putString("position_str", "");
				TradeRequests.sendRequestWithFlag(request,
						this.handler,false);
				return result;
			} else if ("showBottomMenu".equalsIgnoreCase(action)) {
				// The bottom menu stays hidden when the activity was started with isview set to
				// "true".
				String isView = this.host.getActivity().getIntent().getStringExtra("isview");
				if(!"true".equals(isView)) {
					this.host.getActivity().runOnUiThread(
							new BottomMenuShower(this));
				}
			} else if ("hideBottomMenu".equalsIgnoreCase(action)) {
				this.host.getActivity().runOnUiThread(
						new BottomMenuHider(this));
			} else if ("getStockList".equalsIgnoreCase(action)) {
				// Returns the raw my_stocks preference string under the stockList key.
				String stockList = WinnerApplication.getInstance()
						.getPreferences().getString("my_stocks");
				JSONObject jsonArray = new JSONObject();
				jsonArray.put("stockList", stockList);
				result = new PluginResult(PluginStatus.OK, jsonArray);
				return result;
			} else if ("showMarquee".equalsIgnoreCase(action)) {
				this.host.getActivity().runOnUiThread(
						new MarqueeShower(this));
			} else if ("hideMarquee".equalsIgnoreCase(action)) {
				this.host.getActivity().runOnUiThread(
						new MarqueeHider(this));
			} else if ("getConfigParam".equalsIgnoreCase(action)) {
				// Takes comma-separated config keys and returns each with its current value, so
				// "a,b" gives an object with keys a and b; without arguments this branch falls
				// through to a plain OK.
				if (args != null && args.length() > 0) {
					JSONObject json = new JSONObject();
					String keys = args.getString(0);
					String[] keyArray = keys.split(",");
					for (String key : keyArray) {
						if (key != null) {
							String value = WinnerApplication.getInstance()
									.getConfigManager().getValue(key);
							json.put(key, value);
						}
					}
					result = new PluginResult(PluginStatus.OK, json);
					return result;
				}
			} else if ("setConfigParam".equalsIgnoreCase(action)) {
				// Each argument must be a JSON object, and every one of its key and value pairs is
				// written to the config manager.
				if (args != null && args.length() > 0) {
					int argCount = args.length();
					for (int i = 0; i < argCount; i++) {
						JSONObject obj = args.getJSONObject(i);
						Iterator<String> keySet = obj.keys();
						while (keySet.hasNext()) {
							String key = keySet.next();
							String value = obj.getString(key);
							if (key != null && value != null) {
								WinnerApplication.getInstance()
										.getConfigManager().setValue(key, value);
							}
						}
					}
				}
			} else if ("showProgressDialog".equalsIgnoreCase(action)) {
				this.host.getActivity().runOnUiThread(
						new ProgressDialogShower(this));
			} else if ("hideProgressDialog".equalsIgnoreCase(action)) {
				this.host.getActivity().runOnUiThread(
						new ProgressDialogDismisser(this));
			} else if ("openHtmlPage".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					int argCount = args.length();
					for (int i = 0; i < argCount; i++) {
						JSONObject obj = args.getJSONObject(i);
						// A missing url key throws JSONException and ends the whole call with
						// JSON_EXCEPTION; an empty url only skips that entry.
						String value = (String) obj.get("url");
						if (value == null || value.length() <= 0) {
							continue;
						}
						String type = (String) obj.opt("type");
						// A missing type, or any url starting with https, is treated as type 1,
						// which opens the system viewer; so type 3 with an https url still goes to
						// ACTION_VIEW. Types 3 and 2 open fixed native pages with the url as an
						// extra, and other types do nothing.
						if (type == null || type.length() <= 0
								|| value.startsWith("https")) {
							type = "1";
						}
						if (type.equals("1")) {
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(value));
							this.host.getActivity().startActivity(intent);
						} else if (type.equals("3")) {
							Intent intent = new Intent();
							intent.putExtra("web_url", value);
							ActivityNavigator.startPageWithIntent(this.host
									.getActivity(), "1-26",
									intent);
						} else if (type.equals("2")) {
							Intent intent = new Intent();
							intent.putExtra("key_url", value);
							ActivityNavigator.startPageWithIntent(this.host
									.getActivity(), "1-90",
									intent);
						}
					}
				}
				// Runs after all entries are processed, including when no arguments were given.
				this.host.getActivity()
						.runOnUiThread(new DismissDialogTask(this));
			} else if ("getClientInfo".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					String value = "";
					String name = args.getString(0);
					if (name != null && name.length() > 0) {
						// apptype and version return fixed strings and mac reads the Wi-Fi
						// connection info; any other or empty name returns an empty string.
						if (name.equals(paramAppType)) {
							value = "Aph";
						} else if (name.equals(paramMac)) {
							value = ((WifiManager) WinnerApplication
									.getInstance().getSystemService(
											Context.WIFI_SERVICE))
									.getConnectionInfo().getMacAddress();
						} else if (name.equals(paramVersion)) {
							value = "1.1.1.9";
						}
					}
					result = new PluginResult(PluginStatus.OK, value);
					return result;
				}
			} else if ("queryStockInfo".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					// The argument is "assetId,stockCode"; for example "12,600000" queries asset
					// 12 for code 600000.
					String array = args.getString(0);
					String[] strArray = array.split(",");
					long assetId = Long.parseLong(strArray[0]);
					String stockCode = strArray[1];
					TradeRequests.queryWithAccountCode(handler, assetId,
							stockCode);

					this.callbackId = callbackId;
					result = new PluginResult(PluginStatus.NO_RESULT);
					result.setKeepCallback(true);
					return result;
				}
			} else if ("getAccountInfo".equalsIgnoreCase(action)) {
				// Collects the current account's fund account and branch, the trade channel's
				// lastConfig when it is initialized, and the Wi-Fi MAC; fund and user values pass
				// through ResourceUtils.transform before being returned.
				JSONObject jsonobject = new JSONObject();
				int status = PluginStatus.OK;
				UserSession cache = WinnerApplication
						.getInstance().getCacheManager().getCurrentAccount();
				String mac = ((WifiManager) WinnerApplication.getInstance()
						.getSystemService(Context.WIFI_SERVICE))
						.getConnectionInfo().getMacAddress();
				String fundNo = null;
				String branchNo = null;
				if (WinnerApplication.getInstance().getCacheManager()
						.hasCurrentAccount()) {
					fundNo = cache.getFundAccount();
					branchNo = cache.getBranchNo();
				}
				String userNo = TradeChannelManager.initialized ? TradeChannelManager.lastConfig : null;
				if(fundNo!=null) {
					fundNo = ResourceUtils.transform(fundNo, "ENCRYPTION_KEY_PLACEHOLDER");
				}
				if(userNo!=null) {
					userNo = ResourceUtils.transform(userNo, "ENCRYPTION_KEY_PLACEHOLDER");
				}
				// JSONObject.put with a null value removes the key, so absent values are omitted
				// rather than sent as null.
				jsonobject.put("user_no", userNo);
				jsonobject.put("fund_account", fundNo);
				jsonobject.put("branch_no", branchNo);
				jsonobject.put("mac_addr", mac);
				result = new PluginResult(status, jsonobject);
				return result;
			} else if ("openFundTrade".equals(action)) {
				if (args == null || (args.length() == 0)) {
					return new PluginResult(PluginStatus.ILLEGAL_ARGUMENT, "illegal arguments");
				}
				args.getString(0);
				JSONObject jsonobject = null;
				String page = null;
				String type = null;
				String kind = null;
				// Reads code and type from each argument object; when several objects are given,
				// the values from the last one are used, and a missing key throws JSONException.
				for (int i = 0, n = args.length(); i < n; i++) {
					jsonobject = args.getJSONObject(i);
					kind = (String) jsonobject.get("code");
					type = (String) jsonobject.get("type");
					jsonobject.get("kind");

				}
				// Only the types fundSubcribe and fundSubscription map to pages; a blank type or
				// code, or any other type, returns ILLEGAL_ARGUMENT, and the code is passed on as
				// fund_code.
				if (StringUtils.isBlank(type) || StringUtils.isBlank(kind)) {
					return new PluginResult(PluginStatus.ILLEGAL_ARGUMENT, "illegal arguments");
				}
				if(type.equals("fundSubcribe")) {
					page = "1-21-5-2";
				} else if(type.equals("fundSubscription")) {
					page = "1-21-5-1";
				}
				if(page == null) {
					return new PluginResult(PluginStatus.ILLEGAL_ARGUMENT, "illegal arguments:unknow type");
				}
				Intent intent = new Intent();
				intent.putExtra("fund_code", kind);
				PageNavigator.openPage(this.host.getActivity(),page, intent);
			} else if("getStocksQuote".equals(action)) {
				// The argument is "key#code1,code2": the part before '#' becomes quoteKey and each
				// code is parsed into an asset key, so "home#600000,000001" sends two assets.
				// While another call holds callbackId, the call is answered OK without sending,
				// unless the list contains initMystock.
				String stockList = args.getString(0);
				if(stockList.contains("initMystock") || this.callbackId == null) {
					this.callbackId = callbackId;
					String[] strs = args.getString(0).split("#");
					String[] str = strs[1].split(",");
					quoteKey = strs[0];
					ArrayList<FieldId> assets = new ArrayList<FieldId>();
					for (String code : str) {
						assets.add(StringUtils.parseStockKey(code));
					}
					// The send and the map entry share one lock so requestId and its asset list
					// change together.
					synchronized (lock) {
						requestId = TradeRequests.sendRawListBytes(assets,
								HomeIndexComponent.keyBytes, handler);
						stockListsByRequest.put(Integer.valueOf(requestId), assets);
					}
					result = new PluginResult(PluginStatus.NO_RESULT);
					result.setKeepCallback(true);
					return result;
				} else {
					return new PluginResult(PluginStatus.OK);
				}
			} else if("getWebClientID".equals(action)) {
				// Answers the current account's web client id, or an empty string when there is no
				// account or no id.
				String id = "";
				UserSession assetInfo = WinnerApplication.getInstance().getCacheManager().getCurrentAccount();
				if(assetInfo != null) {
					id = assetInfo.getWebClientId();
				}
				if(id == null) {
					id = "";
				}
				result = new PluginResult(PluginStatus.OK, id);
			} else if("loginAndReturn".equals(action)) {
				PageNavigator.openPage((Context) this.host.getActivity(), "my_info_login_return",(Intent)null);
			} else if("getAccountContent".equals(action)) {
				// Answers the current account's content string, or an empty string when there is
				// no account or no content.
				String accountContent = "";
				UserSession assetInfo = WinnerApplication.getInstance().getCacheManager().getCurrentAccount();
				if(assetInfo != null) {
					accountContent = assetInfo.getAccountContent();
				}
				if(accountContent == null) {
					accountContent = "";
				}
				result = new PluginResult(PluginStatus.OK, accountContent);
			} else if("TCP".equals(action)) {
				// TCP and SSL both build a packet from the JSON in the first argument and map the
				// returned sequence number to this call's callback id; they differ only in the
				// ConnectionManager send method used.
				this.callbackId = callbackId;
				DatasetPacket p = buildRequest(args.getString(0));
				int seq = ConnectionManager.sendAsync(p, handler);
				requestCallbacks.put(Integer.valueOf(seq), callbackId);
				result = new PluginResult(PluginStatus.NO_RESULT);
				result.setKeepCallback(true);
				return result;
			} else if("SSL".equals(action)) {
				this.callbackId = callbackId;
				DatasetPacket p = buildRequest(args.getString(0));
				int seq = ConnectionManager.sendRequestWithFlag(p, handler,false);
				requestCallbacks.put(Integer.valueOf(seq), callbackId);
				result = new PluginResult(PluginStatus.NO_RESULT);
				result.setKeepCallback(true);
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			result = new PluginResult(PluginStatus.JSON_EXCEPTION);
		}
		// Branches that set no result, including actions not listed above, answer a plain OK.
		if (result == null) {
			result = new PluginResult(PluginStatus.OK);
		}
		return result;
	}

}
