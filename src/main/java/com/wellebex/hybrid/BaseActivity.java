package com.wellebex.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

/**
 * Root of every screen: passes the activity's lifecycle, results and options menu on to the
 * registered {@link ActivityHook}s (a hybrid view registers itself as one).
 */
public class BaseActivity extends Activity {

    private final ActivityHookDispatcher hookDispatcher = new ActivityHookDispatcher(this);

    public final void addHook(final ActivityHook hook) {
        this.hookDispatcher.addHook(hook);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.hookDispatcher.dispatchStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        this.hookDispatcher.dispatchRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.hookDispatcher.dispatchResume();
    }

    @Override
    protected void onPause() {
        this.hookDispatcher.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.hookDispatcher.dispatchStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        this.hookDispatcher.dispatchDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.hookDispatcher.dispatchActivityResult(requestCode, resultCode, intent);
    }

    // The options menu goes through the hooks first; the dispatcher falls back to onCreateOptionsMenu,
    // onPrepareOptionsMenu and onOptionsItemSelected.
    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            return this.hookDispatcher.dispatchCreateOptionsMenu(menu);
        }
        return super.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            return this.hookDispatcher.dispatchPrepareOptionsMenu(menu);
        }
        return super.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            return this.hookDispatcher.dispatchOptionsItemSelected(item);
        }
        return super.onMenuItemSelected(featureId, item);
    }
}
