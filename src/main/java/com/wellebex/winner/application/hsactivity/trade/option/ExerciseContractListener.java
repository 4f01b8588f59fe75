/*
 * When an exercisable contract is picked, its name is shown and an amount query is sent for that
 * option code. OptionExercise parses OptionOrderRequest bodies in its 9110 branch to fill the
 * available amount.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.trade.message2.option.OptionOrderRequest;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.net.TradeRequests;

import java.util.Map;

final class ExerciseContractListener implements AdapterView.OnItemSelectedListener {
    final OptionExercise exercise;

    ExerciseContractListener(OptionExercise optionExercise) {
        exercise = optionExercise;
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner rows are the maps built in OptionExercise's 217 branch, holding option_code,
        // option_name and exchange_type.
        Map<String, String> value = (Map<String, String>) exercise.getEntrustPage()
                                                                  .getSpinner(TradeColumn.contract)
                                                                  .getItemAtPosition(position);
        exercise.getEntrustPage()
                .setValue(TradeColumn.name, value.get("option_name"));
        String code = value.get("option_code");
        Handler handler = exercise.getHandler();
        // Only the option code varies between requests. Price, covered flag and direction are sent
        // empty, with fixed prop and open-close values.
        OptionOrderRequest request = new OptionOrderRequest();
        request.setOptionCode(code);
        request.setEntrustPrice("");
        request.setEntrustProp("0");
        request.setEntrustOc("OTE");
        request.setCoveredFlag("");
        request.setEntrustBs("");
        TradeRequests.sendRequestWithFlag(request, handler, false);
    }

    public final void onNothingSelected(AdapterView<?> adapterview) {
    }
}
