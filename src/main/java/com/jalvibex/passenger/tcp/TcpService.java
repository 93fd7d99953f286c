/*
 * Android service that starts the TCP client each time it is started and closes it when destroyed.
 * It offers no binding.
 */
package com.jalvibex.passenger.tcp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class TcpService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Errors from init are logged so that a failed connect does not abort the start
            // command.
            TcpClient.init();
        } catch (Exception e) {
            Log.e("TcpService", String.valueOf(e.getMessage()), e);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        TcpClient.close();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
