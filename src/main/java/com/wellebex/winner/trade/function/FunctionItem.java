package com.wellebex.winner.trade.function;

import java.util.ArrayList;

/**
 * @brief 功能项节点
 */
public final class FunctionItem {
    /**
     * 节点标识
     */
    String key;

    /**
     * 标题
     */
    String caption;

    /**
     * 提示
     */
    String hint;

    /**
     * 动作
     */
    String action;

    /**
     * 状态
     */
    boolean enabled;

    boolean datejug;

    /**
     * 子项目集合
     */
    private ArrayList<FunctionItem> children;

    final TradeFunctionConfig config;

    public FunctionItem(TradeFunctionConfig config) {
        this.config = config;
        enabled = true;
        this.children = new ArrayList<FunctionItem>();
    }

    /**
     * @return the key
     */
    public final String getKey() {
        return key;
    }

    /**
     * @return the caption
     */
    public final String getCaption() {
        return caption;
    }

    /**
     * @return the enabled
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * @return the action
     */
    public final String getAction() {
        return action;
    }

    /**
     * @return the datejug
     */
    public final boolean isDatejug() {
        return datejug;
    }

}
