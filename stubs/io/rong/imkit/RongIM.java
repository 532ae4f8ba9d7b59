/*
 * Stand-in for RongCloud IM (io.rong, a chat service that can't be had here): users, groups,
 * conversations and text messages, carried through the app's backend stand-in (its rong/ paths),
 * so that two users of the app exchange messages for real.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonElement;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static Context context;
    private static UserInfoProvider userInfoProvider;
    private static GroupInfoProvider groupInfoProvider;
    private RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final List<android.widget.BaseAdapter> conversationLists = new ArrayList<>();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    /**
     * appKey is unused here, unlike RongCloud's init.
     */
    public static void init(Context appContext, String appKey) {
        context = appContext.getApplicationContext();
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** signs in with the token the backend gave at login */
    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        INSTANCE.status = RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING;
        ChatServer.call("connect", Collections.singletonMap("token", token), new ChatServer.Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                // Any failed call, network errors included, ends in onTokenIncorrect; onError is
                // never called, unlike RongCloud.
                if (data != null) {
                    if (!data.getAsString().equals(INSTANCE.currentUserId)) {
                        // the names kept in memory are the signed-in user's session's: another user's starts with none
                        INSTANCE.users.clear();
                        INSTANCE.groups.clear();
                    }
                    INSTANCE.currentUserId = data.getAsString();
                    INSTANCE.status = RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
                    callback.onSuccess(INSTANCE.currentUserId);
                } else {
                    INSTANCE.status = RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT;
                    callback.onTokenIncorrect();
                }
            }
        });
    }

    /**
     * The caching flag is ignored: provider results are never kept, so the provider is asked on
     * every title lookup.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        refreshUserInfoCache(userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
        redrawConversationLists();
    }

    public void refreshGroupInfoCache(Group group) {
        groups.put(group.getId(), group);
        redrawConversationLists();
    }

    /** a shown conversation list: redrawn with the names that arrive */
    public void addConversationList(android.widget.BaseAdapter list) {
        conversationLists.add(list);
    }

    private void redrawConversationLists() {
        for (android.widget.BaseAdapter list : conversationLists) {
            list.notifyDataSetChanged();
        }
    }

    /** the name to show for a conversation's target */
    public String getTitle(Conversation.ConversationType type, String targetId) {
        if (type == Conversation.ConversationType.GROUP) {
            Group group = groups.get(targetId);
            if (group == null && groupInfoProvider != null) {
                group = groupInfoProvider.getGroupInfo(targetId);
            }
            return group == null ? targetId : group.getName();
        }
        UserInfo user = users.get(targetId);
        if (user == null && userInfoProvider != null) {
            user = userInfoProvider.getUserInfo(targetId);
        }
        return user == null ? targetId : user.getName();
    }

    /** empties a conversation's messages */
    public void clearMessages(Conversation.ConversationType type, String targetId) {
        conversationCall("clear", type, targetId);
    }

    /** removes a conversation from the list, with its messages */
    public void removeConversation(Conversation.ConversationType type, String targetId) {
        conversationCall("remove", type, targetId);
    }

    private void conversationCall(String path, Conversation.ConversationType type, String targetId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", currentUserId);
        params.put("type", type.getName());
        params.put("target_id", targetId);
        ChatServer.call(path, params, new ChatServer.Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
            }
        });
    }

    /** isReceivePush: whether pushes still come after it; there are none here */
    public void disconnect(boolean isReceivePush) {
        status = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        currentUserId = null;
    }

    public void startPrivateChat(Context from, String targetId, String title) {
        startConversation(from, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context from, String targetId, String title) {
        startConversation(from, Conversation.ConversationType.GROUP, targetId, title);
    }

    /** opens the app's conversation screen, found by its rong://PACKAGE/conversation/TYPE intent filter */
    public void startConversation(Context from, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + from.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(from.getPackageName());
        if (!(from instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
