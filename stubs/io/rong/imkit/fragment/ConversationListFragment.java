/*
 * Stand-in for RongCloud IM (io.rong, a chat service that can't be had here): users, groups,
 * conversations and text messages, carried through the app's backend stand-in (its rong/ paths),
 * so that two users of the app exchange messages for real.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonElement;

import io.rong.imkit.ChatServer;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** the signed-in user's conversations of the types named in the uri's query, newest first */
public class ConversationListFragment extends Fragment {
    private ConversationListAdapter adapter;
    private Uri uri;

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        if (adapter == null) {
            adapter = new ConversationListAdapter(getContext());
        }
        listView.setAdapter(adapter);
        RongIM.getInstance().addConversationList(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation item = adapter.getItem(position);
                RongIM.getInstance().startConversation(getActivity(), item.getConversationType(),
                        item.getConversationTargetId(), item.getUIConversationTitle());
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        final String user = RongIM.getInstance().getCurrentUserId();
        if (user == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user);
        ChatServer.call("conversations", params, new ChatServer.Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                if (data == null || adapter == null) {
                    return;
                }
                List<UIConversation> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray()) {
                    Conversation.ConversationType type = Conversation.ConversationType.valueOf(
                            e.getAsJsonObject().get("type").getAsString().toUpperCase());
                    // Any value of a type's parameter lists that type row by row; RongCloud's
                    // "true" would fold them into one aggregated row, which never happens here.
                    if (uri == null || uri.getQueryParameter(type.getName()) != null) {
                        String target = e.getAsJsonObject().get("target_id").getAsString();
                        list.add(new UIConversation(type, target, RongIM.getInstance().getTitle(type, target),
                                e.getAsJsonObject().get("last_message").getAsString()));
                    }
                }
                adapter.setItems(list);
            }
        });
    }
}
