package com.hx.frame.api;

import com.google.gson.JsonArray;
import com.hx.frame.bean.AccountApplyBean;
import com.hx.frame.bean.AdvBean;
import com.hx.frame.bean.ArticleInfoBean;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.BlackBean;
import com.hx.frame.bean.BusinessInfoBean;
import com.hx.frame.bean.CarRentalSaleDetailsBean;
import com.hx.frame.bean.ChartGroupInfo;
import com.hx.frame.bean.ChartUserInfo;
import com.hx.frame.bean.CircleInfoBean;
import com.hx.frame.bean.CreateGroupBean;
import com.hx.frame.bean.CustomerInforBean;
import com.hx.frame.bean.GarageInforBean;
import com.hx.frame.bean.GoodsDetailsBean;
import com.hx.frame.bean.GroupChartDetailsBean;
import com.hx.frame.bean.HealthyGroupBean;
import com.hx.frame.bean.HouseRentalSaleDetailsBean;
import com.hx.frame.bean.MedicalRecordsDetailsBean;
import com.hx.frame.bean.OrderDetailsBean;
import com.hx.frame.bean.OwnerCertificationBean;
import com.hx.frame.bean.OwnerElectionBean;
import com.hx.frame.bean.OwnerElectionTitleBean;
import com.hx.frame.bean.PayResultBean;
import com.hx.frame.bean.PropertyCollectionItemBean;
import com.hx.frame.bean.SelectMultiFriendsBean;
import com.hx.frame.bean.ShoppingGroupBean;
import com.hx.frame.bean.ShoppingInforBean;
import com.hx.frame.bean.TenderingBean;
import com.hx.frame.bean.TenderingServerDetailsBean;
import com.hx.frame.bean.UpdateBean;
import com.hx.frame.bean.UserBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {
    // 测试demo
    @POST("test")
    Observable<BaseBean<BaseListBean>> testList(@Query("page") int page, @Query("count") int count);

    /**
     * 获取验证码
     */
    @POST("/api/open/router/rest")
    Observable<BaseBean<JsonArray>> getVerifyCode(@Query("method") String method, @Query("type") String type,
                                                  @Query("mobile") String mobile,@Query("country_code")String country_code);



    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("v1/login/login")
    Observable<BaseBean<UserBean>> pwdLogin(@Query("username") String username, @Field("password") String password);

    /**
     * 验证码登录/注册
     */
    @POST("v1/login/codeLogin")
    Observable<BaseBean<UserBean>> codeLogin(@Query("mobile") String username, @Query("verify_code") String password);

    /**
     * 用户协议列表
     */
    @GET("v1/future/get_future_agreement")
    Observable<BaseBean<BaseListBean>> getPlatformProtocolList(@Query("page") int page, @Query("count") int count,
                                                               @Query("user_id") String user_id);

    /**
     * 忘记密码
     *
     * @param mobile     手机号
     * @param password   密码
     * @param verifyCode 验证码
     */
    @FormUrlEncoded
    @POST("v1/login/updatePassword")
    Observable<BaseBean<Object>> forgetPwd(@Query("mobile") String mobile, @Field("password") String password,
                                           @Query("verify_code") String verifyCode);

    /**
     * 注册
     *
     * @param mobile     手机号
     * @param password   密码
     * @param verifyCode 验证码
     */
    @FormUrlEncoded
    @POST("v1/login/register")
    Observable<BaseBean<Object>> register(@Query("mobile") String mobile, @Field("password") String password,
                                          @Query("verify_code") String verifyCode);

    /**
     * 获取手机验证码
     *
     * @param mobile 手机号
     * @param type   1-注册 2-忘记密码
     */
    @POST("v1/login/sendCode")
    Observable<BaseBean<Object>> phoneCode(@Query("mobile") String mobile, @Query("type") String type);

    /**
     * 首页广告
     *
     * @param user_id user_id
     * @param type    用户出租出售 2-汽车出租出售
     * @param pid     公告广告所属物业小区id
     */
    @GET("v1/future/advent")
    Observable<BaseBean<AdvBean>> adv(@Query("user_id") String user_id, @Query("type") int type, @Query("pid") String pid);

    /**
     * 企业/物业/业委会详情
     *
     * @param user_id user_id 企业传1 物业传2
     * @param type    类型 1-企业 2-物业 3-业委会
     * @param id      公告id
     */
    @GET("v1/future/getEntityById")
    Observable<BaseBean<BusinessInfoBean>> businessInfo(@Query("user_id") String user_id, @Query("type") int type, @Query("id") String id);

    /**
     * 文章详情
     *
     * @param article_id 消息id
     * @param type       1：公告详情 2:文章详情 第三传2
     * @param user_id    用户id （可选）
     */
    @GET("v1/Article/getSingInfo")
    Observable<BaseBean<ArticleInfoBean>> getArticleInfo(@Query("article_id") String article_id, @Query("type") int type
            , @Query("user_id") String user_id);

    /**
     * 用户协议
     */
    @GET("v1/future/getAndroidprotocol")
    Observable<BaseBean<List<AccountApplyBean>>> applyAccount(@Query("user_id") String user_id);

    /**
     * 产品广告
     */
    @GET("v1/future/getadventNotify")
    Observable<BaseBean<List<AccountApplyBean>>> applyAdv(@Query("user_id") String user_id);

    /**
     * 合作提交
     */
    @FormUrlEncoded
    @POST("v1/advent/saveinfo")
    Observable<BaseBean<Object>> submitAdvCooperation(@FieldMap HashMap<String, String> map);

    /**
     * 资讯列表
     */
    @GET("v1/ScrollNew/getListInfo")
    Observable<BaseBean<BaseListBean>> getMessageList(@Query("page") int page, @Query("limit") int count,
                                                      @Query("user_id") String user_id, @Query("type") int type);

    /**
     * 获取对我签名 评论 点赞列表
     *
     * @param user_id    用户 id
     * @param type       评论类型0：全部 1评论 2点赞
     * @param article_id 获取列表id notice_status 0点赞 类型 1评论类型 其他不传
     * @param page       页数
     * @param count      行数
     */
    @GET("v1/Article/getCommentlist")
    Observable<BaseBean<BaseListBean>> noticeCommentList(@Query("page") int page, @Query("count") int count,
                                                         @Query("user_id") String user_id, @Query("type") int type
            , @Query("article_id") String article_id);

    /**
     * 发表文章评论
     *
     * @param user_id    用户 i
     * @param type       1评论类型 2点赞类型
     * @param article_id 文章id
     * @param content    评论内容
     */
    @POST("v1/Article/insertComment")
    Observable<BaseBean<Integer>> publishNoticeComment(@Query("article_id") String article_id, @Query("type") int type,
                                                       @Query("user_id") String user_id, @Query("content") String content);

    /**
     * 文章点赞
     *
     * @param aid     文章id
     * @param type    类型
     * @param user_id 点赞人的 id
     */
    @POST("v1/Article/doLike")
    Observable<BaseBean<Object>> articleLike(@Query("id") String aid, @Query("type") int type, @Query("user_id") String user_id);

    /**
     * 查询是否认证
     *
     * @param user_id id
     */
    @GET("v1/userCenter/isRealname")
    Observable<BaseBean<Integer>> authenticationStatc(@Query("user_id") String user_id);

    /**
     * 用户提交实名
     *
     * @param user_id id
     */
    @POST("v1/userCenter/realName")
    Observable<BaseBean<Object>> submitAuthentication(@Query("user_id") String user_id, @Query("real_name") String real_name,
                                                      @Query("id_number") String id_number, @Query("img_ids") String img_ids);

    /**
     * 用户收藏列表
     *
     * @param user_id id
     * @param type     1：商家收藏 2：汽车收藏  3：商品收藏 如传1 2 则为资讯文章列表1.问答 2.文章
     */
    @GET("v1/userCenter/collection")
    Observable<BaseBean<List<PropertyCollectionItemBean>>> propertyCollection(@Query("user_id") String user_id, @Query("type") int type);

    /**
     * 用户收藏列表
     *
     * @param page 页码
     * @param count 每页大小
     * @param user_id id
     * @param type     1：商家收藏 2：汽车收藏  3：商品收藏 如传1 2 则为资讯文章列表1.问答 2.文章
     */
    @GET("v1/userCenter/collection")
    Observable<BaseBean<BaseListBean>> getBussCollectionList(@Query("page") int page, @Query("count") int count, @Query("type") int type, @Query("user_id") String user_id);

    /**
     * 商家或者服务列表
     * @param page 页数
     * @param count 行数
     * @param user_id id（用户
     * @param type 1：商家 2：汽车 3：商品  如传1 2 则为资讯文章列表1.问答 2.文章
     */
    @GET("v1/userCenter/collectList")
    Observable<BaseBean<BaseListBean>> getBussServiceList(@Query("page") int page, @Query("count") int count, @Query("type") int type, @Query("user_id") String user_id);

    /**
     * 附近的人或者其他形式列表
     * @param page 页数
     * @param count 行数
     * @param user_id id（用户
     * @param slng 经度 (搜索条件2 为经纬度) （不传为我的收藏：否则为附近好友）
     * @param slat 纬度
     */
    @GET("v1/sheyun/searchNearby")
    Observable<BaseBean<BaseListBean>> getBussServiceList(@Query("page") int page,
                                                          @Query("count") int count,
                                                          @Query("user_id") String user_id,
                                                          @Query("slat") double slng,
                                                          @Query("slng") double slat);

    /**
     * 获取物业客服
     * @param user_id 用户id
     * @param type    1:物业客服 2 为市场客服 3为人工智能 4为物业重庆 5为物业电话 6为巡检员
     */
    @GET("v1/service/index")
    Observable<BaseBean<CustomerInforBean>> getCustomerInfor(@Query("user_id") String user_id,
                                                             @Query("type") int type);

    /**
     * 获取物业物业车库公告
     * @param user_id 用户id
     * @param property_id 小区id
     */
    @GET("v1/property/carage")
    Observable<BaseBean<List<GarageInforBean>>> garageNotice(@Query("property_id")String property_id,
                                                       @Query("user_id") String user_id);

    /**
     * 物业车库通知
     * @param user_id 用户id
     * @param property_id 小区id
     */

    @GET("v1/property/payment")
    Observable<BaseBean<List<GarageInforBean> >> propertyNotice(@Query("property_id")String property_id,
                                                       @Query("user_id") String user_id);

    /**
     * 公告图片
     * @param property_id 小区id
     * @param id 公告id
     * @param user_id 用户id
     * @param type 类型
     */
    @GET("v1/public/noticeImg")
    Observable<BaseBean<String>> propertyNoticeAdv(@Query("property_id") String property_id,
                                                   @Query("id") String id,
                                                   @Query("user_id") String user_id,
                                                   @Query("type") int type);

    /**
     * 公告列表
     * @param page 页数
     * @param count 行数
     * @param property_id 小区id
     * @param id 公告id
     * @param user_id 用户id
     * @param type 类型
     */
    @GET("v1/public/noticeList")
    Observable<BaseBean<BaseListBean>> propertyNoticeList(@Query("page") int page, @Query("count") int count,
                                                          @Query("property_id") String property_id,
                                                          @Query("id") String id,
                                                          @Query("user_id") String user_id,
                                                          @Query("type") int type);

    /**
     * 房屋，车位发布管理列表
     * @param page 页数
     * @param count 行数
     * @param property_id 小区id
     * @param user_id 用户id
     */
    @GET("v1/property/houseParkRecord")
    Observable<BaseBean<BaseListBean>> publichManagementList(@Query("page") int page, @Query("count") int count,
                                                             @Query("property_id") String property_id,
                                                             @Query("user_id") String user_id);

    /**
     * 文章收藏
     * @param type 类型
     * @param id   主键id
     * @param user_id 点赞人
     */
    @POST("v1/public/articleCollect")
    Observable<BaseBean<Object>> articleCollection(@Query("id") String id,
                                                   @Query("type") int type,
                                                   @Query("user_id") String user_id);

    /**
     * 取消收藏
     * @param user_id 收藏人
     * @param cid 收藏id
     */
    @POST("v1/public/cancelCollect")
    Observable<BaseBean<Object>> collectionDeletePublic(@Query("user_id") String user_id,
                                                        @Query("cid") String cid);
    /**
     * 文章置顶
     * @param user_id 收藏人
     * @param cid 收藏id
     */
    @POST("v1/public/roofPlacement")
    Observable<BaseBean<Object>> onRoofPlacement(@Query("user_id") String user_id,
                                                        @Query("cid") String cid,
                                                        @Query("type") int type);
    // -------------------室云-------------------------
    /**
     * 获取圈子 热门/其他
     *
     * @param page     页数
     * @param user_id    用户登录id
     * @param uid        个人圈子所属用户id
     * @param count      行数
     */
    @GET("v1/sheyun/friendCircle")
    Observable<BaseBean<BaseListBean>> circleHotsList(@Query("page") int page, @Query("count") int count,
                                                      @Query("user_id") String user_id, @Query("uid") String uid);

    /**
     * 圈子详情信息
     *
     * @param user_id   自己id
     * @param uid   对方用户id
     */
    @GET("v1/sheyun/circleInfo")
    Observable<BaseBean<CircleInfoBean>> getCircleInfo(@Query("user_id") String user_id,@Query("uid") String uid);

    /**
     * 获取圈子评论
     *
     * @param page     页数
     * @param user_id    用户登录id
     * @param id        评论id
     * @param count      行数
     * @param browse      类型 0二级评论 1点赞 2三级评论
     */
    @GET("v1/sheyun/commentList")
    Observable<BaseBean<BaseListBean>> circleCommentList(@Query("page") int page, @Query("count") int count,
                                                      @Query("id") String id, @Query("user_id") String user_id
            ,@Query("browse") int browse);

    /**
     * 圈子点赞
     * @param user_id 点赞人的 id
     * @param uid 圈子所属人id
     * @param pid 文章视频id不确定
     */
    @POST("v1/sheyun/circleLike")
    Observable<BaseBean<Object>> circleLike(@Query("user_id") String user_id, @Query("uid") String uid, @Query("pid") String pid,
                                                      @Query("type") int type);

    /**
     * 圈子评论
     * @param user_id 点赞人的 id
     * @param content 评论内容
     * @param type 1评论2点赞
     * @param to_id  所属的id
     * @param pid   父级id
     */
    @POST("v1/sheyun/circleComment")
    Observable<BaseBean<Integer>> circlePublishComment(@Query("user_id") String user_id, @Query("content") String content,
                                               @Query("type") int type, @Query("to_id") String to_id,
                                               @Query("pid") String pid);
    /**
     * 获取我的相册（圈子）
     * @param uid 圈子所属人id  （未我自己）
     * @param user_id 用户id
     * @param page 当前页数
     * @param count 行数（每页多少行）
     */
    @GET("v1/sheyun/myAlbum")
    Observable<BaseBean<BaseListBean>> mineAlbumList(@Query("page") int page, @Query("count") int count,
                                                     @Query("uid") String uid, @Query("user_id") String user_id);
    /**
     * 获取我的视频列表（圈子）
     * @param uid 圈子所属人id  （未我自己）
     * @param user_id 用户id
     * @param page 当前页数
     * @param count 行数（每页多少行）
     */
    @GET("v1/sheyun/myVideo")
    Observable<BaseBean<BaseListBean>> mineVideoList(@Query("page") int page, @Query("count") int count,
                                                     @Query("uid") String uid, @Query("user_id") String user_id);
    /**
     * 文档收藏列表（圈子）
     * @param user_id 点赞人的 id
     * @param page 当前页数
     * @param count 行数（每页多少行）
     */
    @GET("v1/sheyun/documentCollect")
    Observable<BaseBean<BaseListBean>> mineFileCollectionList(@Query("page") int page, @Query("count") int count,
                                                     @Query("user_id") String user_id);
    /**
     * 获取视频收藏列表（圈子）
     * @param user_id 点赞人的 id
     * @param page 当前页数
     * @param count 行数（每页多少行）
     */
    @GET("v1/sheyun/videoCollect")
    Observable<BaseBean<BaseListBean>> mineVideoCollectionList(@Query("page") int page, @Query("count") int count,
                                                     @Query("user_id") String user_id);
    /**
     * 取消视频收藏（圈子）
     * @param user_id 点赞人的 id
     * @param cid 收藏id
     */
    @POST("v1/sheyun/cancelVideoCollect")
    Observable<BaseBean<Object>> collectionVideoDelete(@Query("user_id") String user_id,
                                                         @Query("cid") String cid);

    /**
     * 取消文档收藏（圈子）
     * @param user_id 点赞人的 id
     * @param cid 收藏id
     */
    @POST("v1/sheyun/cancelDocCollect")
    Observable<BaseBean<Object>> collectionDelete(@Query("user_id") String user_id,
                                                         @Query("cid") String cid);

    /**
     * 获取粉丝
     * @param uid 圈子所属人id  （未我自己）
     * @param user_id 用户id
     * @param page 当前页数
     * @param count 行数（每页多少行）
     */
    @GET("v1/sheyun/fansList")
    Observable<BaseBean<BaseListBean>> fansList(@Query("page") int page, @Query("count") int count,
                                                @Query("user_id") String user_id, @Query("uid") String uid);
    /**
     * 获取关注
     * @param uid 圈子所属人id  （未我自己）
     * @param user_id 用户id
     * @param page 当前页数
     * @param count 行数（每页多少行）
     */
    @GET("v1/sheyun/followList")
    Observable<BaseBean<BaseListBean>> followList(@Query("page") int page, @Query("count") int count,
                                                  @Query("user_id") String user_id, @Query("uid") String uid);

    /**
     * 关注
     * @param user_id
     * @param follow_id 关注用户id
     */
    @POST("v1/sheyun/doFollow")
    Observable<BaseBean<Object>> cancelFollow(@Query("user_id") String user_id,
                                              @Query("follow_id") String follow_id);

    /**
     * 关注置顶，粉丝置顶
     * @param user_id
     * @param id 关注 或者粉丝用户 id
     */
    @POST("v1/sheyun/topFansFollow")
    Observable<BaseBean<Object>> fansAndFollowTop(@Query("user_id") String user_id,
                                                  @Query("id") String id,
                                                  @Query("type") int type);

    /**
     * 删除去黑名单
     * @param user_id
     * @param userId 主要id
     */
    @POST("v1/sheyun/userBlacklistRemove")
    Observable<BaseBean<Object>> removeBlack(@Query("user_id") String user_id,
                                             @Query("userId") String userId,
                                             @Query("number_str") String number_str);

    /**
     * 添加黑名单
     * @param userId
     * @param user_id 需要添加id
     */
    @POST("v1/sheyun/userBlacklistAdd")
    Observable<BaseBean<Object>> addBlack(@Query("user_id") String userId,
                                          @Query("userId") String user_id,
                                          @Query("number_str") String number_str);

    /**
     * 黑名单
     * @param userId
     * @param user_id
     */
    @GET("v1/sheyun/userBlacklist")
    Observable<BaseBean<List<BlackBean>>> blackList(@Query("user_id") String userId,
                                                    @Query("userId") String user_id);

    /**
     * 获取群聊详情
     * @param user_id
     * @param groupId
     */
    @GET("v1/sheyun/getGroupInfo")
    Observable<BaseBean<GroupChartDetailsBean>> onGroupChartInfor(@Query("user_id") String user_id,
                                                                  @Query("groupId") String groupId);

    /**
     * 刷新群聊详情
     * @param user_id
     * @param groupId
     */
    @POST("v1/sheyun/refreshGroup")
    Observable<BaseBean<ChartGroupInfo>> chartGroupInfor(@Query("user_id") String user_id,
                                                         @Query("groupId") String groupId);

    /**
     * 群信息列表
     * @param user_id
     * @param number_str
     */
    @GET("v1/sheyun/getGroupDetails")
    Observable<BaseBean<List<ChartGroupInfo>>> chartGroupListInfor(@Query("user_id") String user_id,
                                                                   @Query("number_str") String number_str);

    /**
     * 用户信息
     * @param user_id
     * @param userId
     */
    @GET("v1/sheyun/getUserInfor")
    Observable<BaseBean<ChartUserInfo>> chartUserInfor(@Query("user_id") String user_id,
                                                       @Query("userId") String userId);

    /**
     * 用户信息列表
     * @param user_id
     * @param number_str
     */
    @GET("v1/sheyun/getUserInfors")
    Observable<BaseBean<List<ChartUserInfo>>> chartUserListInfor(@Query("user_id") String user_id,
                                                       @Query("number_str") String number_str);
    /**
     * 群成员
     * @param user_id
     * @param groupId
     */
    @GET("v1/sheyun/getGroupList")
    Observable<BaseBean<List<SelectMultiFriendsBean>>> getGroupAllMember(@Query("user_id") String user_id,
                                                                         @Query("groupId") String groupId,
                                                                         @Query("type") int type);

    /**
     * 解散群聊
     * @param user_id
     * @param groupId
     */
    @POST("v1/sheyun/groupDismiss")
    Observable<BaseBean<Object>> dissolutionGroupChart(@Query("user_id") String user_id,
                                                       @Query("groupId") String groupId,
                                                       @Query("number_str") String number_str);
    /**
     * 退出群聊
     * @param user_id
     * @param groupId
     */
    @POST("v1/sheyun/groupQuit")
    Observable<BaseBean<Object>> deletGroupChart(@Query("user_id") String user_id,
                                                       @Query("groupId") String groupId,
                                                       @Query("number_str") String number_str);
    /**
     * 关注
     *
     * @param user_id 用户id
     *
     */
    @GET("v1/sheyun/mutualConcern")
    Observable<BaseBean<List<SelectMultiFriendsBean> >> followList(@Query("user_id") String user_id);
    /**
     * 修改群名
     *   @param user_id 用户id
     *   @param groupId 群id
     *   @param groupName 群名称
     *
     * */
    @POST("v1/sheyun/refreshGroup")
    Observable<BaseBean<CreateGroupBean>> updateGroupName(@Query("user_id") String user_id,
                                                             @Query("groupId") String groupId,
                                                             @Query("groupName") String groupName);

    /**
     * 创建群聊
     *   @param user_id 用户id
     *   @param groupName 群名称
     *   @param number_str
     *
     * */
    @POST("v1/sheyun/createGroup")
    Observable<BaseBean<CreateGroupBean>> createGroup(@Query("user_id") String user_id,
                                                             @Query("groupName") String groupName,
                                                             @Query("number_str") String number_str);


    /**
     * 聊天群加入群聊天
     *   @param user_id 用户id
     *   @param groupId 群id
     *   @param number_str
     * @param groupName
     *
     * */
    @POST("v1/sheyun/joinsGroup")
    Observable<BaseBean<Object>> addGroupChart(@Query("user_id") String user_id,
                                               @Query("groupId") String groupId,
                                               @Query("number_str") String number_str,
                                               @Query("groupName") String groupName);

    /**
     * 发布文件，视频
     * @param user_id 点赞人的 id
     * @param content 文件内容
     * @param type 1视频2文档
     * @param title 标题
     * @param cover 封面
     * @param video_id 视频id
     * @param path 文件路径
     * @param forwarder 转发用户信息
     */
    @POST("v1/sheyun/publishDynamic")
    Observable<BaseBean<Object>> shareDynamic(@Query("user_id") String user_id, @Query("content") String content,
                                              @Query("type") int type, @Query("cover") String cover,
                                              @Query("title") String title,
                                              @Query("forwarder") String forwarder,
                                              @Query("video_type") int video_type,
                                              @Query("video_id") String video_id,
                                              @Query("path") String path);


    /**
     *  发送朋友圈
     * @param user_id 点赞人的 id
     * @param content 内容
     * @param type 1拥有文字信息 2拥有文字视图图片消息
     */
    @POST("v1/sheyun/publishDynamic")
    Observable<BaseBean<Object>> publish(@Query("user_id") String user_id, @Query("content") String content,
                                               @Query("type") int type);

    /**
     * 。删除朋友圈
     * @param user_id 点赞人的 id
     * @param id 动态id
     */
    @POST("v1/sheyun/deleteDynamic")
    Observable<BaseBean<Object>> deleteTopic(@Query("user_id") String user_id,
                                             @Query("id") String id);

    /**
     *  更新用户资料
     * @param user_id 点赞人的 id
     * @param nickname 别名
     * @param autograph 签名
     */
    @POST("v1/userCenter/updateNickname")
    Observable<BaseBean<Object>> updateNickName(@Query("user_id") String user_id, @Query("nickname") String nickname,
               @Query("autograph") String autograph);
    /**
     * 物业小区投诉/建议/公示列表
     *
     * @param user_id
     * @param page     页数
     * @param count      行数
     * @param property_id      小区id
     * @param type      类型1:投诉 2:建议 3:公示
     */
    @GET("v1/public/complaintList")
    Observable<BaseBean<BaseListBean>> complaintSuggestionList(@Query("page") int page, @Query("count") int count,
                                                               @Query("property_id") String property_id, @Query("user_id") String user_id
                                                               ,@Query("type") int type,@Query("self") int self);


    /**
     * 物业小区视频是否删除
     * @param id 视频id
     * @param type 视频类型
     * @param user_id 用户id
     */
    @GET("v1/public/videoIsDel")
    Observable<BaseBean<Integer>> videoIsDel(@Query("id") String id,
                                             @Query("type") int type,
                                             @Query("user_id") String user_id);

    /**
     * 意见提交
     *
     * @param user_id
     * @param property_id      小区id
     * @param type      类型1:投诉 2:建议 3:公示
     * @param img_ids 图片地址
     * @param content 内容
     */
    @POST("v1/public/complaint")
    Observable<BaseBean<Object>> complaintSuggestionSubmit(@Query("property_id") String property_id,
                                                           @Query("user_id") String user_id,
                                                           @Query("type") int type,
                                                           @Query("img_ids") String img_ids,
                                                           @Query("content") String content);
    /**
     * 回复建议，投诉
     *
     * @param user_id
     * @param content      回复内容
     * @param id      意见Id
     */
    @POST("v1/public/feedComplaints")
    Observable<BaseBean<Object>> suggestionCommentPublish(@Query("property_id") String property_id,
                                                           @Query("user_id") String user_id,
                                                           @Query("content") String content,
                                                           @Query("id") String id,
                                                           @Query("type") int type);

    /**
     * 建议，投诉详情列表
     *
     * @param user_id
     * @param property_id      小区id
     * @param id             投诉id
     * @param type            类型1:投诉 2:建议 3:公示
     */
    @GET("v1/public/complaintDetail")
    Observable<BaseBean<BaseListBean>> suggestionCommentList(@Query("page") int page, @Query("count") int count,
                                                               @Query("property_id") String property_id, @Query("user_id") String user_id
            ,@Query("type") int type,@Query("id") String id);

    /**
     * 删除投诉/建议
     *
     * @param user_id
     * @param uid             登录人id
     * @param id             投诉id
     * @param type            类型1:投诉 2:建议 3:公示
     */
    @POST("v1/public/delComplaints")
    Observable<BaseBean<Object> > deleteSuggestion(@Query("user_id") String user_id, @Query("type") int type
            ,@Query("uid") String uid,@Query("id") String id);

    /**
     * 收藏
     *
     * @param type 类型
     * @param user_id 收藏人
     * @param shop_id     收藏id
     */
    @POST("v1/public/collect")
    Observable<BaseBean<Object>> searchCollect(@Query("user_id") String user_id, @Query("id") String shop_id,
                                               @Query("type") int type);

    /**
     * 搜索列表
     *
     * @param user_id 用户id
     * @param title 标题
     * @param type 1:公告  2：新闻 3：社区 4：商家  5：服务
     * @param slat 经度
     * @param slng 纬度
     */
    @GET("v1/public/search")
    Observable<BaseBean<BaseListBean>> searchList(@Query("page") int page, @Query("count") int count,
                                                            @Query("user_id") String user_id,
                                                            @Query("type") int type,
                                                            @Query("title") String title,
                                                            @Query("slat") double slng,
                                                            @Query("slng") double slat);
 // ----------------------------------------------业委会-------------------------------------------------
    /**
     * 公告列表
     *
     * @param user_id user_id 企业传1 物业传2
     * @param owner_id id
     */
    @GET("v1/owner/tenderPass")
    Observable<BaseBean<TenderingBean>> onOwnerTendering(@Query("owner_id") String owner_id,
                                                                @Query("user_id") String user_id);
    /**
     * 报错列表
     *
     * @param page
     * @param count
     * @param user_id
     * @param owner_id
     */
    @GET("v1/owner/tenderList")
    Observable<BaseBean<BaseListBean>> tenderingServerList(@Query("page") int page,
                                                        @Query("count") int count,
                                                        @Query("user_id") String user_id,
                                                        @Query("owner_id") String owner_id);

    /**
     * 公告列表
     *
     * @param user_id id
     * @param owner_id id
     * @param id 招标公告id
     */
    @GET("v1/owner/tenderDetail")
    Observable<BaseBean<TenderingServerDetailsBean>> tenderingServerDetalis(@Query("user_id") String user_id,
                                                      @Query("owner_id") String owner_id,
                                                      @Query("id") String id);


    /**
     * 报名提交
     *
     * @param user_id id
     * @param owner_id id
     * @param pid 招标公告id
     * @param name 姓名
     * @param position 职位
     * @param id_number 身份证号
     * @param mobile 手机号
     * @param com_name 公司名称
     * @param e_mail 邮箱
     * @param img_ids 图片
     * @param credit_code 统一社会信用代码
     * @param address 公司地址
     * @param describe 个人介绍
     */
    @POST("v1/owner/applyTender")
    Observable<BaseBean<Object> > applyTendering(@Query("owner_id") String owner_id,
                                                 @Query("user_id") String user_id,
                                                 @Query("name") String name,
                                                 @Query("position") String position,
                                                 @Query("id_number") String id_number,
                                                 @Query("mobile") String mobile,
                                                 @Query("com_name") String com_name,
                                                 @Query("credit_code") String credit_code,
                                                 @Query("address") String address,
                                                 @Query("describe") String describe,
                                                 @Query("e_mail") String e_mail,
                                                 @Query("img_ids") String img_ids,
                                                 @Query("pid") String pid);

    /**
     * 是否是业委会成员身份类型
     *
     * @param user_id
     * @param owner_id
     */
    @GET("v1/owner/isVote")
    Observable<BaseBean<Integer> > isSelect(@Query("owner_id") String owner_id,
                                                   @Query("user_id") String user_id,
                                                   @Query("id") String id,
                                                   @Query("status") int status);

    /**
     * 选举
     * @param user_id
     * @param pid 小区id
     * @param owner_id
     * @param id 投票人id
     */
    @POST("v1/owner/userVote")
    Observable<BaseBean<Object>> subSelectData(@Query("owner_id") String owner_id,
                                                          @Query("user_id") String user_id,
                                                          @Query("pid") String pid,
                                                          @Query("id") String id,
                                               @Query("status") int status);

    /**
     * 报名提交
     * @param user_id
     * @param pid 小区id
     * @param owner_id
     * @param age 年龄
     * @param sex 0未知 1男 2 女
     * @param education 学历
     * @param polity 政治面貌
     * @param home_num 家庭人数
     * @param is_full 是否全部缴纳物业费（0 否 1 是）
     * @param intro 个人简介
     * @param describe 描述
     * @param id_number 身份证号
     * @param img_ids 图片列表
     * @param name 姓名
     * @param mobile 手机号
     */
    @POST("v1/owner/submitInfo")
    Observable<BaseBean<Object>> subOwnerElectionApply(@Query("owner_id") String owner_id,
                                                   @Query("user_id") String user_id,
                                                   @Query("pid") String pid,
                                                   @Query("name") String name,
                                                   @Query("age") String age,
                                                   @Query("sex") int sex,
                                                   @Query("education") String education,
                                                   @Query("mobile") String mobile,

                                                   @Query("polity") String polity,
                                                   @Query("home_num") String home_num,
                                                   @Query("is_full") int is_full,
                                                   @Query("intro") String intro,

                                                   @Query("describe") String describe,
                                                   @Query("id_number") String id_number,
                                                   @Query("img_ids") String img_ids);

    /**
     * 报名详情
     * @param user_id
     * @param owner_id
     * @param id 投票人id
     */
    @GET("v1/owner/electorInfo")
    Observable<BaseBean<OwnerElectionBean> > ownerElectionApplyDetails(@Query("owner_id") String owner_id,
                                                                             @Query("user_id") String user_id,
                                                                             @Query("id") String id);
    /**
     * 选举详情
     * @param user_id
     * @param pid 小区id
     * @param owner_id
     */
    @GET("v1/owner/electorDetail")
    Observable<BaseBean<OwnerElectionBean> > ownerElectionApply(@Query("owner_id") String owner_id,
                                                                             @Query("user_id") String user_id,
                                                                             @Query("pid") String pid);
   /**
     * 选举列表
     *
     * @param page
     * @param count
     * @param user_id
     * @param owner_id
      * @param status
     */
    @GET("v1/owner/candidateList")
    Observable<BaseBean<BaseListBean>> ownerElectionList(@Query("page") int page,
                                                                     @Query("count") int count,
                                                                     @Query("owner_id") String owner_id,
                                                                     @Query("user_id") String user_id,

            @Query("pid") String pid,
            @Query("status") int status);


    /**
     * 选举公告
     *
     * @param user_id
     * @param owner_id
     */
    @GET("v1/owner/voteIsClosed")
    Observable<BaseBean<OwnerElectionTitleBean>> ownerElectionTitle(@Query("owner_id") String owner_id,
                                                                    @Query("user_id") String user_id);
    // ---------------------------------------------商家------------------------------------
    /**
     * 用户认证
     *
     * @param user_id   user_id
     */
    @POST("v1/property/houseAuth")
    Observable<BaseBean<Object>> subOwnerCertification(@Query("property_id") String property_id,
                                                       @Query("user_id") String user_id,
                                                       @Query("name") String name,
                                                       @Query("mobile") String mobile,
                                                       @Query("id_num") String id_num,
                                                       @Query("province_id") String province_id,
                                                       @Query("city_id") String city_id,
                                                       @Query("area_id") String area_id,
                                                       @Query("street_name") String street_name,
                                                       @Query("cell_name") String cell_name,
                                                       @Query("room_num") String room_num,
                                                       @Query("area") String area,
                                                       @Query("build_num") String build_num,
                                                       @Query("img_ids") String img_ids);

    /**
     * 认证信息
     *
     * @param user_id   user_id
     */
    @GET("v1/property/isAuth")
    Observable<BaseBean<OwnerCertificationBean>> isOwnerCertification(@Query("property_id") String property_id,
                                                                      @Query("user_id") String user_id);

    /**
     * 更改业委会认证
     *
     * @param user_id   user_id
     */
    @POST("v1/owner/authInfo")
    Observable<BaseBean<Object>> subOwnerMineCertification(@Query("owner_id") String property_id,
                                                       @Query("user_id") String user_id,
                                                       @Query("name") String name,
                                                       @Query("mobile") String mobile,
                                                       @Query("id_num") String id_num,
                                                       @Query("province_id") String province_id,
                                                       @Query("city_id") String city_id,
                                                       @Query("area_id") String area_id,
                                                       @Query("street_name") String street_name,
                                                       @Query("cell_name") String cell_name,
                                                       @Query("room_num") String room_num,
                                                       @Query("area") String area,
                                                       @Query("build_num") String build_num,
                                                       @Query("img_ids") String img_ids);
    /**
     * 是否认证
     *
     * @param user_id   user_id
     */
    @GET("v1/owner/isAuth")
    Observable<BaseBean<OwnerCertificationBean>> isOwnerMineCertification(@Query("owner_id") String property_id,
                                                                      @Query("user_id") String user_id);
    /**
     * 获取汽车，房屋列表
     *
     * @param user_id   user_id
     * @param type   1:出售 2：出租 3：求购 4：求租
     */
    @GET("v1/property/parkList")
    Observable<BaseBean<BaseListBean>> carRentSaleList(@Query("page") int page,
                                                                   @Query("count") int count, @Query("property_id") String property_id,
                                                                   @Query("user_id") String user_id,
                                                                   @Query("type") int type);
    /**
     * 汽车详情
     *
     * @param user_id   user_id
     * @param id   id
     */
    @GET("v1/property/parkDetail")
    Observable<BaseBean<CarRentalSaleDetailsBean>> carRentSaleDetails( @Query("property_id") String property_id, @Query("user_id") String user_id,
                                                                      @Query("id") String id);

    /**
     * 房屋详情
     *
     * @param user_id   user_id
     * @param id   id
     */
    @GET("v1/property/houseDetail")
    Observable<BaseBean<HouseRentalSaleDetailsBean>> houseRentSaleDetails(@Query("property_id") String property_id, @Query("user_id") String user_id,
                                                                          @Query("id") String id);

    /**
     * 房屋列表
     *
     * @param user_id   user_id
     * @param type   1:出售 2：出租 3：求购 4：求租
     */
    @GET("v1/property/houseList")
    Observable<BaseBean<BaseListBean>> houseRentSaleList(@Query("page") int page,
                                                        @Query("count") int count, @Query("property_id") String property_id,
                                                        @Query("user_id") String user_id,
                                                        @Query("type") int type);

    /**
     * 房屋出租出售发布
     *
     * @param user_id   user_id
     * @param community   community
     * @param hall   hall
     * @param rent   rent
     * @param require   require
     * @param decoration   decoration
     * @param area    area
     * @param toward   toward
     * @param house_type   house_type
     * @param l_floor   l_floor
     * @param years   years
     * @param times    times
     * @param mobile   mobile
     * @param time_slot   time_slot
     * @param describe   describe
     * @param img_ids   img_ids
     * @param type   type 1出售 2出租 3求购 4求租
     */
    @POST("v1/property/releaseRentSale")
    Observable<BaseBean<Object>> housePublish(@Query("property_id") String property_id,
                                             @Query("user_id") String user_id,
                                             @Query("community") String community,
                                             @Query("hall") String hall,
                                             @Query("rent") String rent,
                                             @Query("require") String require,
                                             @Query("decoration") String decoration,
                                             @Query("area") String area,
                                             @Query("toward") String toward,
                                             @Query("house_type") String house_type,
                                             @Query("l_floor") String l_floor,
                                             @Query("years") String years,
                                             @Query("times") String times,
                                             @Query("mobile") String mobile,
                                             @Query("time_slot") String time_slot,
                                             @Query("describe") String describe,
                                             @Query("img_ids") String img_ids,
                                             @Query("type") String type);
    /**
     *
     * 汽车停车场出租出售发布
     *
     * @param user_id   user_id
     * @param title   title
     * @param layer_number   layer_number 层数
     * @param rent   rent 价格
     * @param require   require 车位要求
     * @param park_number   park_number 车位
     * @param area    area 面积
     * @param times   times 租期
     * @param years   years 剩余租期
     * @param mobile   mobile
     * @param time_slot   time_slot 联系时段
     * @param describe   describe 描述
     * @param img_ids   img_ids
     * @param type  type 1出售 2出租 3求购 4求租
     */
    @POST("v1/property/parkRentSale")
    Observable<BaseBean<Object>> carPublish(@Query("property_id") String property_id,
                                              @Query("user_id") String user_id,
                                              @Query("title") String title,
                                              @Query("layer_number") String layer_number,
                                              @Query("rent") String rent,
                                              @Query("park_number") String park_number,
                                              @Query("area") String area,
                                              @Query("years") String years,
                                              @Query("times") String times,
                                              @Query("require") String require,
                                              @Query("mobile") String mobile,
                                              @Query("time_slot") String time_slot,
                                              @Query("describe") String describe,
                                              @Query("img_ids") String img_ids,
                                              @Query("type") String type);

    /**
     * 房屋出租出售上下架
     *
     * @param user_id   user_id
     * @param id   id
     * @param shelves   shelves 0下架 1上架
     */
    @POST("v1/property/houseShelves")
    Observable<BaseBean<Object> > houseRentSaleUpper(@Query("property_id") String property_id,
                                                                @Query("user_id") String user_id,
                                                                @Query("id") String id,
                                                                @Query("shelves") int shelves);
    /**
     * 停车场出租出售上下架
     *
     * @param user_id   user_id
     * @param id   id
     * @param shelves   shelves 0下架 1上架
     */
    @POST("v1/property/houseShelves")
    Observable<BaseBean<Object> > carRentSaleUpper(@Query("property_id") String property_id,
                                                                   @Query("user_id") String user_id,
                                                                   @Query("id") String id,
                                                                   @Query("shelves") int shelves);
    /**
     * 停车场删除
     *
     * @param user_id   user_id
     * @param id   id
     */
    @POST("v1/property/parkDelete")
    Observable<BaseBean<Object> > carRentSaleDelete(@Query("property_id") String property_id,
                                                               @Query("user_id") String user_id,
                                                               @Query("id") String id);

    /**
     * 房屋删除
     *
     * @param user_id   user_id
     * @param id   id
     */
    @POST("v1/property/houseDelete")
    Observable<BaseBean<Object> > houseRentSaleDelete(@Query("property_id") String property_id,
                                                               @Query("user_id") String user_id,
                                                               @Query("id") String id);

    /**
     * 获取文章评论信息
     * @param page = 请求页数
     * @param type = 1:文章详情，2:视频详情（第三步）
     * @param id = 主键id 如果请求文章评论传文章id ( type = 1 ) 如果请求 视频评论传视频id 可选（用于视频后期鉴权）
     * @param user_id = 用户id
     */
    @GET("v1/shop/getComments")
    Observable<BaseBean<BaseListBean>> videoCommentList(@Query("page") int page, @Query("count") int count,
                                                        @Query("user_id") String user_id , @Query("type") int type , @Query("id") String id
                                                        , @Query("ordertype") int ordertype, @Query("topic_type") int topic_type);

    /**
     * 文章，视频评论点赞
     * @param topictype = 文章类型
     * @param id = 评论id
     * @param user_id = 登录人id
     */
    @POST("v1/shop/giveLike")
    Observable<BaseBean<Object>> giveLike(@Query("user_id") String user_id,@Query("id") String id ,@Query("topic_type") int type,@Query("ordertype") int ordertype);

    /**
     * 回复一级评论和子评论
     * @param comment_id 此字段必填，一级评论id
     * @param reply_id 被回复者用户id
     * @param reply_type 此字段必填，主题id
     * @param reply_status 此字段必填，此评论属于回复评论时，传1
     * ordertype 此字段必填，物修类别，1 物业，2 房产,3：家政，4：汽修，5：教育，11：金融保险，10：医疗，9：旅游，99：其他
     */
    @POST("v1/shop/addChildComment")
    Observable<BaseBean<Integer>> publishChildComment(@Query("comment_id") String comment_id,@Query("reply_id") String reply_id,@Query("reply_type") int reply_type
            ,@Query("content") String content,@Query("user_id")String user_id, @Query("topic_id")String topic_id, @Query("reply_status")  int reply_status
            ,@Query("type")int type, @Query("ordertype")int ordertype);


    /**
     * 视频收藏
     * @param type 类型
     * @param aid   视频id
     * @param user_id 点赞人
     */
    @POST("v1/sheyun/doVideoCollect")
    Observable<BaseBean<Object>> giveVideoCollect(@Query("user_id") String user_id,
                                            @Query("aid") String aid,
                                            @Query("type") int type);


    /**
     * 文章，视频评论
     *
     * @param topic_type = 文章类型
     * @param id         = 文章，视频id
     * @param user_id    = 登录人id
     */
    @POST("v1/shop/addComment")
    Observable<BaseBean<Integer>> publishComment(@Query("user_id") String user_id,
                                              @Query("content") String content,
                                              @Query("topic_type") int type,
                                              @Query("topic_id") String id,
                                              @Query("ordertype") int ordertype);

    /**
     * 添加商家收藏
     * @param user_id = 登录人id
     * @param shop_id = 商家id
     */
    @POST("v1/shop/addUsercollect")
    Observable<BaseBean<Object>> addCollection(@Query("user_id") String user_id, @Query("shop_id") String shop_id);

    /**
     * 更新商家收藏状态
     * @param user_id = 登录人id
     * @param shop_id = 商家id
     */
    @POST("v1/shop/recordCollection")
    Observable<BaseBean<Object> > updateCollection(
            @Query("user_id") String user_id, @Query("shop_id") String shop_id);

    /**
     * 商品详情
     *
     * @param good_id = 商品id
     * @param user_id = 登录人id
     */
    @GET("v1/shop/getSinggoodInfo")
    Observable<BaseBean<GoodsDetailsBean> > goodsDetails(
            @Query("user_id") String user_id,
            @Query("good_id") String good_id,
            @Query("ordertype") int ordertype);

    /**
     * 收藏列表
     *
     * @param type    1:商家收藏 2：商品收藏 3：文章收藏/视频收藏
     * @param page    页数
     * @param count   行数
     * @param user_id user_id
     */
    @GET("v1/userCenter/collection")
    Observable<BaseBean<BaseListBean>> freshCollection(@Query("page") int page, @Query("count") int count,
                                                       @Query("type") int type, @Query("user_id") String user_id);

    /**
     * 提交订单
     *
     * @param total_money =
     * @param pay_money   =
     * @param pay_way     =
     * @param invoiceid   =
     * @param shop_id     =
     * @param address     =
     * @param shopcontent =
     * @param remark      =
     * @param user_id     =
     */
    @POST("v1/shop/downOrder")
    Observable<BaseBean<PayResultBean>> createPay(@Query("user_id") String user_id, @Query("total_money") String total_money,
                                                  @Query("pay_money") String pay_money, @Query("pay_way") int pay_way,
                                                  @Query("invoiceid") String invoiceid, @Query("shop_id") String shop_id,
                                                  @Query("address") String address, @Query("shopcontent") String shopcontent,
                                                  @Query("remark") String remark, @Query("ordertype") int ordertype,
                                                  @Query("type") int type,
                                                  @Query("order_id") String order_id,
                                                  @Query("number") int number);

    /**
     * 订单列表
     *
     * @param user_id  用户id
     * @param page     页数
     * @param limit    行数
     * @param status   =
     * @param ordertype 类型 1 物业，2 房产，3：家政，4：汽修，5：教育，11：金融保险，10：医疗，9：旅游，99：其他
     */
    @GET("v1/shop/getOrderList")
    Observable<BaseBean<BaseListBean>> orderList(@Query("user_id") String user_id, @Query("page") int page,
                                                 @Query("limit") int limit,@Query("status") int status, @Query("ordertype") int ordertype);

    /**
     * 订单详情
     *
     * @param order_id = 订单id
     * @param user_id  = 登录人id
     * @param ordertype = 1 物业，2 房产，3：家政，4：汽修，5：教育，11：金融保险，10：医疗，9：旅游，99：其他
     */
    @GET("v1/shop/getSingOrder")
    Observable<BaseBean<OrderDetailsBean>> orderDetails(@Query("user_id") String user_id, @Query("order_id") String order_id
                                                        ,@Query("ordertype") int ordertype);

    /**
     * 订单评论
     *
     * @param order_id = 订单id
     */
    @POST("v1/shop/orderComment")
    Observable<BaseBean<Object>> orderComment(@Query("user_id") String user_id, @Query("content") String content,
            @Query("order_id") String order_id, @Query("experience") int experience, @Query("ordertype") int ordertype);

    /**
     * 订单删除
     *
     * @param order_id = 订单id
     * @param user_id  = 登录人id
     */
    @POST("v1/shop/cancelOrder")
    Observable<BaseBean<Object>> orderDelete(@Query("user_id") String user_id, @Query("order_id") String order_id
                                                ,@Query("ordertype") int ordertype);

    /**
     * 商品支付
     *
     * @param order_id = 订单id
     * @param pay_way = 支付方式 alipay
     * @param user_id = 登录人id
     */
    @POST("v1/shop/orderPaid")
    Observable<BaseBean<PayResultBean> > orderPay(@Query("user_id") String user_id, @Query("order_id") String order_id
                                                    , @Query("pay_way") int pay_way,@Query("ordertype") int ordertype);


    /**
     * 评论模版列表
     *
     * @param ordertype = ordertype  此字段必填，物修类别，1 物业，2 房产,3：家政，4：汽修，5：教育，11：金融保险，10：医疗，9：旅游，99：其他
     * @param user_id        = 登录人id
     * @param shop_id        = 商家id
     */
    @GET("v1/shop/getCommentVillegas")
    Observable<BaseBean<String[]>> buessCommentTab(@Query("user_id") String user_id, @Query("shop_id") String shop_id,
                                                   @Query("ordertype") int ordertype);

    /**
     * 获取评论
     *
     * @param ordertype = ordertype  此字段必填，物修类别，1 物业，2 房产,3：家政，4：汽修，5：教育，11：金融保险，10：医疗，9：旅游，99：其他
     * @param page           = 页数
     * @param count           = 限制
     * @param user_id        = 自己id
     * @param shop_id        = 商家id
     * @param experience = 好评0：全部 1：好评 2：中评3：差评
     */
    @GET("v1/shop/getOrderComment")
    Observable<BaseBean<BaseListBean>> buessCommentList(@Query("page") int page, @Query("count") int count,
                                                        @Query("experience") int experience, @Query("user_id") String user_id,
                                                        @Query("shop_id") String shop_id,
                                                        @Query("ordertype") int ordertype);

    // -----------------------------------------医疗---------------------------------------
    /**
     * 就医人列表
     *
     * @param user_id  登录人id
     */
    @GET("v1/health/memberList")
    Observable<BaseBean<BaseListBean>> healthyMemberList(@Query("page") int page, @Query("count") int count,
                                                         @Query("user_id") String user_id);
    /**
     * 添加和修改就医人
     *
     * @param id 就医人id 修改使用 添加不填
     * @param user_id  登录人id
     */
    @POST("v1/health/addmember")
    Observable<BaseBean<Object> > medicalAddMember(@Query("user_id") String user_id, @Query("name") String name,
                                         @Query("id_number") String id_number, @Query("sex") int sex,
                                         @Query("datebirth") String datebirth, @Query("social_number") String social_number,
                                         @Query("mobile") String mobile,@Query("id") String id);

    /**
     * 删除就医人
     *
     * @param id 就医人id
     * @param user_id  登录人id
     */
    @POST("v1/health/deleteMember")
    Observable<BaseBean<Object>> deleteMedicalAddMember(@Query("user_id") String user_id, @Query("id") String id);

    /**
     * 医疗类型列表
     *
     * @param type = 0 一级分类  type = 1 二级  type = 2 三级
     * @param user_id  = 登录人id
     */
    @GET("v1/health/cateMenu")
    Observable<BaseBean<List<HealthyGroupBean>>> healthyGroup(@Query("user_id") String user_id, @Query("type") int type);

    /**
     * 医疗类型文章列表
     *
     * @param pid 分类id
     * @param page  页数
     * @param count 行数
     */
    @GET("v1/health/disesseArticle")
    Observable<BaseBean<BaseListBean>> healthyGroupList(@Query("page") int page, @Query("count") int count,
                                                        @Query("pid") String pid,@Query("user_id") String user_id);

    /**
     * 就医记录
     *
     * @param pid  就医人pid
     * @param user_id  登录人id
     */
    @GET("v1/health/recordList")
    Observable<BaseBean<BaseListBean>> healthyRecordsList(@Query("page") int page, @Query("count") int count,
                                                                @Query("user_id") String user_id, @Query("pid") String pid);

    /**
     * 就医详情
     *
     * @param id  就医id
     * @param user_id  登录人id
     */
    @GET("v1/health/recordDetail")
    Observable<BaseBean<MedicalRecordsDetailsBean>> healthyRecordsDetails(@Query("user_id") String user_id,
                                                      @Query("id") String id);

    /**
     *  添加就医记录
     *
     * @param user_id  登录人id
     * @param  pid 就诊人id
     * @param  treat_time 治疗时间
     * @param   hospital 所去医院
     * @param   symptom 症候
     * @param  total_consum 花费
     * @param doctor 医生
     * @param  programme 治疗方案
     * @param img_ids 图片列表
     */
    @POST("v1/health/addRecord")
    Observable<BaseBean<Object> > addHealthyRecords(@Query("user_id") String user_id, @Query("pid") String pid,
                                                    @Query("treat_time") String treat_time, @Query("hospital") String hospital,
                                                    @Query("symptom") String symptom, @Query("total_consum") String total_consum,
                                                    @Query("doctor") String doctor, @Query("programme") String programme,
                                                    @Query("img_ids") String img_ids);


    /**
     *  删除就医记录
     *
     * @param user_id  登录人id
     * @param  id 就医记录id
     */
    @POST("v1/health/deleteRecord")
    Observable<BaseBean<Object> > deleteHealthyRecords(@Query("user_id") String user_id, @Query("id") String id);

    /**
     * 商品限购
     *
     * @param user_id    用户id
     * @param good_id 商品id
     */
    @POST("v1/shop/restriction")
    Observable<BaseBean<Object>> onCustomer(@Query("user_id") String user_id,
                                                @Query("good_id") String good_id
            ,@Query("ordertype") int ordertype);

    /**
     * 地址列表
     *
     * @param user_id    用户id
     */
    @GET("v1/shop/getUserAddress")
    Observable<BaseBean<BaseListBean>> addressList(@Query("page") int page,
                                                                @Query("count") int count,
                                                                @Query("user_id") String user_id,
                                                   @Query("ordertype") int ordertype
    );

    /**
     * 商家详情
     *
     * @param user_id    用户id
     */
    @GET("v1/shop/getSingShopInfo")
    Observable<BaseBean<ShoppingInforBean>> getShoppingInfor(@Query("user_id") String user_id,
                                                                @Query("shop_id") String shop_id,
                                                             @Query("ordertype") int ordertype);


    /**
     * 地址删除
     *
     * @param user_id    用户id
     * @param id    地址id
     */
    @POST("v1/shop/removeaddress")
    Observable<BaseBean<Object>> addressDelete(@Query("user_id") String user_id,
                                                         @Query("id") String id
                                                ,@Query("ordertype") int ordertype);

    /**
     * 地址添加或修改
     *
     * @param user_id    用户id
     * @param id    地址id
     */
    @POST("v1/shop/addOrUpdateddress")
    Observable<BaseBean<Object>> addAddress(@Query("id") String id,
                                                @Query("user_id") String user_id,
                                                @Query("username") String username,
                                                @Query("phone") String phone,
                                                @Query("province_id") String province_id,
                                                @Query("city_id") String city_id,
                                                @Query("area_id") String area_id,
                                                @Query("address") String address
                                             ,@Query("ordertype") int ordertype);

    /**
     * 修改发票
     *
     * @param user_id    用户id
     * @param id    发票id
     */
    @POST("v1/shop/addeditInvoice")
    Observable<BaseBean<Object>> addInvoice(@Query("id") String id,
                                            @Query("user_id") String user_id,
                                            @Query("company") String company,
                                            @Query("code") String code,
                                            @Query("address") String address,
                                            @Query("tel") String tel,
                                            @Query("openbank") String openbank,
                                            @Query("accountinfo") String accountinfo
                                             ,@Query("ordertype") int ordertype);

    /**
     * 删除发票
     *
     * @param user_id    用户id
     * @param id    id
     */
    @POST("v1/shop/removeUserInvoice")
    Observable<BaseBean<Object>> invoiceDelete(@Query("user_id") String user_id,
                                               @Query("id") String id,
                                               @Query("ordertype") int ordertype);
    /**
     * 发票列表
     *
     * @param user_id    用户id
     */
    @GET("v1/shop/getUserinvoices")
    Observable<BaseBean<BaseListBean>> invoiceList(@Query("page") int page,
                                                                @Query("count") int count,
                                                                @Query("user_id") String user_id,@Query("ordertype") int ordertype
    );

    /**
     * 商家的分类列表
     *
     * @param shopid    商家id
     */
    @GET("v1/shop/getAppledataByShopid")
    Observable<BaseBean<List<ShoppingGroupBean>>> shoppingGroupLeftList(@Query("user_id") String user_id,
                                                                  @Query("shopid") String shopid,
                                                                        @Query("ordertype") int ordertype);

    /**
     * 商家文章列表
     *
     * @param user_id    用户id
     */
    @GET("v1/shop/getUserArticle")
    Observable<BaseBean<BaseListBean>> freshPublishList(@Query("page") int page,
                                                      @Query("count") int count,
                                                      @Query("user_id") String user_id
            ,@Query("shop_id") String shop_id,@Query("ordertype") int ordertype);

    /**
     * 商家视频列表
     *
     * @param user_id    用户id
     */
    @GET("v1/shop/getUserVideo")
    Observable<BaseBean<BaseListBean>> getVideoList(@Query("page") int page,
                                                    @Query("count") int count,
                                                    @Query("user_id") String user_id
            ,@Query("shop_id") String shop_id,@Query("ordertype") int ordertype);

    /**
     * 退货
     *
     * @param user_id    用户id
     */
    @POST("v1/shop/returnsales")
    Observable<BaseBean<Object>> onReturnGoods(@Query("user_id") String user_id,
                                               @Query("reason") String reason,
                                               @Query("order_id") String order_id
            ,@Query("type") int type, @Query("ordertype") int ordertype);

    /**
     * 确认收货
     *
     * @param user_id    用户id
     */
    @POST("v1/shop/confirmgoods")
    Observable<BaseBean<Object>> sureReceivingGoods(@Query("user_id") String user_id,
                                                    @Query("order_id") String order_id
            , @Query("ordertype") int type);

    /**
     * 版本更新
     *
     * @param user_id    用户id
     */
    @POST("v1/shop/updateVersion")
    Observable<BaseBean<UpdateBean>> checkVersion(@Query("user_id") String user_id,
                                              @Query("version") int version
            ,@Query("ordertype") int ordertype);

    /**
     * 意见返馈
     *
     * @param user_id    用户id
     */
    @POST("v1/shop/submitOpinion")
    Observable<BaseBean<Object>> feedBack(@Query("user_id") String user_id,
                                                  @Query("content") String content);
}
