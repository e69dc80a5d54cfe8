package com.android.mina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalravan.server.LocationServer;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.junit.Test;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class ConnectThreadTest {
    private static Object send(String message, boolean online) throws InterruptedException {
        final BlockingQueue<Object> results = new ArrayBlockingQueue<Object>(2);
        new ConnectThread("127.0.0.1", 8089, message, new IoHandlerAdapter() {
            @Override
            public void messageReceived(IoSession session, Object reply) {
                session.closeNow();
                results.add(reply);
            }

            @Override
            public void exceptionCaught(IoSession session, Throwable cause) {
                results.add(session == null ? cause : "session");
            }
        }, online).start();
        return results.poll(15, TimeUnit.SECONDS);
    }

    @Test
    public void sendsALineAndGetsTheServersReply() throws Exception {
        NioSocketAcceptor server = LocationServer.start(8089);
        try {
            assertEquals("北京", send("{\"method\":10008,\"object\":{\"geo\":{\"address\":\"北京\"}}}", true).toString().replaceAll(".*\"address\":\"(.*?)\".*", "$1"));
        } finally {
            server.dispose(true);
        }
    }

    @Test
    public void refusedOrOfflineGoesToExceptionCaught() throws Exception {
        assertTrue(send("{}", true) instanceof Throwable);
        assertTrue(send("{}", false) instanceof Throwable);
    }
}
