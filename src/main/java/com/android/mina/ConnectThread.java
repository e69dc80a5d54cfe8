/*
 * Sends one line to the location server over Mina with a UTF-8 text line codec. The replies go to
 * the given handler. Offline, or when the connection fails, the handler's exceptionCaught is called
 * with a null session.
 */
package com.android.mina;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;

public class ConnectThread extends Thread {
    private final String host;
    private final int port;
    private final String message;
    private final IoHandler handler;
    private final boolean online;

    public ConnectThread(String host, int port, String message, IoHandler handler, boolean online) {
        this.host = host;
        this.port = port;
        this.message = message;
        this.handler = handler;
        this.online = online;
    }

    @Override
    public void run() {
        try {
            if(!online) {
                throw new IOException("网络未连接");
            }
            NioSocketConnector connector = new NioSocketConnector();
            connector.setConnectTimeoutMillis(10000);
            connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new TextLineCodecFactory(Charset.forName("UTF-8"))));
            connector.setHandler(handler);
            ConnectFuture future = connector.connect(new InetSocketAddress(host, port));
            future.awaitUninterruptibly();
            if(!future.isConnected()) {
                connector.dispose();
                throw future.getException();
            }
            IoSession session = future.getSession();
            session.write(message);
            session.getCloseFuture().awaitUninterruptibly();
            connector.dispose();
        } catch(Throwable e) {
            try {
                handler.exceptionCaught(null, e);
            } catch(Exception ignored) {
            }
        }
    }
}
