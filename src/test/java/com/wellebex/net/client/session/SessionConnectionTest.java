package com.wellebex.net.client.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.wellebex.client.api.ConnectionListener;
import com.wellebex.client.api.MessageListener;
import com.wellebex.net.ServerAddress;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.message.core.packet.message.Message2;
import com.wellebex.sdk.net.api.connection.Connection;
import com.wellebex.sdk.net.api.connection.StatusListener;
import com.wellebex.sdk.net.channel.listener.PushListener;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.sdk.net.client.util.ByteUtils;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.subscription.SubscribeRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionConnectionTest {

    /** Collects what a listener is handed. */
    static final class Replies extends PushListener {
        final List<ResponseEvent> got = Collections.synchronizedList(new ArrayList<ResponseEvent>());
        final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onResponse(ResponseEvent response) {
            got.add(response);
            latch.countDown();
        }
    }

    private static byte[] frame(ResponseEvent message) throws IOException {
        byte[] body = message.toBytes();
        byte[] framed = new byte[body.length + 4];
        System.arraycopy(ByteUtils.intToBytes(body.length), 0, framed, 0, 4);
        System.arraycopy(body, 0, framed, 4, body.length);
        return framed;
    }

    private static ResponseEvent readFramed(InputStream in) throws IOException {
        byte[] prefix = new byte[4];
        new DataInputStream(in).readFully(prefix);
        int len = ByteUtils.toInt(prefix);
        assertTrue("length prefix check byte", len >= 0);
        byte[] body = new byte[len];
        new DataInputStream(in).readFully(body);
        RequestEnvelope message = new RequestEnvelope();
        message.parse(body, 0);
        return message;
    }

    private static ResponseEvent reply(int requestId, String errorNo, String errorInfo) {
        RequestEnvelope reply = new RequestEnvelope();
        reply.setLong("11", requestId);
        reply.addString(errorNo, errorInfo);
        return reply;
    }

    /**
     * Test JVMs run side by side, and an app keeps dialling a port after its test closed it: a port
     * handed out twice takes another JVM's connection. Each JVM holds the first port of a block of
     * 100 as long as it lives and hands out the block's other ports once each.
     */
    private static ServerSocket block;
    private static int next;

    public static synchronized ServerSocket loopbackServer() throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        // ServerAddress reads ports as shorts, so the port must stay below 32768.
        for (int port = 21000; block == null && port < 32000; port += 100) {
            try {
                block = new ServerSocket(port, 1, loopback);
                next = port + 1;
            } catch (IOException taken) {
                // another JVM's block
            }
        }
        while (block != null && next % 100 != 0) {
            try {
                return new ServerSocket(next++, 1, loopback);
            } catch (IOException busy) {
                // try the next one
            }
        }
        throw new IOException("no free loopback port");
    }

    @Test
    public void requestGoesOutFramedAndItsReplyComesBackToItsListener() throws Exception {
        final ServerSocket server = loopbackServer();
        final List<ResponseEvent> seen = Collections.synchronizedList(new ArrayList<ResponseEvent>());
        Thread stub = new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket s = server.accept()) {
                    OutputStream out = s.getOutputStream();
                    ResponseEvent auth = readFramed(s.getInputStream());
                    seen.add(auth);
                    out.write(frame(reply(auth.getRequestId(), "0", "")));
                    ResponseEvent request = readFramed(s.getInputStream());
                    seen.add(request);
                    DatasetPacket answer = new DatasetPacket(103, 403);
                    answer.putString("stock_name", "浦发银行");
                    ResponseEvent result = reply(request.getRequestId(), "0", "");
                    result.setPacket(answer);
                    out.write(frame(reply(request.getRequestId() + 1000, "0", "")));
                    out.write(frame(result));
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        stub.start();

        SessionConnection connection = new SessionConnection();
        final CountDownLatch up = new CountDownLatch(1);
        connection.setStatusListener(new StatusListener() {
            @Override
            public void onStatusChanged(Connection c, boolean connected) {
                if (connected) {
                    up.countDown();
                }
            }

            @Override
            public void onReset() {
            }
        });
        List<ServerAddress> servers = new ArrayList<ServerAddress>();
        int port = server.getLocalPort();
        servers.add(new ServerAddress("127.0.0.1:" + port + ":" + port));
        connection.setServers(servers);
        try {
            connection.start();
            assertTrue("handshake answered", up.await(10, TimeUnit.SECONDS));

            DatasetPacket query = new DatasetPacket(103, 403);
            query.putString("fund_account", "1001");
            RequestEnvelope request = new RequestEnvelope();
            request.setPacket(query);
            Replies replies = new Replies();
            connection.sendWithListener(request, replies);

            assertTrue("reply delivered", replies.latch.await(10, TimeUnit.SECONDS));
            assertEquals(32, seen.get(0).getFunctionId());
            assertEquals(403, seen.get(1).getFunctionId());
            assertEquals("1001", new DatasetPacket(seen.get(1).getMessageBody()).getString("fund_account"));
            Thread.sleep(200);
            assertEquals(1, replies.got.size());
            ResponseEvent answer = replies.got.get(0);
            assertEquals(request.getRequestId(), answer.getRequestId());
            assertEquals(0, answer.getReturnCode());
            assertEquals("浦发银行", new DatasetPacket(answer.getMessageBody()).getString("stock_name"));
        } finally {
            connection.disconnect();
            server.close();
            stub.join(5000);
        }
    }

    @Test
    public void pushSubscriptionDeliversTheUpdatesOfItsTopic() throws Exception {
        final ServerSocket server = loopbackServer();
        Thread stub = new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket s = server.accept()) {
                    OutputStream out = s.getOutputStream();
                    String session = null;
                    while (true) {
                        ResponseEvent in = readFramed(s.getInputStream());
                        RequestEnvelope answer = (RequestEnvelope) reply(in.getRequestId(), "0", "");
                        answer.setFunctionId(in.getFunctionId());
                        if (in.getFunctionId() == 620705 && in.getInt("89") == 1) {
                            session = in.getStrings("90")[0];
                            answer.setInt("89", 2);
                            answer.setInt("7", 0);
                            answer.setStrings("90", new String[] {"77", session, "", "", "", "100"});
                            answer.setStrings("10", new String[] {"key"});
                        } else if (in.getFunctionId() == 620701) {
                            answer.setStrings("91", new String[] {in.getStrings("91")[0]});
                            out.write(frame(answer));
                            RequestEnvelope update = (RequestEnvelope) reply(0, "0", "");
                            update.setFunctionId(620706);
                            update.setString("88", in.getString("88"));
                            update.setStrings("90", new String[] {"77", session, "1", "", in.getStrings("91")[0]});
                            update.setString("content", "新消息");
                            answer = update;
                        } else if (in.getFunctionId() != 32) {
                            continue;
                        }
                        out.write(frame(answer));
                    }
                } catch (Exception closed) {
                    // the client went away
                }
            }
        });
        stub.start();

        SessionConnection connection = new SessionConnection();
        List<ServerAddress> servers = new ArrayList<ServerAddress>();
        int port = server.getLocalPort();
        servers.add(new ServerAddress("127.0.0.1:" + port + ":" + port));
        connection.setServers(servers);
        final CountDownLatch up = new CountDownLatch(1);
        connection.setStatusListener(new StatusListener() {
            @Override
            public void onStatusChanged(Connection c, boolean connected) {
                if (connected) {
                    up.countDown();
                }
            }

            @Override
            public void onReset() {
            }
        });
        final List<Message2> pushed = Collections.synchronizedList(new ArrayList<Message2>());
        final CountDownLatch delivered = new CountDownLatch(1);
        try {
            connection.start();
            assertTrue(up.await(10, TimeUnit.SECONDS));
            com.wellebex.client.Connection.init(connection);
            ConnectionListener session = com.wellebex.client.Connection.connect("13800000000", new MessageListener() {
                @Override
                public void onMessage(Message2 message) {
                    pushed.add(message);
                    delivered.countDown();
                }
            });
            SubscribeRequest request = new SubscribeRequest();
            request.setTopic("message.13800000000");

            int id = session.subscribe(request);

            assertEquals(1, id);
            assertTrue("update delivered", delivered.await(10, TimeUnit.SECONDS));
            assertEquals("message.13800000000", pushed.get(0).getString("88"));
            assertEquals("新消息", pushed.get(0).getString("content"));
            assertEquals(0, session.cancel(id));
            assertEquals(-106, session.cancel(id));
        } finally {
            com.wellebex.client.Connection.close();
            connection.disconnect();
            server.close();
            stub.join(5000);
        }
    }

    @Test
    public void repliesGoToTheRequestWithTheirIdAndPushesToEveryListener() throws Exception {
        SessionConnection connection = new SessionConnection();
        Replies first = new Replies();
        Replies second = new Replies();
        Replies pushes = new Replies();
        RequestEnvelope a = new RequestEnvelope();
        RequestEnvelope b = new RequestEnvelope();
        connection.sendWithListener(a, first);
        connection.sendWithListener(b, second);
        connection.addResponseListener(pushes);

        connection.receive(reply(b.getRequestId(), "-20121012", "token expired").toBytes(), 0);
        connection.receive(reply(b.getRequestId(), "0", "").toBytes(), 0);
        connection.receive(reply(0, "0", "pushed").toBytes(), 0);

        assertTrue(first.got.isEmpty());
        assertEquals(1, second.got.size());
        assertEquals("-20121012", second.got.get(0).getErrorNo());
        assertEquals(-20121012, second.got.get(0).getReturnCode());
        assertEquals("token expired", second.got.get(0).getErrorInfo());
        assertEquals(1, pushes.got.size());
        assertEquals("pushed", pushes.got.get(0).getErrorInfo());
    }

    @Test
    public void anErrorFailsOnlyTheRequestItNames() {
        SessionConnection connection = new SessionConnection();
        Replies waiting = new Replies();
        RequestEnvelope request = new RequestEnvelope();
        connection.sendWithListener(request, waiting);

        connection.sendErrorResponse(request.getRequestId() + 1, -10200, "timeout");
        assertTrue(waiting.got.isEmpty());
        connection.sendErrorResponse(request.getRequestId(), -10200, "timeout");

        assertEquals(1, waiting.got.size());
        assertEquals("-10200", waiting.got.get(0).getErrorNo());
        assertEquals(request.getRequestId(), waiting.got.get(0).getRequestId());
    }

    @Test
    public void heartbeatIsFramedWithCheckByteAndReadsAsFunction33() throws Exception {
        byte[] heartbeat = {9, 0, 0, 9, 53, 61, 51, 51, 0, 51, 61, 50, 0};
        assertArrayEquals(new byte[] {9, 0, 0, 9}, ByteUtils.intToBytes(9));
        assertEquals(9, ByteUtils.toInt(heartbeat));
        assertEquals(70000, ByteUtils.toInt(ByteUtils.intToBytes(70000)));
        assertEquals(-1, ByteUtils.toInt(new byte[] {9, 0, 0, 8}));

        RequestEnvelope message = new RequestEnvelope();
        message.parse(heartbeat, 4);
        assertEquals(33, message.getFunctionId());
        assertEquals(2, message.getSubType());
    }
}
