/*
 * Shows the user's group conversations by embedding the chat kit's sub-list of group conversations
 * and reporting how many there are. initView places the list fragment and its adapter. While the
 * fragment is resumed, a main-thread handler re-reads the adapter count every half second and
 * writes it to the count label; the loop starts in onMyResume and stops in onMyPause or onDestroy.
 * onGroupInfoCache is called from the parent pager: it collects the listed group ids, asks the
 * server for their names and portraits, and pushes each one into the chat kit's group cache.
 */
package com.tx.wljy.community.fragment;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.bean.ChartGroupInfo;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.chart.activity.SelectMultiFriendsActivity;
import com.tx.wljy.chart.adapter.ConversationListAdapterEx;
import com.tx.wljy.utils.AppUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.SubConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.List;

public class GroupChatFragment extends BaseFragment {
    @BindView(R.id.group_number_tv)
    TextView groupNumberTv;
    @BindView(R.id.creat_group_tv)
    TextView creatGroupTv;
    /**
     * Kept so that both the count label and the id list can be read from the rows the embedded
     * list is currently showing.
     */
    private ConversationListAdapterEx conversationListAdapterEx;
    /**
     * Comma-joined target ids built by onGroupInfoCache and sent as one request parameter.
     */
    private String number_str = "";

    public static GroupChatFragment newInstance() {
        return new GroupChatFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.group_conversation_fragment;
    }

    @Override
    protected void initView() {
        isWaitingForOnMyResume = false;
        SubConversationListFragment subConversationListFragment = new SubConversationListFragment();
        conversationListAdapterEx = new ConversationListAdapterEx(getActivity());
        subConversationListFragment.setAdapter(conversationListAdapterEx);
        // The uri tells the embedded list which conversations to show; the GROUP parameter set to
        // false asks for group conversations listed one by one rather than folded together.
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName)
                .buildUpon()
                .appendPath("subconversationlist")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .build();
        subConversationListFragment.setUri(uri);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.subconversationlist, subConversationListFragment);
        transaction.commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onMyResume() {
        // Sets the label at once, then message 1 starts the repeating refresh below.
        int count = conversationListAdapterEx.getCount();
        groupNumberTv.setText("群聊数量：" + count);
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onMyPause() {
        if (handler != null) {
            // Removing message 1 breaks the loop, since each handled message only reposts itself.
            handler.removeMessages(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    /**
     * Created at field initialization on the main thread, so its messages run there and may touch
     * views. Message 1 updates the label and reposts itself after 500 ms, so the label tracks list
     * changes twice a second until the message is removed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int count = conversationListAdapterEx.getCount();
                groupNumberTv.setText("群聊数量：" + count);
                handler.sendEmptyMessageDelayed(1, 500);
            }
        }
    };

    @OnClick(R.id.creat_group_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.creat_group_tv) {
            go2Activity(SelectMultiFriendsActivity.class);
        }
    }

    public void onGroupInfoCache() {
        if (conversationListAdapterEx != null) {
            number_str = "";
            int count = conversationListAdapterEx.getCount();
            // For ids a and b the loop builds "a,b," and the substring below trims the trailing
            // comma to "a,b".
            for (int i = 0; i < count; i++) {
                number_str += (conversationListAdapterEx.getItem(i).getConversationTargetId()) + ",";
            }

            // Skips the request when the list has no rows, because number_str then stays empty.
            if (!StringUtils.isEmpty(number_str)) {
                number_str = number_str.substring(0, number_str.length() - 1);
                UserBean userInfo = AppUtils.getInstance().getUserInfo();
                addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).chartGroupListInfor(userInfo.getUser_id(), number_str)
                        .compose(RxHelper.handleResult())
                        .subscribe(new MySuccessConsumer<List<ChartGroupInfo>>() {
                            @Override
                            public void accept(List<ChartGroupInfo> list) {
                                hideLoading();
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        ChartGroupInfo chartGroupInfo = list.get(i);
                                        // Each response item replaces the cached name and portrait
                                        // for its group id.
                                        RongIM.getInstance().refreshGroupInfoCache(new Group(chartGroupInfo.getGroupId(), chartGroupInfo.getGroupName(), Uri.parse(chartGroupInfo.getGroupPortrait())));
                                    }
                                }
                            }
                        }, new MyErrorConsumer<Throwable>() {
                            @Override
                            public void _onError(String msg) {
                                hideLoading();
                            }
                        }));
            }
        }
    }
}
