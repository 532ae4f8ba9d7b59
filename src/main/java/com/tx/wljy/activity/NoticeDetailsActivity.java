package com.tx.wljy.activity;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.home.adapter.NoticeCommentAdapter;
import com.tx.wljy.utils.AppUtils;

/**
 * 公告、资讯详情：正文网页，下面是评论，可发表评论
 */
public class NoticeDetailsActivity extends WebActivity {
    private NoticeCommentAdapter commentAdapter;
    private String articleId;

    @Override
    protected int getLayoutId2() {
        return R.layout.notice_details_activity;
    }

    @Override
    protected void initView2() {
        // WebActivity sets up the page first; the comment list is added after.
        super.initView2();
        // The article id is the URL's "id" query value. A missing URL becomes the text "null" and
        // gives a null id.
        articleId = Uri.parse(String.valueOf(getIntent().getStringExtra(WEB_URL))).getQueryParameter("id");
        LRecyclerView commentRv = (LRecyclerView) findViewById(R.id.lRecyclerView);
        commentRv.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new NoticeCommentAdapter(this, commentRv, articleId, 1);
        commentRv.setAdapter(new LRecyclerViewAdapter(commentAdapter));
        commentAdapter.requestFirstPage();
        final EditText commentEt = (EditText) findViewById(R.id.comment_et);
        findViewById(R.id.send_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentEt.getText().toString().trim();
                // Also rejects the literal text "null".
                if (StringUtils.isEmpty(content)) {
                    showMessage("请输入评论内容", 2);
                    return;
                }
                // Uses the same articleId and type 1 as the comment list.
                addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                        .publishNoticeComment(articleId, 1, AppUtils.getInstance().getUserInfo().getUser_id(), content)
                        .compose(RxHelper.<Integer>handleResult())
                        .subscribe(new MySuccessConsumer<Integer>() {
                            @Override
                            public void accept(Integer id) {
                                // Runs only when the server returns data. Clears the box and
                                // reloads from page one.
                                commentEt.setText("");
                                commentAdapter.requestFirstPage();
                            }
                        }, new MyErrorConsumer<Throwable>() {
                            @Override
                            public void _onError(String error) {
                                showMessage(error, 3);
                            }
                        }));
            }
        });
    }
}
