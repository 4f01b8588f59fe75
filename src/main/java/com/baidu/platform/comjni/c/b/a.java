/*
 * Native methods creating a status id and updating a status from a Bundle.
 */
package com.baidu.platform.comjni.c.b;

import android.os.Bundle;

public final class a {
	// 创建状态
	public final native int a();
	// 更新状态
	public final native void a(final int nStatus, final Bundle bundle);
	
}
