/*
 * Backs a list of SecurityQuote items. Each row view is created by reflection from the given
 * BaseStockView subclass, and the item is bound to it with bindStock. setItems swaps the list and
 * notifies the list view. When hasFooter is set, getCount, getItem and getView treat the position
 * just past the last item as a footer. A recycled SpacerView is reused only at that footer
 * position; every other position builds or reuses a stock view instead.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.base.items.BaseStockView;
import com.wellebex.winner.application.hsactivity.base.items.SpacerView;
import com.wellebex.winner.cache.InstanceHolder;
import com.wellebex.winner.cache.SecurityQuote;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 股票列表通用Adapter。通过一个继承BaseStockView的泛型类型，以反射方式创建列表项view，并将数据绑定到view上。
 * 
 * @param <T>
 *            继承了BaseStockView的泛型，用来创建显示列表项的view。
 * 
 */
public final class StockViewAdapter<T extends BaseStockView> extends BaseAdapter {
    /**
     * items 所有的代码列表项
     * */
    protected List<SecurityQuote> items;

    /**
     * viewClass 为 BaseStockView 的实现类，通过反射实例化 item 要显示的View。
     * */
    private Class<T> viewClass;

    private SecurityQuote defaultItem;

    /**
     * hasFooter 是否带有 footer
     * */
    private boolean hasFooter;

    /**
     * footerView 自定义的 footer
     * */
    protected LinearLayout footerView;

    private ArrayList<SecurityQuote> pendingItems;

    private boolean enabled;

    protected Context context;

    public StockViewAdapter(Context context, Class<T> viewClass) {
        pendingItems = new ArrayList<SecurityQuote>();
        defaultItem = new SecurityQuote();
        enabled = true;
        items = new ArrayList<SecurityQuote>();
        this.context = context;
        this.viewClass = viewClass;
    }

    /**
     * 通过反射调用列表构造时传入类型的以Context为参数的构造函数来生成对应的view。
     * 
     * @param context
     *            Android的上下文
     * @return 返回一个BaseStockView对象用来显示在列表中，创建失败时返回null。
     */
    private T createView(Context context) {
        // Needs a public constructor on viewClass taking just a Context; any reflection failure is
        // printed and null is returned.
        try {
            Constructor<T> ctor = viewClass.getConstructor(Context.class);
            return ctor.newInstance(context);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置用来显示的数据源队列，并通知列表刷新。
     * 
     * @param items
     *            显示在列表中的数据队列，封装了数据的SecurityQuote队列。
     */
    public final void setItems(List<SecurityQuote> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 列表的大小为item队列的大小，带有footer时再加一。
     */
    @Override
    public final int getCount() {
        if (hasFooter) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    @Override
    public final Object getItem(int pos) {
        // The footer position has no SecurityQuote, so it returns InstanceHolder.getInstance()
        // instead.
        if (hasFooter && pos == items.size()) {
            return InstanceHolder.getInstance();
        }
        return items.get(pos);
    }

    @Override
    public final long getItemId(int pos) {
        return pos;
    }

    /**
     * 复用历史View，同时调用绑定的方法绑定数据来生成可见范围的列表项目View。
     */
    @Override
    public final View getView(int pos, View view, ViewGroup parent) {
        if (pos == items.size() && hasFooter) {
            // A recycled SpacerView is handed back as the footer; otherwise the stored footerView
            // is used.
            if (view instanceof SpacerView)
                return view;
            else
                return footerView;
        }

        // A SpacerView cannot be cast to BaseStockView, so it is dropped and a fresh item view is
        // created.
        if (view instanceof SpacerView) {
            view = null;
        }

        BaseStockView itemView = null;
        if (view == null) {
            itemView = createView(context);
        } else {
            itemView = (BaseStockView) view;
        }

        SecurityQuote item = items.get(pos);
        // A reused view is rebound with this position's quote, which overwrites what it showed
        // before.
        itemView.bindStock(item);
        return itemView;

    }

}
