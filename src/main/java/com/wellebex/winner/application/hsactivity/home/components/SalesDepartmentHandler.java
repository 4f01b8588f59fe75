/*
 * Handles the two server replies that load sales departments. The reply with function id 20027
 * groups departments into the activity's allDepartments by trimmed region number, then calls
 * sendDepartmentQuery. The reply with 50203 maps city names to those grouped lists in
 * departmentsByCity, then shows the city list. The second step finds nothing unless the first has
 * filled allDepartments. Other ids and non-ResponseEvent messages are ignored.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.request.AuditRequest;
import com.wellebex.protocol.message.request.BranchRequest;
import com.wellebex.winner.cache.TextInfo;
import com.wellebex.winner.util.DataResponseHandler;

import java.util.ArrayList;
import java.util.List;

final class SalesDepartmentHandler extends DataResponseHandler {
	final SalesDepartmentInfoActivity activity;

	SalesDepartmentHandler(SalesDepartmentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onMessage(Message msg) {
		if (msg.obj != null && msg.obj instanceof ResponseEvent) {
			ResponseEvent event = (ResponseEvent) msg.obj;
			int functionId = event.getFunctionId();
			switch (functionId) {
			case 20027:
				// 营业部信息，按地区编号分组
				AuditRequest response = new AuditRequest(event.getMessageBody());
				response.clearRecords();
				while (response.moveNext()) {
					// Each record fills a TextInfo: value is the address, name the department
					// name, hint the "lat|lon" map coordinates, extra the phone, and unit the URL.
					TextInfo text = new TextInfo();
					text.value = response.getAddress();
					text.name = response.getDepartName();
					text.hint = response.getString("vc_baidu_map");
					text.extra = response.getTelNo();
					String key = response.getRegionNo().trim();
					text.unit = response.getString("vc_url");
					List<TextInfo> departByCity = this.activity.allDepartments
							.get(key);
					if (departByCity == null) {
						departByCity = new ArrayList<TextInfo>();
					}
					departByCity.add(text);

					// Departments with the same region number collect in one list; putting back an
					// existing list leaves the map unchanged.
					this.activity.allDepartments.put(key, departByCity);
				}

				SalesDepartmentInfoActivity.sendDepartmentQuery(this.activity);

				break;
			case 50203:
				// 按城市名归类营业部
				BranchRequest br = new BranchRequest(event.getMessageBody());
				br.clearRecords();

				while (br.moveNext()) {
					String key = br.getRegionNo().trim();
					if (!"".equals(key)) {
						List<TextInfo> list = this.activity.allDepartments
								.get(key);
						// A blank region number, or a region with no departments, adds no city. A
						// city name that repeats keeps the later list.
						if (list != null) {
							this.activity.departmentsByCity.put(br
									.getCityName(), list);
						}
					}
				}
				SalesDepartmentInfoActivity.showCityList(this.activity);
				break;
			default:
				break;
			}
		}
	}

}
