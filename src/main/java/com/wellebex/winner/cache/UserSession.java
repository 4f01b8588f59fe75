/*
 * Keeps the state of one logged-in trading user: login attributes in a string map, client level
 * and switch lists, a client context dataset, and shareholder accounts grouped by market. A load
 * method fills the account maps from a query result, replacing valuesByKey and entriesByKey;
 * getSortedPairs, getFirstValue, getStockAccount and getEntryValue then read them, and the sorted
 * pairs are rebuilt lazily after each load. Agreement rows of market, account and status are
 * filled by several loads and updated by the set…Agreement methods. A static one-shot flag, shared
 * by all sessions, signals that open lists should query again.
 */
package com.wellebex.winner.cache;

import android.text.TextUtils;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message.AgreementStatusQuery;
import com.wellebex.trade.message.StockAccountQueryRequest;
import com.wellebex.trade.request.FuturesPositionRequest;
import com.wellebex.trade.message2.option.OptionSeatInfo;
import com.wellebex.a.c.a.a.i.stocktrade.SeatAccountRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 用户会话的类
 * 
 */
public final class UserSession {
	/**
	 * 一次性标记，读取后即复位
	 */
	private static boolean pending;
	
	/**
	 * 连接对象
	 */
	private DatasetPacket connection;
	
	/**
     * 客户属性，如：资金账号，登录日期等
     */
	private Map<String, String> attributes;
	
	/**
     * 客户级别信息
     */
	private ClientLevelInfo clientLevel;
	
	/**
	 * 扩展属性，已存在的键不会被覆盖
	 */
	public HashMap<String, String> extras;
	
	/**
     * 客户上下文数据
     */
    private DatasetPacket clientContext;
	
    /**
     * 会话就绪标志
     */
    private boolean ready = false;
    
    /**
     * 操作员ID
     */
    private String operatorId;
    
    /**
     * 按市场分组的股东账号
     */
    private Map<String, List<String>> valuesByKey;
    private CharSequence[][] sortedPairs; //按市场首字符排序后的市场与账号
    private Map<String, List<String>> sortedFrom; //生成 sortedPairs 时所用的 valuesByKey
    private Map<String, List<KeyValueEntry>> entriesByKey; //按市场分组的账号键值
    
    /**
     * 用户签订证券转托管协议的信息;
     * 内部ArrayList一般含3个String. 分别为: [0]市场, [1]对应交易账户, [2]status
     */
    private ArrayList<ArrayList<String>> delistAgreements = new ArrayList<ArrayList<String>>();
 
	
    /**
     * 用户签订风险揭示书的信息;
     * 内部ArrayList一般含3个String. 分别为: [0]市场, [1]对应交易账户, [2]status
     */
    private ArrayList<ArrayList<String>> riskAgreements = new ArrayList<ArrayList<String>>();
	/**
     * 二级开关数组
     */
    private SwitchConfig[] secondaryItems;
	
	/**
     * 前端会话标志
     */
    private String sessionToken;
    
	/**
     * 一级开关数组
     */
	private SwitchConfig[] primaryItems;
	/**
	 * Read by getBankList and getBankNames; null until setBankList is called.
	 */
	private SwitchConfig[] bankList;
	/** 席位号，键为"市场|股东账号"，由 loadAccounts 与 loadAccountsFromTable 填入 */
	private Map<String, String> seatNos = new HashMap<String, String>();
	/** 报价回购品种数据集（7700 应答） */
	private DatasetPacket bjhgCodes;
	
	/**
	 * 父级用户会话
	 */
	private UserSession parentSession;
	
	/**
	 * 读取并复位一次性标记
	 * @return 标记是否曾被置位
	 */
	public static boolean consumePending() {
		// Returns true at most once per markPending call because the flag is cleared on read; the
		// flag is static, so whichever session calls first consumes it.
		if (pending) {
			pending = false;
			return true;
		}
		return false;
	}

	/**
	 * 置位一次性标记（交易登录后），已打开的列表回到前台时重新查询
	 */
	public static void markPending() {
		pending = true;
	}
	
	/**
	 * 判断是否是一级类型
	 * @return 结果
	 */
	public final boolean isPrimaryLevel(){
		// Without level info the session counts as no level at all, so every level check returns
		// false.
		if(clientLevel == null){
			return false;
		}
		if(clientLevel.getLevel() == 1){
			return true;
		}
		return false;
	}
	
	/**
	 * 判断是否是二级类型
	 * @return 结果
	 */
	public final boolean isSecondaryLevel(){
		if(clientLevel == null){
			return false;
		}
		if(clientLevel.getLevel() == 2){
			return true;
		}
		return false;
	}
	
	/**
	 * 判断是否是三级类型
	 * @return 结果
	 */
	public final boolean isTertiaryLevel(){
		if(clientLevel == null){
			return false;
		}
		final boolean isTertiaryLevel = 3 ==
			clientLevel.getLevel();
		return isTertiaryLevel;
	}
	
	public final boolean isQuaternaryLevel(){
		// True only when level info is set and its level is exactly 4.
		if(clientLevel == null){
			return false;
		}
		final boolean isQuaternaryLevel = 4 ==
			clientLevel.getLevel();
		return isQuaternaryLevel;
	}
		
