/*
 * Full list screen for bank wealth products (list type "4"), service products ("5") or, for any
 * other type, insurance products, chosen by an intent extra. onWellebexCreate labels and tags the
 * sort headers, records one MultiFinanSortItem per tag in sortViews and builds the one list view
 * for the type with its starting sort. Header clicks reach MultiFinanSortClickListener, which
 * calls updateSort to flip sortOrder and the icons, then reorders whichever list view exists.
 * getTitles and getInputFilter return null, and every type gets a fresh full-size container.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.spec.ListItemSpec;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.application.hsactivity.productstore.view.BankFinanListView;
import com.wellebex.winner.application.hsactivity.productstore.view.InsuranceListView;
import com.wellebex.winner.application.hsactivity.productstore.view.ServiceListView;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 多金融--------更多
 */
public class MultiFinanMoreListViewActivity extends AbstractActivity implements ListItemSpec {

    /**
     * Must be present in the intent: onWellebexCreate replaces this default with the extra, and
     * every later equals call on it assumes non-null.
     */
    String listType = "";

    /** The sort text1. */
    TextView sortText1;

    /** The sort text2. */
    TextView sortText2;

    /** The sort text3. */
    TextView sortText3;

    /** The sort icon1. */
    ImageView sortIcon1;

    /** The sort icon2. */
    ImageView sortIcon2;

    /** The sort icon3. */
    ImageView sortIcon3;

    /**
     * Shared with MultiFinanSortClickListener; the service branch sets neither, so both stay null
     * there.
     */
    String sortField;
    String sortOrder;

    String otherLabel = "其他";

    /**
     * Only the view matching listType is created; the other two stay null.
     */
    BankFinanListView bankFinanListView;
    ServiceListView serviceListView;
    InsuranceListView insuranceListView;

    /**
     * Keyed by sort tag so updateSort can reach each header's icon.
     */
    HashMap<String, MultiFinanSortItem> sortViews = new HashMap<String, MultiFinanSortItem>();

    View.OnClickListener sortClickListener = new MultiFinanSortClickListener(this);

    @Override
    public void onWellebexCreate(Bundle icicle) {
        functionBarColorStyle = 1;
        listType = getIntent().getStringExtra("product_more_list_type");

        setContentView(R.layout.product_more_list_activity);

        sortText1 = (TextView) findViewById(R.id.sort_tv1);
        sortText1.setOnClickListener(sortClickListener);

        sortText2 = (TextView) findViewById(R.id.sort_tv2);
        sortText2.setOnClickListener(sortClickListener);

        sortText3 = (TextView) findViewById(R.id.sort_tv3);
        sortText3.setOnClickListener(sortClickListener);

        sortIcon1 = (ImageView) findViewById(R.id.img_button1);
        sortIcon2 = (ImageView) findViewById(R.id.img_button2);
        sortIcon3 = (ImageView) findViewById(R.id.img_button3);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.more_list_layout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);

        // Bank lists start ascending by expected yield.
        if (listType.equals("4")) {
            sortText1.setText("预期收益");
            sortText1.setTag("prod_year_yield_rate");
            sortViews.put("prod_year_yield_rate", new MultiFinanSortItem(this, sortText1, sortIcon1));

            sortText2.setText("起购金额");
            sortText2.setTag("prod_start_balance");
            sortViews.put("prod_start_balance", new MultiFinanSortItem(this, sortText2, sortIcon2));

            sortText3.setText("风险等级");
            sortText3.setTag("prod_risk_level");
            sortViews.put("prod_risk_level", new MultiFinanSortItem(this, sortText3, sortIcon3));

            sortField = "prod_year_yield_rate";
            sortOrder = "asc";

            bankFinanListView = new BankFinanListView(this);
            bankFinanListView.setLayoutParams(params);
            linearLayout.addView(bankFinanListView);
            bankFinanListView.setOrder(sortField, sortOrder);
        } else if(listType.equals("5")){
        	// The service list hides the fund title row and registers no sort items.
        	findViewById(R.id.fund_title).setVisibility(View.GONE);
        	serviceListView = new ServiceListView(this);
            serviceListView.setLayoutParams(params);
            linearLayout.addView(serviceListView);
            // Called with sortField and sortOrder still null, since this branch sets neither.
            serviceListView.sort(sortField, sortOrder);
        }else{//保险
            // The status column stays registered as the starting sort, but its text and icon are
            // invisible, so it receives no clicks.
            sortText1.setVisibility(View.INVISIBLE);
            sortText1.setText("产品状态");
            sortText1.setTag("prod_status");
            sortIcon1.setVisibility(View.INVISIBLE);
            sortViews.put("prod_status", new MultiFinanSortItem(this, sortText1, sortIcon1));

            sortText2.setText("产品期限");
            sortText2.setTag("prod_term");
            sortViews.put("prod_term", new MultiFinanSortItem(this, sortText2, sortIcon2));

            sortText3.setText("产品价格");
            sortText3.setTag("prod_parvalue");
            sortViews.put("prod_parvalue", new MultiFinanSortItem(this, sortText3, sortIcon3));
            
            sortField = "prod_status";
            sortOrder = "asc";
            insuranceListView = new InsuranceListView(this);
            insuranceListView.setLayoutParams(params);
            linearLayout.addView(insuranceListView);
            insuranceListView.setOrder(sortField, sortOrder);
        }

    }

    @Override
    public CharSequence getCustomeTitle() {
        // Title follows the same list codes as onWellebexCreate.
        String customeTitle;
        if (listType.equals("4")) {
            customeTitle = "银行理财";
        }else if (listType.equals("5")) {
        	customeTitle = "服务产品";
        }else{
        	customeTitle = "保险产品";
        }
        return customeTitle;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Null titles and a null filter: this screen offers no type tabs.
     */
    @Override
    public final String[] getTitles() {
        return null;
    }

    @Override
    public final MarketTabClickListener getInputFilter() {
        return null;
    }

    @Override
    public final ViewGroup getContainer() {
        // Every list type gets a new container that fills its parent.
        ViewGroup container = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
        container.setLayoutParams(params);
        return container;
    }

    @Override
    public final ArrayList<Integer> getResIds() {
        return new ArrayList<Integer>();
    }

    /**
     * Same toggle as the invest screen: showSort is the order before the click, so "desc" sets
     * ascending with the up icon and "asc" sets descending with the drop icon. A non-empty
     * private_sortField names the old header, whose icon is cleared first, and sortViews must hold
     * every tag passed in. Example: insurance starts on prod_status ascending; clicking prod_term
     * passes "desc", clears the status icon and sorts prod_term ascending.
     */
    public final void updateSort(String showSort, String sortField, String private_sortField) {
        if (!StringUtils.isEmpty((CharSequence) private_sortField)) {
            sortViews.get(private_sortField).icon.setImageResource(R.drawable.transparent);
        }
        MultiFinanSortItem item = sortViews.get(sortField);
        if (showSort.equals("desc")) {
            sortOrder = "asc";
            item.icon.setImageResource(R.drawable.icon_up);
        } else if (showSort.equals("asc")) {
            sortOrder = "desc";
            item.icon.setImageResource(R.drawable.icon_drop);
        }
    }

}
