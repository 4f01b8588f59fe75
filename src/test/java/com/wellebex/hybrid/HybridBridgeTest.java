package com.wellebex.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.wellebex.hybrid.core.JsBridge;
import com.wellebex.hybrid.plugin.PluginStatus;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HybridBridgeTest {
    private BaseActivity activity;
    private HybridView view;
    private JsBridge bridge;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        view = new HybridView(activity);
        view.loadUrl("file:///android_asset/www/index.html?code=600000&code=000001&name=%E4%B8%AD");
        bridge = view.getWebView().bridge;
    }

    @Test
    public void pageCallReachesPluginAndItsAnswerComesBack() throws Exception {
        String pending = bridge.exec("Notification", "confirm", "cb1", "[\"Delete?\",\"Confirm\",\"Yes,No\"]");
        assertEquals(PluginStatus.NO_RESULT, new JSONObject(pending).getInt("status"));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:cordova.callbackFromNative(\"cb1\",{\"status\":1,\"message\":3,\"keepCallback\":false});",
                shadowOf(view.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void appExitClosesThePage() throws Exception {
        String answer = bridge.exec("App", "exitApp", "cb2", "[]");
        assertEquals(PluginStatus.OK, new JSONObject(answer).getInt("status"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVolumeButtonOverriddenByThePageIsReleasedAgain() throws Exception {
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        bridge.exec("App", "overrideButton", "cb5", "[\"volumeup\",true]");
        assertTrue(view.getWebView().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up));
        assertEquals("javascript:cordova.fireDocumentEvent('volumeupbutton');", shadowOf(view.getWebView()).getLastLoadedUrl());
        bridge.exec("App", "overrideButton", "cb6", "[\"volumeup\",false]");
        assertFalse(view.getWebView().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up));
    }

    @Test
    public void unknownPluginAndBadArgumentsAreReported() throws Exception {
        assertEquals(PluginStatus.ILLEGAL_ARGUMENT, new JSONObject(bridge.exec("Nothing", "x", "cb3", "[]")).getInt("status"));
        assertEquals(PluginStatus.JSON_EXCEPTION, new JSONObject(bridge.exec("App", "loadUrl", "cb4", "{oops")).getInt("status"));
    }

    @Test
    public void queryOfALocalPageBecomesItsParameters() throws Exception {
        JSONObject params = view.getWebView().getUrlParams(null);
        assertEquals("[\"600000\",\"000001\"]", params.getJSONArray("code").toString());
        assertEquals("中", params.getString("name"));
        assertEquals("000001", view.getWebView().getUrlParams("code").getJSONArray("code").getString(1));
    }
}
