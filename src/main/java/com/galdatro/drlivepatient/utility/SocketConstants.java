/*
 * Shared string constants for the chat socket: the server URI, event names for joining and leaving
 * rooms and for messages, payload keys for room and user ids, and the message type values text,
 * image and video.
 */
package com.galdatro.drlivepatient.utility;

public class SocketConstants {
    public static final String SOCKET_URI="https://203.0.113.10:4000";
    public static final String EVENT_ROOM_JOIN="room_join";
    public static final String EVENT_ROOM_LEAVE="room_leave";
    public static final String EVENT_MESSAGE="message";
    public static final String ROOM_ID="room_id";
    public static final String RECIVER_ID="reciver_id";
    public static final String SENDER_ID="sender_id";
    public static final String TYPE="type";
    public static final String MESSAGE="message";
    public static final String TEXT="text";
    public static final String IMAGE="image";
    public static final String VIDEO="video";


}