	/**
	 * 用户会话构造函数
	 */
	public UserSession() {
	}

	/**
	 * 设置连接
	 * @param message 数据集合
	 */
	public final void setConnection(final DatasetPacket message) {
		this.connection = message;
	}
	
	/**
	 * 返回连接
	 * @return 返回连接数据集合
	 */
	public final DatasetPacket getConnection() {
		return connection;
	}

	/**
	 * 返回账户值
	 * @return 账户的值
	 */
	public final Map<String, String> getAttributes() {
		// Returns the field itself, so changes by the caller show up here; null until
		// setAttributes or setAttribute runs.
		return attributes;
	}

	/** 登录返回的会话值（UserCode、SessionNo、entrust_safety 等） */
	public final Map<String, String> getLoginInfo() {
		// Same map object as getAttributes, under a second name.
		return attributes;
	}

	/**
	 * 设置账户值
	 * @param attrs 账户值
	 */
	public final void setAttributes(final Map<String, String> attrs) {
		this.attributes = attrs;
	}

	/**
	 * 获得用户会话值集合
	 * @return 值集合
	 */
	public final Map<String, List<String>> getValuesByKey() {
		// Both branches yield valuesByKey, so this is the live map, or null before any load.
		return valuesByKey != null ? valuesByKey : null;
	}
	
	/**
	 * 获得按市场排序的市场与账号，[0]为市场，[1]为账号
	 */
	public final CharSequence[][] getSortedPairs() {
		// Built on the first call after each account load, then kept until a load method
		// replaces valuesByKey. Returns null while nothing is loaded.
		if (valuesByKey != null && (sortedPairs == null || sortedFrom != valuesByKey)) {
			// Rebuilds when nothing is cached or a load has since replaced valuesByKey with a new
			// map; the identity check in the condition is what detects a reload.
			final Iterator<Map.Entry<String, List<String>>> it = valuesByKey.entrySet().iterator();
			// Two parallel lists: keys.get(i) is the market of the account in values.get(i).
			final List<CharSequence> keys = new ArrayList<CharSequence>(valuesByKey.size());
			final List<CharSequence> values = new ArrayList<CharSequence>(valuesByKey.size());

			while (it.hasNext()) {
				final Map.Entry<String, List<String>> entry = it.next();
				final List<String> accountValues = entry.getValue();
				//获取键的首字符
				final char initial = entry.getKey().charAt(0);
				
				// Each account becomes its own pair, so a market with three accounts adds three
				// pairs.
				for (final String string : accountValues) {
					if (keys.size() == 0) {
						keys.add(entry.getKey());
						values.add(string);
					} else {
						// Walks back from the end to find the last key whose first character is
						// not greater than this one; every market key must be non-empty, since its
						// first character is read.
						int index = keys.size() - 1;

						while (true) {
							if (index >= 0) {
								// Example: keys ["1", "2"] and new market "1": index 1 holds '2',
								// which is greater, so index drops to 0; '1' <= '1' stops at index
								// 1, giving ["1", "1", "2"].
								if (keys.get(index).charAt(0) <= initial) {
									index++;
									break;
								} else {
									index--;
								}
							} else {
								// No earlier key sorts at or below this initial, so the pair goes
								// to the front.
								index = 0;
								break;
							}
						}
						//按首字符插入到对应位置
						keys.add(index, entry.getKey());
						values.add(index, string);
					}
				}
			}
			// Remembers which map was sorted, so the next call can tell whether a load has
			// replaced it.
			sortedFrom = valuesByKey;
			sortedPairs = new CharSequence[2][];
			sortedPairs[0] = keys.toArray(new CharSequence[0]);
			sortedPairs[1] = values.toArray(new CharSequence[0]);
		}
		// The same cached arrays are handed to every caller until the next rebuild.
		return sortedPairs;
	}
	/**
	 * 获取账号对应的值
	 * @param key 市场
	 * @param first 账号
	 * @return 账号对应的值
	 */
	public final String getEntryValue(final String key,final  String first) {
		// Null means nothing has been loaded; the empty string below means loaded but not found.
		if (entriesByKey == null || entriesByKey.size() <= 0) {
			return null;
		}
		final List<KeyValueEntry> values = entriesByKey.get(key);

		if (values != null && values.size() > 0) {
			KeyValueEntry entry;
			for (int i = 0; i < values.size(); i++) {
				entry = values.get(i);
				// The first entry of the market whose key equals the account wins; its value is
				// the holder name passed in by the load methods.
				if (entry != null && entry.getKey().equals(first)) {
					return entry.getValue();
				}
			}
		} else {
			// The market is unknown or has no entries.
			return "";
		}
		return "";
	}

	/**
	 * 获得开关描述列表
	 * @return 描述列表
	 */
	public final String[] getItemDescriptions() {
		// Null when no primary switches are set; otherwise each name is label-unit, e.g. label "A"
		// and unit "B" give "A-B".
		if (primaryItems == null) {
			return null;
		}

		String[] names = new String[primaryItems.length];

		for (int i = 0; i < primaryItems.length; i++) {
			names[i] = primaryItems[i].getLabel() + "-" + primaryItems[i].getUnit();
		}
		return names;
	}

