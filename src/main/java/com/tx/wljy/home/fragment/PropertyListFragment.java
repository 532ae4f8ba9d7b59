/*
 * Shows a property-services list whose adapter and header image depend on a business id, index,
 * type and title passed as arguments. newInstance packs these values into the argument Bundle.
 * initAdapter unpacks them, builds a PropertyServersAdapter and starts a request for the header
 * image. addHeader inflates the header and sizes its image. When the request succeeds, the
 * returned string is loaded into that image with Glide.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.home.adapter.PropertyServersAdapter;
import com.tx.wljy.utils.AppUtils;

public class PropertyListFragment extends BaseListFragment{

    /**
     * nullLayout and lRecyclerView are filled by PropertyListFragment_ViewBinding; the adapter is
     * built on the base class's mLRecyclerView.
     */
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    private ImageView topIv;
    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    /**
     * These four fields are copies of the arguments, set only in initAdapter.
     */
    private String index;
    private String businessId;
    private int type=0;
    private View header = null;
    private String mTitle = "";

    /**
     * Values go into the argument Bundle rather than fields, so Android hands them back when it
     * re-creates the fragment.
     */
    public static PropertyListFragment newInstance(String businessId, String index, int type,String title) {
        PropertyListFragment fragment = new PropertyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("businessId",businessId);
        bundle.putString("index",index);
        bundle.putString("title",title);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initAdapter() {
        // This needs the fragment to come from newInstance; without arguments getArguments()
        // returns null.
        businessId = getArguments().getString("businessId");
        index = getArguments().getString("index");
        mTitle = getArguments().getString("title");
        type = getArguments().getInt("type");
        adapter = new PropertyServersAdapter(getActivity(),mLRecyclerView,businessId,index,type,mTitle);
        // The header request starts only after the arguments are read, since it sends businessId,
        // index and type.
        onTopAdv();
    }

    @Override
    public void addHeader() {
        header = LayoutInflater.from(getActivity()).inflate(R.layout.property_head,null,false);
        topIv = header.findViewById(R.id.top_image_iv);
        // Full screen width, height kept at a 1080:670 ratio
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topIv.getLayoutParams();
        layoutParams.width= DensityUtil.getScreenWidth(getActivity());
        // Multiplying before dividing keeps integer precision: a 720 px wide screen gives
        // 720*670/1080 = 446 px high.
        layoutParams.height = DensityUtil.getScreenWidth(getActivity())*670/1080;
        topIv.setLayoutParams(layoutParams);
        // FIT_XY stretches the image to fill exactly the computed box, ignoring its own aspect
        // ratio.
        topIv.setScaleType(ImageView.ScaleType.FIT_XY);
        lAdapter.addHeaderView(header);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.property_list_activity;
    }

    private void onTopAdv(){
        UserBean userInfo = AppUtils.getInstance().getUserInfo();
        // Without stored user info no request is made, so the header image stays empty and
        // hideLoading is not called here.
        if (userInfo!=null){
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .propertyNoticeAdv(businessId,index,userInfo.getUser_id(),type)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<String>() {
                        @Override
                        public void accept(String data) {
                            hideLoading();
                            setViewData(data);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String msg) {
                            // The error message is not shown; only the loading state is cleared
                            // and the header stays as it was.
                            hideLoading();
                        }
                    }));
        }
    }

    private void setViewData(String data) {
        // An empty result loads nothing, leaving the header image as it was.
        if (!StringUtils.isEmpty(data)){
            Glide.with(mActivity)
                    .load(data)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(topIv);
        }
    }

}
