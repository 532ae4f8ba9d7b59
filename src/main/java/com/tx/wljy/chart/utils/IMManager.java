package com.tx.wljy.chart.utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 聊天记录的清理
 */
public class IMManager {
    /**
     * Eager singleton, created when the class loads.
     */
    private static final IMManager INSTANCE = new IMManager();

    public static IMManager getInstance() {
        return INSTANCE;
    }

    /** 清空聊天记录，会话还在 */
    public void cleanHistoryMessage(Conversation.ConversationType type, String targetId) {
        RongIM.getInstance().clearMessages(type, targetId);
    }

    /** 删除会话及其记录 */
    public void clearConversationAndMessage(String targetId, Conversation.ConversationType type) {
        // The argument order is targetId then type, the reverse of cleanHistoryMessage.
        RongIM.getInstance().removeConversation(type, targetId);
    }
}
