package com.galdatro.drlivepatient.sockethelper;

import android.content.Context;

import com.galdatro.drlivepatient.utility.SocketConstants;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The one chat socket. connect opens it to the system property "drlive.socket.url" (else
 * SocketConstants.SOCKET_URI) and routes its events to the context, which must implement
 * SocketCallbacks.
 */
public class SocketConnection {

    private static Socket mSocket;

    public static Socket connect(Context context) throws URISyntaxException {
        SocketCallbacks callbacks = (SocketCallbacks) context;
        mSocket = IO.socket(System.getProperty("drlive.socket.url", SocketConstants.SOCKET_URI));
        mSocket.on(Socket.EVENT_CONNECT, callbacks::onConnect);
        mSocket.on(Socket.EVENT_CONNECT_ERROR, callbacks::onConnectError);
        mSocket.on(Socket.EVENT_DISCONNECT, callbacks::onDisconnect);
        mSocket.on(SocketConstants.EVENT_ROOM_JOIN, callbacks::onRoomJoin);
        mSocket.on(SocketConstants.EVENT_MESSAGE, callbacks::onMessage);
        mSocket.connect();
        return mSocket;
    }

    public static void disconnectSocket() {
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket.off();
            mSocket = null;
        }
    }
}
