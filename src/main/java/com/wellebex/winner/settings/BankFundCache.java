/*
 * Keeps one in-memory DOM of a bank fund list stored as shBankFund.xml in the app's private files
 * directory, and answers company and fund queries from its root element. refresh either reads the
 * local file and signals the handler, or asks TradeRequests for the file when a download URL is
 * configured. handleResponse then writes a function-303 body to disk, clears that URL and
 * reparses. The parsed root is shared state: every query returns false or null until loadDocument
 * has succeeded, and loadDocument does nothing while a root is already held.
 */
package com.wellebex.winner.settings;

import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.FileContent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.LocalStore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 读取本地缓存的银行基金列表
 */
public final class BankFundCache {
	private static BankFundCache instance;
	private File fundFile = null;

	/**
	 * Parsed root of the fund file. Null means nothing is loaded yet or the last parse failed. It
	 * also serves as the load-once flag for loadDocument.
	 */
	private Element rootElement = null;

	public static BankFundCache getInstance() {
		if (instance == null)
			instance = new BankFundCache();

		return instance;
	}

	/**
	 * 载入xml的内容
	 */
	private void loadDocument() {
		if (rootElement != null) {
			return;
		}

		File file = getFundFile();

		// A missing file leaves the root null, so later queries return null or false instead of
		// failing.
		if (!file.exists()) {
			return;
		}

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// 不加载外部实体
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			// 解析器不支持这些特性时沿用默认设置
		}
		// Any parse error is only printed, and rootElement keeps its null value.
		try {
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document dm = db.parse(file);
			rootElement = dm.getDocumentElement();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取基金列表文件
	 */
	private File getFundFile() {
		/* 首次获取文件路径 */
		if (fundFile == null) {
			try {
				// Resolves to a file in the app's private files directory. If this throws,
				// fundFile stays null and the next call tries again.
				fundFile = WinnerApplication.getInstance().getFileStreamPath("shBankFund.xml");
			} catch (Exception e) {
			}
		}
		return fundFile;
	}

	/**
	 * 刷新基金列表
	 */
	public final void refresh(Handler handler) {
		String reqUrl = WinnerApplication.getInstance().getConfigManager().getValue("url_qyh_shbank_fund");
		// An empty or absent URL decides between reading the cached file and downloading a new
		// one.
		if (TextUtils.isEmpty(reqUrl)) {
			/* 没有请求地址时读取本地文件 */
			File file = getFundFile();
			if (file.exists()) {
				loadDocument();
				// Message 1 is sent only when the file exists; with no file and no URL the handler
				// receives nothing.
				handler.sendEmptyMessage(1);
			}

			return;
		}
		TradeRequests.requestFile(reqUrl, handler);
	}

	public final void handleResponse(ResponseEvent event) {
		// Only responses with function id 303 are treated as the fund file; others are ignored.
		if (event.getFunctionId() == 303) {
			FileContent result = new FileContent(event.getMessageBody());
			String content = result.getFileContent();
			// An empty body leaves both the file on disk and the parsed root unchanged.
			if (TextUtils.isEmpty(content)) {
				return;
			}
			File file = getFundFile();

			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					file = null;
				}
			}

			if (file == null)
				return;

			// FileWriter truncates, so the new body fully replaces the old file. A write failure
			// returns before the URL is cleared, so the next refresh downloads again.
			try {
				FileWriter writer = new FileWriter(file);
				writer.write(content);
				writer.flush();
				writer.close();
			} catch (Exception e) {
				return;
			}

			/* 清除网址 */
			WinnerApplication.getInstance().getConfigManager().setValue("url_qyh_shbank_fund", null);
			LocalStore.getInstance(WinnerApplication.getInstance()).remove("url_qyh_shbank_fund");

			// loadDocument returns early while a root is held, so it must be cleared for the new
			// file to be parsed.
			rootElement = null;
			loadDocument();
		}
	}

	/**
	 * 判断是否是本基金公司的基金
	 */
	public final boolean isFundCompany(String fundCompany) {
		if (rootElement == null) {
			return false;
		}

		if (fundCompany == null) {
			return false;
		}

		if (rootElement == null) {
			return false;
		}

		// DOM getAttribute yields an empty string for a missing attribute, so a root without
		// fund_company never equals a non-empty name.
		return fundCompany.equals(rootElement.getAttribute("fund_company"));
	}

	/**
	 * 获取公司信息
	 */
	public final Map<String, String> getCompanyInfo() {
		if (rootElement == null) {
			return null;
		}

		Map<String, String> map = new HashMap<String, String>();
		map.put("company_name", rootElement.getAttribute("company_name"));
		// The fund_company key carries the root's company_code attribute, the same value
		// getCompanyCode returns.
		map.put("fund_company", rootElement.getAttribute("company_code"));
		// getElementsByTagName searches all descendants, so nested fund elements are counted too;
		// three fund elements give "3".
		map.put("fund_count", rootElement.getElementsByTagName("fund").getLength() + "");
		return map;
	}

	/**
	 * 获取基金公司号
	 */
	public final String getCompanyCode() {
		if (rootElement == null) {
			return null;
		}

		return rootElement.getAttribute("company_code");
	}

	/**
	 * 获取具体的基金列表
	 */
	public final List<Map<String, String>> getFundList() {
		if (rootElement == null) {
			return null;
		}
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();

		NodeList funds = rootElement.getElementsByTagName("fund");

		Element elem;
		Map<String, String> map;
		// Builds one map per fund element in document order. Absent attributes come back as empty
		// strings, and a file with no fund elements gives an empty list, not null.
		for (int i = 0; i < funds.getLength(); i++) {
			elem = (org.w3c.dom.Element) funds.item(i);
			map = new HashMap<String, String>();
			map.put("fund_name", elem.getAttribute("fund_name"));// 基金名称
			map.put("fund_code", elem.getAttribute("fund_code"));// 基金代码
			map.put("status_name", elem.getAttribute("status_name"));// 申购状态
			map.put("nav", elem.getAttribute("nav"));// 最新净值
			map.put("total_nav", elem.getAttribute("total_nav"));// 累计净值
			map.put("fund_risklevel", elem.getAttribute("fund_risklevel"));// 风险等级编号
			map.put("fund_risklevel_name", elem.getAttribute("fund_risklevel_name"));// 风险等级名称

			list.add(map);
		}

		return list;
	}

}
