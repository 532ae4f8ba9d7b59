/*
 * Shows a chat group's details: member grid, member count, name, portrait and a quit-or-dismiss
 * button, filled from one server request keyed by the logged-in user and the group id taken from
 * the launching intent. The isGroupOwner flag in that response decides the button text, whether
 * the grid allows deleting members, and whether name and portrait edits react at all. Renaming,
 * dismissing, leaving and portrait upload each send a request and, on success, update local chat
 * state through RongIM's group cache, IMManager or the open ConversationActivity. A
 * RefreshChartEvent reruns the details request, so other screens can make this one reload.
 */
package com.tx.wljy.chart.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.api.Constants;
import com.hx.frame.base.activity.BaseActivity;
import com.hx.frame.bean.CreateGroupBean;
import com.hx.frame.bean.GridGroupBean;
import com.hx.frame.bean.GroupChartDetailsBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.RefreshChartEvent;
import com.hx.frame.utils.AppManager;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.chart.adapter.GridGroupMemberAdapter;
import com.tx.wljy.chart.utils.IMManager;
import com.tx.wljy.dialog.ChoosePhotoDialog;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;
import com.tx.wljy.utils.UploadPicUtil;
import com.tx.wljy.view.SettingItemView;
import com.tx.wljy.view.UserInfoItemView;
import com.tx.wljy.view.WrapHeightGridView;
import com.zhihu.matisse.Matisse;
import com.zk.titleView.TitleView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Also serves as the member grid's listener, so add and delete taps from GridGroupMemberAdapter
 * arrive in onAddOrDeleteMemberClicked.
 */
