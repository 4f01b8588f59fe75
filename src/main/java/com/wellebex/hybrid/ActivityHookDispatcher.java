/*
 * Passes activity events to hooks in the order they were registered. Lifecycle and activity-result
 * events reach every hook, except restart, which calls no hook. The three menu events stop at the
 * first hook whose CallResult is non-null and not a no-action, and return its value. If no hook
 * decides, they fall back to the activity's own handler. Key events go straight to the activity.
 */
package com.wellebex.hybrid;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity Hook Dispatcher for dispatching events to all registered hooks.
 * 
 */
final class ActivityHookDispatcher
{
    /**
     * Activity whose own handlers answer when no hook decides a menu event, and which always
     * answers key events.
     */
    final BaseActivity activity;
    
    /**
     * List of registered hooks.
     */
    private List<ActivityHook> hooks;
    
    /**
     * Constructor.
     * 
     * @param activity      The activity whose events are dispatched.
     */
    ActivityHookDispatcher(final BaseActivity activity)
    {
        this.activity = activity;
        // Starts with room for one hook, and the list grows as more are added.
        this.hooks = new ArrayList<ActivityHook>(1);
    }

    /**
     * Notifies all hooks that the activity is destroyed.
     */
    public final void dispatchDestroy()
    {
        for (final ActivityHook hook : this.hooks) {
            hook.onDestroy();
        }
    }
    
    public final void dispatchActivityResult(final int requestCode, final int resultCode, final Intent intent)
    {
        for (final ActivityHook hook : this.hooks) {
            hook.onActivityResult(requestCode, resultCode, intent);
        }
    }
    
    /**
     * Registers a hook; null is ignored.
     */
    public final void addHook(final ActivityHook hook)
    {
        // Dropping null here keeps every dispatch loop free of null checks on the hook itself.
        if (hook != null) {
            this.hooks.add(hook);
        }
    }
    
    /**
     * Passes a key event on to the activity.
     */
    public final boolean dispatchKeyEvent(int keyCode, KeyEvent event)
    {
        // No hook is consulted here, so the result comes from the activity's onKeyDown alone.
        for (@SuppressWarnings("unused") final ActivityHook hook : this.hooks) {
        }
        return activity.onKeyDown(keyCode, event);
    }
    
    public final boolean dispatchPrepareOptionsMenu(final Menu menu)
    {
        // The first decisive hook wins, and later hooks are never asked. A null or no-action
        // result passes on to the next hook. Example: with hooks A (no-action), B (true) and C,
        // the method returns true and C is never called.
        for (final ActivityHook hook : this.hooks) {
            final CallResult<Boolean> result = hook.prepareOptionsMenu(menu);
            if (result != null && !result.isNoAction()) {
            	return result.getValue().booleanValue();
            }
        }
        // Reached when there are no hooks or none of them decided.
        return activity.onPrepareOptionsMenu(menu);
    }
    
    public final boolean dispatchOptionsItemSelected(final MenuItem item)
    {
        for (final ActivityHook hook : this.hooks) {
            final CallResult<Boolean> result = hook.onOptionsItemSelected(item);
            if (result != null && !result.isNoAction()) {
            	return result.getValue().booleanValue();
            }
        }
        return activity.onOptionsItemSelected(item);
    }

    public final void dispatchResume()
    {
        for (final ActivityHook hook : this.hooks) {
            hook.onResume();
        }
    }
    
    public final boolean dispatchCreateOptionsMenu(final Menu menu)
    {
        for (final ActivityHook hook : this.hooks) {
            final CallResult<Boolean> result = hook.createOptionsMenu(menu);
            if (result != null && !result.isNoAction()) {
            	return result.getValue().booleanValue();
            }
        }
        return activity.onCreateOptionsMenu(menu);
    }

    public final void dispatchStart()
    {
        for (final ActivityHook hook : this.hooks) {
            hook.onStart();
        }
    }
    
    public final void dispatchPause()
    {
        for (final ActivityHook hook : this.hooks) {
            hook.onPause();
        }
    }
    
    public final void dispatchRestart()
    {
        // The hook interface has no restart callback, so nothing is called for any hook.
        for (@SuppressWarnings("unused") final ActivityHook hook : this.hooks) {
        }
    }
    
    public final void dispatchStop()
    {
        for (final ActivityHook hook : this.hooks) {
            hook.onStop();
        }
    }
}