	/**
	 * 返回某一个的第一个值
	 * @param key 键
	 * @return 值
	 */
	public final String getFirstValue(final String key) {
		// Null covers three cases: nothing loaded, unknown market and a market with an empty list.
		if (valuesByKey == null) {
			return null;
		}
		final List<String> value = valuesByKey.get(key);
		//获取第一个值
		final String first = ((value == null || value.size() == 0) ? null : value.size() > 0 ? value.get(0) : null);
		
		return first;
	}

	/**
	 * 返回首个股东账号（按市场排序），未加载账号时为null
	 */
	public final String getStockAccount() {
		// Goes through getSortedPairs, so the result is the first account of the market with the
		// lowest initial; within a market the main account comes first when the load honoured the
		// main flag.
		final CharSequence[][] pairs = getSortedPairs();
		// pairs[1] is empty when a load ran over zero records.
		if (pairs == null || pairs[1].length == 0) {
			return null;
		}
		return pairs[1][0].toString();
	}

	/**
	 * 返回父用户会话
	 * @return 父用户会话
	 */
	public final UserSession getParent() {
		return parentSession;
	}
	
	/**
	 * 设置父用户会话
	 * @param parent 父用户会话
	 */
	public final void setParent(final UserSession parent) {
		this.parentSession = parent;
	}

	/**
	 * 设置账户属性
	 * @param key 键
	 * @param value 值
	 */
	public final void setAttribute(final String key, final String value) {
		// Created lazily, so any setter below works even before setAttributes.
		if (attributes == null) {
			attributes = new HashMap<String, String>();
		}
		attributes.put(key, value);
	}

	/**
	 * 设置法人风险等级名字
	 * @param rickLevelName 法人风险等级名字
	 */
	public final void setCorpRisklevelName(final String rickLevelName) {
		setAttribute("corp_risklevel_name", rickLevelName);
	}
	
	/**
	 * 返回法人风险等级名字
	 * @return 法人风险等级名字
	 */
	public final String getCorpRisklevelName() {
		// Every getter of this form returns null when no attribute map exists.
		return getAttributes() == null ? null : getAttributes().get("corp_risklevel_name");
	}
	
	/**
	 * 返回客户风险等级
	 * @return 客户风险等级
	 */
	public final String getClientRiskLevel() {
		// Also null for an empty map, which the plain get would return anyway.
		return getAttributes() == null ? null : getAttributes().size() <= 0 ? null :
			getAttributes().get("client_risklevel");
	}
	
	/**
	 * 设置法人风险等级
	 * @param riskLevel 法人风险等级
	 */
	public final void setCorpRiskLevel(final String riskLevel) {
		// Stored under a different key than setCorpRisklevelName, so the two values are separate.
		setAttribute("corp_risk_level", riskLevel);
	}
	
	public final String getCorpRiskLevel() {
		return getAttributes() == null ? null : getAttributes().get("corp_risk_level");
	}
	
	/**
	 * 设置法人账户到期日
	 * @param endDate 法人账户到期日
	 */
	public final void setCorpEndDate(final String endDate) {
		setAttribute("corp_end_date", endDate);
	}
	
	/**
	 * 返回法人账户到期日
	 * @return 法人账户到期日
	 */
	public final String getCorpEndDate() {
		return getAttributes() == null ? null : getAttributes().get("corp_end_date");
	}
	
	/**
	 * 设置用户保留信息
	 * @param reserveMsg 用户保留信息
	 */
	public final void setUserReserveMesg(final String reserveMsg) {
		setAttribute("user_reserve_mesg", reserveMsg);
	}
	
	/**
	 * 返回用户保留信息
	 * @return 用户保留信息
	 */
	public final String getUserReserveMesg(){
		return getAttributes() == null ? null : getAttributes().get("user_reserve_mesg");
	}
	
	/**
	 * 设置最后的ip地址
	 * @param ip ip地址
	 */
	public final void setLastOpIp(final String ip) {
		setAttribute("last_op_ip", ip);
	}
	
	/**
	 * 获取最后的ip地址
	 * @return 最后的ip地址
	 */
	public final String getLastOpIp() {
		return getAttributes() == null ? null : getAttributes().get("last_op_ip");
	}
	
	/**
	 * 设置最后的macAddr地址
	 * @param macAddr macAddr地址
	 */
	public final void setLastMacAddr(final String macAddr) {
		setAttribute("last_mac_addr", macAddr);
	}
	
	/**
	 * 获取最后的macAddr地址
	 * @return 最后的macAddr地址
	 */
	public final String getLastMacAddr() {
		return getAttributes() == null ? null : getAttributes().get("last_mac_addr");
	}
	
	/**
	 * 设置最后的登陆地区
	 * @param loginregion 登陆地区
	 */
	public final void setLastLoginRegion(final String loginregion) {
		setAttribute("last_login_region", loginregion);
	}
	
	/**
	 * 返回最后登录的区域
	 * @return 最后的登陆地区
	 */
	public final String getLastLoginRegion() {
		return getAttributes() == null ? null : getAttributes().get("last_login_region");
	}
	
