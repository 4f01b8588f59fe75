/*
 * A vertical layout with a row of page titles above a ViewPager. setTitles inflates the widget
 * layout, adds one title button per title with an Integer index tag and a TitlePageClickListener,
 * and marks the first title's indicator red. It then fills the pager with the views from
 * createPages through TitlePagerAdapter and listens for page changes with TitlePageChangeListener.
 * createPages and onPageChanged are protected so subclasses can supply their own pages and react
 * to changes.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

import java.util.ArrayList;
import java.util.List;

public class TitleViewPage extends LinearLayout {
    private LinearLayout.LayoutParams titleParams;

    private LinearLayout titleLayout;

    /**
     * Starts at page 0, matching the red indicator setTitles puts on the first title.
     */
    int currentPage = 0;

    HorizontalScrollView scrollView;

    protected ArrayList<String> titles;

    /**
     * One indicator image per title, in title order; getTitleOffset sums their measured widths.
     */
    ArrayList<ImageView> titleImages;

    int screenWidth;

    ViewPager viewPager;

    public TitleViewPage(Context context) {
        super(context);
    }

    public TitleViewPage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    // Sum of the measured widths of the title indicators before the given index
    static int getTitleOffset(TitleViewPage page, int index) {
        int offset = 0;
        // Example: index 2 adds the widths of indicators 0 and 1, such as 360 + 360 = 720; index 0
        // gives 0. Widths are 0 until the images have been measured.
        for (int i = 0; i <= index - 1; i++) {
            offset += page.titleImages.get(i).getMeasuredWidth();
        }
        return offset;
    }

    /**
     * One ListView per title, each with two identical rows built from its index: index 1 shows 11
     * twice.
     */
    protected List<View> createPages() {
        ArrayList<View> pages = new ArrayList<View>();

        for (int i = 0; i < this.titles.size(); i++) {
            ListView listView = new ListView(getContext());
            String value = String.valueOf(i);
            String[] items = { value + value,
                    value + value };
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                    R.layout.simple_spinner_dropdown_item, items);

            listView.setAdapter(adapter);

            pages.add(listView);
        }
        return pages;
    }

    protected void onPageChanged(int position)
    {
    }

    /**
     * Each call inflates and adds another root view; titles must be stored before createPages
     * reads them below.
     */
    public final void setTitles(ArrayList<String> titles)
    {
        this.titles = titles;
        setOrientation(LinearLayout.VERTICAL);

        // Inflated without a parent, so the root gets its layout params from addView at the end.
        View root = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.title_view_page_widget, null);

        this.viewPager = ((ViewPager) root.findViewById(R.id.viewpage));
        this.scrollView = ((HorizontalScrollView) root.findViewById(R.id.viewpage_scrollview));

        this.titleLayout = ((LinearLayout) root.findViewById(R.id.title_linearlayout));
        this.titleImages = new ArrayList<ImageView>();
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Each title is a third of the screen width, 360 px on a 1080 px screen.
        int k = this.screenWidth / 3;
        this.titleParams = new LinearLayout.LayoutParams(k, LinearLayout.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < this.titles.size(); i++) {
            View titleButton = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.title_view_page_title_button, null);
            // The shared params give the width, since inflating without a parent drops the
            // button's own layout size.
            titleButton.setLayoutParams(this.titleParams);
            TextView titleText = (TextView) titleButton.findViewById(R.id.title_tv);

            titleText.setText(this.titles.get(i));
            titleText.setTag(Integer.valueOf(i));
            titleText.setOnClickListener(new TitlePageClickListener(this));

            ImageView titleImage = (ImageView) titleButton.findViewById(R.id.title_image);
            if (i == 0)
                titleImage.setBackgroundResource(R.color.red);

            this.titleImages.add(titleImage);
            this.titleLayout.addView(titleButton);
        }

        // createPages runs here, after titles and the indicators exist.
        this.viewPager.setAdapter(new TitlePagerAdapter(this, createPages()));
        this.viewPager.setOnPageChangeListener(new TitlePageChangeListener(this));
        addView(root);
    }
}
