/*
 * Netty inbound handler for the app's line-based text channel. Messages starting with "E" may
 * close the connection and "T" messages are ignored. Other messages are split as
 * type:::userId:::json, dispatched by type to EventBus refresh events or a close, and then
 * acknowledged with a C03 message that echoes the original text. When the channel goes inactive, a
 * reconnect check runs ten seconds later, and an idle event closes the channel.
 */
package com.jalvibex.passenger.tcp;

import android.util.Log;

import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.utils.MyLog;
import com.jalvibex.passenger.utils.ToastUtil;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TcpHandler extends SimpleChannelInboundHandler<String> {

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String msg) throws Exception {
        if (msg.startsWith("E")) {
            // "E02" and "E03" start with "E0", so these two branches never overlap. Any other E
            // message is dropped without action.
            if (msg.startsWith("E2") || msg.startsWith("E3")) {
                TcpClient.close();
                MyLog.e("TcpHandler", "socketE2、E3 关闭了");
            } else if (msg.startsWith("E02") || msg.startsWith("E03")) {
                ToastUtil.showToast("账号在其他终端登录了");
                TcpClient.close();
            }
            return;
        }
        if (msg.startsWith("T")) {
            return;
        }

        // A message without ":::" has no item[1] and throws ArrayIndexOutOfBoundsException. Netty
        // hands that to exceptionCaught, so nothing is acknowledged.
        String[] item = msg.split(":::");
        String type = item[0];
        String userId = item[1];

        // What remains after stripping the type and userId prefix must parse as a JSON object, or
        // JSONException stops processing before any dispatch.
        String json_ = msg.replace(type + ":::" + userId + ":::", "");
        JSONObject json_e = new JSONObject(json_);

        if (type.equalsIgnoreCase("S01")) {//S01	紧急通知
            MyLog.e("TcpHandler", "紧急通知" + json_e.optString("info"));
        } else if (type.equalsIgnoreCase("S02")) {//S02	支付通知
            MyLog.e("TcpHandler", "channelRead0:支付通知 S02");
            //车主刷新
            EventBus.getDefault().post(new Event.RefreshDriver());

        } else if (type.equalsIgnoreCase("S03")) {
            MyLog.e("TcpHandler", "socket 关闭了");
            TcpClient.close();
            // Returning here means S03 is the only type that is not acknowledged.
            return;
        } else if (type.equalsIgnoreCase("SD1")) {//SD1	行程刷新
            //车主刷新
            EventBus.getDefault().post(new Event.RefreshDriver());
            MyLog.e("TcpHandler", "channelRead0:行程刷新 SD1");

        } else if (type.equalsIgnoreCase("SD2")) {//SD2	订单刷新
            EventBus.getDefault().post(new Event.RefreshPassenger());
            MyLog.e("TcpHandler", "channelRead0:订单刷新 SD2");
        } else if (type.equalsIgnoreCase("SP1")) {
            //司机刷新：订单刷新
            EventBus.getDefault().post(new Event.RefreshPassenger());
            MyLog.e("TcpHandler", "司机刷新:订单刷新 SP1");
        } else if (type.equalsIgnoreCase("E02") || type.equalsIgnoreCase("E03")) {
            ToastUtil.showToast("账号在其他终端登录了");
            TcpClient.close();
        }

        // Every other type, including unknown ones, is echoed back in a C03 acknowledgement.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("info", msg);
        TcpClient.send("C03", paramsMap);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // A one-shot timer. Cancelling inside the task ends the timer thread after it runs.
        // Reconnecting only when no active channel exists avoids a second connection if one was
        // made meanwhile.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (TcpClient.channel == null || !TcpClient.channel.isActive()) {
                    TcpClient.reconnect();
                }
                timer.cancel();
            }
        }, 10 * 1000L);
        super.channelInactive(ctx);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (IdleStateEvent.class.isAssignableFrom(evt.getClass())) {
            Channel channel = ctx.channel();
            try {
                // Closing an active channel fires channelInactive, so an idle timeout leads to the
                // delayed reconnect check.
                channel.disconnect();
                channel.close();
            } catch (Exception e) {
                Log.e("Socket", String.valueOf(e.getMessage()), e);
            }
        } else {
            super.userEventTriggered(ctx, evt);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        // Exceptions are only logged, and the channel is left as it is.
        Log.e("Socket", String.valueOf(cause.getMessage()), cause);
    }
}