	/**
	 * 设置客户上下文
	 * @param table 数据表
	 */
	public final void setClientContext(final DatasetPacket table) {
		//判断client_type是否为空
		if (TextUtils.isEmpty(table.getString("client_type"))){
			// Falls back to organ_prop only when client_type is empty and organ_prop is not; the
			// table must be non-null because it is read first.
			String organprop = table.getString("organ_prop");
			if(!TextUtils.isEmpty(organprop)){
				// Writes into the caller's table, which is then kept as the context, so the caller
				// sees the filled-in client_type too.
				table.putString("client_type", organprop);
			}
		}
		this.clientContext = table;
	}
	
	/**
	 * 返回用户上下文
	 * @return 用户上下文
	 */
	public final DatasetPacket getClientContext() {
		return clientContext;
	}
	
	/**
	 * 返回客户类型
	 * @return 客户类型
	 */
	public final String getClientType() {
		if (clientContext != null) {
			// Reads the client_type possibly filled in by setClientContext; null when no context
			// is set.
			return clientContext.getString("client_type");
		}
		return null;
	}
	
	/**
	 * 设置客户端ID
	 * @param clientId 客户端Id
	 */
	public final void setClientId(final String clientId) {
		setAttribute("client_id", clientId);
	}
	
	/**
	 * 返回客户端ID
	 * @return 客户端Id
	 */
	public final String getClientId() {
		return getAttributes() == null ? null : getAttributes().get("client_id");
	}
	
	/**
	 * 设置web客户端ID
	 * @param webClientId web客户端Id
	 */
	public final void setWebClientId(final String webClientId) {
		setAttribute("web_client_id", webClientId);
	}
	
	/**
	 * 返回web客户端ID
	 * @return 客户端Id
	 */
	public final String getWebClientId() {
		return getAttributes() == null ? null : getAttributes().get("web_client_id");
	}
	
	/**
	 * 设置帐号类型信息
	 * @param clientLevel 帐号类型信息
	 */
	public final void setLevelInfo(final ClientLevelInfo clientLevel) {
		this.clientLevel = clientLevel;
	}
	
	/**
	 * 返回帐号类型信息
	 * @return 帐号类型信息
	 */
	public final ClientLevelInfo getLevelInfo() {
		return clientLevel;
	}

	/**
	 * 设置密码
	 * @param password 密码
	 */
	public final void setPassword(final String password) {
		setAttribute("password", password);
	}

	/**
	 * 获取密码
	 * @return 密码
	 */
	public final String getPassword() {
		return getAttributes() == null ? null : getAttributes().get("password");
	}

	/**
	 * 设置营业部
	 * @param branch 营业部编号
	 */
	public final void setBranchNo(final String branch) {
		setAttribute("branch_no", branch);
	}

	/**
	 * 返回营业部编号
	 * @return 营业部编号
	 */
	public final String getBranchNo() {
		return getAttributes() == null ? null : getAttributes().get("branch_no");
	}

	/**
	 * 设置操作营业部编号
	 * @param branch 操作营业部编号
	 */
	public final void setOpBranchNo(final String branch) {
		setAttribute("op_branch_no", branch);
	}

	/**
	 * 返回操作营业部编号
	 * @return 操作营业部编号
	 */
	public final String getOpBranchNo() {
		return getAttributes() == null ? null : getAttributes().get("op_branch_no");
	}

	/**
	 * 设置登陆日期
	 * @param date 登陆日期
	 */
	public final void setLoginDate(final String date) {
		setAttribute("login_date", date);
	}

	/**
	 * 返回登陆日期
	 * @return 登陆日期
	 */
	public final String getLoginDate() {
		return getAttributes() == null ? null : getAttributes().get("login_date");
	}

	/**
	 * 返回资金账户
	 * @return 资金账户
	 */
	public final String getFundAccount() {
		return getAttributes() == null ? null : getAttributes().get("fund_account");
	}

	/**
	 * 设置帐号内容
	 * @param date 帐号内容
	 */
	public final void setAccountContent(final String date) {
		setAttribute("account_content", date);
	}

	/**
	 * 返回账户内容
	 * @return 账户内容
	 */
	public final String getAccountContent() {
		return getAttributes() == null ? null : getAttributes().get("account_content");
	}

	/**
	 * 设置资金账号
	 * @param acc 资金账号
	 */
	public final void setFundAccount(final String acc) {
		// Same key that getFundAccount reads.
		setAttribute("fund_account", acc);
	}

	/**
	 * 设置操作员ID
	 * @param operId 操作员ID
	 */
	public final void setOperatorId(final String operId) {
		this.operatorId = operId;
	}
	
	/**
	 * 返回操作员ID
	 * @return 操作员ID
	 */
	public final String getOperatorId() {
		return this.operatorId;
	}
	
	/**
	 * 返回已签名证券转托管协议状态
	 * @param market 市场信息
	 * @param account 帐号
	 * @return 已签名证券转托管协议状态
	 */
	public final String getDelistAgreementStatus(String market, String account) {
		// Linear scan; the first row whose market and account match gives its status.
		for (int i = 0; i < delistAgreements.size(); i++) {
			ArrayList<String> curRow = delistAgreements.get(i);
			// Rows that do not hold exactly three values are skipped, which covers the two-value
			// rows written by loadAccountsFromReply.
			if (curRow == null || curRow.size() != 3) {
				continue;
			} else {
				if (curRow.get(0).equals(market) && curRow.get(1).equals(account)) {
					return curRow.get(2);
				}
			}
		}
		// Null when no matching three-value row exists.
		return null;
	}
	
