package com.velvitra.ellatia.ellatia.event;

/**
 * Posted by the message screens after a page of messages has loaded; the flag tells whether
 * unread messages remain.
 */
public class MessageEvent {

    private final boolean unread;

    public MessageEvent(boolean unread) {
        this.unread = unread;
    }
}
