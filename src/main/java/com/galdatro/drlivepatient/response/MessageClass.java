package com.galdatro.drlivepatient.response;

/**
 * One chat message, from the history call and from the socket alike. "sender_id", "type" and
 * "message" are the keys the app itself emits with a message.
 */
public class MessageClass extends ChatListResponse.Doctorchathistory {
}
