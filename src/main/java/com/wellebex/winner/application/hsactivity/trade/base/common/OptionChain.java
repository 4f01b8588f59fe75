/*
 * Groups option contracts by a numeric text key, and each key holds one row per strike price with
 * a call side and a put side. addOption creates the sorted map on first use, finds or adds the row
 * for the key and strike, and fills the side named by ct. getKeys and getOptions read the result.
 */
package com.wellebex.winner.application.hsactivity.trade.base.common;

import com.wellebex.core.packet.FieldId;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public final class OptionChain {

    private TreeMap<String, List<OptionContract>> optionsByKey;

    public final List<OptionContract> getOptions(String s) {
        return optionsByKey.get(s);
    }

    public final void addOption(String to, String str, String ct, String title, FieldId quote) {
        // The map is created lazily, so getKeys returns null until the first addOption.
        if (optionsByKey == null) {
            optionsByKey = new TreeMap<String, List<OptionContract>>(new NumericKeyComparator(
                    this));
        }
        List<OptionContract> contracts = optionsByKey.get(to);
        OptionContract contract;
        if (contracts == null) {
            contracts = new ArrayList<OptionContract>();
            optionsByKey.put(to, contracts);
        }
        contract = null;
        for (OptionContract k2 : contracts) {
            // Strikes match by exact text, so 1.0 and 1.00 make two separate rows.
            if (k2.getStrikePrice().equals(str)) {
                contract = k2;
                break;
            }
        }
        if (contract == null) {
            contract = new OptionContract("C-行权价-P", str);
            contracts.add(contract);
        }
        if ("C".equals(ct)) {
            contract.setCallQuote(quote);
            contract.setCallName(title);
        } else {
            // A type other than C or P still adds the empty row but sets neither side.
            if ("P".equals(ct)) {
                contract.setPutQuote(quote);
                contract.setPutName(title);
            }
        }
    }

    public final String[] getKeys() {
        if (optionsByKey == null) {
            return null;
        }
        Set<String> keys = optionsByKey.keySet();
        return keys.toArray(new String[0]);
    }
}
