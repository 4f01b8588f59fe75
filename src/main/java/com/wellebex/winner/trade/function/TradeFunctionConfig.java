/*
 * Loads the trade function menu XML, taken from the string stored under trade_config_str or, if
 * that is empty, from the bundled raw resource, and indexes it. load parses the document into
 * root. parseMainFunctions then registers entries under main_function into tabItems, and into
 * MenuManager when they have an action, and parseFunctions maps function elements by name into
 * functionMap. getTabs, getItems and getItemsByName walk root again on each call, so load must run
 * first; before that, the first two return null and the last returns an empty list.
 */
package com.wellebex.winner.trade.function;

import android.content.Context;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.menu.MenuManager;
import com.wellebex.winner.util.LocalStore;
import com.wellebex.winner.util.ResourceUtils;
import com.wellebex.winner.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * @brief 交易功能配置文件
 */
public final class TradeFunctionConfig {
    /**
     * Stays null until a parse succeeds and is left as it was when the input cannot be opened.
     */
    private Element root;

    /**
     * The name, caption and hint attributes are required by parseItem; the others are optional.
     */
    private final String nameAttr = "name";

    private final String captionAttr = "caption";

    private final String hintAttr = "hint";

    private final String enableAttr = "enable";

    private final String actionAttr = "action";

    private final String datejugAttr = "datejug";

    /**
     * Keyed by name attribute, later duplicates overwrite earlier ones, and disabled entries are
     * included.
     */
    private HashMap<String, FunctionItem> tabItems = new HashMap<String, FunctionItem>();

    private HashMap<String, FunctionItem> functionMap = new HashMap<String, FunctionItem>();

    private Context context;

    public TradeFunctionConfig(Context context) {
        this.context = context;
    }

    /**
     * Reads name, caption and hint without null checks, so an element missing any of them throws
     * NullPointerException. enable defaults to true and only a value starting with lowercase "f"
     * disables, so "False" stays enabled; datejug is true only for a value starting with lowercase
     * "t".
     */
    private FunctionItem parseItem(NamedNodeMap nnmap) {
        FunctionItem item = new FunctionItem(this);
        String name = nnmap.getNamedItem(nameAttr).getNodeValue();
        String caption = nnmap.getNamedItem(captionAttr).getNodeValue();
        String hint = nnmap.getNamedItem(hintAttr).getNodeValue();
        if (nnmap.getNamedItem(enableAttr) != null) {
            if (nnmap.getNamedItem(enableAttr).getNodeValue().startsWith("f"))
                item.enabled = false;
        }
        if (nnmap.getNamedItem(actionAttr) != null) {
            item.action = nnmap.getNamedItem(actionAttr).getNodeValue();
        }
        if (nnmap.getNamedItem(datejugAttr) != null) {
            if (nnmap.getNamedItem(datejugAttr).getNodeValue().startsWith("t"))
                item.datejug = true;
        }

        item.key = name;
        item.caption = caption;
        item.hint = hint;
        return item;
    }

    /**
     * 获取子元素数组
     */
    private final ArrayList<FunctionItem> parseItems(Element parent, String name) {
        // Returns null rather than an empty list when the parent is null, has no children or has
        // no matching tags.
        if (parent == null || !parent.hasChildNodes()) {
            return null;
        }
        // getElementsByTagName matches descendants at any depth in document order, not only direct
        // children.
        NodeList nlist = parent.getElementsByTagName(name);
        int nlen = nlist.getLength();
        if (nlen == 0) {
            return null;
        }
        ArrayList<FunctionItem> items = new ArrayList<FunctionItem>();
        for (int i = 0; i < nlen; i++) {
            Node n = nlist.item(i);
            if (n instanceof Element) {
                Element e = (Element) n;

                FunctionItem item = parseItem(e.getAttributes());
                // Disabled entries are dropped only for "item" elements; disabled tabs are still
                // returned.
                if (name.equals("item") && !item.isEnabled()) {
                    continue;
                }
                items.add(item);
            }
        }
        return items;
    }

