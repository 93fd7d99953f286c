package com.jalvibex.passenger.tcp;

import static com.jalvibex.passenger.TestBackend.waitFor;

import com.jalvibex.passenger.LoginTest;
import com.jalvibex.passenger.TestBackend;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** The app's push channel (TcpClient) against the stub's. */
@RunWith(RobolectricTestRunner.class)
public class TcpClientTest {

    @Test
    public void ackWithNothingPendingLeavesTheChannelOpen() {
        TestBackend.grantPermissions();
        LoginTest.logIn(TestBackend.server(), "13800000005");
        Channel before = TcpClient.channel;
        try {
            TcpClient.init();
            waitFor(() -> TcpClient.channel != before && TcpClient.channel.isActive());
            Channel channel = TcpClient.channel;
            AtomicBoolean answered = new AtomicBoolean();
            channel.pipeline().addBefore("handler", "heartbeat", new ChannelInboundHandlerAdapter() {
                @Override
                public void channelRead(ChannelHandlerContext ctx, Object line) {
                    if (line.toString().startsWith("T04")) answered.set(true);
                    ctx.fireChannelRead(line);
                }
            });
            TcpClient.send("C03", Map.of("info", "SD2:::0:::{}"));
            // the stub reads the lines in order: the heartbeat is answered only if the ack left the channel open
            TcpClient.send("C04", Map.of("t", System.currentTimeMillis()));
            waitFor(answered::get);
        } finally {
            TcpClient.close();
        }
    }
}
