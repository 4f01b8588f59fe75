/*
 * Runs the rights check and the agreement flow for an agency product. requestProtocol picks a
 * product code from the type and sends a rights query, and its responses go to
 * FzQuanyouliResponseHandler. handleRights reads a flag string and either calls a ProtocolCallback
 * method or shows a non-cancelable dialog asking the user to open the right. confirmAgreement sets
 * agreed and sends the query again, so that pass reaches the callbacks instead of the dialog.
 * Separate static methods request the protocol files named in config through the shared
 * messageHandler and read saved files back from the app's private storage.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.core.packet.biz.trade.repurchase.AgencyOpenRequest;
import com.wellebex.sdk.core.packet.biz.trade.repurchase.AgencyRightsQuery;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.request4.AmountChangedListener;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public final
class AgencyProtocolHelper
{
    /**
     * Maps each requested protocol URL to the config key it came from. cacheUrl creates it on
     * first use, and it is shared by all instances.
     */
    static
    Map<String, String> urlCache;
    /** 产品类型 */
    private
    int productType;
    /** 产品编号 */
    String productCode;
    /**
     * Only confirmAgreement sets this, and nothing resets it. Once it is true, handleRights
     * reports to the callback and never shows the no-rights dialog.
     */
    boolean agreed;
    /**
     * Receives the responses to both the rights query and the open request.
     */
    DataResponseHandler responseListener;
    boolean showDialog;
    AmountChangedListener request;
    /**
     * The letter whose presence in the rights flag string means the right is already open.
     */
    private final
    String flagO;
    /**
     * Product code P is used for type 0, and it also selects the first of the two dialog titles.
     */
    private final
    String flagP;
    /**
     * Product code Q is used for every type other than 0.
     */
    private final
    String flagQ;
    AlertDialog dialog;
    /**
     * Shared by every protocol file request and created once in the static initializer.
     */
    static
    Handler messageHandler;
    AbstractActivity activity;
    ProtocolCallback callback;

    /**
     * productType is set to 0 and then overwritten with type. productCode stays P until
     * requestProtocol computes it.
     */
    public
    AgencyProtocolHelper(AbstractActivity page, int type, ProtocolCallback callback)
    {
        flagO = "O";
        flagP = "P";
        flagQ = "Q";
        productType = 0;
        productCode = flagP;
        agreed = false;
        showDialog = true;
        responseListener = new FzQuanyouliResponseHandler(this);
        this.activity = page;
        this.callback = callback;
        productType = type;
    }

    /**
     * Reads a file from the app's private files directory and joins its lines without separators,
     * so line breaks are lost. It returns an empty string when the file does not exist or when
     * reading fails before the text is built.
     */
    public static
    String readLocalFile(String name)
    {
        File file = WinnerApplication.getInstance().getFileStreamPath(name);
        if (!file.exists()) return "";

        String result = "";
        InputStreamReader reader = null;
        try
        {
            reader = new InputStreamReader(new FileInputStream(file));
            BufferedReader br = new BufferedReader(reader);
            StringBuffer sbf = new StringBuffer();
            String temp = null;
            try
            { while ((temp = br.readLine()) != null)
            { sbf.append(temp); }
                result = sbf.toString();
            } catch (Exception e)
            { e.printStackTrace(); }

        }

        catch (Exception e)
        { e.printStackTrace(); }

        finally
        {
            if (reader != null)
            {
                try
                { reader.close(); }

                catch (IOException e)
                { e.printStackTrace(); }

            }
        }

        return result;
    }

    /** 根据查询到的权限标志通知回调，没有权限时提示开通 */
    void handleRights(String flags)
    {
        String title = productCode.equals(flagP) ? "泉购通" : "泉银通";
        // When the flags contain O and agreed is false, the caller is asked to sign; when agreed
        // is true, it is told the right is already open. For example, flags "AO" with agreed false
        // give onSignRequired.
        if (!StringUtils.isEmpty(flags) && flags.contains(flagO))
        {
            if (agreed)
            {
                callback.onAlreadyOpened();
                return;
            }
            callback.onSignRequired();
            return;
        }
        // Without the right, an agreed helper asks the callback to open it. Otherwise the dialog's
        // only button hands control to NextStepClickListener.
        if (agreed)
        {
            callback.onOpenRequired();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage("没有泉友利权限!请先开通.");
        builder.setNegativeButton("确定", new NextStepClickListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    /** 将url与对应的配置项缓存起来 */
    private static
    void cacheUrl(String url, String type)
    {
        // The initial capacity of 3 matches the three keys that loadAllProtocolUrls requests.
        if (urlCache == null)
        { urlCache = new HashMap<String, String>(3); }
        urlCache.put(url, type);
    }

    private static
    void loadProtocolUrl(String type)
    {
        String url = WinnerApplication.getInstance().getConfigManager().getConfig(type);
        // Keys with no configured URL are skipped, so nothing is cached or requested for them.
        if (!TextUtils.isEmpty(url))
        {
            cacheUrl(url, type);
            TradeRequests.requestFile(url, messageHandler);
        }
    }

    /** 请求配置中各协议地址的内容 */
    public static
    void loadAllProtocolUrls()
    {
        // Protocol files are requested only when app_type is fzzq.
        if (WinnerApplication.getInstance().getConfigManager().getConfig("app_type").equals("fzzq"))
        {
            loadProtocolUrl("url_agency_business_protocol");
            loadProtocolUrl("url_agency_risk");
            loadProtocolUrl("url_agency_protocol");
        }
    }

    void submitOpenRequest()
    {
        // Sends an open request with no fields set here, and its response arrives at
        // responseListener.
        TradeRequests.sendRequestWithFlag(new AgencyOpenRequest(), responseListener, false);
    }

    /** 弹出业务协议，勾选后才可确定 */
    void showProtocolDialog()
    {
        String title = productCode.equals(flagP) ? "泉购通" : "泉银通";
        LinearLayout layout = (LinearLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.bjhg_qly_dialog, null);
        ((TextView) layout.findViewById(R.id.bjhg_qly_content)).setText(readLocalFile("url_agency_business_protocol"));
        CheckBox box = (CheckBox) layout.findViewById(R.id.qly_check);
        box.setOnCheckedChangeListener(new ButtonEnableListener(this));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setView(layout);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new ConfirmOpenRightsListener(this, box));
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
        // getButton only returns a button once the dialog exists, so the disable has to follow
        // show(). Confirm stays off until something enables it again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
    }

    /** 根据选择的产品发送请求 */
    public final
    void requestProtocol()
    {
        // Type 0 selects P and every other type selects Q. Query type 1 is sent for both.
        productCode = productType == 0 ? flagP : flagQ;
        AgencyRightsQuery query = new AgencyRightsQuery();
        query.setQueryType("1");
        TradeRequests.sendRequestWithFlag(query, responseListener, false);
    }

    /** 标记已同意后重新查询 */
    public final
    void confirmAgreement()
    {
        // Because agreed is never cleared, every later query from this helper takes the
        // post-agreement branch in handleRights.
        agreed = true;
        requestProtocol();
    }

    static
    {
        // Runs once when the class loads, before any static load method can use the handler.
        messageHandler = new CacheFileHandler();
    }
}
