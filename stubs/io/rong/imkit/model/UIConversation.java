/*
 * Stand-in for RongCloud IM (io.rong, a chat service that can't be had here): users, groups,
 * conversations and text messages, carried through the app's backend stand-in (its rong/ paths),
 * so that two users of the app exchange messages for real.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class UIConversation {
    private final Conversation.ConversationType conversationType;
    private final String conversationTargetId;
    private final String uiConversationTitle;
    private final String lastMessage;

    public UIConversation(Conversation.ConversationType type, String targetId, String title, String lastMessage) {
        this.conversationType = type;
        this.conversationTargetId = targetId;
        this.uiConversationTitle = title;
        this.lastMessage = lastMessage;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return conversationTargetId;
    }

    public String getUIConversationTitle() {
        return uiConversationTitle;
    }

    public String getLastMessage() {
        return lastMessage;
    }
}
