/*
 * Stand-in for the location server. The real one looks up cell data for a point; this one hands
 * the point back. It speaks the app's protocol on port 8089: one line of JSON in, a Request
 * {method, object}, and one line of JSON out. 10008 (a LocationRequest) answers status 0 with a
 * fresh token and the request's geo; 10009 (a VirtualEnvEntity) answers status 0 with a fresh token
 * and the record as data; any other method answers status 1 with a text in extra.
 */
package com.dalravan.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.UUID;

public class LocationServer extends IoHandlerAdapter {
    public static NioSocketAcceptor start(int port) throws IOException {
        NioSocketAcceptor acceptor = new NioSocketAcceptor();
        acceptor.setReuseAddress(true);
        acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(new TextLineCodecFactory(Charset.forName("UTF-8"))));
        acceptor.setHandler(new LocationServer());
        acceptor.bind(new InetSocketAddress(port));
        return acceptor;
    }

    public static void main(String[] args) throws IOException {
        start(8089);
        System.out.println("location server on port 8089");
    }

    @Override
    public void messageReceived(IoSession session, Object message) {
        JsonObject request = JsonParser.parseString((String) message).getAsJsonObject();
        int method = request.get("method").getAsInt();
        JsonObject object = request.getAsJsonObject("object");
        JsonObject reply = new JsonObject();
        reply.addProperty("token", UUID.randomUUID().toString());
        if(method == 10008) {
            reply.addProperty("status", 0);
            reply.add("geo", object.get("geo"));
        } else if(method == 10009) {
            reply.addProperty("status", 0);
            reply.add("data", object);
        } else {
            reply.addProperty("status", 1);
            reply.addProperty("extra", "未知请求：" + method);
        }
        session.write(reply.toString());
    }
}
