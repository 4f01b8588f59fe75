/*
 * Backs a list of trade records from one DatasetPacket. Each row view is created by reflection
 * from the given ListItemView subclass, and the view's concrete type decides how it is bound. Each
 * setData variant stores the packet and takes rowTotal from its record count. Some also store a
 * handler, a click listener with its button field, or a checked-change listener, which the
 * matching view types receive in getView. For check-box rows the adapter keeps the checked row
 * indexes itself, so recycled views get their state back in getView. markChecked, unmarkChecked
 * and toggleChecked all skip the locked row that getView records.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.base.items.ListItemView;
import com.wellebex.winner.application.hsactivity.base.items.SpacerView;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.BjhgTiQianGouHuiViewItem;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.BjhgTradeViewItem;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketQuoteView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonFliterView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 交易列表通用Adapter。通过一个继承ListItemView的泛型类型，以反射方式创建列表项view，并按view的具体类型绑定交易数据。
 * 
 * @param <T>
 *            继承了ListItemView的泛型，用来创建显示列表项的view。
 */
public final class TradeItemAdapter<T extends ListItemView> extends BaseAdapter {

    private int pageSize;

    /** 为true时，数据集末尾之后的一行作为额外行 */
    private boolean hasExtraRow;

    private Map<Integer, String> labels;

    /** 交易数据集 */
    private DatasetPacket data;

    /** 传给过滤类列表项的数据集 */
    private DatasetPacket filterData;

    /** 传给过滤类列表项的查询关键字 */
    private String filterKey;

    private Handler handler;

    /** 列表显示的行数 */
    private int rowTotal;

    /** 点击的函数响应 */
    private View.OnClickListener clickListener;

    /** 选中的函数响应 */
    private CompoundButton.OnCheckedChangeListener checkListener;

    /** 按钮对应的数据字段 */
    private String buttonKey;

    /** item view类型类，该类型类通过反射进行实例化到列表中，并绑定数据 */
    private Class<T> viewClass;

    /** 列表尾部的footer */
    protected SpacerView footerView;

    /**
     * Row indexes currently checked, kept here so recycled check views can be restored in getView.
     */
    private ArrayList<Integer> checkedItems = new ArrayList<Integer>();

    /** 选中框列表中 main_flag 为 1 的行数 */
    private int checkedCount = 0;

    /** 已计入 checkedCount 的行 */
    private ArrayList<Integer> countedRows = new ArrayList<Integer>();

    /** 选中状态不能被改变的行 */
    private int lastCheckedRow = -1;

    protected boolean expanded = false;

    protected int[] selectedPositions = null;

    protected int selectedPosition = -1;

    /** 记录footer是否被添加了 */
    protected boolean footerAdded = false;

    private int lastCheckedPos;

    protected int pendingPosition;
    protected int headerCount;
    int extraCount;

    private Context context;

    public TradeItemAdapter(Context context, Class<T> viewClass) {
        lastCheckedPos = -1;
        pendingPosition = -1;
        pageSize = 1;
        headerCount = 0;
        hasExtraRow = false;
        extraCount = 0;
        this.rowTotal = 0;
        this.context = context;
        this.viewClass = viewClass;
    }

    /**
     * 通过反射调用列表构造时传入类型的以Context为参数的构造函数来生成对应的view。
     * 
     * @param context
     *            Android的上下文
     * @return 返回一个ListItemView对象用来显示在列表中，创建失败时返回null。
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
     * 获取选中状态不能被改变的行
     * 
     * @return 行索引，没有时为-1
     */
    public final int getLastCheckedRow() {
        return lastCheckedRow;
    }

    /**
     * set Data to the Adapter
     * 
     * @param data
     *            交易数据
     */
    public final void setData(DatasetPacket data) {
        this.data = data;
        // Only this setter forgets the locked row; the other setData variants keep it until
        // getView finds a new one.
        lastCheckedRow = -1;
        if (data != null) {
            // With a null packet rowTotal keeps its old value, but getCount returns 0 anyway.
            rowTotal = data.getRecordCount();
        }
        notifyDataSetChanged();
    }

