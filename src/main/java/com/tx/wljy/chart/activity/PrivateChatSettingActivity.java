/*
 * Settings screen for a one-to-one conversation: it reads the peer's target id and conversation
 * type from the launching intent, then offers two actions, each behind a confirmation dialog.
 * Clearing history calls IMManager directly. Blacklisting first calls the addBlack API with the
 * signed-in user's id and name. Only on success does it clear the conversation, flip the blacklist
 * label, remove any open ConversationActivity and close this screen. Both dialog callbacks act
 * only when the reported button is DialogInterface.BUTTON_NEGATIVE.
 */
package com.tx.wljy.chart.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseActivity;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.AppManager;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.chart.utils.IMManager;
import com.tx.wljy.utils.AppUtils;
import com.zk.titleView.TitleView;

import io.rong.imlib.model.Conversation;

public class PrivateChatSettingActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.join_blacklist_tv)
    TextView joinBlacklistTv;
    @BindView(R.id.join_blacklist_ray)
    RelativeLayout joinBlacklistRay;
    @BindView(R.id.clear_chat_data_ray)
    RelativeLayout clearChatDataRay;
    /**
     * Filled by initData from the "target_id" extra; it is the peer passed to both the API and
     * IMManager, and stays null if the extra is absent.
     */
    private String targetId;
    /**
     * Read from the "conversation_type" extra as a Serializable and cast; passed unchanged to both
     * IMManager clearing calls.
     */
    private Conversation.ConversationType conversationType;
    /**
     * Drives the toggle in updateBlackListItem; starting at true means the first successful add
     * takes the else branch, sets it to false and shows the remove label.
     */
    private boolean isInBlackList = true;

    @Override
    protected void initView() {
        titleView.setTitle("用户详情");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent the screen closes at once, and targetId and conversationType stay null.
        if (intent == null) {
            finish();
            return;
        }
        targetId = intent.getStringExtra("target_id");
        conversationType = (Conversation.ConversationType) intent.getSerializableExtra("conversation_type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chart_private_details_activity;
    }

    @OnClick({R.id.join_blacklist_ray, R.id.clear_chat_data_ray})
    public void onViewClicked(View view) {
        // Both rows are routed here by the binding class; the clicked row's id picks which
        // confirmation dialog to show.
        switch (view.getId()) {
            case R.id.join_blacklist_ray: // 添加黑名单
                DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip), "加入黑名单后，你将不再收到对方的消息，同时删除与该联系人的聊天记录" , getResources().getString(R.string.cancle), getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Only BUTTON_NEGATIVE runs the blacklist request; any other
                                // button just dismisses the dialog.
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                    onAddBlack();
                                    break;
                                    default:
                                        break;
                                }
                            }
                        });
                break;
            case R.id.clear_chat_data_ray:
                DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip), "确定删除聊天记录吗" , getResources().getString(R.string.cancle), getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                // History is cleared and the success message shown without waiting
                                // for any result from IMManager.
                                IMManager.getInstance().cleanHistoryMessage(conversationType,targetId);
                                showMessage("清楚成功" , 1);
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    private void onAddBlack() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        // Without a stored user no request is made and no loading indicator appears.
        if (userBean != null) {
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class).addBlack(userBean.getUser_id(), userBean.getUsername(), targetId)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object ret) {
                            hideLoading();
                            // On server success the local conversation and its messages are
                            // removed before the label is updated.
                            IMManager.getInstance().clearConversationAndMessage(targetId, conversationType);
                            updateBlackListItem();
                            // ConversationActivity keeps a static reference to an instance; if one
                            // is set it is passed to AppManager.removeActivity before this screen
                            // finishes.
                            if (ConversationActivity.conversationActivity != null) {
                                AppManager.getInstance().removeActivity(ConversationActivity.conversationActivity);
                            }
                            finish();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            // On failure only the loading indicator is hidden; the screen stays
                            // open and isInBlackList is unchanged.
                            hideLoading();
                        }
                    }));
        }
    }

    private void updateBlackListItem() {
        // Toggles the flag and label in one step: from false it goes to true with the join label,
        // and from true to false with the remove label, each with its own message.
        if (!isInBlackList) {
            isInBlackList = true;
            joinBlacklistTv.setText(R.string.profile_detail_join_the_blacklist);
            showMessage("移除成功" , 1);
        } else {
            isInBlackList = false;
            joinBlacklistTv.setText(R.string.profile_detail_remove_from_blacklist);
            showMessage("添加成功" , 1);
        }
    }
}
