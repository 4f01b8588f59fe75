/*
 * Decides which functions and desktop entries the app offers, and answers many yes/no questions
 * about the build. loadRequirements parses the raw XML resource to set appType and fill
 * desktopItems and addedFunctions. loadDesktopFunctions then overlays LocalStore rows and the
 * "desktop_function" config value onto those maps, so it must run after them. Most checks compare
 * appType, the config value "app_type" read through ConfigManager, or the level of the current
 * UserSession. getFunctionIds picks one of the three static id sets by appType, and all instances
 * share those sets.
 */
package com.wellebex.winner.requirements;

import android.content.Context;
import android.database.Cursor;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.ItemList;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.util.LocalStore;
import com.wellebex.winner.util.ResourceUtils;
import com.wellebex.winner.util.StringUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class RequirementsConfig {

    /**
     * These sets are static, so every instance shares them. addTradeFunctions changes
     * CULTURAL_FUNCTION_IDS for the whole process.
     */
    private static final Set<String> STOCK_FUNCTION_IDS = new HashSet<String>();
    private static final Set<String> FUTURE_FUNCTION_IDS = new HashSet<String>();
    private static final Set<String> CULTURAL_FUNCTION_IDS = new HashSet<String>();

    // Function ids offered for selection, one set per app type
    static {
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-13");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-14");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-15");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-16");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-17");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-21-10");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-18");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-21-4-19");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-21-5");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-21-4-24");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-21-4-25");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-21-5-12");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-21-5-13");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-21-7");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-21-8");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-21-9");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-21-4-27");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-21-11");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-25");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-93");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-24");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-21-17");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-23");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-23-1");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-16");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-27");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-18");
        RequirementsConfig.STOCK_FUNCTION_IDS.add("1-21-13");

        RequirementsConfig.FUTURE_FUNCTION_IDS.add("2-11");
        RequirementsConfig.FUTURE_FUNCTION_IDS.add("1-21-20");
        RequirementsConfig.FUTURE_FUNCTION_IDS.add("1-34");
        RequirementsConfig.FUTURE_FUNCTION_IDS.add("1-33");

        // Starts with the same eighteen ids as the stock set, then adds "1-6-5". addTradeFunctions
        // can add more later.
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-13");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-14");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-15");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-16");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-17");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-21-10");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-18");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-21-4-19");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-21-5");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-21-4-24");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-21-4-25");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-21-5-12");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-21-5-13");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-21-7");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-21-8");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-21-9");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-21-4-27");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-21-11");
        RequirementsConfig.CULTURAL_FUNCTION_IDS.add("1-6-5");
    }

    public static int defaultMode = 1;
    static boolean loaded;

    private Context context;
    /**
     * Null until loadRequirements or setAppType sets it. Every check below that calls
     * appType.equals needs it set first.
     */
    private String appType;

    /**
     * Function id to desktop entry. A LinkedHashMap keeps the XML order. It stays null until
     * loadRequirements finds a desktop element with children.
     */
    private HashMap<String, DesktopItem> desktopItems;

    /**
     * Function id to name for functions switched on by function-added in the XML or by type "a"
     * rows in LocalStore. It stays null until one of those fills it.
     */
    private HashMap<String, String> addedFunctions;
    private Map<String, ItemList> modules = new HashMap<>();

    public RequirementsConfig(Context c) {
        context = c;
    }

    /**
     * Returns the shared static set itself, so a caller that changes it changes it for every
     * instance. "trade" gets the stock set. Types with no set of their own, such as "stock_future"
     * or "hk", get null.
     */
    public Set<String> getFunctionIds() {
        if (appType == null
                || "".equals(appType))
            return null;
        if (appType.equals("stock")
                || appType.equals("trade"))
            return RequirementsConfig.STOCK_FUNCTION_IDS;
        if (appType.equals("future"))
            return RequirementsConfig.FUTURE_FUNCTION_IDS;
        if (appType.equals("cultural"))
            return RequirementsConfig.CULTURAL_FUNCTION_IDS;
        return null;
    }

    /**
     * Unlike isFunctionEnabled, this reads addedFunctions without a null test, so a load must have
     * created the map first.
     */
    public boolean containsAddedFunction(String functionId) {
        return addedFunctions.containsKey(functionId);
    }

    /**
     * Expected shape, traced: a root holding <apptype type="stock"/> and <stock> with a <desktop>
     * child <x id="1-13" name="A"/> and a <function-added> child <y id="1-21-9" name="B"/>. That
     * gives appType "stock", desktopItems {1-13→A} and addedFunctions {1-21-9→B}.
     * getElementsByTagName searches all descendants, so the first matching element anywhere in the
     * tree is used. Child tag names under desktop and function-added are not checked.
     */
    public void loadRequirements() {
        InputStream input = ResourceUtils.openRawResource(context, R.raw.requirementscfg);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(input);
            Element root = document.getDocumentElement();
            if (root.hasChildNodes()) {
                NodeList nodelist = root.getElementsByTagName("apptype");
                if (nodelist != null && nodelist.getLength() > 0) {
                    Node apptype = nodelist.item(0);
                    if (apptype != null) {
                        // If the type attribute is absent, getNamedItem returns null and
                        // getNodeValue throws. The catch below then ends the load with appType
                        // unchanged.
                        appType = apptype.getAttributes().getNamedItem(
                                "type").getNodeValue();
                        if (appType != null && appType.trim().length() > 0) {
                            // The type string doubles as the tag name of its section; for example,
                            // type "future" reads the first <future> element.
                            nodelist = root.getElementsByTagName(appType);
                            if (nodelist != null && nodelist.getLength() > 0) {
                                Node node = nodelist.item(0);
                                if (node != null && node.hasChildNodes()) {
                                    NodeList nodes = node.getChildNodes();
                                    Node n;
                                    String nodeName;
                                    for (int i = 0; i < nodes.getLength(); i++) {
                                        n = nodes.item(i);
                                        nodeName = n.getNodeName();
                                        // Text and comment nodes between elements are skipped.
                                        // Only element children are read.
                                        if (n instanceof Element) {
                                            if (nodeName.equals("desktop")) {
                                                if (n.hasChildNodes()) {
                                                    NodeList childs = n
                                                            .getChildNodes();
                                                    // A new map replaces any earlier one, so loading
                                                    // again drops earlier entries. A repeated id keeps
                                                    // the last name read.
                                                    desktopItems = new LinkedHashMap<String, DesktopItem>();
                                                    for (int j = 0; j < childs
                                                            .getLength(); j++) {
                                                        Node c = childs.item(j);
                                                        if (c instanceof Element) {
                                                            NamedNodeMap map = c
                                                                    .getAttributes();
                                                            // An element missing id or name throws here. The
                                                            // catch leaves the map holding only the items read
                                                            // before it.
                                                            String id = map
                                                                    .getNamedItem(
                                                                            "id")
                                                                    .getNodeValue();
                                                            DesktopItem item = new DesktopItem(
                                                                    this);
                                                            item.setName(map
                                                                    .getNamedItem(
                                                                            "name")
                                                                    .getNodeValue());
                                                            desktopItems.put(
                                                                    id, item);
                                                        }
                                                    }
                                                }
                                            } else if (nodeName
                                                    .equals("function-added")) {
                                                if (n.hasChildNodes()) {
                                                    NodeList childrens = n
                                                            .getChildNodes();
                                                    // Same rules as the desktop map: created fresh for
                                                    // each load, and the last name wins for a repeated
                                                    // id.
                                                    addedFunctions = new HashMap<String, String>();
                                                    for (int k = 0; k < childrens
                                                            .getLength(); k++) {
                                                        Node children = childrens
                                                                .item(k);
                                                        if (children instanceof Element) {
                                                            NamedNodeMap map = children
                                                                    .getAttributes();
                                                            String functionId = map
                                                                    .getNamedItem(
                                                                            "id")
                                                                    .getNodeValue();
                                                            String functionName = map
                                                                    .getNamedItem(
                                                                            "name")
                                                                    .getNodeValue();
                                                            addedFunctions
                                                                    .put(functionId,
                                                                            functionName);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parse and attribute errors are printed and swallowed, so callers can't tell a failed
            // load from an empty config. Check the maps for null.
            e.printStackTrace();
        }

    }

    /**
     * Overrides the XML type without reloading the maps, so desktopItems and addedFunctions still
     * reflect the type they were loaded for.
     */
    public void setAppType(String type) {
        appType = type;
    }

    public HashMap<String, DesktopItem> getDesktopItems() {
        return desktopItems;
    }

    /**
     * True only for a non-empty id that is in the app type's optional set and not yet in
     * addedFunctions. For other app types getFunctionIds gives null, and addedFunctions is null
     * before a load, so both must exist before calling this.
     */
    public boolean isSelectable(String functionId) {
        return functionId != null && !"".equals(functionId)
                && getFunctionIds().contains(functionId)
                && !addedFunctions.containsKey(functionId);
    }

    public HashMap<String, String> getAddedFunctions() {
        return addedFunctions;
    }


    public String getAppType() {
        return appType;
    }

    /** The app type names the trades offered: "stock", "future" or both ("stock_future"). */
    public String getTradeTypes() {
        return appType;
    }

    /**
     * These three simply forward to the type checks below, so "stock_future" answers true to all
     * three.
     */
    public boolean hasSecuTrade() {
        return isStockType();
    }

    public boolean hasFutsTrade() {
        return isFutureType();
    }

    public boolean hasFuturesChannel() {
        return isFutureType();
    }

    /** 融资融券 (1-21-9) offered as an added function. */
    public boolean hasMarginTrade() {
        return addedFunctions != null && addedFunctions.containsKey("1-21-9");
    }

    /** 个股期权 (1-21-24) offered as an added function. */
    public boolean hasOptionTrade() {
        return addedFunctions != null && addedFunctions.containsKey("1-21-24");
    }

    public HashMap<String, String> getFunctionConfig() {
        return addedFunctions;
    }

    /** 功能 functionId 已在 function-added 中开通 */
    public boolean isFunctionEnabled(String functionId) {
        return addedFunctions != null && addedFunctions.containsKey(functionId);
    }

    /** A function of the app type's optional set that function-added does not turn on. */
    public boolean isHidden(String functionId) {
        // Null-safe for both lookups. With no function-added data, every id in the app type's set
        // counts as hidden.
        Set<String> ids = getFunctionIds();
        return ids != null && ids.contains(functionId) && !isFunctionEnabled(functionId);
    }

    /** The quote menu and its titles come from the config "quote_function" when it is set. */
    public boolean isCustomMenuMode() {
        String menus = WinnerApplication.getInstance().getConfigManager().getValue("quote_function");
        // A blank or whitespace-only value counts as unset.
        return menus != null && menus.trim().length() > 0;
    }

    /** 纯交易版没有行情，不提供股票搜索 */
    public boolean isSearchDisabled() {
        return isTradeType();
    }

    /** Accounts are grouped under one market when the config "single_market" is true. */
    public boolean isSingleMarket() {
        // Only the exact string "true" turns this on; "TRUE" or "1" do not. The other "true"
        // checks below follow the same rule.
        return "true".equals(WinnerApplication.getInstance().getConfigManager().getValue("single_market"));
    }

    /** Re-reads the desktop functions after the server config changed. */
    public void refreshConfig() {
        loadDesktopFunctions();
    }

    /** 委托方式随交易通道配置，重新加载通道 */
    public void reloadEntrustWays() {
        WinnerApplication.getInstance().getCacheManager().loadChannels();
    }

    /**
     * Covers three app types, and "stock_future" counts as both stock and future. Because it calls
     * equals on appType, a type must be set first.
     */
    public boolean isStockType() {
        return appType.equals("stock") || appType.equals("stock_future")
                || appType.equals("trade");
    }

    public boolean isFutureType() {
        return appType.equals("future") || appType.equals("stock_future");
    }

    // The following checks compare the configured "app_type" of a cultural build
    public boolean isFirstCulturalBrand() {
        String appTypeValue = WinnerApplication.getInstance()
                .getConfigManager().getValue("app_type");
        return appType.equals("cultural")
                && "strait".equals(appTypeValue);
    }

    public boolean isSecondCulturalBrand() {
        String appTypeValue = WinnerApplication.getInstance()
                .getConfigManager().getValue("app_type");
        return appType.equals("cultural")
                && "xhdz".equals(appTypeValue);
    }

    public boolean isThirdCulturalBrand() {
        String appTypeValue = WinnerApplication.getInstance()
                .getConfigManager().getValue("app_type");
        return appType.equals("cultural")
                && "takung".equals(appTypeValue);
    }

    public boolean isFourthCulturalBrand() {
        String appTypeValue = WinnerApplication.getInstance()
                .getConfigManager().getValue("app_type");
        return appType.equals("cultural")
                && "jiuzhou".equals(appTypeValue);
    }

    public boolean isFifthOrSixthCulturalBrand() {
        String appTypeValue = WinnerApplication.getInstance()
                .getConfigManager().getValue("app_type");
        return appType.equals("cultural")
                && ("youbika".equals(appTypeValue) || "hn"
                .equals(appTypeValue));
    }

    public boolean isSeventhCulturalBrand() {
        String appTypeValue = WinnerApplication.getInstance()
                .getConfigManager().getValue("app_type");
        return appType.equals("cultural")
                && "hxbj".equals(appTypeValue);
    }

    /**
     * True for either of two config values. The second value also makes isNinthCulturalBrand true,
     * so a build with it answers true to both checks.
     */
    public boolean isEighthOrNinthCulturalBrand() {
        String appTypeValue = WinnerApplication.getInstance()
                .getConfigManager().getValue("app_type");
        return (appType.equals("cultural") && "dahan".equals(appTypeValue))
                || (appType.equals("cultural") && "beiban"
                .equals(appTypeValue));
    }

    public boolean isTenthCulturalBrand() {
        String appTypeValue = WinnerApplication.getInstance()
                .getConfigManager().getValue("app_type");
        return appType.equals("cultural")
                && "hbtjs".equals(appTypeValue);
    }

    public boolean isNinthCulturalBrand() {
        String appTypeValue = WinnerApplication.getInstance()
                .getConfigManager().getValue("app_type");
        return appType.equals("cultural")
                && "beiban".equals(appTypeValue);
    }

    public boolean isEleventhCulturalBrand() {
        String appTypeValue = WinnerApplication.getInstance()
                .getConfigManager().getValue("app_type");
        return appType.equals("cultural")
                && "heb".equals(appTypeValue);
    }

    public boolean isCulturalType() {
        return appType.equals("cultural");
    }

    public boolean isTradeType() {
        return appType.equals("trade");
    }

    /**
     * From here most checks use the "x".equals(appType) form, so they return false instead of
     * failing when appType is null. isCommodityMode and isSecuritiesMode are the exceptions,
     * because they forward to the appType.equals checks.
     */
    public boolean isHkVersion() {
        return "hk".equals(appType);
    }

    public boolean isHkTradeVersion() {
        return "hk_trade".equals(appType);
    }

    public boolean isTaiwanVersion() {
        return "taiwan".equals(appType);
    }

    public boolean isLiteVersion() {
        return "lite".equals(appType);
    }

    /** socket 版：首页不请求行情 */
    public boolean isSocketMode() {
        return "socket".equals(appType);
    }

    public boolean isSimpleVersion() {
        return "simple".equals(appType);
    }

    public boolean isBasicVersion() {
        return "basic".equals(appType);
    }

    public boolean isFundEdition() {
        return "fund".equals(appType);
    }

    public boolean isMarginEdition() {
        return "margin".equals(appType);
    }

    public boolean isGoldEdition() {
        return "gold".equals(appType);
    }

    public boolean isCommodityEdition() {
        return "commodity".equals(appType);
    }

    public boolean isExtendedVersion() {
        return "extended".equals(appType);
    }

    /** 海峡版 */
    public boolean isStraitMode() {
        // Compares the XML app type with "strait". isFirstCulturalBrand instead compares the
        // config "app_type" with the same word.
        return "strait".equals(appType);
    }

    /** 文化产权类交易所版 */
    public boolean isSpecialMode() {
        // Same test as isCulturalType, but it does not fail when appType is null.
        return "cultural".equals(appType);
    }

    /** 期货版 */
    public boolean isFuturesMode() {
        return "future".equals(appType);
    }

    /** 指数版：软键盘不列快捷指令 */
    public boolean isIndexMode() {
        return "index".equals(appType);
    }

    /** 期权版 */
    public boolean isOptionMode() {
        return "option".equals(appType);
    }

    /** 产品查询版 */
    public boolean isProductQuery() {
        return "product_query".equals(appType);
    }

    /** 产品搜索版 */
    public boolean isProductSearch() {
        return "product_search".equals(appType);
    }

    /** 商品查询版 */
    public boolean isCommodityQuery() {
        return "commodity_query".equals(appType);
    }

    /** 商品搜索版 */
    public boolean isCommoditySearch() {
        return "commodity_search".equals(appType);
    }

    /** 股票查询版 */
    public boolean isStockQuery() {
        return "stock_query".equals(appType);
    }

    /** 基金查询版 */
    public boolean isFundQuery() {
        return "fund_query".equals(appType);
    }

    /** 商品（文化产权）交易版 */
    public boolean isCommodityMode() {
        // Forwards to isCulturalType, so unlike isSpecialMode it needs appType to be set.
        return isCulturalType();
    }

    public boolean isOtherMode() {
        return "other".equals(appType);
    }

    public boolean isSecuritiesMode() {
        return isStockType();
    }

    /** 出金走银证转账，由配置 "bank_transfer_mode" 打开 */
    public boolean isBankTransferMode() {
        return "true".equals(WinnerApplication.getInstance().getConfigManager().getValue("bank_transfer_mode"));
    }

    /** 科创板版 */
    public boolean isKcbVersion() {
        return "kcb".equals(appType);
    }

    /** 科创板扩展版：撤单等按科创板字段处理 */
    public boolean isKcbExtendedVersion() {
        return "kcb_extended".equals(appType);
    }

    /** 大宗商品版 */
    public boolean isBulkCommodityVersion() {
        return "bulk_commodity".equals(appType);
    }

    /** 衍生品版：资金、成交按期货功能号查询 */
    public boolean isDerivativesVersion() {
        return "derivatives".equals(appType);
    }

    /** 产品交易版：代码按产品（256）查询，委托确认写产品名称 */
    public boolean isProductMode() {
        return "product".equals(appType);
    }

    /** 股份交易版：价格步长固定 0.01，委托确认写股份名称 */
    public boolean isStockMode() {
        // Matches "equity", not "stock". isStockOnly is the check for "stock".
        return "equity".equals(appType);
    }

    /** 持仓行只在有定位串（position_str）时显示按钮，由配置 "position_check" 打开 */
    public boolean isPositionCheckEnabled() {
        return "true".equals(WinnerApplication.getInstance().getConfigManager().getValue("position_check"));
    }

    /** 市价委托方式固定用沪市（"1"）的列表，由配置 "default_entrust_prop" 打开 */
    public boolean useDefaultEntrustProp() {
        return "true".equals(WinnerApplication.getInstance().getConfigManager().getValue("default_entrust_prop"));
    }

    /** 协议委托页不列股东账号，由配置 "entrust_setting" 打开 */
    public boolean isEntrustSettingEnabled() {
        return "true".equals(WinnerApplication.getInstance().getConfigManager().getValue("entrust_setting"));
    }

    /** 现货交易版 */
    public boolean isSpotTrade() {
        return "spot".equals(appType);
    }

    /** 当前交易账号是期货账号（二级） */
    public boolean isFuturesTrade() {
        // The session is read on each call, so the answer follows whichever account is current.
        // With no session it is false. The next two checks work the same way.
        UserSession session = WinnerApplication.getInstance().getCacheManager().getCurrentSession();
        return session != null && session.isSecondaryLevel();
    }

    /** 当前交易账号是融资融券账号（三级） */
    public boolean isMarginTrade() {
        UserSession session = WinnerApplication.getInstance().getCacheManager().getCurrentSession();
        return session != null && session.isTertiaryLevel();
    }

    /** 当前交易账号是个股期权账号（四级） */
    public boolean isOptionTrade() {
        UserSession session = WinnerApplication.getInstance().getCacheManager().getCurrentSession();
        return session != null && session.isQuaternaryLevel();
    }

    /** 券商定制：配置 "app_type" 为 client 时打开 */
    private boolean isClient(String client) {
        // equals is called on the non-null argument, so a missing config value gives false. All
        // the client checks below share this one key, so at most one of them is true at a time.
        return client.equals(WinnerApplication.getInstance().getConfigManager().getValue("app_type"));
    }

    public boolean isCode13000Client() {
        return isClient("code13000");
    }

    public boolean isOtcCode13000Client() {
        return isClient("otc_code13000");
    }

    public boolean isExtendedCodeClient() {
        return isClient("extended_code");
    }

    public boolean isAlternateExtendedCodeClient() {
        return isClient("alternate_extended_code");
    }

    public boolean isFlowCode404Client() {
        return isClient("flow_code404");
    }

    public boolean isTradingDayQueryClient() {
        return isClient("trading_day_query");
    }

    public boolean isSameDayQueryClient() {
        return isClient("same_day_query");
    }

    public boolean isStandardPositionClient() {
        return isClient("standard_position");
    }

    public boolean isOtcPositionClient() {
        return isClient("otc_position");
    }

    public boolean isSystemKeyboardClient() {
        return isClient("system_keyboard");
    }

    public boolean isDefaultKeyboardClient() {
        return isClient("default_keyboard");
    }

    public boolean isPasswordRuleRelaxed() {
        return isClient("password_relaxed");
    }

    /** 银证转账的密码栏改称“支付密码”的三种券商样式 */
    public boolean isPayPasswordStyle() {
        return isClient("pay_password");
    }

    public boolean isPayPasswordBankStyle() {
        return isClient("pay_password_bank");
    }

    public boolean isPayPasswordTransferStyle() {
        return isClient("pay_password_transfer");
    }

    /** 股票交易页多一个市价委托标签 */
    public boolean supportsMarketOrder() {
        return isClient("market_order");
    }

    /** 委托用缓存用户的股东账号，不查账号 */
    public boolean isCachedAccountMode() {
        return isClient("cached_account");
    }

    /** 以下三种券商的可买数量按固定市场 "O1" 查询 */
    public boolean isSpecialTradeMode() {
        return isClient("special_trade");
    }

    public boolean isAlternateTradeMode() {
        return isClient("alternate_trade");
    }

    /** 以下两种券商的协议买入不查可买数量 */
    public boolean isStockTradeMode() {
        return isClient("stock_trade");
    }

    public boolean isStockTradeExtMode() {
        return isClient("stock_trade_ext");
    }

    /** 综合查询走 118 功能号 */
    public boolean isQueryTypeEnabled() {
        return isClient("combined_query");
    }

    /** 返回键退出程序（登录页先收起软键盘） */
    public boolean isExitOnBack() {
        return isClient("exit_on_back");
    }

    /** 以下两种券商的登录包改走 118 记录号、28017 功能号 */
    public boolean isCustomLoginEnabled() {
        return isClient("custom_login");
    }

    public boolean isExtendedLoginEnabled() {
        return isClient("extended_login");
    }

    /** 登录包只改走 118 记录号 */
    public boolean isClientTypeRequired() {
        return isClient("login_client_type");
    }

    /** 登录密码框不用内置软键盘的四种券商键盘 */
    public boolean useThirdPartyKeyboard() {
        return isClient("third_party_keyboard");
    }

    public boolean useSafeInputKeyboard() {
        return isClient("safe_input_keyboard");
    }

    public boolean useNativeKeyboard() {
        return isClient("native_keyboard");
    }

    public boolean useExternalKeyboard() {
        return isClient("external_keyboard");
    }

    /**
     * Unlike isStockType, this is false for "trade" and "stock_future".
     */
    public boolean isStockOnly() {
        return "stock".equals(appType);
    }

    public boolean isBondOnly() {
        return "bond".equals(appType);
    }

    /**
     * Needs desktopItems and addedFunctions already created by loadRequirements. It reads
     * LocalStore rows of kind 3, using column 0 as the id, 2 as the value, 3 as the type and 5 as
     * the selected flag, and skips the "version" row. A selected "d" row adds or renames a desktop
     * item, and a selected "a" row adds a function. An unselected row removes its entry. After
     * that, a non-empty "desktop_function" config replaces every desktop item.
     */
    public void loadDesktopFunctions() {
        LocalStore local = LocalStore.getInstance(this.context);
        Cursor cursor = local.query(null, 3);
        // moveToFirst comes before the count check, so the do-while starts on row 0. An empty
        // cursor skips the loop entirely.
        cursor.moveToFirst();
        if (cursor.getCount() > 0 && cursor.getColumnCount() > 0) {
            do {
                String id = cursor.getString(0);
                if (!id.equals("version")) {
                    String type = cursor.getString(3);
                    String value = cursor.getString(2);
                    // parseBoolean is true only for "true" in any case. Null or any other text
                    // counts as not selected, so such a row removes its entry.
                    boolean selected = Boolean.parseBoolean(cursor
                            .getString(5));
                    if (selected) {
                        if (type.equals("d")) {
                            DesktopItem item;
                            // An existing key keeps its place in the LinkedHashMap when put again.
                            // A new id goes to the end.
                            if (desktopItems.containsKey(id)) {
                                item = desktopItems.get(id);
                            } else {
                                item = new DesktopItem(this);
                            }
                            item.setName(value);
                            desktopItems.put(id, item);
                        } else if (type.equals("a")) {
                            addedFunctions.put(id, value);
                        }
                    } else {
                        if (type.equals("d")) {
                            desktopItems.remove(id);
                        } else if (type.equals("a")) {
                            addedFunctions.remove(id);
                        }
                    }
                }
            } while (cursor.moveToNext());

        }
        cursor.close();
        // Runs after the stored rows, so this config wins for desktop items while "a" rows stay
        // applied. Example: "1-13:A, 1-14 : B" clears the map and leaves 1-13→A then 1-14→B in
        // that order, with both sides of each colon trimmed.
        String desktopFunction = WinnerApplication.getInstance().getConfigManager().getValue("desktop_function");
        if (!StringUtils.isEmpty(desktopFunction)) {
            String[] items = desktopFunction.split(",");
            // A value made only of commas, such as ",,", splits to zero items. In that case the
            // existing desktop items are kept instead of cleared.
            if (items.length > 0) {
                desktopItems.clear();
                for (int i = 0; i < items.length; i++) {
                    String[] functions = items[i].split(":");
                    DesktopItem item = new DesktopItem(this);
                    item.setName(functions[1].trim());
                    desktopItems.put(functions[0].trim(), item);
                }
            }
        }
    }

    /**
     * Acts only for cultural builds. It adds six ids to the shared set, so every instance sees
     * them through getFunctionIds, isSelectable and isHidden. Calling it again changes nothing,
     * since the set keeps one copy of each id.
     */
    public void addTradeFunctions() {
        if (isCulturalType()) {
            CULTURAL_FUNCTION_IDS.add("1-10");
            CULTURAL_FUNCTION_IDS.add("1-10-1");
            CULTURAL_FUNCTION_IDS.add("1-6-6");
            CULTURAL_FUNCTION_IDS.add("1-92");
            CULTURAL_FUNCTION_IDS.add("1-23");
            CULTURAL_FUNCTION_IDS.add("1-23-1");
        }
    }
}