    /**
     * set Data to the Adapter with a handler
     * 
     * @param data
     *            交易数据
     * @param handler
     *            响应触发函数
     */
    public final void setDataWithHandler(DatasetPacket data, Handler handler) {
        this.data = data;
        if (data != null) {
            rowTotal = data.getRecordCount();
        }
        this.handler = handler;
        this.notifyDataSetChanged();
    }

    /**
     * set Data to the Adapter with a onClickListener
     * 
     * @param data
     *            交易数据
     * @param listener
     *            按钮响应触发函数
     * @param buttonKey
     *            数据字段
     */
    public final void setDataWithClick(DatasetPacket data, View.OnClickListener listener, String buttonKey) {
        this.data = data;
        if (data != null) {
            rowTotal = data.getRecordCount();
        }
        clickListener = listener;
        this.buttonKey = buttonKey;
        notifyDataSetChanged();
    }

    /**
     * set Data to the Adapter with a onCheckedChangeListener
     * 
     * @param data
     *            交易数据
     * @param listener
     *            选中框选中状态变化时触发函数
     */
    public final void setDataWithCheck(DatasetPacket data, CompoundButton.OnCheckedChangeListener listener) {
        this.data = data;
        if (data != null) {
            rowTotal = data.getRecordCount();
        }
        checkListener = listener;
        notifyDataSetChanged();
    }

    /**
     * 筛选数据集
     * 
     * @param filterData
     *            数据集
     * @param key
     *            查询字段
     */
    public final void setFilterData(DatasetPacket filterData, String key) {
        this.filterData = filterData;
        this.filterKey = key;
    }

    /**
     * Set Labels to the Adapter
     * 
     * @param labels
     *            按钮上显示的字符串映射
     */
    public final void setLabels(Map<Integer, String> labels) {
        this.labels = labels;
    }

    /**
     * 通过行索引判断是否被选中
     * 
     * @param row
     *            第几行
     * @return 是否被选中
     */
    public final boolean isChecked(int row) {
        return checkedItems.contains(row);
    }

    /**
     * 清空所有已经选中的项目
     * 
     */
    public final void clearChecked() {
        checkedItems.clear();
    }

    /**
     * 设置当前选中项目
     * 
     */
    public final void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    /**
     * 标记选中一个项目
     * 
     * @param row
     *            第几行
     * @param view
     *            选中的View，可以为null
     */
    public final void markChecked(int row, T view) {
        // The locked row's checked state is never changed here.
        if (row == lastCheckedRow)
            return;
        if (!checkedItems.contains(row)) {
            checkedItems.add(row);
        }
        if (view == null)
            return;
        // A non-null view must be a SixTradeCheckView, or the cast fails.
        final SixTradeCheckView checkView = (SixTradeCheckView) view;

        if (checkView != null) {
            checkView.setChecked(true);
        }
    }

    /**
     * 取消选中一个项目
     * 
     * @param row
     *            第几行
     * @param view
     *            选中的View，可以为null
     */
    public final void unmarkChecked(int row, T view) {
        if (row == lastCheckedRow)
            return;
        if (checkedItems.contains(row)) {
            // The cast makes List.remove remove the matching value; an int argument would be taken
            // as an index.
            checkedItems.remove((Object) row);
        }
        if (view == null)
            return;
        final SixTradeCheckView checkView = (SixTradeCheckView) view;

        if (checkView != null) {
            checkView.setChecked(false);
        }
    }

    /**
     * 获取选中框列表的计数
     * 
     * @return 计数
     */
    public final int getCheckedCount() {
        return checkedCount;
    }

    /**
     * 点击一个选项，如果被选中则取消选中，如果没有被选中则标记选中
     * 
     * @param row
     *            第几行
     * @param item
     *            选中的View
     */
    public final void toggleChecked(int row, T item) {
        if (row == lastCheckedRow)
            return;
        SixTradeCheckView checkView = (SixTradeCheckView) item;
        if (this.isChecked(row)) {
            // The list is updated with a null view, so the box is flipped once by toggleCheck
            // below rather than set directly. item must be a non-null SixTradeCheckView.
            this.unmarkChecked(row, null);
        } else {
            this.markChecked(row, null);
        }
        checkView.toggleCheck();
    }

