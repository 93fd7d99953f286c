// Stand-in for the app's backend: the TCP push channel of tcp/TcpClient and TcpHandler.
// Lines "TYPE:::token-or-uid:::{json}": C01 registers, C04 heartbeat (answered with a T line), C03 acks a push.
package stubserver;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static java.nio.charset.StandardCharsets.UTF_8;

final class PushServer {
    private final StubServer srv;
    private final ServerSocket server;
    /** Every open connection and the token it registered with C01 ("" before that). */
    private final Map<Socket, String> sockets = new ConcurrentHashMap<>();
    /** Pushes not yet acknowledged with C03, per user id; sent again when the user registers. */
    private final Map<String, List<String>> unacked = new ConcurrentHashMap<>();

    PushServer(StubServer srv, int port) throws IOException {
        this.srv = srv;
        // Accepts connections only on the loopback address, so the app must run on the same
        // machine as this stub, whereas the app's real backend has to take push connections from
        // phones over the network.
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    sockets.put(s, "");
                    daemon(() -> read(s));
                } catch (IOException ignored) {
                }
            }
        });
    }

    int port() { return server.getLocalPort(); }

    void push(String userId, String type, String json) {
        String line = type + ":::" + userId + ":::" + json;
        unacked.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(line);
        sockets.forEach((s, token) -> {
            User u = srv.tokens.get(token);
            if (u != null && u.id.equals(userId)) write(s, line);
        });
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        sockets.keySet().forEach(this::close);
    }

    private void read(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split(":::", 3);
                User u = f.length == 3 ? srv.tokens.get(f[1]) : null;
                if (u == null) continue;
                List<String> mine = unacked.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
                if (f[0].equals("C01")) {
                    sockets.put(s, f[1]);
                    mine.forEach(m -> write(s, m));
                } else if (f[0].equals("C04")) {
                    write(s, "T04:::" + u.id + ":::{\"t\":" + System.currentTimeMillis() + "}");
                } else if (f[0].equals("C03")) {
                    JsonObject ack = StubServer.GSON.fromJson(f[2], JsonObject.class);
                    if (ack != null && ack.has("info")) mine.remove(ack.get("info").getAsString());
                }
            }
        } catch (IOException | RuntimeException ignored) {
        }
        close(s);
    }

    private void write(Socket s, String line) {
        try {
            synchronized (s) {
                s.getOutputStream().write((line + "\r\n").getBytes(UTF_8));
                s.getOutputStream().flush();
            }
        } catch (IOException e) {
            close(s);
        }
    }

    private void close(Socket s) {
        sockets.remove(s);
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stub-push");
        t.setDaemon(true);
        t.start();
    }
}
