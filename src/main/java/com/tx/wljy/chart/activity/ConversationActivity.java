package com.tx.wljy.chart.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.hx.frame.base.activity.BaseFragmentActivity;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;
import com.zk.titleView.TitleView;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class ConversationActivity extends BaseFragmentActivity {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.li_content)
    FrameLayout liContent;
    /**
     * Set on every initView, so it refers to the most recently created instance.
     */
    public static ConversationActivity conversationActivity;
    @Override
    protected void initView(Bundle savedInstanceState) {
        conversationActivity=this;
        Intent intent = getIntent();
        // The last path segment is upper-cased with Locale.US and turned into the enum; for
        // example, .../conversation/private gives PRIVATE. A segment that names no type throws
        // IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(intent.getData()
                .getLastPathSegment().toUpperCase(Locale.US));
        title=intent.getData().getQueryParameter("title");
        targetId = intent.getData().getQueryParameter("targetId");
        titleView.setTitle(title);
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConversationActivity.this.finish();
            }
        });
        // Only PRIVATE and GROUP get an icon. For other types the right click does nothing,
        // because toDetailActivity handles only these two.
        if(conversationType.equals(Conversation.ConversationType.PRIVATE)){
            //私聊
            titleView.setRightIconID(R.mipmap.private_icon);
        }else if(conversationType.equals(Conversation.ConversationType.GROUP)){
            titleView.setRightIconID(R.mipmap.group_icon);
        }
        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetailActivity(conversationType,targetId);
            }
        });
    }

   public void setViewTitle(String title){
        this.titleView.setTitle(title);
    }
    @Override
    protected void initData() {
        // Starts a reconnect when needed, but does not wait for it before loading the fragment.
        resetConnection();
        ConversationFragment conversationFragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                  .appendPath(conversationType.getName().toLowerCase())
                  .appendQueryParameter("targetId", targetId).build();

         conversationFragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in li_content.
        transaction.replace(R.id.li_content, conversationFragment);
        transaction.commit();
    }

    private String title;
    private String targetId; // 会话目标 Id
    private Conversation.ConversationType conversationType; // 会话类型

    private void resetConnection(){
        if(!RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)){
            // The callbacks only log, so the screen shows nothing when the reconnect fails.
            RongIM.connect(AppUtils.getInstance().getUserInfo().getRong_token(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.i("TAG", "reconnect onTokenIncorrect:");
                }
                @Override
                public void onSuccess(String s) {
                    Log.i("TAG", "reconnect onSuccess:");
                }
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.i("TAG", "onError onSuccess:");
                }
            });
        }
    }

    private void toDetailActivity(Conversation.ConversationType conversationType, String targetId){
        if(conversationType.equals(Conversation.ConversationType.PRIVATE)){
            //私聊
            Intent intent=new Intent(this,PrivateChatSettingActivity.class);
            // The id and type are passed to the next screen as the target_id and conversation_type
            // extras.
            intent.putExtra("target_id",targetId);
            intent.putExtra("conversation_type",Conversation.ConversationType.PRIVATE);
            startActivity(intent);
        }else if(conversationType.equals(Conversation.ConversationType.GROUP)){
            Intent intent=new Intent(this,GroupDetailActivity.class);
            intent.putExtra("target_id",targetId);
            intent.putExtra("conversation_type",Conversation.ConversationType.GROUP);
            startActivity(intent);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;

    }
}
