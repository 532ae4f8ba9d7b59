/*
 * Shows a list screen whose header holds a banner image and a tappable title line for one step of
 * an owner election. newInstance packs the business id, index, type and title into the arguments;
 * initAdapter reads them back, builds the list adapter and starts the banner request. The host
 * activity pushes an OwnerElectionTitleBean in through setViewData, which styles the title from
 * the index and the bean's status. A tap on that title opens the next screen, with extras chosen
 * by the same index. The header views must exist before title data arrives.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.OwnerElectionTitleBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.home.activity.OwnerElectionActivity;
import com.tx.wljy.home.activity.OwnerElectionApplyActivity;
import com.tx.wljy.home.activity.OwnerElectionListActivity;
import com.tx.wljy.home.adapter.PropertyServersAdapter;
import com.tx.wljy.utils.AppUtils;

public class OwnerElectionListFragment extends BaseListFragment implements View.OnClickListener{

    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    /**
     * Arguments read in initAdapter; index must be non-null there, since setViewData and onClick
     * call index.equals.
     */
    private String businessId;
    private String index;
    private String title;
    private int type = 0;
    private View header = null;
    private ImageView topIv;
    /**
     * Stays null until addHeader runs, so setViewData called before the header exists would throw
     * a NullPointerException.
     */
    private TextView topTitleTv = null;
    /**
     * Last bean given to setViewData; onClick does nothing while it is null.
     */
    private OwnerElectionTitleBean ownerElectionTitleBean;
    private String pid = "";

    /**
     * Every value goes through the fragment arguments, so initAdapter can read it back after the
     * fragment is recreated.
     */
    public static OwnerElectionListFragment newInstance(String businessId,String index,int type,String title){
        OwnerElectionListFragment cf=new OwnerElectionListFragment();
        Bundle args=new Bundle();
        args.putString("businessId",businessId);
        args.putString("index",index);
        args.putString("title",title);
        args.putInt("type",type);
        cf.setArguments(args);
        return cf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.property_list_activity;
    }


    @Override
    public void initAdapter() {
        // getArguments() is non-null only when the fragment was built through newInstance.
        businessId = getArguments().getString("businessId");
        index = getArguments().getString("index");
        title = getArguments().getString("title");
        type = getArguments().getInt("type");
        adapter = new PropertyServersAdapter(getActivity(),mLRecyclerView,businessId,index,type,title);
        // The banner request needs businessId, index and type, so it runs only after they are read
        // above.
        onTopAdv();
    }

    @Override
    public void addHeader() {
        //头部
        header = LayoutInflater.from(getActivity()).inflate(R.layout.owner_election_head, null, false);
        topIv = (ImageView)header.findViewById(R.id.top_image_iv);
        topTitleTv = (TextView)header.findViewById(R.id.top_title_tv);
        // The cast holds only while the header layout puts top_image_iv inside a LinearLayout.
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) topIv.getLayoutParams();
        linearParams.width = DensityUtil.getScreenWidth(getActivity());
        // Keeps a 1080:670 aspect ratio. Multiplying before dividing keeps the precision: a 720 px
        // screen gives 720*670 = 482400, and 482400/1080 = 446 px tall; a 1080 px screen gives
        // 670.
        linearParams.height = DensityUtil.getScreenWidth(getActivity()) * 670/1080;
        topIv.setLayoutParams(linearParams);
        // FIT_XY stretches the image to the box fixed above, whatever the image's own ratio.
        topIv.setScaleType(ImageView.ScaleType.FIT_XY);
        lAdapter.addHeaderView(header);
    }



    /**
     * A pull-to-refresh asks the host activity to reload its data and also fetches the banner
     * again.
     */
    @Override
    public void onRefreshHeader() {
        // The host must be an OwnerElectionActivity, or this cast throws ClassCastException; the
        // null check only covers a fragment that is detached.
        OwnerElectionActivity ownerElectionActivity = (OwnerElectionActivity)getActivity();
        if (ownerElectionActivity != null)
        {
            ownerElectionActivity.onLoadRequest();
        }
        onTopAdv();
    }

    /**
     * A null bean leaves the title and the stored bean as they were. Each index value has its own
     * pair of status codes: index "6" reads the apply title, "7" the candidate title and "8" the
     * election title. The first status code of the pair shows the title in mainColor and makes it
     * clickable. The second shows it greyed and not clickable. Any other status hides the title
     * when the text is empty, or else shows it greyed. Any index other than these three hides the
     * title.
     */
    public void setViewData(OwnerElectionTitleBean ownerElectionTitleBean)
    {
        if (ownerElectionTitleBean != null)
        {
            this.ownerElectionTitleBean = ownerElectionTitleBean;
            this.pid = ownerElectionTitleBean.getId();
            // setOnClickListener also makes the view clickable, so it runs before the setClickable
            // calls below. Otherwise a greyed title would stay tappable.
            topTitleTv.setOnClickListener(this);
            if (index.equals("6")) {
                if (ownerElectionTitleBean.getStatus() == 1) {
                    topTitleTv.setVisibility(View.VISIBLE);
                    topTitleTv.setText(ownerElectionTitleBean.getApply_title());
                    topTitleTv.setTextColor(getResources().getColor(R.color.mainColor));
                    topTitleTv.setClickable(true);
                } else if (ownerElectionTitleBean.getStatus() == 2) {
                    topTitleTv.setVisibility(View.VISIBLE);
                    topTitleTv.setText(ownerElectionTitleBean.getApply_title());
                    topTitleTv.setTextColor(getResources().getColor(R.color.textColor_hint));
                    topTitleTv.setClickable(false);
                } else {

                    if (StringUtils.isEmpty(ownerElectionTitleBean.getApply_title()))
                    {
                        topTitleTv.setVisibility(View.GONE);
                        topTitleTv.setClickable(false);
                    }
                    else
                    {
                        topTitleTv.setVisibility(View.VISIBLE);
                        topTitleTv.setText(ownerElectionTitleBean.getApply_title());
                        topTitleTv.setTextColor(getResources().getColor(R.color.textColor_hint));
                        topTitleTv.setClickable(false);
                    }
                }
            }else if (index.equals("7")) {
                if (ownerElectionTitleBean.getStatus() == 3) {
                    topTitleTv.setVisibility(View.VISIBLE);
                    topTitleTv.setText(ownerElectionTitleBean.getCandidate_title());
                    topTitleTv.setTextColor(getResources().getColor(R.color.mainColor));
                    topTitleTv.setClickable(true);
                } else if (ownerElectionTitleBean.getStatus() == 4) {
                    topTitleTv.setVisibility(View.VISIBLE);
                    // Here the text gets a suffix on a new line. The apply branch above adds none.
                    topTitleTv.setText(ownerElectionTitleBean.getCandidate_title() + "\n(点击海选)");
                    topTitleTv.setTextColor(getResources().getColor(R.color.textColor_hint));
                    topTitleTv.setClickable(false);
                } else {
                    if (StringUtils.isEmpty(ownerElectionTitleBean.getCandidate_title()))
                    {
                        topTitleTv.setVisibility(View.GONE);
                        topTitleTv.setClickable(false);
                    }
                    else {
                        topTitleTv.setVisibility(View.VISIBLE);
                        topTitleTv.setText(ownerElectionTitleBean.getCandidate_title() + "\n(点击海选)");
                        topTitleTv.setTextColor(getResources().getColor(R.color.textColor_hint));
                        topTitleTv.setClickable(false);
                    }

                }
            }else if(index.equals("8")) {
                if (ownerElectionTitleBean.getStatus() == 5) {
                    topTitleTv.setVisibility(View.VISIBLE);
                    topTitleTv.setText(ownerElectionTitleBean.getElection_title() + "\n(点击选举)");
                    topTitleTv.setTextColor(getResources().getColor(R.color.mainColor));
                    topTitleTv.setClickable(true);
                } else if (ownerElectionTitleBean.getStatus() == 6) {
                    topTitleTv.setVisibility(View.VISIBLE);
                    topTitleTv.setText(ownerElectionTitleBean.getElection_title() + "\n(点击选举)");
                    topTitleTv.setTextColor(getResources().getColor(R.color.textColor_hint));
                    topTitleTv.setClickable(false);
                } else {
                    if (StringUtils.isEmpty(ownerElectionTitleBean.getElection_title()))
                    {
                        topTitleTv.setVisibility(View.GONE);
                        topTitleTv.setClickable(false);
                    }
                    else {
                        topTitleTv.setVisibility(View.VISIBLE);
                        topTitleTv.setText(ownerElectionTitleBean.getElection_title() + "\n(点击选举)");
                        topTitleTv.setTextColor(getResources().getColor(R.color.textColor_hint));
                        topTitleTv.setClickable(false);
                    }
                }
            }
            else {
                // Only the visibility is changed on this path. The clickable state and the
                // listener stay as they were.
                topTitleTv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sends nothing when no user is logged in. addDisposable ties the subscription to the
     * fragment's lifecycle. RxHelper.handleResult unwraps the response into the image URL string.
     */
    private void onTopAdv() {
        UserBean userInfo = AppUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .propertyNoticeAdv(businessId, index, userInfo.getUser_id(), type)
                    .compose(RxHelper.<String>handleResult())
                    .subscribe(new MySuccessConsumer<String>() {
                        @Override
                        public void accept(String s) {
                            hideLoading();
                            // s is a String, so this calls the private String overload that loads
                            // the banner, not the public bean overload.
                            setViewData(s);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String msg) {
                            // On error the loading state is cleared and the banner is left
                            // unchanged.
                            hideLoading();
                        }
                    }));
        }
    }

    /**
     * 加载头部广告
     * @param imgUrl
     */
    private void setViewData(String imgUrl)
    {
        // An empty or null URL leaves whatever image topIv already shows.
        if (!StringUtils.isEmpty(imgUrl)) {
            // DiskCacheStrategy.ALL caches both the source and the resized image, so later
            // refreshes of the same URL can load from disk.
            Glide.with(mActivity)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(topIv);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come before the title data arrives are ignored. The checks below repeat the
        // index chosen in setViewData.
        if (ownerElectionTitleBean != null) {
            switch (v.getId()) {
                case R.id.top_title_tv:
                    if (index.equals("6"))
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "业主选举申请");
                        bundle.putString("businessId", businessId);
                        bundle.putString("pid", pid);
                        // The apply screen gets the pid but no type or select_number.
                        go2Activity(OwnerElectionApplyActivity.class, bundle);
                    } else if (index.equals("7")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "业主海选");
                        // Types 1 and 2 tell OwnerElectionListActivity which list to show.
                        // select_number comes from the bean's candidate or election number.
                        bundle.putInt("type", 1);
                        bundle.putString("pid", pid);
                        bundle.putInt("select_number", ownerElectionTitleBean.getCandidate_number());
                        bundle.putString("businessId", businessId);
                        go2Activity(OwnerElectionListActivity.class, bundle);
                    } else if (index.equals("8")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "岗位选举");
                        bundle.putInt("type", 2);
                        bundle.putString("pid", pid);
                        bundle.putInt("select_number", ownerElectionTitleBean.getElection_number());
                        bundle.putString("businessId", businessId);
                        go2Activity(OwnerElectionListActivity.class, bundle);
                    }
                    break;
            }
        }
    }


}
