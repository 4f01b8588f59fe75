package standin;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.message.core.packet.access.MessageAccessor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the broker's servers: reply datasets in the app's own dataset encoding. */
public final class Datasets {
	private Datasets() {
	}

	public static DatasetPacket of(List<Map<String, String>> records) {
		DatasetPacket packet = new DatasetPacket(0, 0);
		MessageAccessor set = packet.getDataSet();
		for (Map<String, String> record : records) {
			set.appendRow();
			for (Map.Entry<String, String> field : record.entrySet()) {
				set.putString(field.getKey(), field.getValue() == null ? "" : field.getValue());
			}
		}
		return packet;
	}

	public static DatasetPacket of(Map<String, String> record) {
		return of(Collections.singletonList(record));
	}

	public static DatasetPacket error(int errorNo, String errorInfo) {
		Map<String, String> record = new LinkedHashMap<String, String>();
		record.put("error_no", String.valueOf(errorNo));
		record.put("error_info", errorInfo);
		return of(record);
	}

	/** A record from name, value pairs. */
	public static Map<String, String> record(String... nameValues) {
		Map<String, String> record = new LinkedHashMap<String, String>();
		for (int i = 0; i + 1 < nameValues.length; i += 2) {
			record.put(nameValues[i], nameValues[i + 1]);
		}
		return record;
	}
}
