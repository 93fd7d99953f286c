/*
 * Keeps one background TCP connection to a line-based text server, with host and port taken from
 * the system properties tcp.host and tcp.port. init replaces any running client thread with a new
 * one, and its run calls connect, which blocks until the channel closes. When the connect
 * succeeds, connect sends C01 after one second and then C04 with a timestamp every 20 seconds.
 * When it fails, connect schedules reconnect after 10 seconds. The static client, timer and
 * channel fields are shared by all these calls, and send frames each message as
 * type:::token:::json followed by CRLF.
 */
package com.jalvibex.passenger.tcp;

import android.util.Log;

import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.MyLog;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoop;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.Delimiters;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.CharsetUtil;
import io.netty.util.internal.logging.InternalLoggerFactory;
import io.netty.util.internal.logging.JdkLoggerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class TcpClient extends Thread {
    /**
     * Only this thread may connect, since run returns at once for any other instance; reconnect
     * restarts only after this thread has ended.
     */
    private static TcpClient client;
    /**
     * One timer serves both the 10-second retry and the 20-second C04 heartbeat; each connect
     * result replaces it and close cancels it.
     */
    private static Timer timer;
    public static Channel channel;

    static public void init() {
        //判断服务是否已经连接了
        if (client != null) {
            // Closing the old channel lets the old thread's closeFuture().sync() in connect
            // return, so that thread can finish.
            close();
        }
        client = new TcpClient();
        client.start();
        MyLog.e("TcpClient", "Init tcp");
    }

    static public void close() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (channel != null && channel.parent() != null) {
            channel.parent().closeFuture();
        }
        if (channel != null) {
            channel.close();
        }
        client = null;
    }

    static void connect() throws Exception {
        InternalLoggerFactory.setDefaultFactory(JdkLoggerFactory.INSTANCE);
        EventLoopGroup group = new NioEventLoopGroup();
        try {
            Bootstrap b = new Bootstrap();
            b.group(group);
            b.channel(NioSocketChannel.class);
            b.option(ChannelOption.SO_KEEPALIVE, true);
            b.option(ChannelOption.TCP_NODELAY, true);
            b.handler(new ChannelInitializer<SocketChannel>() {
                @Override
                protected void initChannel(SocketChannel socketChannel) {
                    ChannelPipeline pipeline = socketChannel.pipeline();
                    // Splits inbound bytes on line delimiters, with at most 65536 bytes per frame;
                    // this matches the CRLF that send appends.
                    pipeline.addLast("framer", new DelimiterBasedFrameDecoder(65536, Delimiters.lineDelimiter()));
                    pipeline.addLast("decoder", new StringDecoder(CharsetUtil.UTF_8));
                    pipeline.addLast("encoder", new StringEncoder(CharsetUtil.UTF_8));
                    // Fires idle events after 45 seconds without a read, a write, or either;
                    // reacting to them is left to TcpHandler.
                    pipeline.addLast("idle",new IdleStateHandler(45L, 45L, 45L, TimeUnit.SECONDS));
                    pipeline.addLast("handler", new TcpHandler());
                }
            });
            // await waits for the attempt to finish without throwing on failure, so the listener
            // below checks the outcome.
            ChannelFuture channelFuture = b.connect(System.getProperty("tcp.host", "socket.example"), Integer.getInteger("tcp.port", 50002)).await();
            // The future is already complete here, so Netty notifies this listener right away.
            channelFuture.addListener((ChannelFutureListener) future -> {
                final EventLoop loop = future.channel().eventLoop();
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // On failure the channel is already closed, so this thread ends and the reconnect
                // 10 seconds later sees it as not alive.
                if (!future.isSuccess()) {
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            reconnect();
                        }
                    }, 10000L);
                } else {
                    // Sends C01 on the channel's own event loop one second after connecting.
                    loop.schedule(() -> {
                        TcpClient.send("C01");
                    }, 1L, TimeUnit.SECONDS);
                    // 每20秒发送C04给服务器
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Map<String, Object> put = new HashMap<>();
                            put.put("t", System.currentTimeMillis());
                            send("C04", put);
                        }
                    }, 1000 * 20, 1000 * 20);
                }
            });
            // Publishes the channel for send before blocking; this thread stays here until the
            // connection closes.
            channel = channelFuture.channel();
            channel.closeFuture().sync();
        } finally {
            // Each connect creates its own event loop group, so it is shut down every time.
            group.shutdownGracefully().sync();
        }
    }

    static void send(String type) {
        send(type, new HashMap<>());
    }

    /**
     * Example: type C04, param {t=1000} and token abc are written as C04:::abc:::{"t":1000}
     * followed by CRLF. When the cached token is Guest, nothing is sent and no reconnect happens.
     */
    static void send(String type, Map<String, Object> param) {
        String access_token = CacheUtil.getStringData("tokenId", "Guest");
        if ("Guest".equals(access_token)) {
            return;
        }
        if (channel != null && channel.isOpen() && channel.isActive() && channel.isWritable()) {
            String data = type + ":::" + access_token + ":::" + Objects.requireNonNull(JSONObject.wrap(param)).toString();
            channel.writeAndFlush(data + "\r\n");
        } else {
            // Starts a new connection only if the client thread has already finished; otherwise
            // the message is dropped.
            reconnect();
            System.err.println("Channel flg false ");
        }
    }

    /**
     * Synchronized so that the timer thread and other senders cannot both run init at the same
     * time.
     */
    static synchronized void reconnect() {
        if (client != null && !client.isAlive()) {
            init();
        }
    }

    public void run() {
        if (Thread.currentThread() != client) {
            return;
        }
        try {
            connect();
        } catch (Exception e) {
            Log.e("TcpClient", String.valueOf(e.getMessage()), e);
        }
    }
}
