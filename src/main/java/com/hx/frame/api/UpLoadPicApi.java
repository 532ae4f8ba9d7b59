package com.hx.frame.api;

import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.CreateGroupBean;
import com.hx.frame.bean.WxBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 带文件的请求：图片、视频以 multipart 上传
 */
public interface UpLoadPicApi {

    /** 上传图片，返回图片地址 */
    @Multipart
    @POST("v1/upload/upload_files")
    Observable<BaseBean<List<String>>> upLoadMultiTypeFileArray(@Query("user_id") String user_id, @Query("file_type") String file_type,
                                                                @Part List<MultipartBody.Part> parts);

    /** 上传头像，返回头像地址 */
    @Multipart
    @POST("v1/upload/upload_avatar")
    Observable<BaseBean<String>> upLoadHeadMultiTypeFileArray(@Query("user_id") String user_id, @Part List<MultipartBody.Part> parts);

    /** 上传圈子封面，返回封面地址 */
    @Multipart
    @POST("v1/upload/upload_circle_bg")
    Observable<BaseBean<String>> upLoadCircleBgMultiTypeFileArray(@Query("user_id") String user_id, @Part List<MultipartBody.Part> parts);

    /** 发布动态（type 1 图片，2 视频） */
    @Multipart
    @POST("v1/sheyun/publish_dynamic")
    Observable<BaseBean<Object>> upLoadMultiTypeFileArray(@Query("user_id") String user_id, @Query("content") String content,
                                                         @Query("type") int type, @Part List<MultipartBody.Part> parts);

    /** 订单评价 */
    @Multipart
    @POST("v1/shop/order_comment")
    Observable<BaseBean<Object>> orderCommentFileArray(@Query("user_id") String user_id, @Query("order_id") String order_id,
                                                      @Query("content") String content, @Query("experience") int experience,
                                                      @Query("ordertype") int ordertype, @Part List<MultipartBody.Part> parts);

    /** 申请退货 */
    @Multipart
    @POST("v1/shop/return_goods")
    Observable<BaseBean<Object>> returnGoodsFileArray(@Query("user_id") String user_id, @Query("order_id") String order_id,
                                                     @Query("content") String content, @Query("experience") int experience,
                                                     @Query("ordertype") int ordertype, @Part List<MultipartBody.Part> parts);

    /** 商户账号申请，支付宝支付 */
    @Multipart
    @POST("v1/public/account_apply")
    Observable<BaseBean<Object>> payMultiTypeFileArray(@Query("user_id") String user_id, @Query("province_id") String province_id,
                                                      @Query("city_id") String city_id, @Query("area_id") String area_id,
                                                      @Query("shopname") String shopname, @Query("name") String name,
                                                      @Query("idcard") String idcard, @Query("phone") String phone,
                                                      @Query("shopmobile") String shopmobile, @Query("email") String email,
                                                      @Query("streetaddress") String streetaddress, @Query("maininformation") String maininformation,
                                                      @Query("total") String total, @Query("ordertype") int ordertype, @Query("type") int type,
                                                      @Part List<MultipartBody.Part> idCardParts, @Part List<MultipartBody.Part> fileParts);

    /** 商户账号申请，微信支付 */
    @Multipart
    @POST("v1/public/account_apply")
    Observable<BaseBean<WxBean>> wxMultiTypeFileArray(@Query("user_id") String user_id, @Query("province_id") String province_id,
                                                     @Query("city_id") String city_id, @Query("area_id") String area_id,
                                                     @Query("shopname") String shopname, @Query("name") String name,
                                                     @Query("idcard") String idcard, @Query("phone") String phone,
                                                     @Query("shopmobile") String shopmobile, @Query("email") String email,
                                                     @Query("streetaddress") String streetaddress, @Query("maininformation") String maininformation,
                                                     @Query("total") String total, @Query("ordertype") int ordertype, @Query("type") int type,
                                                     @Part List<MultipartBody.Part> idCardParts, @Part List<MultipartBody.Part> fileParts);

    /** 生鲜、医药账号申请，支付宝支付 */
    @Multipart
    @POST("v1/public/account_apply")
    Observable<BaseBean<Object>> payMultiTypeFileArrayS(@Query("user_id") String user_id, @Query("province_id") String province_id,
                                                       @Query("city_id") String city_id, @Query("area_id") String area_id,
                                                       @Query("name") String name, @Query("appayname") String appayname,
                                                       @Query("idcard") String idcard, @Query("phone") String phone,
                                                       @Query("shopmobile") String shopmobile, @Query("email") String email,
                                                       @Query("detailedaddress") String detailedaddress, @Query("cell_name") String cell_name,
                                                       @Query("total") String total, @Query("ordertype") int ordertype, @Query("type") int type,
                                                       @Part List<MultipartBody.Part> idCardParts, @Part List<MultipartBody.Part> fileParts);