	/**
	 * 返回已签名的风险揭示书状态
	 * @param market 市场信息
	 * @param account 交易账户
	 * @return 已签名的风险揭示书状态
	 */
	public final String getRiskAgreementStatus(String market, String account) {
		// Same matching rules as getDelistAgreementStatus, applied to the risk rows.
		for (int i = 0; i < riskAgreements.size(); i++) {
			ArrayList<String> curRow = riskAgreements.get(i);
			if (curRow == null || curRow.size() != 3) {
				continue;
			} else {
				if (curRow.get(0).equals(market) && curRow.get(1).equals(account)) {
					return curRow.get(2);
				}
			}
		}
		return null;
	}
	
	/**
	 * 加载股东账号列表
	 * @param stockAccount 股东账号查询结果
	 */
	public final void loadAccounts(final AgreementStatusQuery stockAccount) {
		// Fresh maps on every load, so getSortedPairs sees a different map object and rebuilds its
		// pairs.
		valuesByKey = new HashMap<String, List<String>>();
		entriesByKey = new HashMap<String, List<KeyValueEntry>>();
		delistAgreements = new ArrayList<ArrayList<String>>();
		riskAgreements = new ArrayList<ArrayList<String>>();
		// clearRecords runs before the loop, which then calls moveNext once per record,
		// getRecordCount times.
		stockAccount.clearRecords();
		
		for (int i = 0; i < stockAccount.getRecordCount(); i++) {
			stockAccount.moveNext();
			List<String> accountValue = valuesByKey.get(stockAccount.getExchangeType());
			//如果为null 创建一个空间
			if (accountValue == null) {
				// Capacity 1, as most markets hold one account.
				accountValue = new ArrayList<String>(1);
			}
			final String oprate = stockAccount.getMainFlag();
			boolean isnotexit = StringUtils.isEmpty(oprate);
			
			// Main flag "1" moves the account to the front of its market list, e.g. accounts B
			// then main A in one market give [A, B].
			if (!isnotexit && oprate.equals("1")) { //1代表主股东，放在首位
				accountValue.add(0, stockAccount.getStockAccount());
			} else {
				accountValue.add(stockAccount.getStockAccount());
			}
			// Keyed as market|account; seatNos is never cleared, so seat numbers from earlier
			// loads remain.
			seatNos.put(stockAccount.getExchangeType() + "|" + stockAccount.getStockAccount(), stockAccount.getSeatNo());
			// The put is needed for a newly created list; for an existing one it stores the same
			// list again.
			valuesByKey.put(stockAccount.getExchangeType(), accountValue);
			//开始操作账户
			List<KeyValueEntry> accountEntries = entriesByKey.get(stockAccount.getExchangeType());
			//如果为null 创建一个空间
			if (accountEntries == null) {
				accountEntries = new ArrayList<KeyValueEntry>();
			}
			//添加一个股东账号类
			accountEntries.add(new KeyValueEntry(this,
					stockAccount.getStockAccount(),
					stockAccount.getHolderName()));
			
			entriesByKey.put(stockAccount.getExchangeType(), accountEntries);
			
			//市场、交易账户与协议状态
			ArrayList<String> curRow = new ArrayList<String>();
			// Delist row first, then a risk row, each holding market, account and status.
			curRow.add(stockAccount.getExchangeType());
			
			curRow.add(stockAccount.getStockAccount());
			curRow.add(stockAccount.getDelistAgreementStatus());
			delistAgreements.add(curRow);
			
			curRow = new ArrayList<String>();
			curRow.add(stockAccount.getExchangeType());
			curRow.add(stockAccount.getStockAccount());
			curRow.add(stockAccount.getRiskAgreementStatus());
			riskAgreements.add(curRow);
		}
	}

