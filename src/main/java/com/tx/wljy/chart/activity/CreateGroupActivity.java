/*
 * Lets the user name a new group and pick its portrait, then creates the group with the friend
 * usernames passed in the intent plus the current user. The name field rejects emoji-range input
 * and caps its length at 10. The portrait comes back through onActivityResult, either from a
 * Matisse pick or from the path in Constants.picPath. Confirming checks both values before
 * UploadPicUtil sends them. On success the group is cached in Rong, its chat is opened, and both
 * this screen and the friend-selection screen are closed.
 */
package com.tx.wljy.chart.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hx.frame.api.Constants;
import com.hx.frame.base.activity.BaseActivity;
import com.hx.frame.bean.CreateGroupBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.AppManager;
import com.hx.frame.utils.StringUtils;
import com.tx.wljy.R;
import com.tx.wljy.dialog.ChoosePhotoDialog;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.UploadPicUtil;
import com.zhihu.matisse.Matisse;
import com.zk.titleView.TitleView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreateGroupActivity extends BaseActivity {
  
  
    @Override
    protected void initView() {
        titleView.setTitle("创建群组");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateGroupActivity.this.finish();
            }
        });
        mainEtCreateGroupName.setHint(getString(R.string.profile_group_name_word_limit_format, 2,10));
        // The LengthFilter caps the name at 10 characters.
        mainEtCreateGroupName.setFilters(new InputFilter[]{emojiFilter,new InputFilter.LengthFilter(10)});
    }

    @Override
    protected void initData() {
        userNameId=getIntent().getStringExtra("userNameId");
    }
  InputFilter emojiFilter = new InputFilter() {

      // Matches characters in the listed surrogate-pair and symbol ranges.
      Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",

              Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

      @Override

      public CharSequence filter(CharSequence source, int start, int end, Spanned dest,

                                 int dstart, int dend) {

          Matcher emojiMatcher = emoji.matcher(source);

          // If any character of the incoming text matches, the whole insertion is dropped by
          // returning an empty string; returning null keeps the text as typed. Pasting "ab"
          // followed by an emoji therefore inserts nothing.
          if (emojiMatcher.find()) {
              showMessage("不支持输入表情");
              return "";

          }

          return null;

      }

  };
  
  
  
  @BindView(R.id.titleView)
  TitleView titleView;
  @BindView(R.id.sureBtn)
  TextView sureBtn;
  @BindView(R.id.main_iv_create_group_portrait)
  ImageView mainIvCreateGroupPortrait;
  @BindView(R.id.main_et_create_group_name)
  EditText mainEtCreateGroupName;
  private String userNameId="";
  private String groupName="";
  private String loadGroupUrl="";
  @Override
  protected int getLayoutId() {
    return R.layout.create_group_activity;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful results are used. Code 546 reads the first path from Matisse's result list,
    // and 273 uses Constants.picPath; either way the path is stored and shown in the portrait
    // view.
    if(resultCode==Activity.RESULT_OK){
      switch (requestCode){
        case 546:
          List<String> reuslList = Matisse.obtainPathResult(data);
          loadGroupUrl=reuslList.get(0);
          Glide.with(this).load(loadGroupUrl).into(mainIvCreateGroupPortrait);
          break;
        case 273:
          loadGroupUrl=Constants.picPath;
          Glide.with(this).load(Constants.picPath).into(mainIvCreateGroupPortrait);
          break;
      }
    }
  }

  @OnClick({R.id.main_iv_create_group_portrait, R.id.sureBtn})
  public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.main_iv_create_group_portrait:
        ChoosePhotoDialog choosePhotoDialog=new ChoosePhotoDialog(this);
        // The dialog is limited to a single picture.
        choosePhotoDialog.setMaxCount(1);
        choosePhotoDialog.show();
        break;
      case R.id.sureBtn:
        groupName=mainEtCreateGroupName.getText().toString();
        // An empty name or a missing portrait stops here with a message, and nothing is sent.
        if(StringUtils.isEmpty(groupName)){
          showMessage("请填写群组名称",2);
          return;
        }
        if(StringUtils.isEmpty(loadGroupUrl)){
          showMessage("请上传群组图片",2);
          return;
        }
        onCreateGroup();
        break;
    }
  }
  private void onCreateGroup(){
    UserBean userBean= AppUtils.getInstance().getUserInfo();
    if (userBean!=null){
      // The portrait path is passed as a one-element list.
      List<String> stringList=new ArrayList<String>();
      stringList.add(loadGroupUrl);
      // Appends the current username to the comma-separated list; for example, "u1,u2" becomes
      // "u1,u2,me".
      userNameId=userNameId+","+userBean.getUsername();
      UploadPicUtil.getInstance().createGroup(this,userBean.getUser_id(),groupName,userNameId,stringList,this, new UploadPicUtil.PaySuccessListener() {
        @Override
        public void success(Object object) {
          // The callback result is cast to CreateGroupBean, and a null bean leaves the screen
          // open.
          CreateGroupBean createGroupBean=(CreateGroupBean)object;
          if(createGroupBean!=null){
            Group group=new Group(createGroupBean.getGroupId(),createGroupBean.getGroupName(), Uri.parse(createGroupBean.getGroupPortrait()));
            // The group cache is refreshed before the chat opens, so Rong has the new group's name
            // and portrait for it.
            RongIM.getInstance().refreshGroupInfoCache(group);
            RongIM.getInstance().startGroupChat(CreateGroupActivity.this,createGroupBean.getGroupId(),createGroupBean.getGroupName());
            // The friend-selection screen is removed from AppManager while its static reference is
            // still set.
            if (SelectMultiFriendsActivity.selectMultiFriendsActivity!=null){
              AppManager.getInstance().removeActivity(SelectMultiFriendsActivity.selectMultiFriendsActivity);
            }
            CreateGroupActivity.this.finish();
          }
        }
      });
    }
  }
}
