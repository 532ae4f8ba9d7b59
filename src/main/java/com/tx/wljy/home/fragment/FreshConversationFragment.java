/*
 * Shows a RongIM private conversation with a shop inside a frame, plus an optional tappable phone
 * number that can dial the shop after a confirmation. initData makes sure the IM client is
 * connected using the logged-in user's Rong token. setViewData then swaps in a
 * ConversationFragment aimed at the shop's username, and setViewGONE hides everything again. The
 * connect callback also reads the shop bean stored by setViewData to cache the shop's name and
 * logo, so that caching happens only if setViewData ran before the connection completed. phoneNum
 * is shared between the display code and the dial confirmation.
 */
package com.tx.wljy.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.bean.ShoppingInforBean;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.StringUtils;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class FreshConversationFragment extends BaseFragment {
    @BindView(R.id.tell_tv)
    TextView tellTv;
    @BindView(R.id.tell_lay)
    LinearLayout tellLay;
    @BindView(R.id.li_content)
    FrameLayout liContent;
    private ShoppingInforBean shoppingInforBean;
    /**
     * Number dialled by onTell; it is emptied whenever the phone row is hidden.
     */
    private String phoneNum = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fresh_conversation_fragment;
    }

    public static FreshConversationFragment newInstance() {
        FreshConversationFragment contentFragment = new FreshConversationFragment();
        return contentFragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        resetConnection();
    }

    /**
     * Expects a non-null item, whose username becomes the chat target.
     */
    public void setViewData(ShoppingInforBean item) {
        shoppingInforBean = item;
        if (!StringUtils.isEmpty(item.getShopmobile())) {
            phoneNum = item.getShopmobile();
            tellLay.setVisibility(View.VISIBLE);
            // Underlined text marks the number as tappable.
            tellTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tellTv.getPaint().setAntiAlias(true);
            tellTv.setText(item.getShopmobile());
        } else {
            phoneNum = "";
            tellLay.setVisibility(View.GONE);
        }

        liContent.setVisibility(View.VISIBLE);
        ConversationFragment fragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", item.getUsername())
                .build();
        fragment.setUri(uri);
        // The activity's fragment manager, not a child manager, performs the replace into
        // li_content, and each call replaces the previous conversation fragment.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.li_content, fragment);
        transaction.commit();
    }

    /**
     * Clears the number along with hiding the phone row and the conversation frame.
     */
    public void setViewGONE() {
        phoneNum = "";
        tellLay.setVisibility(View.GONE);
        liContent.setVisibility(View.GONE);
    }

    private void resetConnection() {
        // Connects only when the client isn't already connected; apart from the user-info refresh
        // on success, the outcome is only logged.
        if (!RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            RongIM.connect(AppUtils.getInstance().getUserInfo().getRong_token(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.i("TAG", "reconnect onTokenIncorrect:");
                }

                @Override
                public void onSuccess(String s) {
                    Log.i("TAG", "reconnect onSuccess:");
                    if (shoppingInforBean != null) {
                        // Caches the shop's username, shop name and logo as user info so the
                        // conversation can show them for that id.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(shoppingInforBean.getUsername(), shoppingInforBean.getShopname(), Uri.parse(shoppingInforBean.getLogo_img())));
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.i("TAG", "onError onSuccess:");
                }
            });
        }
    }

    @OnClick(R.id.tell_tv)
    public void onTell() {
        // CALL_PHONE is required for ACTION_CALL, which dials directly instead of opening the
        // dialer.
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        XXPermissions.with((Activity) mContext)
                .constantRequest()
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            // The confirmation quotes phoneNum; every press closes the dialog, and
                            // the call is placed only when the pressed button reports
                            // BUTTON_NEGATIVE.
                            DialogUtils.showAlertDialogChoose(getActivity(), getString(R.string.tip), "确定拨打电话：" + phoneNum + " 吗？", getString(R.string.cancle), getString(R.string.sure),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            switch (which) {
                                                case AlertDialog.BUTTON_NEGATIVE:
                                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                                    Uri data = Uri.parse("tel:" + phoneNum);
                                                    intent.setData(data);
                                                    startActivity(intent);
                                                    break;
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // Any denial sends the user to the app's permission settings.
                        XXPermissions.gotoPermissionSettings((Activity) mContext);
                    }
                });
    }

}