	/**
	 * Works like loadAccounts, but accounts are appended in record order with no main-flag
	 * reordering, and statuses are read by field name.
	 */
	public final void loadAccountsFromTable(final StockAccountQueryRequest stockAccount) {
		valuesByKey = new HashMap<String, List<String>>();
		entriesByKey = new HashMap<String, List<KeyValueEntry>>();
		delistAgreements = new ArrayList<ArrayList<String>>();
		riskAgreements = new ArrayList<ArrayList<String>>();
		stockAccount.clearRecords();
		
		for (int i = 0; i < stockAccount.getRecordCount(); i++) {
			stockAccount.moveNext();
			List<String> accountValue = valuesByKey.get(stockAccount.getExchangeType());
			//如果为null 创建一个空间
			if (accountValue == null) {
				accountValue = new ArrayList<String>(1);
			}

			accountValue.add(stockAccount.getStockAccount());

			seatNos.put(stockAccount.getExchangeType() + "|" + stockAccount.getStockAccount(), stockAccount.getSeatNo());
			valuesByKey.put(stockAccount.getExchangeType(), accountValue);
			//开始操作账户
			List<KeyValueEntry> accountEntries = entriesByKey.get(stockAccount.getExchangeType());
			//如果为null 创建一个空间
			if (accountEntries == null) {
				accountEntries = new ArrayList<KeyValueEntry>();
			}
			//添加一个股东账号类
			accountEntries.add(new KeyValueEntry(this, stockAccount.getStockAccount(), stockAccount.getHolderName()));

			entriesByKey.put(stockAccount.getExchangeType(), accountEntries);

			//市场、交易账户与协议状态
			ArrayList<String> curRow = new ArrayList<String>();
			curRow.add(stockAccount.getExchangeType());

			curRow.add(stockAccount.getStockAccount());

			// Status comes from the named field of the current record.
			curRow.add(stockAccount.getString("delist_agreement_status"));

			delistAgreements.add(curRow);

			curRow = new ArrayList<String>();
			curRow.add(stockAccount.getExchangeType());
			curRow.add(stockAccount.getStockAccount());

			curRow.add(stockAccount.getString("risk_agreement_status"));
			riskAgreements.add(curRow);
		}
	}

	/**
	 * Futures variant: records are visited by setIndex, agreement lists are not reset, only delist
	 * rows are appended and the risk rows and seat numbers are left as they were.
	 */
	public final void loadAccountsFromRecords(final FuturesPositionRequest stockAccount) {
		valuesByKey = new HashMap<String, List<String>>();
		entriesByKey = new HashMap<String, List<KeyValueEntry>>();
		for (int i = 0; i < stockAccount.getRecordCount(); i++) {
			stockAccount.setIndex(i);
			final String market = stockAccount.getFutuExchType();
			List<String> accountValue = valuesByKey.get(market);
			//如果为null 创建一个空间
			if (accountValue == null) {
				accountValue = new ArrayList<String>(1);
			}
			final String oprate = stockAccount.getMainFlag();
			boolean isnotexit = StringUtils.isEmpty(oprate);

			if (!isnotexit && oprate.equals("1")) { //1代表主股东，放在首位
				accountValue.add(0, stockAccount.getFuturesAccount());
			} else {
				accountValue.add(stockAccount.getFuturesAccount());
			}
			valuesByKey.put(market, accountValue);
			//开始操作账户
			List<KeyValueEntry> accountEntries = entriesByKey.get(stockAccount.getFutuExchType());
			//如果为null 创建一个空间
			if (accountEntries == null) {
				accountEntries = new ArrayList<KeyValueEntry>();
			}
			//添加一个股东账号类
			accountEntries.add(new KeyValueEntry(this, stockAccount.getFuturesAccount(), stockAccount.getHolderName()));

			entriesByKey.put(stockAccount.getFutuExchType(), accountEntries);

			//市场、交易账户与协议状态
			ArrayList<String> curRow = new ArrayList<String>();
			curRow.add(stockAccount.getFutuExchType());

			curRow.add(stockAccount.getFuturesAccount());
			// Delist rows from earlier loads stay, since this method does not clear the list.
			curRow.add(stockAccount.getString("delist_agreement_status"));
			delistAgreements.add(curRow);
		}
	}
	
	/**
	 * 加载股东账号列表
	 * @param stockAccount 股东账号查询结果
	 */
	public final void loadAccountsFromCursor(final OptionSeatInfo stockAccount) {
		// Fills only the two account maps; agreement lists and seat numbers keep their earlier
		// contents.
		valuesByKey = new HashMap<String, List<String>>();
		entriesByKey = new HashMap<String, List<KeyValueEntry>>();
		stockAccount.clearRecords();
		// The loop runs until moveNext returns false, with no record count.
		while (stockAccount.moveNext()) {
			final String market = stockAccount.getExchangeType();
			List<String> accountValue = valuesByKey.get(market);
			//如果为null 创建一个空间
			if (accountValue == null) {
				accountValue = new ArrayList<String>(1);
			}
			final String oprate = stockAccount.getMainFlag();
			boolean isnotexit = StringUtils.isEmpty(oprate);
			
			if (!isnotexit && oprate.equals("1")) { //1代表主股东，放在首位
				accountValue.add(0, stockAccount.getOptionAccount());
			} else {
				accountValue.add(stockAccount.getOptionAccount());
			}
			valuesByKey.put(market, accountValue);
			//开始操作账户
			List<KeyValueEntry> accountEntries = entriesByKey.get(stockAccount.getExchangeType());
			//如果为null 创建一个空间
			if (accountEntries == null) {
				accountEntries = new ArrayList<KeyValueEntry>();
			}
			//添加一个股东账号类
			accountEntries.add(new KeyValueEntry(this,
					stockAccount.getOptionAccount(),
					stockAccount.getHolderName()));
			
			entriesByKey.put(stockAccount.getExchangeType(), accountEntries);
		}
	}	

