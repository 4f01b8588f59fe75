/*
 * Fills the fund-flow part of StockDDEActivity from one FundFlowMessage. It sets the summary in,
 * out and net cells, and then, for each order size in flowTypes, its three cells, its net bar in
 * an InFlowView and two pie slices. A first pass over flowTypes finds the largest absolute net so
 * that every bar is scaled against the same maximum, and a second pass fills the views. Every read
 * chooses the alternate or the plain figures through StockDDEActivity.isAlternateAppType.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import com.wellebex.chart.indicator.FundFlowMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies a FundFlowMessage to the screen on the UI thread. selectMetric switches which group the
 * flow getters read, so every read must follow the matching selectMetric call.
 */
final class FlowUpdateTask implements Runnable {
    final StockDDEActivity activity;
    final FundFlowMessage flow;
    
    /**
     * The message has already been narrowed to the current stock by selectRecord in
     * DdeMessageHandler.
     */
    FlowUpdateTask(StockDDEActivity activity, FundFlowMessage flow){
        this.activity=activity;
        this.flow=flow;
    }

    /**
     * Must run on the UI thread because it sets text, colors and chart slices; DdeMessageHandler
     * posts it with runOnUiThread.
     */
    @Override
    public final void run() {
        // 1 selects the summary figures
        flow.selectMetric(1);

        // The alternate app type reads the alternate figures for in, out and net; all others read
        // the plain ones.
        activity.setFormattedValue(activity.summaryIn, (StockDDEActivity.isAlternateAppType()) ? flow
                .getAlternateInflow() : flow.getInflow());
        activity.setFormattedValue(activity.summaryOut, (StockDDEActivity.isAlternateAppType()) ? flow
                .getAlternateOutflow() : flow.getOutflow());
        activity.setFormattedValue(activity.summaryNet, (StockDDEActivity.isAlternateAppType()) ? flow
                .getAlternateNetInflow() : flow.getNetInflow());
        // The net color follows its sign through getTrendColor: red above 0.00001, green below
        // -0.00001 and white in between.
        activity.summaryNet.setTextColor(activity.getTrendColor((StockDDEActivity.isAlternateAppType()) ? flow.getAlternateNetInflow() : flow.getNetInflow()));
        
        // Starting at 1 keeps the divisor at least 1, so when every net is tiny or zero the bars
        // get ratios equal to the nets instead of blowing up.
        float maxNet = 1f;
        // This first pass only measures. For example, nets of 2, -8, 3 and 5 give a maxNet of 8.
        for (int i = 0; i < activity.flowTypes.length; i++) {
            flow.selectMetric(activity.flowTypes[i]);
            float net = Math.abs((StockDDEActivity.isAlternateAppType()) ? flow.getAlternateNetInflow() : flow.getNetInflow());
            if (net > maxNet) {
                maxNet = net;
            }
        }
        
        // The list ends with eight slices. Ins are inserted at the front and outs are appended, so
        // with flowTypes 2, 3, 4, 5 the order is super in, large in, middle in, small in, small
        // out, middle out, large out, super out.
        List<InFlowEntry> entries = new ArrayList<InFlowEntry>();
        for (int i = 0; i < activity.flowTypes.length; i++) {
            // The second pass selects each metric again because the first pass left only the last
            // one selected.
            flow.selectMetric(activity.flowTypes[i]);
            // Stays null for an unknown type, which then gets no cells and no bar.
            InFlowView view = null;
            switch (activity.flowTypes[i]) {
            case 2: // small orders
                // Each size adds its in slice at index 0 and its out slice at the end, which
                // produces the mirrored order described above.
                entries.add(0, new InFlowEntry(ColorUtils.getColor(
                        R.color.ddx_small_in_color),
                        (StockDDEActivity.isAlternateAppType()) ? flow.getAlternateInflow() : flow.getInflow()));
                entries.add(new InFlowEntry(ColorUtils.getColor(
                        R.color.ddx_small_out_color),
                        (StockDDEActivity.isAlternateAppType()) ? flow.getAlternateOutflow() : flow.getOutflow()));
                activity.setFormattedValue(activity.smallIn, (StockDDEActivity.isAlternateAppType()) ? flow
                        .getAlternateInflow() : flow.getInflow());
                // In cells use a test that ignores sign: a value within 0.00001 of zero is white,
                // and any other value, even a negative one, is red.
                activity.smallIn.setTextColor(((StockDDEActivity.isAlternateAppType() ? flow.getAlternateInflow() : flow
                        .getInflow()) > -0.00001 && (StockDDEActivity.isAlternateAppType() ? flow
                        .getAlternateInflow() : flow.getInflow()) < 0.00001) ? activity.getResources()
                        .getColor(R.color.white) : activity.getResources().getColor(R.color.red));

                activity.setFormattedValue(activity.smallOut, (StockDDEActivity.isAlternateAppType()) ? flow
                        .getAlternateOutflow() : flow.getOutflow());
                // Out cells use the same test but show nonzero values in green.
                activity.smallOut.setTextColor(((StockDDEActivity.isAlternateAppType() ? flow.getAlternateOutflow() : flow
                        .getOutflow()) > -0.00001 && (StockDDEActivity.isAlternateAppType() ? flow.getAlternateOutflow()
                        : flow.getOutflow()) < 0.00001) ? activity.getResources().getColor(
                        R.color.white) : activity.getResources().getColor(R.color.green));

                activity.setFormattedValue(activity.smallNet, (StockDDEActivity.isAlternateAppType()) ? flow
                        .getAlternateNetInflow() : flow.getNetInflow());
                activity.smallNet.setTextColor(activity.getTrendColor((StockDDEActivity.isAlternateAppType()) ? flow.getAlternateNetInflow() : flow
                        .getNetInflow()));
                view = activity.smallInflowView;
                break;
            case 3: // middle orders
                // Same steps as the small case, using the middle colors and cells.
                entries.add(0, new InFlowEntry(ColorUtils.getColor(
                        R.color.ddx_middle_in_color),
                        (StockDDEActivity.isAlternateAppType()) ? flow.getAlternateInflow() : flow.getInflow()));
                entries.add(new InFlowEntry(ColorUtils.getColor(
                        R.color.ddx_middle_out_color),
                        (StockDDEActivity.isAlternateAppType()) ? flow.getAlternateOutflow() : flow.getOutflow()));
                activity.setFormattedValue(activity.middleIn, (StockDDEActivity.isAlternateAppType()) ? flow
                        .getAlternateInflow() : flow.getInflow());
                activity.middleIn.setTextColor(((StockDDEActivity.isAlternateAppType() ? flow.getAlternateInflow() : flow
                        .getInflow()) > -0.00001 && (StockDDEActivity.isAlternateAppType() ? flow
                        .getAlternateInflow() : flow.getInflow()) < 0.00001) ? activity.getResources()
                        .getColor(R.color.white) : activity.getResources().getColor(R.color.red));
                activity.setFormattedValue(activity.middleOut, (StockDDEActivity.isAlternateAppType()) ? flow
                        .getAlternateOutflow() : flow.getOutflow());
                activity.middleOut.setTextColor(((StockDDEActivity.isAlternateAppType() ? flow.getAlternateOutflow() : flow
                        .getOutflow()) > -0.00001 && (StockDDEActivity.isAlternateAppType() ? flow.getAlternateOutflow()
                        : flow.getOutflow()) < 0.00001) ? activity.getResources().getColor(
                        R.color.white) : activity.getResources().getColor(R.color.green));
                activity.setFormattedValue(activity.middleNet, (StockDDEActivity.isAlternateAppType()) ? flow
                        .getAlternateNetInflow() : flow.getNetInflow());
                activity.middleNet.setTextColor(activity.getTrendColor((StockDDEActivity.isAlternateAppType()) ? flow.getAlternateNetInflow() : flow
                        .getNetInflow()));
                view = activity.middleInflowView;
                break;
            case 4: // large orders
                // Same steps as the small case, using the large colors and cells.
                entries.add(0, new InFlowEntry(ColorUtils.getColor(
                        R.color.ddx_large_in_color),
                        (StockDDEActivity.isAlternateAppType()) ? flow.getAlternateInflow() : flow.getInflow()));
                entries.add(new InFlowEntry(ColorUtils.getColor(
                        R.color.ddx_large_out_color),
                        (StockDDEActivity.isAlternateAppType()) ? flow.getAlternateOutflow() : flow.getOutflow()));
                activity.setFormattedValue(activity.largeIn, (StockDDEActivity.isAlternateAppType()) ? flow
                        .getAlternateInflow() : flow.getInflow());
                activity.largeIn.setTextColor(((StockDDEActivity.isAlternateAppType() ? flow.getAlternateInflow() : flow
                        .getInflow()) > -0.00001 && (StockDDEActivity.isAlternateAppType() ? flow
                        .getAlternateInflow() : flow.getInflow()) < 0.00001) ? activity.getResources()
                        .getColor(R.color.white) : activity.getResources().getColor(R.color.red));
                activity.setFormattedValue(activity.largeOut, (StockDDEActivity.isAlternateAppType()) ? flow
                        .getAlternateOutflow() : flow.getOutflow());
                activity.largeOut.setTextColor(((StockDDEActivity.isAlternateAppType() ? flow.getAlternateOutflow() : flow
                        .getOutflow()) > -0.00001 && (StockDDEActivity.isAlternateAppType() ? flow.getAlternateOutflow()
                        : flow.getOutflow()) < 0.00001) ? activity.getResources().getColor(
                        R.color.white) : activity.getResources().getColor(R.color.green));
                activity.setFormattedValue(activity.largeNet, (StockDDEActivity.isAlternateAppType()) ? flow
                        .getAlternateNetInflow() : flow.getNetInflow());
                activity.largeNet.setTextColor(activity.getTrendColor((StockDDEActivity.isAlternateAppType()) ? flow.getAlternateNetInflow() : flow
                        .getNetInflow()));
                view = activity.largeInflowView;
                break;
            case 5: // super-large orders
                // Same steps as the small case, using the super-large colors and cells.
                entries.add(0, new InFlowEntry(ColorUtils.getColor(
                        R.color.ddx_super_in_color),
                        (StockDDEActivity.isAlternateAppType()) ? flow.getAlternateInflow() : flow.getInflow()));
                entries.add(new InFlowEntry(ColorUtils.getColor(
                        R.color.ddx_super_out_color),
                        (StockDDEActivity.isAlternateAppType()) ? flow.getAlternateOutflow() : flow.getOutflow()));
                activity.setFormattedValue(activity.superIn, (StockDDEActivity.isAlternateAppType()) ? flow
                        .getAlternateInflow() : flow.getInflow());
                activity.superIn.setTextColor(((StockDDEActivity.isAlternateAppType() ? flow.getAlternateInflow() : flow
                        .getInflow()) > -0.00001 && (StockDDEActivity.isAlternateAppType() ? flow
                        .getAlternateInflow() : flow.getInflow()) < 0.00001) ? activity.getResources()
                        .getColor(R.color.white) : activity.getResources().getColor(R.color.red));
                activity.setFormattedValue(activity.superOut, (StockDDEActivity.isAlternateAppType()) ? flow
                        .getAlternateOutflow() : flow.getOutflow());
                activity.superOut.setTextColor(((StockDDEActivity.isAlternateAppType() ? flow.getAlternateOutflow() : flow
                        .getOutflow()) > -0.00001 && (StockDDEActivity.isAlternateAppType() ? flow.getAlternateOutflow()
                        : flow.getOutflow()) < 0.00001) ? activity.getResources().getColor(
                        R.color.white) : activity.getResources().getColor(R.color.green));
                activity.setFormattedValue(activity.superNet, (StockDDEActivity.isAlternateAppType()) ? flow
                        .getAlternateNetInflow() : flow.getNetInflow());
                activity.superNet.setTextColor(activity.getTrendColor((StockDDEActivity.isAlternateAppType()) ? flow.getAlternateNetInflow() : flow
                        .getNetInflow()));
                view = activity.superInflowView;
                break;
            default:
                break;
            }
            // The bar color follows the net's sign. setRatio gets net / maxNet, which lies between
            // -1 and 1, and invalidate forces a redraw.
            if (view != null) {
                view.setBarColor(activity.getTrendColor((StockDDEActivity.isAlternateAppType()) ? flow.getAlternateNetInflow() : flow
                        .getNetInflow()));
                // With a maxNet of 8, nets of 2, -8, 3 and 5 give ratios of 0.25, -1, 0.375 and
                // 0.625.
                view.setRatio(((StockDDEActivity.isAlternateAppType()) ? flow.getAlternateNetInflow() : flow.getNetInflow()) / maxNet);
                view.invalidate();
            }
        }
        // Replaces the pie slices with the list built above; an empty flowTypes would hand over an
        // empty list.
        activity.pieChart.setSlices(entries);
    }
}
