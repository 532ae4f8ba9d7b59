/*
 * Shows a group's members in a list where they can be checked, and lets the user remove the
 * checked members from the group after a confirmation dialog. The intent's groupId and type drive
 * the title, the adapter and the member query. Each selection change rebuilds userNameId, which
 * onDeletGroup sends. When the removal succeeds, a sticky RefreshChartEvent is posted and the
 * screen closes.
 */
package com.tx.wljy.chart.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseActivity;
import com.hx.frame.bean.SelectMultiFriendsBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.RefreshChartEvent;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.chart.adapter.SelectMultiFriendsAdapter;
import com.tx.wljy.utils.AppUtils;
import com.zk.titleView.TitleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 群组全部成员
 */
public class GroupAllMemberActivity extends BaseActivity implements SelectMultiFriendsAdapter.onSelectChangeClickListener {
	@BindView(R.id.titleView)
	TitleView titleView;
	@BindView(R.id.friends_lv)
	ListView friendsLv;


	private SelectMultiFriendsAdapter selectMultiFriendsAdapter;

	private String groupId;
	/**
	 * 2 switches the title to the remove-members one; the value is also passed to the adapter and
	 * to getGroupAllMember.
	 */
	private int type = 0;
	/**
	 * Comma-separated usernames of the checked members, with no trailing comma; it is empty when
	 * none is checked.
	 */
	private String userNameId = "";

	@Override
	protected void initView() {
		groupId = getIntent().getStringExtra("groupId");
		type = getIntent().getIntExtra("type", 0);
		if (type == 2) {
			titleView.setTitle("选择移除成员");
		} else {
			titleView.setTitle("群全部成员");
		}
		titleView.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The right button has text only while something is checked (see onSelectChange); tapping
		// it asks for confirmation before removing.
		titleView.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtils.showAlertDialogChoose(GroupAllMemberActivity.this, getResources().getString(R.string
						.tip), "确定是否需要把选择的人移除该群？", getResources().getString(R.string.cancle),
						getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Only BUTTON_NEGATIVE leads to removal; any other button just
								// closes the dialog.
								switch (which) {
									case DialogInterface.BUTTON_NEGATIVE:
										onDeletGroup();
										break;
								}
							}
						});
			}
		});
	}

	/**
	 * Does nothing when no user is logged in, and sends whatever userNameId holds at that moment.
	 */
	private void onDeletGroup() {
		UserBean userBean = AppUtils.getInstance().getUserInfo();
		if (userBean != null) {
			showLoading();
			addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
					.deletGroupChart(userBean.getUser_id(), groupId, userNameId)
					.compose(RxHelper.handleResult())
					.subscribe(new MySuccessConsumer<Object>() {
						@Override
						public void accept(Object o) {
							hideLoading();
							// Posted as sticky so a subscriber that registers after this screen
							// closes still receives the refresh.
							EventBus.getDefault().postSticky(new RefreshChartEvent());
							finish();
						}
					}, new MyErrorConsumer<Throwable>() {
						@Override
						public void _onError(String msg) {
							// On failure only the loading indicator is hidden; the screen stays
							// open with the selection intact.
							hideLoading();
						}
					}));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.group_all_member_activity;
	}

	@Override
	protected void initData() {
		selectMultiFriendsAdapter = new SelectMultiFriendsAdapter(this, type);
		friendsLv.setAdapter(selectMultiFriendsAdapter);
		selectMultiFriendsAdapter.setSelectChangeListener(this);
		onLoadData();
	}

	@Override
	public void onSelectChange() {
		if (selectMultiFriendsAdapter != null) {
			userNameId = "";
			List<SelectMultiFriendsBean> selectMultiFriendsBeans = selectMultiFriendsAdapter.getSelectMultiFriendsBeanList();
			boolean isSelectCount = false;
			for (int i = 0; i < selectMultiFriendsBeans.size(); i++) {
				if (selectMultiFriendsBeans.get(i).isSelect()) {
					userNameId = userNameId + selectMultiFriendsBeans.get(i).getUsername() + ",";
					isSelectCount = true;
				}
			}
			// Drops the trailing comma the loop always leaves after the last name.
			if (!StringUtils.isEmpty(userNameId))
				userNameId = userNameId.substring(0, userNameId.length() - 1);
			// Right text is cleared when nothing is checked, so the confirm action is not offered
			// for an empty removal.
			if (isSelectCount) {
				titleView.setRightText("确定");
			} else {
				titleView.setRightText("");
			}
		}
	}

	/**
	 * 获取数据
	 */
	private void onLoadData() {
		UserBean userBean = AppUtils.getInstance().getUserInfo();
		if (userBean != null) {
			showLoading();
			addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
					.getGroupAllMember(userBean.getUser_id(), groupId, type)
					.compose(RxHelper.handleResult())
					.subscribe(new MySuccessConsumer<List<SelectMultiFriendsBean>>() {
						@Override
						public void accept(List<SelectMultiFriendsBean> selectMultiFriendsBeans) {
							hideLoading();
							selectMultiFriendsAdapter.setViewData(selectMultiFriendsBeans);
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
