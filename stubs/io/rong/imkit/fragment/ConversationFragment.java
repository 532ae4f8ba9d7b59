/*
 * Stand-in for RongCloud IM (io.rong, a chat service that can't be had here): users, groups,
 * conversations and text messages, carried through the app's backend stand-in (its rong/ paths),
 * so that two users of the app exchange messages for real.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imkit.ChatServer;
import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

/** one conversation: its messages ("name: text"), an input and a send button; new messages are fetched every 2 s */
public class ConversationFragment extends Fragment {
    private String type;
    private String targetId;
    private ArrayAdapter<String> messages;
    private final Handler handler = new Handler();
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            load();
            handler.postDelayed(this, 2000);
        }
    };

    public void setUri(Uri uri) {
        type = uri.getLastPathSegment();
        targetId = uri.getQueryParameter("targetId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getContext());
        messages = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(messages);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getContext());
        final EditText input = new EditText(getContext());
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.isEmpty() || RongIM.getInstance().getCurrentUserId() == null) {
                    return;
                }
                input.setText("");
                Map<String, String> params = params();
                params.put("content", text);
                ChatServer.call("send", params, new ChatServer.Answer() {
                    @Override
                    public void onAnswer(JsonElement data, String error) {
                        load();
                    }
                });
            }
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", RongIM.getInstance().getCurrentUserId());
        params.put("type", type);
        params.put("target_id", targetId);
        return params;
    }

    private void load() {
        if (RongIM.getInstance().getCurrentUserId() == null) {
            return;
        }
        ChatServer.call("messages", params(), new ChatServer.Answer() {
            @Override
            public void onAnswer(JsonElement data, String error) {
                if (data == null || messages == null) {
                    return;
                }
                messages.clear();
                for (JsonElement e : data.getAsJsonArray()) {
                    JsonObject m = e.getAsJsonObject();
                    messages.add(RongIM.getInstance().getTitle(io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                            m.get("sender").getAsString()) + ": " + m.get("content").getAsString());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Messages update only while resumed; RongCloud pushes them instead.
        handler.post(poll);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(poll);
    }
}
