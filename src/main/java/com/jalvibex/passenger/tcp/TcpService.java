package com.jalvibex.passenger.tcp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Objects;

public class TcpService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            TcpClient.init();
        } catch (Exception e) {
            Log.e("TcpService", Objects.requireNonNull(e.getMessage()));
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
