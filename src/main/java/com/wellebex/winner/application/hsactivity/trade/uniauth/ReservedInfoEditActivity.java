/*
 * Screen for changing the user's reserved message: it shows the current one from the session and
 * routes both buttons to ReservedInfoClickListener. That listener fills newInfo and sends the
 * change, ReservedInfoEditHandler stores it on accountInfo on success, and
 * ReservedInfoSaveDialogListener then shows it in currentMessageView.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.cache.UserSession;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * 预留信息修改界面
 */
public class ReservedInfoEditActivity extends AbstractActivity {

	TextView currentMessageView;

	EditText modifyMessageEdit;

	Button okButton;

	Button infoButton;

	/**
	 * Loaded in onWellebexCreate; the click listener reloads it if it is null before sending.
	 */
	UserSession accountInfo;

	/**
	 * Set on each OK click, even when the text then fails the empty check.
	 */
	String newInfo;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		setContentView(R.layout.trade_safety_modify_reserve);
		this.currentMessageView = ((TextView) findViewById(R.id.current_message_tv));
		this.modifyMessageEdit = ((EditText) findViewById(R.id.modify_message_et));
		this.okButton = ((Button) findViewById(R.id.ok_button));
		this.infoButton = ((Button) findViewById(R.id.info));
		
		this.okButton.setOnClickListener(clickListener);
		this.infoButton.setOnClickListener(clickListener);

		accountInfo = WinnerApplication.getInstance().getCacheManager().getUserSession();
		String reservedMessage = accountInfo.getUserReserveMesg();
		currentMessageView.setText(reservedMessage);
	}
	
	/**
	 * Builds the help page HTML from config key "trade_safe_info", one div per line: a line whose
	 * trimmed text starts with 答 gets four non-breaking spaces and class content, and every other
	 * line gets class title. For example, "  答 x" becomes a content div holding four &nbsp; then "
	 * 答 x" with its own leading spaces kept, and an empty line becomes an empty title div.
	 */
	static String buildInfoHtml(){
		StringBuilder sb = new StringBuilder();

		sb.append("<html><head><meta charset=\"utf-8\" />");
		sb.append("<style type=\"text/css\">");
		sb.append(".title {background:gray;font-size:15px;WORD-BREAK:break-all}");
		sb.append(".content{font-size:15px;WORD-BREAK:break-all}");
		sb.append("</style></head><body>");

		String string = WinnerApplication.getInstance().getConfigManager().getConfig("trade_safe_info");

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new ByteArrayInputStream(string.getBytes("utf-8"))));
			String line = null;
			String classStyle = null;
			while ((line = reader.readLine()) != null) {

				if (line.trim().startsWith("答")) {
					line = "&nbsp;&nbsp;&nbsp;&nbsp;" + line;
					classStyle = "\"content\"";
				} else {
					classStyle = "\"title\"";
				}

				// classStyle already holds its quote marks, so the tag comes out as
				// class="content" or class="title".
				sb.append("<div class=" + classStyle + ">" + line + "</div>");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		sb.append("</body></html>");
		return sb.toString();
	}
	
	protected Handler handler = new ReservedInfoEditHandler(this);
	
	View.OnClickListener clickListener = new ReservedInfoClickListener(this);
}
