package com.galdatro.drlivepatient.sockethelper;

/**
 * What a chat screen hears from its socket. Every call comes on the socket's own thread, not the
 * main thread.
 */
public interface SocketCallbacks {

    void onConnect(Object... args);

    void onConnectError(Object... args);

    void onDisconnect(Object... args);

    void onRoomJoin(Object... args);

    void onMessage(Object... args);
}
