/*
 * Deletes the saved account selected in LoginActivity's spinner when the dialog's left button is
 * pressed. It removes the account from the in-memory list, strips its serialized entry from the
 * "my_accounts" preference string, then removes the spinner item and shows a "deleted" toast. The
 * entry is rebuilt from the LoginFormData fields joined by "&", so it must match the stored text
 * exactly for the preference update to happen.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.ArrayAdapter;

import com.wellebex.winner.application.widget.DialogClickListener;
import com.wellebex.winner.settings.SettingsStore;

final class DeleteAccountListener implements DialogClickListener {

    final LoginActivity activity;

    DeleteAccountListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLeftClick() {
        ArrayAdapter adapter = activity.accountSpinner.getAdapter() instanceof ArrayAdapter ?
                (ArrayAdapter) activity.accountSpinner.getAdapter() : null;

        // With no accounts in the spinner there is nothing to delete, and the selected position
        // below would not index the list.
        if (activity.accountSpinner.getCount() == 0) {
            return;
        }

        int position = activity.accountSpinner.getSelectedItemPosition();
        LoginFormData formData = activity.savedAccounts.get(position);
        // The same order as the saved entries that LoginActivity reads back.
        String entry = new StringBuffer().append(formData.accountName).append("&").append(formData.accountType)
                .append("&").append(formData.branchNo).append("&").append(formData.password)
                .append("&").append(formData.clientId).append("&").append(formData.tradeType).toString();
        activity.savedAccounts.remove(position);

        SettingsStore preferences = activity.getWinnerApplication().getPreferences();
        String accounts = preferences.getValue("my_accounts");
        // Example: with stored "A,B" and entry "A", index is 0 and lengths differ, so substring(2)
        // leaves "B". With entry "B", the index is 2 and ",B" is replaced, leaving "A". A lone
        // entry leaves an empty string.
        int index = accounts.indexOf(entry);
        if (index != -1) {
            // saved accounts are separated by ","
            preferences.putValue("my_accounts",
                    index == 0 ? accounts.length() == entry.length() ? "" : accounts.substring(entry.length() + 1)
                    : accounts.replace(",".concat(String.valueOf(entry)), ""));
        }

        activity.showToast("删除成功");
        activity.passwordEdit.setText("");
        // ArrayAdapter.remove matches by equals, so the spinner text must equal the adapter item
        // for it to disappear.
        adapter.remove(activity.accountSpinner.getSelectedItem().toString());

    }
}
