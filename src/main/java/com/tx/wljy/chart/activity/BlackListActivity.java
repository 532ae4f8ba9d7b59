/*
 * Shows the signed-in user's blacklist in a ListView and lets a long press remove an entry.
 * initData attaches the adapter and requests the list from the server; the result either fills the
 * adapter or reveals the empty-state text. A long press opens a confirm dialog. Removal calls the
 * server, then drops the row at that position and switches to the empty view once the list is
 * empty. Both requests show a loading indicator and are registered with addDisposable.
 */
package com.tx.wljy.chart.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseActivity;
import com.hx.frame.bean.BlackBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.chart.adapter.BlackListAdapter;
import com.tx.wljy.utils.AppUtils;
import com.zk.titleView.TitleView;

import java.util.List;

public class BlackListActivity extends BaseActivity implements BlackListAdapter.OnViewLongClickListener {


    @Override
    protected void initView() {
        // The title bar's left button closes the screen.
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tv_is_null)
    TextView tvIsNull;
    @BindView(R.id.lv_black_list)
    ListView lvBlackList;

    private BlackListAdapter blackListAdapter;
    @Override
    protected void initData() {
        blackListAdapter=new BlackListAdapter(this);
        lvBlackList.setAdapter(blackListAdapter);
        // This activity receives the adapter's long presses through onLongClickListener.
        blackListAdapter.setViewLongClickListener(this);
        onLoadData();
    }

    private void onLoadData(){
        UserBean userBean=AppUtils.getInstance().getUserInfo();
        // Without stored user info, no request is made and neither view's visibility is changed.
        if(userBean!=null){
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).blackList(userBean.getUser_id(),userBean.getUsername()).compose(RxHelper.<List<BlackBean>>handleResult()).subscribe(new MySuccessConsumer<List<BlackBean>>() {
                @Override
                public void accept(List<BlackBean> blackBeans) {
                    hideLoading();
                    // An empty result hides the list and shows tvIsNull; a non-empty one fills the
                    // adapter and shows the list.
                    if(blackBeans.size()<=0){
                        tvIsNull.setVisibility(View.VISIBLE);
                        lvBlackList.setVisibility(View.GONE);
                    }else{
                        blackListAdapter.setViewData(blackBeans);
                        tvIsNull.setVisibility(View.GONE);
                        lvBlackList.setVisibility(View.VISIBLE);
                    }
                }
            }, new MyErrorConsumer<Throwable>() {
                @Override
                public void _onError(String message) {
                    // A failed request is shown the same way as an empty blacklist.
                    hideLoading();
                    tvIsNull.setVisibility(View.VISIBLE);
                    lvBlackList.setVisibility(View.GONE);
                }
            }));
        }
    }

    @Override
    public void onLongClickListener(final BlackBean blackBean, final int position) {
        DialogUtils.showAlertDialogChoose(BlackListActivity.this, getResources().getString(R.string.tip),
                "确定是否移除黑名单", getResources().getString(R.string.cancel), getResources().getString(R.string.confirm)
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only BUTTON_NEGATIVE runs onRemoveBlack, while BUTTON_POSITIVE just
                        // dismisses the dialog. Which label each button gets depends on how
                        // DialogUtils assigns the cancel and confirm strings.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                onRemoveBlack(blackBean,position);
                                break;
                        }
                    }
                });
    }

    private void onRemoveBlack(BlackBean blackBean,final int position){
        UserBean userBean=AppUtils.getInstance().getUserInfo();
        if(userBean!=null){
            showLoading();
            // The entry is identified to the server by its username, sent along with the current
            // user's id and username.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).removeBlack(userBean.getUser_id(),userBean.getUsername(),blackBean.getUsername()).compose(RxHelper.handleResult()).subscribe(new MySuccessConsumer<Object>() {
                @Override
                public void accept(Object o) {
                    hideLoading();
                    if(blackListAdapter!=null){
                        // The row is removed by the position captured at the long press, and only
                        // after the server call succeeds; on error the list is unchanged.
                        blackListAdapter.setRemove(position);
                        // Removing the last row switches the screen to the empty-state text.
                        if(blackListAdapter.getBlackBeanList().size()<=0){
                            tvIsNull.setVisibility(View.VISIBLE);
                            lvBlackList.setVisibility(View.GONE);
                        }
                    }
                }
            }, new MyErrorConsumer<Throwable>() {
                @Override
                public void _onError(String message) {
                    hideLoading();
                }
            }));
        }
    }
}
