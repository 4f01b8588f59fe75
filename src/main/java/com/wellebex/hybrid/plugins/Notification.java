package com.wellebex.hybrid.plugins;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.hybrid.plugin.Plugin;
import com.wellebex.hybrid.plugin.PluginStatus;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Native dialogs for the page: "confirm" (message, title, "OK,Cancel" labels) answers 3 for the
 * first button and 2 for the second; "activityStart"/"activityStop" show and close a spinner
 * (title, message); "progressStart" (title, message), "progressValue" (percent) and "progressStop"
 * drive a progress bar.
 */
public class Notification extends Plugin {
  public ProgressDialog spinnerDialog = null;
  public ProgressDialog progressDialog = null;

  @Override
  public PluginResult execute(String action, JSONArray args, String callbackId) {
    try {
      if ("confirm".equals(action)) {
        String[] labels = args.optString(2, "OK,Cancel").split(",");
        PluginOwner owner = new PluginOwner(this, callbackId);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.host.getContext())
            .setMessage(args.getString(0)).setTitle(args.optString(1)).setCancelable(false)
            .setPositiveButton(labels[0], new PositiveClickListener(owner));
        if (labels.length > 1) {
          builder.setNegativeButton(labels[1], new NegativeClickListener(owner));
        }
        builder.show();
        PluginResult result = new PluginResult(PluginStatus.NO_RESULT);
        result.setKeepCallback(true);
        return result;
      } else if ("activityStart".equals(action)) {
        dismiss(this.spinnerDialog);
        this.host.getActivity().runOnUiThread(new SpinnerDialogTask(this, this, this.host, args.optString(0), args.optString(1)));
      } else if ("activityStop".equals(action)) {
        dismiss(this.spinnerDialog);
        this.spinnerDialog = null;
      } else if ("progressStart".equals(action)) {
        dismiss(this.progressDialog);
        this.host.getActivity().runOnUiThread(new ProgressBarDialogTask(this, this, this.host, args.optString(0), args.optString(1)));
      } else if ("progressValue".equals(action)) {
        if (this.progressDialog != null) {
          this.progressDialog.setProgress(args.getInt(0));
        }
      } else if ("progressStop".equals(action)) {
        dismiss(this.progressDialog);
        this.progressDialog = null;
      } else {
        return new PluginResult(PluginStatus.ILLEGAL_ARGUMENT, "unknown action " + action);
      }
    } catch (JSONException e) {
      return new PluginResult(PluginStatus.JSON_EXCEPTION);
    }
    return new PluginResult(PluginStatus.OK);
  }

  private static void dismiss(ProgressDialog dialog) {
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}
