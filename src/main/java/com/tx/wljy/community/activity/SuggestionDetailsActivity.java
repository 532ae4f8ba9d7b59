/*
 * Shows one suggestion as a list header, with its author, counts, collapsible body text and image
 * grid, above a comment list built by SuggestionCommentAdapter. initTitle fills the fields from
 * intent extras, and initAdapter and addHeader rely on it having run first, or the bean is null
 * and the header stays empty. A nonzero "self" extra shows the comment bar and a more icon. The
 * more icon opens a delete dialog. Publishing sends the comment and refreshes the list. Deleting
 * posts a sticky DeleteListItemEvent and closes the screen.
 */
package com.tx.wljy.community.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.list.BaseListActivity;
import com.hx.frame.bean.PicVideoBean;
import com.hx.frame.bean.SuggestionItemBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.DeleteListItemEvent;
import com.hx.frame.utils.BaseAppUtils;
import com.hx.frame.utils.SoftKeyboardUtil;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.community.adapter.TableImageAdapter;
import com.tx.wljy.home.adapter.SuggestionCommentAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ButtomDialog;
import com.tx.wljy.utils.ImageLoaderUtil;
import com.tx.wljy.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SuggestionDetailsActivity extends BaseListActivity{

    @BindView(R.id.buttom_lay)
    LinearLayout buttomLay;
    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.comment_content_et)
    EditText commentContentEt;
    @BindView(R.id.publish_bt)
    Button publishBt;

    /**
     * Deserialized from the intent. When it is null, addHeader still adds the header but leaves
     * every view unfilled.
     */
    private SuggestionItemBean suggestionItemBean;
    /**
     * Width handed to TableImageAdapter to size the image grid cells.
     */
    private int mWidth = 0;
    /**
     * Sent unchanged to the comment adapter and to both the delete and publish requests.
     */
    private int mType = 0;
    /**
     * Nonzero marks the viewer as able to comment and delete: it shows buttomLay and the
     * right-hand more icon.
     */
    private int self = 0;
    private String content="";

    private final int MAX_LINE_COUNT = 6;// 最大显示行数
    //关于展开与折叠状态的定义
    private final int STATE_UNKNOW = -1;//未知状态
    private final int STATE_NOT_OVERFLOW = 1;//文本未溢出
    private final int STATE_COLLAPSED = 2;//文本折叠
    private final int STATE_EXPANDED = 3;//文本展开
    /**
     * When true, the like area in the header is made INVISIBLE, so it keeps its space but is not
     * shown.
     */
    private boolean isFlage=false;
    /**
     * Maps a suggestion id, parsed as int, to one of the STATE_ constants; a missing key reads as
     * STATE_UNKNOW. It is recreated on each addHeader call.
     */
    private SparseArray<Integer> mTextStateList;
    /**
     * Together with fromType, only used to build the DeleteListItemEvent, so the previous list
     * knows which row to remove.
     */
    private int position = 0;
    private int fromType = 0;

    @Override
    protected int getLayoutId2() {
        return R.layout.circle_hotspot_details_activity;
    }

    @Override
    protected void initTitle() {
        setTitle("消息详情");
        // Missing extras fall back to 0 or false, so by default the bottom bar is hidden and
        // isFlage is off.
        suggestionItemBean = (SuggestionItemBean) getIntent().getSerializableExtra("suggestionItemBean");
        mWidth = getIntent().getIntExtra("width",0);
        mType = getIntent().getIntExtra("type",0);
        self = getIntent().getIntExtra("self",0);
        isFlage = getIntent().getBooleanExtra("isflage",false);
        position = getIntent().getIntExtra("position",0);
        fromType = getIntent().getIntExtra("fromType",0);
        if(self==0){
            buttomLay.setVisibility(View.GONE);
        }else {
            buttomLay.setVisibility(View.VISIBLE);
            setRightIconID(R.mipmap.more_icon);
        }
    }

    @Override
    public void initAdapter() {
        adapter = new SuggestionCommentAdapter(SuggestionDetailsActivity.this, lRecyclerView, suggestionItemBean,mType);
    }

    @Override
    public void addHeader() {// 加载头布局
        // Inflated without a parent because lAdapter attaches it as a header view further down.
        View headerView = LayoutInflater.from(SuggestionDetailsActivity.this).inflate(R.layout.circle_hotspot_detalis_head_item, null, false);
        MyGridView myGridView = headerView.findViewById(R.id.image_table_gv);
        ImageView head_iv = headerView.findViewById(R.id.head_iv);
        TextView nick_name_tv = headerView.findViewById(R.id.nick_name_tv);
        TextView time_tv = headerView.findViewById(R.id.time_tv);
        TextView browse_tv = headerView.findViewById(R.id.browse_tv);
        TextView comment_tv = headerView.findViewById(R.id.comment_tv);
        TextView content_tv = headerView.findViewById(R.id.content_tv);
        TextView tvExpandOrFold = headerView.findViewById(R.id.tv_expand_or_fold);
        if(isFlage){
            headerView.findViewById(R.id.click_zan_lay).setVisibility(View.INVISIBLE);
        }
        if (suggestionItemBean != null) {
            mTextStateList=new SparseArray<>();
            nick_name_tv.setText(suggestionItemBean.getNickname());
            time_tv.setText(suggestionItemBean.getCreate_time());
            browse_tv.setText(String.valueOf(suggestionItemBean.getView_num()));
            comment_tv.setText(String.valueOf(suggestionItemBean.getComment_num()));
            ImageLoaderUtil.getInstance().loadCircleImage(SuggestionDetailsActivity.this, suggestionItemBean.getAvatar(), head_iv);
            head_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty user id means there is no profile to open, so the tap is ignored.
                    if(!StringUtils.isEmpty(suggestionItemBean.getUser_id())){
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", suggestionItemBean.getUser_id());
                        bundle.putString("title", suggestionItemBean.getNickname());
                        BaseAppUtils.getInstance().go2Activity(SuggestionDetailsActivity.this, OtherHorizonActivity.class, bundle);
                    }
                }
            });
            // The id must be a numeric string; Integer.parseInt throws NumberFormatException
            // otherwise, here and in every later lookup.
            final int state=mTextStateList.get(Integer.parseInt(suggestionItemBean.getId()),STATE_UNKNOW);
            if(state==STATE_UNKNOW){
                // The line count is only known after layout. The listener removes itself so it
                // measures once, and returns true so the frame still draws.
                content_tv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){
                    @Override
                    public boolean onPreDraw() {
                        content_tv.getViewTreeObserver().removeOnPreDrawListener(this);
                        //这个方法会在onCreate、onResume、onStart之后，onDraw之前调用，所以在这里可以获取到TextView的行数
                        if (content_tv.getLineCount()>MAX_LINE_COUNT) {
                            content_tv.setMaxLines(MAX_LINE_COUNT);//这里测量行数是按照内容而不是尺寸；所以可能存在行数小于最大行数，但是内容展示不全的情况
                            tvExpandOrFold.setVisibility(View.VISIBLE);
                            tvExpandOrFold.setText("全文");
                            mTextStateList.put(Integer.parseInt(suggestionItemBean.getId()),STATE_COLLAPSED);
                        }else{//文本小于最大行数的时候，不需要展开折叠功能
                            tvExpandOrFold.setVisibility(View.GONE);
                            mTextStateList.put(Integer.parseInt(suggestionItemBean.getId()),STATE_NOT_OVERFLOW);
                        }
                        return true;
                    }
                });
                // Lines are uncapped before the text is set so getLineCount reports the full
                // count. For example, a 9-line body exceeds 6, so it is cut to 6 lines, shows "全文"
                // and is stored as STATE_COLLAPSED; a 4-line body hides the toggle.
                content_tv.setMaxLines(Integer.MAX_VALUE);
                content_tv.setText(suggestionItemBean.getContent());
            }else{
                switch (state){
                    case STATE_NOT_OVERFLOW:
                        tvExpandOrFold.setVisibility(View.GONE);
                        break;
                    case STATE_COLLAPSED:
                        content_tv.setMaxLines(MAX_LINE_COUNT);
                        tvExpandOrFold.setVisibility(View.VISIBLE);
                        tvExpandOrFold.setText("全文");
                        break;
                    case STATE_EXPANDED:
                        content_tv.setMaxLines(Integer.MAX_VALUE);
                        tvExpandOrFold.setVisibility(View.VISIBLE);
                        tvExpandOrFold.setText("收起");
                        break;
                }
                content_tv.setText(suggestionItemBean.getContent());

            }
            // Toggles only between COLLAPSED and EXPANDED and writes the new state back;
            // NOT_OVERFLOW or unknown state makes a tap do nothing.
            tvExpandOrFold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int state=mTextStateList.get(Integer.parseInt(suggestionItemBean.getId()),STATE_UNKNOW);
                    if(state==STATE_COLLAPSED){
                        content_tv.setMaxLines(Integer.MAX_VALUE);
                        tvExpandOrFold.setText("收起");
                        mTextStateList.put(Integer.parseInt(suggestionItemBean.getId()),STATE_EXPANDED);
                    }else if(state==STATE_EXPANDED){
                        content_tv.setMaxLines(MAX_LINE_COUNT);
                        tvExpandOrFold.setText("全文");
                        mTextStateList.put(Integer.parseInt(suggestionItemBean.getId()),STATE_COLLAPSED);
                    }
                }
            });
            // Each image id becomes a PicVideoBean of type 1. A null or empty array hides the
            // grid.
            String[] imgs = suggestionItemBean.getImg_ids();
            if (imgs != null && imgs.length > 0) {
                List<PicVideoBean> mediaList = new ArrayList<>();
                for (int i = 0; i < imgs.length; i++) {
                    mediaList.add(new PicVideoBean(1, imgs[i]));
                }
                myGridView.setVisibility(View.VISIBLE);
                myGridView.setAdapter(new TableImageAdapter(SuggestionDetailsActivity.this, mWidth, mediaList));
            } else {
                myGridView.setVisibility(View.GONE);
            }
        }
        lAdapter.addHeaderView(headerView);
    }

    /**
     * Bound through the generated view binding, which routes both the right icon and the publish
     * button here.
     */
    @OnClick({R.id.rightIV, R.id.publish_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rightIV:
                outDeleteView();
                break;
            case R.id.publish_bt:
                // The keyboard is closed before validation. Input that is blank after trimming
                // shows a warning and sends no request.
                SoftKeyboardUtil.collapseSoftInputMethod(commentContentEt,this);
                content=commentContentEt.getText().toString().trim();
                if(StringUtils.isEmpty(content)){
                    showMessage("请输入评论内容", 2);
                }else{
                    onSubmitData();
                }
              break;
        }
    }

    // 删除弹出窗
    private void outDeleteView() {
        // Reuses the item_out_login layout as a bottom sheet by relabelling its first row "删除";
        // the cancel row only dismisses.
        LayoutInflater inflater = getLayoutInflater();
        final ButtomDialog mChooseDialog = new ButtomDialog(SuggestionDetailsActivity.this);
        View view = inflater.inflate(R.layout.item_out_login, null);// 获取视图
        TextView out_login_tv = view.findViewById(R.id.out_login_tv);
        out_login_tv.setText("删除");
        out_login_tv.setOnClickListener(new View.OnClickListener() {// 点击删除
            public void onClick(View v) {
                // The dialog closes before the request starts, so the loading indicator is not
                // hidden behind it.
                mChooseDialog.dismiss();
                onDeleteTopic();
            }
        });
        TextView action_sheet_cancel_tv = view.findViewById(R.id.action_sheet_cancel_tv);
        action_sheet_cancel_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mChooseDialog.dismiss();
            }
        });
        mChooseDialog.setContentView(view);
        mChooseDialog.show();
    }

    /**
     * Nothing happens if either the suggestion or the logged-in user is null; the user id is
     * passed in two argument positions.
     */
    private void onDeleteTopic() {
        if (suggestionItemBean != null) {
            UserBean userBean = AppUtils.getInstance().getUserInfo();
            if (userBean != null) {
                showLoading();
                addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                        .deleteSuggestion(userBean.getUser_id(),mType, userBean.getUser_id(),suggestionItemBean.getId())
                        .compose(RxHelper.handleResult())
                        .subscribe(new MySuccessConsumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                hideLoading();
                                showMessage("删除成功", 1);
                                // Posted sticky so a subscriber that registers after this activity
                                // finishes still receives the removal.
                                EventBus.getDefault().postSticky(new DeleteListItemEvent(position, suggestionItemBean, fromType));
                                finish();
                            }
                        }, new MyErrorConsumer<Throwable>() {
                            @Override
                            public void _onError(String error) {
                                hideLoading();
                                showMessage(error, 3);
                            }
                        }));
            }
        }
    }

    /**
     * Sends the trimmed content stored by onViewClicked. Without a logged-in user it silently does
     * nothing. On success the input is cleared and startRefresh reloads the comment list to show
     * the new entry.
     */
    private void onSubmitData() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .suggestionCommentPublish(suggestionItemBean.getProperty_id(), userBean.getUser_id(), content, suggestionItemBean.getId(), mType)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            hideLoading();
                            showMessage("发布成功", 1);
                            commentContentEt.setText("");
                            startRefresh();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String error) {
                            hideLoading();
                            showMessage(error, 3);
                        }
                    }));
        }
    }

}