public class GroupDetailActivity extends BaseActivity implements GridGroupMemberAdapter.OnItemClickedListener {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.profile_gv_group_member)
    WrapHeightGridView profileGvGroupMember;//群成员列表
    @BindView(R.id.profile_siv_all_group_member)
    SettingItemView profileSivAllGroupMember;//查看群成员
    @BindView(R.id.profile_siv_group_name_container)
    SettingItemView profileSivGroupNameContainer;//群聊名称
    @BindView(R.id.profile_siv_group_qrcode)
    SettingItemView profileSivGroupQrcode;//群二维码
    @BindView(R.id.profile_siv_group_clean_message)
    SettingItemView profileSivGroupCleanMessage;//清空群消息
    @BindView(R.id.profile_btn_group_quit)
    Button profileBtnGroupQuit;//退出群聊
    @BindView(R.id.profile_uiv_group_portrait_container)
    UserInfoItemView profileUivGroupPortraitContainer;//群聊头像

    /**
     * Copied from each details response in setViewData. It stays false until the first response
     * arrives, so taps before then behave as for a non-owner: name and portrait edits do nothing
     * and the quit path is taken instead of dismissal.
     */
    private boolean isGroupOwner = false;//是不是群主
    /**
     * Handed to GridGroupMemberAdapter's constructor as its member limit.
     */
    private final int SHOW_GROUP_MEMBER_LIMIT = 30;
    private String groupId;
    private io.rong.imlib.model.Conversation.ConversationType conversationType;//会话类型
    /**
     * Written only by setViewData and forwarded to SelectMultiFriendsActivity when adding members;
     * empty until the first details response.
     */
    private String groupName = "";
    private GridGroupMemberAdapter gridGroupMemberAdapter;

    @Override
    protected void initView() {
        titleView.setTitle("群组信息");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent there is no group to show, so the screen closes at once.
        if (intent == null) {
            finish();
            return;
        }

        groupId = intent.getStringExtra("target_id");
        conversationType = (Conversation.ConversationType) intent.getSerializableExtra("conversation_type");
        // If either extra is missing, the screen stays open but no request is sent and the grid
        // never gets an adapter.
        if (groupId == null || conversationType == null) {
            return;
        }

        // The request is started before the adapter is built, but setViewData writes the member
        // list into gridGroupMemberAdapter, so the adapter setup below must stay in this method.
        onLoadData();
        gridGroupMemberAdapter = new GridGroupMemberAdapter(this, SHOW_GROUP_MEMBER_LIMIT);
        // Adding is always offered; deleting is switched on later by setViewData, and only for the
        // owner.
        gridGroupMemberAdapter.setAllowAddMember(true);
        profileGvGroupMember.setAdapter(gridGroupMemberAdapter);
        gridGroupMemberAdapter.setOnItemClickedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chart_group_details_activity;
    }

    /**
     * One handler for the five clickable rows, chosen by view id; the QR code row has no click
     * binding.
     */
    @OnClick({R.id.profile_siv_all_group_member, R.id.profile_siv_group_name_container, R.id.profile_siv_group_clean_message, R.id.profile_btn_group_quit, R.id.profile_uiv_group_portrait_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profile_siv_all_group_member://查看所有群成员
                Bundle bundle = new Bundle();
                bundle.putString("groupId", groupId);
                // Type 1 separates this entry to GroupAllMemberActivity from the type 2 entry used
                // by the delete tap in onAddOrDeleteMemberClicked.
                bundle.putInt("type", 1);
                go2Activity(GroupAllMemberActivity.class, bundle);
                break;
            case R.id.profile_siv_group_name_container://修改群聊名称
                editGroupName();
                break;
            case R.id.profile_siv_group_clean_message://清空群消息
                DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip), "确定删除聊天记录吗", getResources().getString(R.string.cancle),
                        getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog closes whichever button was pressed; only the
                                // BUTTON_NEGATIVE branch below does anything.
                                dialog.dismiss();
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        // History is cleared through IMManager with the
                                        // conversation type and id from the intent, and the
                                        // success message is shown without waiting for any result.
                                        IMManager.getInstance().cleanHistoryMessage(conversationType, groupId);
                                        showMessage("清除成功", 1);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                break;
            case R.id.profile_btn_group_quit://退出或解散群聊
                quitOrDeleteGroup();
                break;
            case R.id.profile_uiv_group_portrait_container:
                setGroupPortrait();
                break;
        }
    }

    /**
     * 获取群聊详情
     */
    private void onLoadData() {
        UserBean loginUserInfo = AppUtils.getInstance().getUserInfo();
        // With no logged-in user nothing is requested and the views keep the values from the
        // layout or the previous load.
        if (loginUserInfo == null) {
            return;
        }
        // The response is unwrapped by RxHelper.handleResult, and the subscription is registered
        // through BaseActivity's addDisposable.
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).onGroupChartInfor(loginUserInfo.getUser_id(), groupId)
                .compose(RxHelper.<GroupChartDetailsBean>handleResult())
                .subscribe(new MySuccessConsumer<GroupChartDetailsBean>() {
                               @Override
                               public void accept(GroupChartDetailsBean groupChartDetailsBean) {
                                   hideLoading();
                                   // A null payload leaves every view as it was.
                                   if (null != groupChartDetailsBean) {
                                       setViewData(groupChartDetailsBean);
                                   }
                               }
                           }
                        , new MyErrorConsumer<Throwable>() {
                            @Override
                            public void _onError(String message) {
                                hideLoading();
                            }
                        }));

    }

    /**
     * 设置界面数据
     */
    private void setViewData(GroupChartDetailsBean groupChartDetailsBean) {
        groupName = groupChartDetailsBean.getGroupName();
        gridGroupMemberAdapter.setViewData(groupChartDetailsBean.getList());
        // Builds the row text from the profile_all_group_member string plus the server count; a
        // count of 12 appends "(12)".
        String memberSizeText = getString(R.string.profile_all_group_member) + "(" + groupChartDetailsBean.getCount() + ")";
        profileSivAllGroupMember.setContent(memberSizeText);
        profileSivGroupNameContainer.setValue(groupChartDetailsBean.getGroupName());
        // The portrait URL is drawn as a circle into the header image of the portrait row.
        ImageLoaderUtil.getInstance().loadCircleImage(this, groupChartDetailsBean.getGroupPortrait(), profileUivGroupPortraitContainer.getHeaderImageView());
        //如果是群主就是有解散群聊
        if (groupChartDetailsBean.isGroupOwner()) {
            isGroupOwner = true;
            profileBtnGroupQuit.setText(R.string.profile_dismiss_group);
            gridGroupMemberAdapter.setAllowDeleteMember(true);
        } else {
            isGroupOwner = false;
            profileBtnGroupQuit.setText(R.string.profile_quit_group);
            gridGroupMemberAdapter.setAllowDeleteMember(false);
        }
    }

    /**
     * 修改群logo
     */
    private void setGroupPortrait() {
        // Non-owners get no reaction. The picker is limited to one image, which matches
        // onActivityResult reading only the first selected path.
        if (isGroupOwner) {
            ChoosePhotoDialog choosePhotoDialog = new ChoosePhotoDialog(this);
            choosePhotoDialog.setMaxCount(1);
            choosePhotoDialog.show();
        }
    }

    /**
     * 编辑群名称
     */
    private void editGroupName() {
        // Only the owner gets the input dialog; for others the tap does nothing.
        if (isGroupOwner) {
            DialogUtils.showAlertDialogInputContent(this, getResources().getString(R.string.tip), "请输入群名称", "", getResources().getString(R.string.cancle),
                    getResources().getString(R.string.confirm), new DialogUtils.OnInputValuesListener() {
                        @Override
                        public void onInputValues(AlertDialog dialog, String value) {
                            // Empty input keeps the dialog open and shows a hint; only a non-empty
                            // name closes it and sends the update.
                            if (StringUtils.isEmpty(value)) {
                                showMessage("请输入群名称", 2);
                            } else {
                                dialog.dismiss();
                                onUpdateGroupName(value);
                            }
                        }
                    });
        }
    }

    /**
     * 修改群名
     */
    private void onUpdateGroupName(final String groupName) {
        UserBean loginUserInfo = AppUtils.getInstance().getUserInfo();
        if (loginUserInfo == null) {
            return;
        }
        // The loading indicator is hidden in both the success and the error callback.
        showLoading();

        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).updateGroupName(loginUserInfo.getUser_id(), groupId, groupName)
                .compose(RxHelper.<CreateGroupBean>handleResult())
                .subscribe(new MySuccessConsumer<CreateGroupBean>() {
                               @Override
                               public void accept(CreateGroupBean createGroupBean) {
                                   hideLoading();
                                   if (null != createGroupBean) {
                                       // ConversationActivity.conversationActivity is a static
                                       // reference to the open chat screen; when set, its title
                                       // takes the name typed here rather than the one returned by
                                       // the server.
                                       if (ConversationActivity.conversationActivity != null) {
                                           ConversationActivity.conversationActivity.setViewTitle(groupName);
                                       }
                                       profileSivGroupNameContainer.setValue(groupName);
                                       // RongIM's cached group is rebuilt from the server's
                                       // returned id, name and portrait, so places that read that
                                       // cache show the new name.
                                       Group group = new Group(createGroupBean.getGroupId(), createGroupBean.getGroupName(), Uri.parse(createGroupBean.getGroupPortrait()));
                                       RongIM.getInstance().refreshGroupInfoCache(group);
                                       showMessage("更新成功", 1);
                                   }
                               }
                           }
                        , new MyErrorConsumer<Throwable>() {
                            @Override
                            public void _onError(String message) {
                                hideLoading();
                            }
                        }));

    }

    /**
     * 退出或解散群聊
     */
    private void quitOrDeleteGroup() {
        String showTxr = "";
        // Picks the confirmation prompt from the owner flag as it stands when the button is
        // tapped.
        if (isGroupOwner) {
            showTxr = "确认解散群组?";
        } else {
            showTxr = "确认退出群组?";
        }
        DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip), showTxr, getResources().getString(R.string.cancle),
                getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                // The owner flag is read again when the button is tapped, so a
                                // details reload between opening and answering the dialog can
                                // change which request is sent.
                                if (isGroupOwner) {
                                    onDissolutionGroup();
                                } else {
                                    onSignOutGroup();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 解散群组
     */
    private void onDissolutionGroup() {
        UserBean loginUserInfo = AppUtils.getInstance().getUserInfo();
        if (loginUserInfo == null) {
            return;
        }
        showLoading();
        // Sends the user id, group id and username; the success callback ignores the response
        // body.
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).dissolutionGroupChart(loginUserInfo.getUser_id(), groupId, loginUserInfo.getUsername())
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                               @Override
                               public void accept(Object object) {
                                   hideLoading();
                                   //移除会话规列表中的此会话
                                   IMManager.getInstance().clearConversationAndMessage(groupId, Conversation.ConversationType.GROUP);
                                   if (ConversationActivity.conversationActivity != null) {
                                       // Passes the open chat screen to AppManager.removeActivity
                                       // before this screen finishes.
                                       AppManager.getInstance().removeActivity(ConversationActivity.conversationActivity);
                                   }
                                   finish();
                               }
                           }
                        , new MyErrorConsumer<Throwable>() {
                            @Override
                            public void _onError(String message) {
                                hideLoading();
                            }
                        }));

    }

    /**
     * 退出群组
     */
    private void onSignOutGroup() {
        UserBean loginUserInfo = AppUtils.getInstance().getUserInfo();
        if (loginUserInfo == null) {
            return;
        }
        showLoading();
        // Mirrors onDissolutionGroup step for step, but calls deletGroupChart.
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).deletGroupChart(loginUserInfo.getUser_id(), groupId, loginUserInfo.getUsername())
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                               @Override
                               public void accept(Object object) {
                                   hideLoading();
                                   //移除会话规列表中的此会话
                                   IMManager.getInstance().clearConversationAndMessage(groupId, Conversation.ConversationType.GROUP);
                                   if (ConversationActivity.conversationActivity != null) {
                                       AppManager.getInstance().removeActivity(ConversationActivity.conversationActivity);
                                   }
                                   finish();
                               }
                           }
                        , new MyErrorConsumer<Throwable>() {
                            @Override
                            public void _onError(String message) {
                                hideLoading();
                            }
                        }));

    }

    @Override
    public void onAddOrDeleteMemberClicked(boolean isAdd) {
        if (isAdd) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isGroup", true);
            bundle.putString("groupId", groupId);
            bundle.putString("groupName", groupName);
            go2Activity(SelectMultiFriendsActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("groupId", groupId);
            bundle.putInt("type", 2);
            go2Activity(GroupAllMemberActivity.class, bundle);
        }
    }

    @Override
    public void onMemberClicked(GridGroupBean user) {
    }

    @Subscribe
    public void onEventMainThread(RefreshChartEvent event) {
        onLoadData();
    }

    /**
     * Local path of the chosen portrait, set in onActivityResult just before updateGroupPic puts
     * it into the upload list.
     */
    private String loadGroupUrl = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 273://拍照
                // Code 273 takes the image from the shared Constants.picPath; code 546 reads the
                // paths returned by Matisse and uses the first one.
                loadGroupUrl = Constants.picPath;
                // The new image is shown in the header before the upload runs, so the preview
                // appears at once.
                Glide.with(this).load(Constants.picPath).into(profileUivGroupPortraitContainer.getHeaderImageView());
                updateGroupPic();
                break;
            case 546://选择图片
                List<String> mSelected = Matisse.obtainPathResult(data);
                loadGroupUrl = mSelected.get(0);
                Glide.with(this).load(loadGroupUrl).into(profileUivGroupPortraitContainer.getHeaderImageView());
                updateGroupPic();
                break;
        }
    }

    private void updateGroupPic() {
        UserBean loginUserInfo = AppUtils.getInstance().getUserInfo();
        // Without a logged-in user no upload happens, and the header keeps the local preview.
        if (loginUserInfo != null) {
            List<String> list = new ArrayList<>();
            list.add(loadGroupUrl);
            // Uploads a one-item list holding the chosen path.
            UploadPicUtil.getInstance().updateGroupPic(this, loginUserInfo.getUser_id(), groupId, list, this, new UploadPicUtil.PaySuccessListener() {
                @Override
                public void success(Object returnUrl) {
                    // The callback's result is cast to CreateGroupBean; its id, name and portrait
                    // refresh RongIM's group cache in the same way as a rename.
                    CreateGroupBean createGroupBean = (CreateGroupBean) returnUrl;
                    //更新会话列表头像
                    Group group = new Group(createGroupBean.getGroupId(), createGroupBean.getGroupName(), Uri.parse(createGroupBean.getGroupPortrait()));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                    showMessage("更新成功", 1);
                }
            });

        }
    }
}