	/**
	 * 加载股东账号列表
	 * @param stockAccount 股东账号查询结果
	 */
	public final void loadAccountsFromReply(final SeatAccountRequest stockAccount) {
		// Same as loadAccounts with main-flag ordering, but seat numbers are not stored and the
		// agreement rows carry no status.
		valuesByKey = new HashMap<String, List<String>>();
		entriesByKey = new HashMap<String, List<KeyValueEntry>>();
		delistAgreements = new ArrayList<ArrayList<String>>();
		riskAgreements = new ArrayList<ArrayList<String>>();
		stockAccount.clearRecords();
		//循环次数
		for (int i = 0; i < stockAccount.getRecordCount(); i++) {
			stockAccount.moveNext();
			final String market = stockAccount.getExchangeType();
			List<String> accountValue = valuesByKey.get(market);
			//如果为null 创建一个空间
			if (accountValue == null) {
				accountValue = new ArrayList<String>(1);
			}
			final String oprate = stockAccount.getMainFlag();
			boolean isnotexit = StringUtils.isEmpty(oprate);

			if (!isnotexit && oprate.equals("1")) { //1代表主股东，放在首位
				accountValue.add(0, stockAccount.getStockAccount());
			} else {
				accountValue.add(stockAccount.getStockAccount());
			}
			valuesByKey.put(market, accountValue);
			//开始操作账户
			List<KeyValueEntry> accountEntries = entriesByKey.get(stockAccount.getExchangeType());
			//如果为null 创建一个空间
			if (accountEntries == null) {
				accountEntries = new ArrayList<KeyValueEntry>();
			}
			//添加一个股东账号类
			accountEntries.add(new KeyValueEntry(this,
					stockAccount.getStockAccount(),
					stockAccount.getHolderName()));

			entriesByKey.put(stockAccount.getExchangeType(), accountEntries);

			//市场与交易账户，不含协议状态
			ArrayList<String> curRow = new ArrayList<String>();
			// Two-value rows are skipped by the status getters, so lookups return null;
			// set…Agreement still matches them on market and account, removes them and appends a
			// three-value row.
			curRow.add(market);
			curRow.add(stockAccount.getStockAccount());
			delistAgreements.add(curRow);

			curRow = new ArrayList<String>();
			curRow.add(market);
			curRow.add(stockAccount.getStockAccount());
			riskAgreements.add(curRow);
		}
	}

	/**
	 * 加载股东账号列表
	 * @param stockAccount 股东账号查询结果
	 */
	public final void loadAccountsFromResponse(final AgreementStatusQuery stockAccount) {
		// Like loadAccounts, but the market used for grouping may be replaced in single-market
		// mode, and seat numbers are not stored.
		valuesByKey = new HashMap<String, List<String>>();
		entriesByKey = new HashMap<String, List<KeyValueEntry>>();
		delistAgreements = new ArrayList<ArrayList<String>>();
		riskAgreements = new ArrayList<ArrayList<String>>();
		stockAccount.clearRecords();
		for (int i = 0; i < stockAccount.getRecordCount(); i++) {
			stockAccount.moveNext();
			String market = stockAccount.getExchangeType(); //交易账户类型
			//该模式下统一按市场"2"归类
			if (WinnerApplication.getInstance().getTaskManager().isSingleMarket()) {
				// Every account then lands under market "2" in valuesByKey and the agreement rows.
				market = "2";
			}
			List<String> accountValue = valuesByKey.get(market);
			if (accountValue == null) {
				accountValue = new ArrayList<String>(1);
			}
			final String oprate = stockAccount.getMainFlag();
			boolean isnotexit = StringUtils.isEmpty(oprate);

			if (!isnotexit && oprate.equals("1")) { //1代表主股东，放在首位
				accountValue.add(0, stockAccount.getStockAccount());
			} else {
				accountValue.add(stockAccount.getStockAccount());
			}
			valuesByKey.put(market, accountValue);
			// Entries stay keyed by the record's own exchange type, so in single-market mode
			// getEntryValue needs the original market while getFirstValue needs "2".
			List<KeyValueEntry> accountEntries = entriesByKey.get(stockAccount.getExchangeType());
			if (accountEntries == null) {
				accountEntries = new ArrayList<KeyValueEntry>();
			}
			accountEntries.add(new KeyValueEntry(this, stockAccount.getStockAccount(), stockAccount.getHolderName()));
			entriesByKey.put(stockAccount.getExchangeType(), accountEntries);
			ArrayList<String> curRow = new ArrayList<String>();
			curRow.add(market);
			curRow.add(stockAccount.getStockAccount());
			curRow.add(stockAccount.getDelistAgreementStatus());
			delistAgreements.add(curRow);
			curRow = new ArrayList<String>();
			curRow.add(market);
			curRow.add(stockAccount.getStockAccount());
			curRow.add(stockAccount.getRiskAgreementStatus());
			riskAgreements.add(curRow);
		}
	}

	/**
	 * 设置会话就绪标志
	 * @param mark 会话就绪标志
	 */
	public final void setReady(final boolean mark) {
		this.ready = mark;
	}
	
	/**
	 * 返回会话就绪标志
	 * @return 会话就绪标志
	 */
	public final boolean isReady() {
		return this.ready;
	}
	
	/**
	 * 返回指定级别的开关数组
	 * @param level 1为一级，2为二级
	 * @return 开关数组
	 */
	public final SwitchConfig[] getItems(int level) {
		// Any level other than 1 or 2 gives null.
		if (level == 1) {
			return primaryItems;
		} else if (level == 2) {
			return secondaryItems;
		} else {
			return null;
		}
	}
	
