/*
 * Writes a file fetched from the server into the app's private file storage, under the local name
 * kept in the helper's shared URL cache. It then drops the config and local-store entries for that
 * name so they are read again.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.FileContent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.LocalStore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

final class CacheFileHandler extends Handler {
    @Override
    public final void handleMessage(Message message) 
    {
        // Without the shared cache there is no way to map the response's file name to a local
        // name.
        if(AgencyProtocolHelper.urlCache == null)
            return;
        final FileContent fileContent = new FileContent(((ResponseEvent)message.obj).getMessageBody());
        String fileName = AgencyProtocolHelper.urlCache.get(fileContent.getFileName());
        String fileContext = fileContent.getFileContent();

        // Empty content is never written, so an existing cached file is kept as it is.
        if(TextUtils.isEmpty(fileContext))
            return;

        File file;
        file = WinnerApplication.getInstance().getFileStreamPath(fileName);
        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                file = null;
            }
        }
        // A failed create or write returns before the cleanup below, so the cached config and
        // store entries stay untouched.
        if(file == null) {
            return;
        }
        else {
            try {
                FileWriter fw = new FileWriter(file);
                fw.write(fileContext);
                fw.flush();
                fw.close();
            } catch (Exception e2) {
                return;
            }
        }

        //更新cfg缓存
        WinnerApplication.getInstance().getConfigManager().setValue(fileName, null);
        LocalStore.getInstance(WinnerApplication.getInstance()).remove(fileName);
    }
}