    /**
     * 确保列表footer已创建
     */
    public final void ensureFooter() {
        // Only creates the footer view on first use and clears footerAdded; it does not attach the
        // footer to any list.
        footerAdded = false;
        if (footerView == null) {
            footerView = new SpacerView(context);
        }
    }

    @Override
    public final int getCount() {
        if (data == null)
            return 0;
        return rowTotal;
    }

    @Override
    public final Object getItem(int pos) {
        // Returns the packet itself after moving its cursor to pos. The row just past the end
        // returns the Integer 1 when hasExtraRow is set, and anything beyond that returns null.
        if (pos < data.getRecordCount()) {
            data.setIndex(pos);
            return data;
        } else if (pos == data.getRecordCount() && hasExtraRow) {
            return 1;
        } else {
            return null;
        }
    }

    @Override
    public final long getItemId(int pos) {
        return pos;
    }

    /**
     * 复用历史View，并按列表项的具体类型绑定交易数据来生成可见范围的列表项目View。
     */
    @Override
    public final View getView(int pos, View view, ViewGroup parent) {

        ListItemView itemView = null;
        // A SpacerView cannot be cast to ListItemView, so it is dropped and a new item view is
        // created.
        if (view instanceof SpacerView) {
            view = null;
        }
        if (view == null) {
            itemView = createView(context);
        } else {
            itemView = (ListItemView) view;
        }

        // The instanceof checks run top to bottom, so a view type matching more than one branch is
        // bound by the first. Only BjhgTradeViewItem receives the labels, and only
        // SixTradeButtonFliterView receives the filter query.
        if (itemView instanceof BjhgTradeViewItem) {
            BjhgTradeViewItem bjhg = (BjhgTradeViewItem) itemView;
            bjhg.setButtonTexts(labels);
            bjhg.bind(data, pos, handler);
        } else if (itemView instanceof BjhgTiQianGouHuiViewItem) {
            BjhgTiQianGouHuiViewItem tiQianItem = (BjhgTiQianGouHuiViewItem) itemView;
            tiQianItem.bind(data, pos, handler);
        } else if (itemView instanceof SixTradeButtonFliterView) {
            SixTradeButtonFliterView filterView = (SixTradeButtonFliterView) itemView;
            filterView.setQuery(filterData, filterKey);
            filterView.bindButton(data, pos, buttonKey, clickListener);
        } else if (itemView instanceof NewThridmarketQuoteView) {
            NewThridmarketQuoteView quoteView = (NewThridmarketQuoteView) itemView;
            quoteView.bindButton(data, pos, buttonKey, clickListener);
        } else if (itemView instanceof SixTradeButtonView) {
            SixTradeButtonView buttonView = (SixTradeButtonView) itemView;
            buttonView.bindButton(data, pos, buttonKey, clickListener);
        } else if (itemView instanceof SixTradeCheckView) {
            // main_flag "1" disables the row's check box. If money_type is also "0", the row
            // becomes the locked row. checkedCount counts each such row once, however often it is
            // bound again as it scrolls back into view.
            data.setIndex(pos);
            // getString must return non-null values for main_flag and money_type on every row
            // bound here.
            boolean isEnable = !data.getString("main_flag").equals("1");
            if (!isEnable) {
                if (data.getString("money_type").equals("0")) {
                    lastCheckedRow = pos;
                }
                if (!countedRows.contains(pos)) {
                    countedRows.add(pos);
                    checkedCount++;
                }
            }
            // The box state comes from checkedItems, not from the recycled view, so scrolling does
            // not lose or copy checks.
            itemView.bindCheck(data, pos, checkedItems.contains(pos), checkListener, isEnable);
        } else {
            itemView.bind(data, pos);
        }
        return itemView;
    }
}