    /**
     * 按name属性查找子元素
     */
    private static Element findElement(Element parent, String name, String key) {
        // Returns the first descendant with the given tag whose name attribute equals key. Every
        // element with that tag must have a name attribute, or NullPointerException is thrown.
        if (parent == null || !parent.hasChildNodes()) {
            return null;
        }
        NodeList nlist = parent.getElementsByTagName(name);
        int nlen = nlist.getLength();
        if (nlen == 0) {
            return null;
        }
        for (int i = 0; i < nlen; i++) {
            Node n = nlist.item(i);
            if (n instanceof Element) {
                Element e = (Element) n;
                NamedNodeMap nnmap = e.getAttributes();
                String sname = nnmap.getNamedItem("name").getNodeValue();
                if (sname.equals(key)) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * 解析功能项
     */
    private void parseFunctions() {
        try {
            NodeList nlist = root.getElementsByTagName("function");
            int itemCount = nlist.getLength();
            if (itemCount <= 0) {
                return;
            }
            for (int j = 0; j < nlist.getLength(); j++) {
                Node n = nlist.item(j);
                if (n instanceof Element) {
                    Element e = (Element) n;
                    NamedNodeMap nnmap = e.getAttributes();
                    // A later function with the same name replaces the earlier one.
                    functionMap.put(parseItem(nnmap).getKey(), parseItem(nnmap));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析顶层菜单项
     */
    private void parseMainFunctions() {
        // If root is null, the NullPointerException is caught below, so tabItems stays as it was.
        try {
            if (!root.hasChildNodes()) {
                return;
            }
            NodeList nlist = root.getElementsByTagName("main_function");
            int itemCount = nlist.getLength();
            if (itemCount <= 0) {
                return;
            }
            for (int i = 0; i < nlist.getLength(); i++) {
                Node node = nlist.item(i);
                if (node instanceof Element) {
                    Element element = (Element) node;
                    NodeList sublist = element.getChildNodes();
                    itemCount = sublist.getLength();
                    if (itemCount <= 0) {
                        continue;
                    }
                    for (int j = 0; j < itemCount; j++) {
                        Node sub = sublist.item(j);
                        // Each child of main_function is scanned one level down. A "tab" child has
                        // its element children registered, not the tab itself, while an "item"
                        // child is registered directly and any other name is ignored.
                        if (sub instanceof Element) {
                            Element subelement = (Element) sub;
                            NodeList li = subelement.getChildNodes();
                            if (li.getLength() > 0) {
                                for (int k = 0; k < li.getLength(); k++) {
                                    Node tmp = li.item(k);
                                    if (tmp instanceof Element) {
                                        if (tmp.getNodeName().equals("tab")) {
                                            NodeList tabs = tmp.getChildNodes();
                                            if (tabs.getLength() > 0) {
                                                for (int n = 0; n < tabs.getLength(); n++) {
                                                    Node tab = tabs.item(n);
                                                    if (tab instanceof Element) {
                                                        FunctionItem item = parseItem(tab.getAttributes());
                                                        // Only entries with an action go to MenuManager, but
                                                        // every entry, enabled or not, goes into tabItems.
                                                        if (item.getAction() != null) {
                                                            MenuManager.getInstance().addItem(item);
                                                        }
                                                        tabItems.put(item.getKey(), item);
                                                    }
                                                }
                                            }
                                        } else if (tmp.getNodeName().equals("item")) {
                                            FunctionItem item = parseItem(tmp.getAttributes());
                                            if (item.getAction() != null) {
                                                MenuManager.getInstance().addItem(item);
                                            }
                                            tabItems.put(item.getKey(), item);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Item的caption
     * 
     * @param key
     *            Item节点的name
     */
    public final String getItemValue(String key) {
        // Returns null both for an unknown key and for a disabled item.
        String value = null;
        if (tabItems.containsKey(key)) {
            FunctionItem item = tabItems.get(key);
            if (item.isEnabled()) {
                value = item.getCaption();
            }
        }
        return value;
    }

    /**
     * 获得标签子项目的集合
     * 
     * @param item
     *            页签名称
     */
    public final ArrayList<FunctionItem> getTabs(String page, String item) {
        // page matches a main_function name and item matches a function inside it. A miss at
        // either level gives null, and disabled tabs are included.
        Element parent = findElement(root, "main_function", page);
        return parseItems(findElement(parent, "function", item), "tab");
    }

    /**
     * 获得页签为item的子项目的集合
     * 
     * @param item
     *            页签名称
     * @param tab
     *            子分页名称，可空
     */
    public final ArrayList<FunctionItem> getItems(String page, String item, String tab) {
        // tab is optional; without it, items are collected from anywhere under the function.
        // Disabled items are filtered out.
        Element parent = findElement(findElement(root, "main_function", page), "function", item);
        if (tab != null) {
            parent = findElement(parent, "tab", tab);
        }
        return parseItems(parent, "item");
    }

    /** The functions by name; each caption is the title of its page. */
    public final HashMap<String, FunctionItem> getFunctionMap() {
        return functionMap;
    }

    /**
     * @return the tabitems
     */
    public final HashMap<String, FunctionItem> getTabItems() {
        return tabItems;
    }

    /**
     * 获取下级功能项
     */
    public final ArrayList<FunctionItem> getItemsByName(String item, String tag) {
        // Unlike parseItems, this reads only direct element children, keeps disabled entries and
        // concatenates the children of every element with this tag and name.
        ArrayList<FunctionItem> list = new ArrayList<FunctionItem>();
        if (root == null || !root.hasChildNodes()) {
            return list;
        }
        NodeList nlist = root.getElementsByTagName(tag);
        if (nlist.getLength() <= 0) {
            return list;
        }
        for (int i = 0; i < nlist.getLength(); i++) {
            Node node = nlist.item(i);
            if (node instanceof Element) {
                Element element = (Element) node;
                NamedNodeMap nnmap = element.getAttributes();
                String name = nnmap.getNamedItem("name").getNodeValue();
                if (name.equals(item)) {
                    NodeList sublist = element.getChildNodes();
                    int en = sublist.getLength();
                    if (en > 0) {
                        for (int j = 0; j < en; j++) {
                            Node sub = sublist.item(j);
                            if (sub instanceof Element) {
                                Element subelement = (Element) sub;
                                list.add(parseItem(subelement.getAttributes()));
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * 装载Xml
     */
    public final void load() {
        InputStream in = null;
        String string = LocalStore.getInstance(context).getString("trade_config_str");
        // An empty stored string falls back to the raw resource.
        if (StringUtils.isEmpty(string)) {
            in = ResourceUtils.openRawResource(context, R.raw.trade_function_config);
        } else {
            try {
                in = new ByteArrayInputStream(string.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // On failure in stays null, so root keeps its previous value.
                e.printStackTrace();
            }
        }

        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        // 不加载外部实体
        try {
            // Turning off external general and parameter entities keeps entity references from
            // being resolved against outside resources; a parser that rejects these features keeps
            // its defaults.
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // 解析器不支持时沿用默认设置
        }

        DocumentBuilder builder;
        try {
            builder = builderFactory.newDocumentBuilder();
            // With no input, parsing is skipped and both maps are rebuilt from whatever root
            // already holds.
            if (in != null)
                root = builder.parse(in).getDocumentElement();
            // Neither map is cleared first, so calling load again keeps keys that the new document
            // does not overwrite, and addItem runs again for every entry with an action.
            parseMainFunctions();
            parseFunctions();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final boolean isEnabled(String key) {
        // Unknown keys report false.
        if (tabItems.containsKey(key)) {
            return tabItems.get(key).isEnabled();
        }
        return false;
    }

    /**
     * 获取function的caption
     * 
     * @param key
     *            function节点的name
     */
    public final String getFunctionValue(String key) {
        // Unlike getItemValue, this returns the caption whether or not the function is enabled.
        String value = null;
        if (functionMap.containsKey(key)) {
            FunctionItem item = functionMap.get(key);
            value = item.getCaption();
        }
        return value;
    }

}