    /** 生鲜、医药账号申请，微信支付 */
    @Multipart
    @POST("v1/public/account_apply")
    Observable<BaseBean<WxBean>> wxMultiTypeFileArrayS(@Query("user_id") String user_id, @Query("province_id") String province_id,
                                                      @Query("city_id") String city_id, @Query("area_id") String area_id,
                                                      @Query("name") String name, @Query("appayname") String appayname,
                                                      @Query("idcard") String idcard, @Query("phone") String phone,
                                                      @Query("shopmobile") String shopmobile, @Query("email") String email,
                                                      @Query("detailedaddress") String detailedaddress, @Query("cell_name") String cell_name,
                                                      @Query("total") String total, @Query("ordertype") int ordertype, @Query("type") int type,
                                                      @Part List<MultipartBody.Part> idCardParts, @Part List<MultipartBody.Part> fileParts);

    /** 企业账号申请，支付宝支付 */
    @Multipart
    @POST("v1/public/account_apply")
    Observable<BaseBean<Object>> payMultiTypeFileArrayS(@Query("user_id") String user_id, @Query("province_id") String province_id,
                                                       @Query("city_id") String city_id, @Query("area_id") String area_id,
                                                       @Query("unitname") String unitname, @Query("contactname") String contactname,
                                                       @Query("idcard") String idcard, @Query("phone") String phone,
                                                       @Query("landline") String landline, @Query("email") String email,
                                                       @Query("unitprovince") String unitprovince, @Query("unitcity") String unitcity,
                                                       @Query("unitarea") String unitarea, @Query("companyaddress") String companyaddress,
                                                       @Query("total") String total, @Query("ordertype") int ordertype, @Query("type") int type,
                                                       @Part List<MultipartBody.Part> idCardParts, @Part List<MultipartBody.Part> fileParts);

    /** 企业账号申请，微信支付 */
    @Multipart
    @POST("v1/public/account_apply")
    Observable<BaseBean<WxBean>> wxMultiTypeFileArrayS(@Query("user_id") String user_id, @Query("province_id") String province_id,
                                                      @Query("city_id") String city_id, @Query("area_id") String area_id,
                                                      @Query("unitname") String unitname, @Query("contactname") String contactname,
                                                      @Query("idcard") String idcard, @Query("phone") String phone,
                                                      @Query("landline") String landline, @Query("email") String email,
                                                      @Query("unitprovince") String unitprovince, @Query("unitcity") String unitcity,
                                                      @Query("unitarea") String unitarea, @Query("companyaddress") String companyaddress,
                                                      @Query("total") String total, @Query("ordertype") int ordertype, @Query("type") int type,
                                                      @Part List<MultipartBody.Part> idCardParts, @Part List<MultipartBody.Part> fileParts);

    /** 业主、商业物业账号申请，支付宝支付 */
    @Multipart
    @POST("v1/public/account_apply")
    Observable<BaseBean<Object>> payMultiTypeFileArraySS(@Query("user_id") String user_id, @Query("province_id") String province_id,
                                                        @Query("city_id") String city_id, @Query("area_id") String area_id,
                                                        @Query("owner_name") String owner_name, @Query("property_name") String property_name,
                                                        @Query("cell_name") String cell_name, @Query("applyname") String applyname,
                                                        @Query("phone") String phone, @Query("idcard") String idcard, @Query("email") String email,
                                                        @Query("detailedaddress") String detailedaddress, @Query("person_name") String person_name,
                                                        @Query("id_number") String id_number, @Query("person_mobile") String person_mobile,
                                                        @Query("house_num") String house_num, @Query("ordertype") int ordertype,
                                                        @Query("type") int type, @Query("total") String total, @Part List<MultipartBody.Part> parts);

    /** 业主、商业物业账号申请，微信支付 */
    @Multipart
    @POST("v1/public/account_apply")
    Observable<BaseBean<WxBean>> wxMultiTypeFileArraySS(@Query("user_id") String user_id, @Query("province_id") String province_id,
                                                       @Query("city_id") String city_id, @Query("area_id") String area_id,
                                                       @Query("owner_name") String owner_name, @Query("property_name") String property_name,
                                                       @Query("cell_name") String cell_name, @Query("applyname") String applyname,
                                                       @Query("phone") String phone, @Query("idcard") String idcard, @Query("email") String email,
                                                       @Query("detailedaddress") String detailedaddress, @Query("person_name") String person_name,
                                                       @Query("id_number") String id_number, @Query("person_mobile") String person_mobile,
                                                       @Query("house_num") String house_num, @Query("ordertype") int ordertype,
                                                       @Query("type") int type, @Query("total") String total, @Part List<MultipartBody.Part> parts);

    /** 建群，群头像 */
    @Multipart
    @POST("v1/sheyun/create_group")
    Observable<BaseBean<CreateGroupBean>> createGroup(@Query("user_id") String user_id, @Query("group_name") String group_name,
                                                      @Query("number_str") String number_str, @Part List<MultipartBody.Part> parts);

    /** 修改群头像 */
    @Multipart
    @POST("v1/sheyun/update_group_pic")
    Observable<BaseBean<CreateGroupBean>> updateGroupPic(@Query("user_id") String user_id, @Query("group_id") String group_id,
                                                         @Part List<MultipartBody.Part> parts);
}
