package com.wellebex.hybrid.api;

import android.app.Activity;
import android.content.Context;

/**
 * What holds a hybrid web view: its context, the activity it shows in, and a way to stop a page load.
 */
public interface HybridHost {
    Context getContext();

    Activity getActivity();

    void cancelLoadUrl();
}
