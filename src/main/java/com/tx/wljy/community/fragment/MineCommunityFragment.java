/*
 * Hosts the community tabs: a private-conversation list, the group chat page, a hotspot feed, and
 * the user's follow and fans lists, with a line indicator synced to the pager. It also serves user
 * and group names and portraits to the chat kit. The providers are registered in initData and
 * again in onMyResume, and each fetches one record per id from the server. Bulk refreshes fill the
 * kit's caches for whole lists; they run when page 0 or 1 is selected and three seconds after each
 * resume, reading ids from the rows the conversation adapters hold.
 */
package com.tx.wljy.community.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.bean.ChartGroupInfo;
import com.hx.frame.bean.ChartUserInfo;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.Utils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.adapter.FragmentPagerAdapter;
import com.tx.wljy.chart.adapter.ConversationListAdapterEx;
import com.tx.wljy.utils.AppUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MineCommunityFragment extends BaseFragment {
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Title i is drawn as tab i of the indicator, and clicking it selects page i, so its order
     * must follow fragmentList.
     */
    private List<String> titleList;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Kept so that selecting page 1 can ask that page to refresh its group cache.
     */
    private GroupChatFragment groupChatFragment;
    /**
     * Adapter of the private conversation list on page 0; its rows supply the ids for
     * updateUserInfoCache.
     */
    private ConversationListAdapterEx conversationListAdapterEx;
    private String number_str = "";

    public static MineCommunityFragment newInstance() {
        return new MineCommunityFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_community_fragment;
    }

    @Override
    protected void initView() {
        isWaitingForOnMyResume = false;
        UserBean userInfo = AppUtils.getInstance().getUserInfo();

        titleList = Arrays.asList(getResources().getStringArray(R.array.community_one));

        // Page order fixes the indices used by onSelectUserInfoCache: 0 is private chats and 1 is
        // group chats.
        fragmentList.add(initConversationPrivateList(getActivity()));

        groupChatFragment = GroupChatFragment.newInstance();
        fragmentList.add(groupChatFragment);

        fragmentList.add(CircleHotspotFragment.newInstance());

        fragmentList.add(FollowFragment.newInstance(userInfo.getUser_id()));

        fragmentList.add(FansFragment.newInstance(userInfo.getUser_id()));

        // A limit of 5 keeps every one of the five pages alive while switching, so the page 0
        // adapter and the group page are not torn down between refreshes.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(new com.tx.wljy.adapter.FragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList));

        initIndicator();
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        // Registers the providers once the view is ready, so the chat kit can ask this fragment
        // for names and portraits.
        updateInfoProvider();
    }

    private void updateInfoProvider() {
        // The chat kit asks this provider for a user's record by id; the answer comes from
        // findUserById.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                /**
                 * 成员信息返回
                 */
                return findUserById(userId);
            }
        }, true);

        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                /**
                 * 群组信息
                 */
                return onGetGroupInfo(groupId);
            }
        }, true);
    }

    /**
     * Last user record received from the server, shared across findUserById calls.
     */
    private UserInfo userInfo;

    /**
     * Starts a request for userId, stores the response in userInfo and pushes it into the kit's
     * cache. The return line reads the field as it stands when that line runs. It yields a record
     * only if a response for this same id has already arrived, and null otherwise; a record that
     * arrives later reaches the kit through refreshUserInfoCache instead.
     */
    private UserInfo findUserById(final String userId) {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).chartUserInfor(userBean.getUser_id(), userId)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<ChartUserInfo>() {
                    @Override
                    public void accept(ChartUserInfo chartUserInfo) {
                        hideLoading();
                        Utils.s("chart_user更新个人信息成功");
                        userInfo = new UserInfo(chartUserInfo.getUserId(), chartUserInfo.getUserName(), Uri.parse(chartUserInfo.getUserPortrait()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        hideLoading();
                    }
                }));
        return userInfo != null && userId.equals(userInfo.getUserId()) ? userInfo : null;
    }

    /**
     * Last group record received, used the same way as userInfo.
     */
    private Group group;

    /**
     * Works like findUserById for groups: the request updates group and the kit's cache, and the
     * return gives group only when it already holds groupId, else null.
     */
    private Group onGetGroupInfo(String groupId) {
        UserBean userInfo = AppUtils.getInstance().getUserInfo();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).chartGroupInfor(userInfo.getUser_id(), groupId)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<ChartGroupInfo>() {
                    @Override
                    public void accept(ChartGroupInfo chartGroupInfo) {
                        hideLoading();
                        Utils.s("chart=更新群信息成功");
                        group = new Group(chartGroupInfo.getGroupId(), chartGroupInfo.getGroupName(), Uri.parse(chartGroupInfo.getGroupPortrait()));
                        RongIM.getInstance().refreshGroupInfoCache(group);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        hideLoading();
                    }
                }));
        return group != null && groupId.equals(group.getId()) ? group : null;
    }

    /**
     * Builds page 0, the chat kit's conversation list, restricted by its uri to private
     * conversations shown one by one; the context argument only supplies the package name for the
     * uri.
     */
    private Fragment initConversationPrivateList(Context context) {
        ConversationListFragment listFragment = new ConversationListFragment();
        conversationListAdapterEx = new ConversationListAdapterEx(getActivity());
        listFragment.setAdapter(conversationListAdapterEx);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置私聊会话是否聚合显示
                .build();
        listFragment.setUri(uri);
        return listFragment;
    }

    /**
     * Refreshes the kit's cached name and portrait for every peer in the private list with one
     * request. Ids are joined with commas: ids 7 and 9 give "7,9" once the trailing comma is cut.
     * An empty list, or an adapter not built yet, sends nothing.
     */
    private void updateUserInfoCache() {
        if (conversationListAdapterEx != null) {
            number_str = "";
            int count = conversationListAdapterEx.getCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    number_str += (conversationListAdapterEx.getItem(i).getConversationTargetId()) + ",";
                }
                number_str = number_str.substring(0, number_str.length() - 1);
                UserBean userInfo = AppUtils.getInstance().getUserInfo();
                addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).chartUserListInfor(userInfo.getUser_id(), number_str)
                        .compose(RxHelper.handleResult())
                        .subscribe(new MySuccessConsumer<List<ChartUserInfo>>() {
                            @Override
                            public void accept(List<ChartUserInfo> list) {
                                hideLoading();
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        ChartUserInfo userBean = list.get(i);
                                        // Each returned record replaces the cached name and
                                        // portrait for its user id.
                                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userBean.getUserId(), userBean.getUserName(), Uri.parse(userBean.getUserPortrait())));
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

    /**
     * Builds the tab strip over the pager. It has one title per titleList entry, a 30 dp by 1 dp
     * line under the selected title, and a listener that forwards pager scroll events so the strip
     * follows swipes.
     */
    public void initIndicator() {
        // Fully transparent background, so the layout behind shows through.
        mMagicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly over the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColor1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.mainColor));
                // applyDimension with a pixel unit returns 14 unchanged, so the title is set to 14
                // dip.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtil.Dp2Px(context, 0));
                indicator.setLineWidth(DensityUtil.Dp2Px(mContext, 30));
                indicator.setLineHeight(DensityUtil.Dp2Px(mContext, 1));
                indicator.setColors(mContext.getResources().getColor(R.color.mainColor));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
                // Selecting page 0 or 1 also refreshes the chat-kit cache for that page's
                // conversations.
                onSelectUserInfoCache(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Positions other than 0 and 1 do nothing; the null check covers a call made before initView
     * has created the group page.
     */
    private void onSelectUserInfoCache(int position) {
        if (position == 0) {
            updateUserInfoCache();
        } else if (position == 1) {
            if (groupChatFragment != null) {
                groupChatFragment.onGroupInfoCache();
            }
        }
    }

    @Override
    public void onMyResume() {
        // Re-registers the providers on each resume.
        updateInfoProvider();
        // Runs the bulk user refresh 3000 ms later through message 1; each resume posts one more
        // message.
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * Bound at field initialization to the main thread; message 1 triggers one updateUserInfoCache
     * and, unlike the handler on the group page, does not repost.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateUserInfoCache();
            }
        }
    };
}
