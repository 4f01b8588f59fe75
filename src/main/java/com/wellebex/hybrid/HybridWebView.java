package com.wellebex.hybrid;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellebex.hybrid.api.HybridHost;
import com.wellebex.hybrid.core.HybridLog;
import com.wellebex.hybrid.core.JsBridge;
import com.wellebex.hybrid.util.UrlParamParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class HybridWebView extends WebView {
	public static final String TAG = "aa";

	private boolean backButtonFiresEvent;
	
	private ArrayList<Pattern> allowedOriginPatterns = new ArrayList<Pattern>();
	private HashMap<String, Boolean> allowedOriginCache = new HashMap<String, Boolean>();

	private ArrayList<Integer> volumeKeyCodes = new ArrayList<Integer>();
	private ArrayList<Integer> interceptedKeyCodes = new ArrayList<Integer>();

	private Stack<String> urlHistory = new Stack<String>();
	
	HybridHost host;
	HybridWebViewClient webViewClient;

	public JsBridge bridge;

	public MessageListener messageListener;

	protected Map<String, String[]> urlParams;
	private String currentUrl;

	String baseUrl;
	boolean useBrowserHistory = false;
	int loadGeneration = 0;

    public HybridWebView(HybridHost host) {
		super(host.getContext());
		this.host = host;

		this.readConfigXml();

		this.urlParams = new HashMap<String, String[]>();

		this.setInitialScale(0);
		this.setVerticalScrollBarEnabled(false);
		this.requestFocusFromTouch();

		// Enable JavaScript
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setNavDump(true);

		// Enable database
		settings.setDatabaseEnabled(true);
		String databasePath = this.host.getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		settings.setDatabasePath(databasePath);
				
		// Enable DOM storage
		settings.setDomStorageEnabled(true);

	       // Enable Geolocation
        settings.setGeolocationEnabled(true);
        
        // Enable AppCache
        String appCachePath = this.host.getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCachePath);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheMaxSize(8388608);
       
       // Start in foreground
       settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        
       this.bridge = new JsBridge(this, this.host);
	}

	private String getIntentExtra(final String keyName, final String defaultValue) {
		final Intent i = this.host.getActivity().getIntent();
		final Bundle b = i.getExtras();
		if (b == null) {
			return defaultValue;
		}
		final Object o = b.get(keyName);
		if (o == null) {
			return defaultValue;
		}
		return o.toString();
	}

	private static String originRegex(String origin) {
		String rest = origin.replaceFirst("^https?://", "");
		String boundary = rest.endsWith("/") ? "" : "(?=[:/?#]|$)";
		return Pattern.quote(rest) + boundary;
	}

	private void readConfigXml() {
		// Read the hybrid.xml file
		int id = this.getResources().getIdentifier("hybrid", "xml", this.host.getActivity().getPackageName());
		if (id == 0) {
			HybridLog.info();
			return;
		}
	
		XmlResourceParser xml = this.getResources().getXml(id);
		int eventType = -1;
		while(eventType != XmlResourceParser.END_DOCUMENT) {
			if (eventType == XmlResourceParser.START_TAG) {
				String strNode = xml.getName();
				
				if (strNode.equals("access")) {
			        String origin = xml.getAttributeValue(null, "origin");
		            String subdomains = xml.getAttributeValue(null, "subdomains");
		            if (origin != null) {
		                boolean allowSubdomains = (subdomains != null) && (subdomains.compareToIgnoreCase("true") == 0);
		                try {
		                    if (origin.compareTo("*") == 0) {
		                    	HybridLog.debug();
		                        this.allowedOriginPatterns.add(Pattern.compile(".*"));
		                    } else if (allowSubdomains) {
				                if (origin.startsWith("http")) {
				                    this.allowedOriginPatterns.add(Pattern.compile("^https?://([^/?#@:]*\\.)?" + originRegex(origin)));
				                } else {
				                    this.allowedOriginPatterns.add(Pattern.compile("^https?://([^/?#@:]*\\.)?" + originRegex(origin)));
				                }
				    			HybridLog.debug("Origin to allow with subdomains: %s", origin);
					        } else {
			                    if (origin.startsWith("http")) {
			                        this.allowedOriginPatterns.add(Pattern.compile("^https?://" + originRegex(origin)));
			                    } else {
			                        this.allowedOriginPatterns.add(Pattern.compile("^https?://" + originRegex(origin)));
			                    }
			        			HybridLog.debug("Origin to allow: %s", origin);
					        }
		                } catch(Exception e) {
		                	HybridLog.debug("Failed to add origin %s", origin);
		                }
		            }
				}
				else if (strNode.equals("log")) {
			        String level = xml.getAttributeValue(null, "level");
		        	HybridLog.info("Found log level %s", level);
			        if (level != null) {
			        	HybridLog.setLogLevel(level);
			        }
				}
				// Custom preference tags
				else if (strNode.equals("preference")) {
					String name = xml.getAttributeValue(null, "name");
					String value = xml.getAttributeValue(null, "value");
					HybridLog.info("Found preference for %s=%s", name, value);
					new StringBuilder("Found preference for ").append(name).append("=").append(value);
					Intent i = this.host.getActivity().getIntent();
					i.putExtra(name, value);
				}
			}
			try {
				eventType = xml.next();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		final String v = this.getIntentExtra("useBrowserHistory", "false");
		if ("true".equals(v)) {
			this.useBrowserHistory = true;
		} else {
			this.useBrowserHistory = false;
		}
	}

	/** Start loading the specified URL into the webview.
	 * 
	 * Wraps the actual WebView loadUrl methods, and uses a thread and 
	 * timeout to watch for page load completion.
	 * The actual page load is delegated to loadUrlDirect.
	 * 
	 * @param url The URL to load into the webview
	 */
	private void loadUrlWithTimeout(String url) {
		new StringBuilder(">>> loadUrl(").append(url).append(")");
		HybridLog.debug();

		this.currentUrl = this.resolveUrl(url);

		// Stores the query parameters in urlParams and strips them from the url
		final String logUrl = extractUrlParams(this.currentUrl);

		if (!this.bridge.isInitialized()) {
			this.bridge.init();
		}

		if (!this.useBrowserHistory) {
			this.urlHistory.push(this.currentUrl);
		}

		int currentLoadGeneration = this.loadGeneration;
		String timeoutConfigValue = this.getIntentExtra("loadUrlTimeoutValue", "20000");
		int timeout = Integer.parseInt(timeoutConfigValue);

		TimeoutRunnable r = new TimeoutRunnable(this, this, logUrl);
		Runnable waiter = new LoadTimeoutRunnable(this, timeout, this, currentLoadGeneration, r);
		
		// Timer task
		this.host.getActivity().runOnUiThread(new LoadUrlRunnable(this, waiter, this, logUrl));
	}

	/** Load the url into the webview.
	 * 
	 * @param url The url to load into the webview
	 */
	final void loadUrlDirect(String url) {
		new StringBuilder(">>> loadUrlNow(), url=").append(url);
		HybridLog.debug();

		// Load url in webview
		super.loadUrl(url);
	}

	/** Parse and store the url parameters into the urlParams HashMap.
	 * 
	 * @param url The url to load into the webview
	 * @return the part of the url before the query string
	 */
	private String extractUrlParams(String url) {
		this.urlParams.clear();
		if (url == null) {
			return null;
		}
		int hashPos = url.indexOf("?");
		if (hashPos >= 0 && url.toLowerCase().startsWith("file://")) {
			String params = url.substring(hashPos+1);
			url = url.substring(0, hashPos);
			
			UrlParamParser.parse(this.urlParams, params);
		}
		return url;
	}

	/** Get absolute url 
	 * independently of the wrapper activity location.
	 * 
	 * @param url The raw url
	 * @return The resolved url
	 */
	private String resolveUrl(String url) {
		// Without url and base url there is nothing to load
		if ((url == null || url.length() == 0) && this.baseUrl == null) {
			return "about:blank";
		}
		if (this.baseUrl == null) {
			return url;
		}

		// Attach baseUrl as appropriate
		if (!this.baseUrl.endsWith("/")) this.baseUrl += "/";
		if (url.indexOf(":") >= 0) {
			return url;
		} else {
			while (url.startsWith("/")) url = url.substring(1);
			url = this.baseUrl + url;
			return url;
		}
	}

	private boolean isStartPageAllowed(String url) {
		String resolved = this.resolveUrl(url);
		return resolved.startsWith("file://")
				|| (this.baseUrl != null && resolved.indexOf(this.baseUrl) == 0)
				|| this.isUrlAllowed(resolved);
	}

	public final String getLastUrl() {
		if (urlHistory.size() > 0)
			return urlHistory.peek();
		return "";
	}

	/**
	 * Set the WebViewClient that will receive various notifications and
	 * requests. This will replace the current handlers.
	 * 
	 * @param client
	 *              the WebViewClient object.
	 */
	public final void setHybridWebViewClient(HybridWebViewClient client) {
		this.webViewClient = client;
		super.setWebViewClient(client);
	}

	public final void fireEvent(final String event, Object object) {
		if (bridge != null) {
			bridge.postMessage(event, object);
		}
	}
	
	/**
	 * Shows web page
	 * @param url           	URL of page
	 * @param openExternal  	Should open in browser (or intent)
	 * @param clearHistory  	Should future history pages be erased 
	 */
	public final void showWebPage(String url, boolean openExternal, boolean clearHistory) {
		HybridLog.debug("showWebPage(%s, %b, %b, HashMap", url, openExternal, clearHistory);

		String resolvedUrl = resolveUrl(url);

		if (clearHistory) {
			this.clearHistory();
		}

		if (openExternal) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(resolvedUrl));
				this.host.getActivity().startActivity(intent);
				return;
			} catch (ActivityNotFoundException e) {
			}
		} else if (
				resolvedUrl.startsWith("file://") ||
				(this.baseUrl != null && resolvedUrl.indexOf(this.baseUrl) == 0) ||
				this.isUrlAllowed(resolvedUrl)) {
						
			// clearHistory was handled above, but setting up / clearing
			// urlHistory accordingly so we can properly decide whether
			// to load into the browser from now on.
			if (clearHistory) {
				this.urlHistory.clear();
			}
			this.loadUrl(resolvedUrl);
			return;
		} else {
			new StringBuilder("showWebPage: Cannot load URL into webview since it is not in white list.  Loading into browser instead. (URL=").append(resolvedUrl).append(")");
			HybridLog.warn();
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(resolvedUrl));
				this.host.getActivity().startActivity(intent);
				return;
			} catch (ActivityNotFoundException e) {
			}
		}

		// If we got here then there was a failure trying to open the url in another activity.
		new StringBuilder("Error loading url ").append(resolvedUrl);
		HybridLog.fatal();
	}

	/**
	 * Set the BackKey Hook
	 */
	public final void setBackButtonFiresEvent(final boolean value) {
		this.backButtonFiresEvent = value;
	}
	
	public final boolean isUrlAllowed(String url) {
		// check cache
		Boolean cacheAllowed = this.allowedOriginCache.get(url);
		if (cacheAllowed != null) {
			return true;
		}

		// check patterns
		for (Pattern p : this.allowedOriginPatterns) {
			Matcher m = p.matcher(url);
			if (m.find()) {
				this.allowedOriginCache.put(url, true);
				return true;
			}
		}
		return false;
	}

	public final void notifyListener(String message) {
		if (this.messageListener != null) {
			this.messageListener.onMessage(message);
		}
	}

	public final boolean goBackInHistory() {
		if (super.canGoBack()) {
			super.goBack();
			return true;
		} else if (this.urlHistory.size() > 1) {
			this.urlHistory.pop();
			this.loadUrl(this.urlHistory.pop());
			return true;
		}
		return false;
	}
	
	public final void pushUrl(String url) {
		this.urlHistory.push(url);
	}

	@Override
	public boolean canGoBack() {
		if (!super.canGoBack())
			return this.urlHistory.size() > 1;

		return true;
	}

	/**
	 * Register volume button for hook
	 * @param button
	 */
	public final void registerVolumeButton(final String button) {
		if (button.compareTo("volumeup") == 0) {
			this.volumeKeyCodes.add(KeyEvent.KEYCODE_VOLUME_UP);
		}
		else if (button.compareTo("volumedown") == 0) {
			this.volumeKeyCodes.add(KeyEvent.KEYCODE_VOLUME_DOWN);
		}
	}

	/**
	 * Release a volume button registered for hook
	 * @param button
	 */
	public final void unregisterVolumeButton(final String button) {
		if (button.compareTo("volumeup") == 0) {
			this.volumeKeyCodes.remove(Integer.valueOf(KeyEvent.KEYCODE_VOLUME_UP));
		}
		else if (button.compareTo("volumedown") == 0) {
			this.volumeKeyCodes.remove(Integer.valueOf(KeyEvent.KEYCODE_VOLUME_DOWN));
		}
	}

	/**
	 * Get url parameters
	 * @param name
	 * @return the named parameter, or all parameters if no name is given
	 * @throws JSONException 
	 */
	public final JSONObject getUrlParams(String name) throws JSONException {
		JSONObject res = new JSONObject();
		
		// A single named parameter
		if(name != null && name.trim().length() != 0) {
			String[] list = urlParams.get(name);
			if(list != null) {
				if(list.length == 1) {
					res.put(name, list[0]);
				} else {
					JSONArray list_res = new JSONArray();
					for(String obj : list)
						list_res.put(obj);
					res.put(name, list_res);
				}
			}
		} else {
			// Looping through urlparams
			for (String key : this.urlParams.keySet()) {
				String[] list = urlParams.get(key);
				if(list == null)
					continue;
				if(list.length == 1) {
					res.put(key, list[0]);
				} else {
					JSONArray list_res = new JSONArray();
					for(String obj : list)
						list_res.put(obj);
					res.put(key, list_res);
				}
			}
		}

		// Return JSONObject
		return res;
	}

	@Override
	public String getUrl() {
		if (this.currentUrl == null) {
			return super.getUrl();
		}
		return this.currentUrl;
	}

	@Override
	public void loadUrl(String url) {
		if (url.equals("about:blank") || url.startsWith("javascript:")) {
			this.loadUrlDirect(url);
			return;
		}

		final String startPage = this.getIntentExtra("url", null);
		if (startPage != null && this.urlHistory.size() <= 0 && this.isStartPageAllowed(startPage)) {
			// Load the start page instead of the home page
			this.loadUrlWithTimeout(startPage);
		}
		else {
			this.loadUrlWithTimeout(url);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (this.volumeKeyCodes.contains(keyCode)) {
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				HybridLog.debug();
				this.loadUrl("javascript:cordova.fireDocumentEvent('volumedownbutton');");
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				HybridLog.debug();
				this.loadUrl("javascript:cordova.fireDocumentEvent('volumeupbutton');");
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}
	
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(!this.backButtonFiresEvent) {
                if (!this.goBackInHistory()) {
                    return false;
                }
                return true;
			}
			else {
				this.loadUrl("javascript:cordova.fireDocumentEvent('backbutton');");
				return true;
			}
		}
		else if (keyCode == KeyEvent.KEYCODE_MENU) {
			this.loadUrl("javascript:cordova.fireDocumentEvent('menubutton');");
			return super.onKeyUp(keyCode, event);
		}
		else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			this.loadUrl("javascript:cordova.fireDocumentEvent('searchbutton');");
			return true;
		}
		else if(this.interceptedKeyCodes.contains(keyCode)) {
		}
		return super.onKeyUp(keyCode, event);
    }
}