	/***
	 * 设置该用户开关
	 * @param itemList 开关列表
	 */
	public final void setPrimaryItems(final SwitchConfig[] itemList) {
		this.primaryItems = itemList;
	}

	/** 设置该用户的银行列表（碳排放银证转账） */
	public final void setBankList(final SwitchConfig[] bankList) {
		this.bankList = bankList;
	}
	
	/** 返回该用户的银行列表，未查询时为null */
	public final SwitchConfig[] getBankList() {
		return bankList;
	}

	/** 银行列表中各银行的名称，顺序与 getBankList 相同 */
	public final CharSequence[] getBankNames() {
		// A zero-length array, not null, when no bank list is set.
		CharSequence[] names = new CharSequence[bankList == null ? 0 : bankList.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = bankList[i].getBankName();
		}
		return names;
	}

	/** 返回股东账号的席位号，未加载时为null */
	public final String getSeatNo(final String exchangeType, final String account) {
		// Key format matches the load methods, e.g. market "1" and account "X" look up "1|X"; only
		// loadAccounts and loadAccountsFromTable store seat numbers.
		return seatNos.get(exchangeType + "|" + account);
	}

	/** 保存报价回购品种数据集 */
	public final void setBjhgInfo(final DatasetPacket codes) {
		this.bjhgCodes = codes;
	}

	/**
	 * Returns what setBjhgInfo stored; null before that.
	 */
	public final DatasetPacket getBjhgCodeDataset() {
		return bjhgCodes;
	}
	
	/***
	 * 设置该用户的二级开关
	 * @param itemList 开关列表
	 */
	public final void setSecondaryItems(final SwitchConfig[] itemList) {
		this.secondaryItems = itemList;
	}
	
	/**
	 * 返回指定级别开关的单位列表
	 * @param level 1为一级，2为二级
	 * @return 单位列表
	 */
	public final String[] getItemUnits(int level) {
		String[] units = null;
		SwitchConfig[] items;
		if (level == 1) {
			items = primaryItems;
		} else if (level == 2) {
			items = secondaryItems;
		} else {
			// Unknown level: units is still null here.
			return units;
		}
		if (items == null) {
			return null;
		}
		// One unit per switch, in the same order as the array from getItems.
		units = new String[items.length];
		for (int index = 0; index < items.length; index++) {
			units[index] = items[index].getUnit();
		}
		return units;
	}
	
	/**
	 * 设置会话标志
	 * @param token 会话标志
	 */
	public final void setSessionToken(final String token) {
		this.sessionToken = token;
	}
	
	/**
	 * 返回会话标志
	 * @return 会话标志
	 */
	public final String getSessionToken() {
		return this.sessionToken;
	}
	
	/**
	 * 设置签署证券转托管协议
	 * @param exchange 市场
	 * @param account 交易账户
	 * @param status 协议状态
	 */
	public final void setDelistAgreement(String exchange, String account,
			String status) {
		// Iterates backwards so that removing a row does not shift rows not yet checked; every
		// duplicate for the market and account is removed.
		for (int i = delistAgreements.size() - 1; i >= 0; i--) {
			ArrayList<String> exists = delistAgreements.get(i);
			if (exists.get(0).equals(exchange) && exists.get(1).equals(account)) {
				delistAgreements.remove(i);
			}
		}
		ArrayList<String> newData = new ArrayList<String>();
		newData.add(exchange);
		newData.add(account);
		newData.add(status);
		// The new row goes to the end, so after this call exactly one three-value row exists for
		// the pair.
		delistAgreements.add(newData);
	}
	
	/**
	 * 设置已签署的风险揭示书
	 * @param exchange 市场
	 * @param account 交易账户
	 * @param status 协议状态
	 */
	public final void setRiskAgreement(String exchange, String account,
			String status) {
		// Same replace-then-append steps as setDelistAgreement, on the risk rows.
		for (int i = riskAgreements.size() - 1; i >= 0; i--) {
			ArrayList<String> exists = riskAgreements.get(i);
			if (exists.get(0).equals(exchange) && exists.get(1).equals(account)) {
				riskAgreements.remove(i);
			}
		}
		ArrayList<String> newData = new ArrayList<String>();
		newData.add(exchange);
		newData.add(account);
		newData.add(status);
		riskAgreements.add(newData);
	}
	
	/**
	 * 放入value值，键已存在时不覆盖
	 * @param key 键
	 * @param value 值
	 */
	public final void putExtra(String key, String value){
		if (extras == null){
			extras = new HashMap<String, String>();
		}
		// The first write wins; a later putExtra with the same key is ignored.
		if (!extras.containsKey(key)){
			extras.put(key, value);
		}
	}
	
	/**
	 * 获取扩展属性
	 * @return 属性值，不存在时为空串
	 */
	public final String getExtra(String key){
		if(extras == null){
			return "";
		}
		// A key stored with a null value returns null here, not the empty string.
		if (extras.containsKey(key)){
			return extras.get(key);
		}
		return "";
	}
}
