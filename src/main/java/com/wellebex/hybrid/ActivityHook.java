/*
 * Declares the callbacks an activity forwards to its hooks. The menu callbacks return a CallResult
 * so a hook can decide the outcome, while the lifecycle and result callbacks return nothing.
 */
package com.wellebex.hybrid;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Interface for all activity hooks.
 * 
 */
public interface ActivityHook {

    CallResult<Boolean> createOptionsMenu(final Menu menu);

    CallResult<Boolean> onOptionsItemSelected(MenuItem item);
    
    void onResume();

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    CallResult<Boolean> prepareOptionsMenu(final Menu menu);
    
    void onPause();

    void onStart();

    void onStop();

    void onDestroy();
}
