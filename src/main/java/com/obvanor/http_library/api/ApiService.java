/*
 * Declares the server's endpoints as a Retrofit interface: each method POSTs to a relative path
 * that is resolved against the base URL, and returns a Call typed with the result class that the
 * reply is parsed into. Every method except uploadAvatar is form-encoded and sends a single field
 * named "any"; BaseHttpCmd.getParams builds that string by adding device, token and user fields to
 * the request's JSON and DES3-encoding it. BaseHttpCmd creates the implementation with
 * retrofit.create, a subclass's getCall picks one method, and execute enqueues that call.
 */
package com.obvanor.http_library.api;

import com.obvanor.http_library.base.BaseHttpResult;
import com.obvanor.http_library.result.address.AddressListResult;
import com.obvanor.http_library.result.ads.AdsResult;
import com.obvanor.http_library.result.config.TitleImageResult;
import com.obvanor.http_library.result.convince.ActiveCategoryResult;
import com.obvanor.http_library.result.convince.ActiveDetailResult;
import com.obvanor.http_library.result.convince.ActiveListResult;
import com.obvanor.http_library.result.convince.ConvinceFunctionResult;
import com.obvanor.http_library.result.convince.FindResult;
import com.obvanor.http_library.result.member.LoginResult;
import com.obvanor.http_library.result.member.UploadAvatarResult;
import com.obvanor.http_library.result.member.UserDetailResult;
import com.obvanor.http_library.result.member.UserResult;
import com.obvanor.http_library.result.news.NewsBannerResult;
import com.obvanor.http_library.result.news.NewsCategoryResult;
import com.obvanor.http_library.result.news.NewsDetailResult;
import com.obvanor.http_library.result.news.NewsFocusResult;
import com.obvanor.http_library.result.news.NewsListResult;
import com.obvanor.http_library.result.party.PartyListResult;
import com.obvanor.http_library.result.service.AffairFunctionResult;
import com.obvanor.http_library.result.service.ServiceAllResult;
import com.obvanor.http_library.result.service.ServiceAppointmentResult;
import com.obvanor.http_library.result.service.ServiceArticleDetailResult;
import com.obvanor.http_library.result.service.ServiceArticleResult;
import com.obvanor.http_library.result.service.ServicePageResult;
import com.obvanor.http_library.result.service.SpotListResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Paths have no leading slash, so they are appended to the base URL's own path. uploadAvatar is
 * the only multipart call: its "any" part carries the same parameter string as a RequestBody, next
 * to the file part. Several methods share a result type, such as ServiceArticleResult for the
 * convenience-service articles, the affairs articles and getAboutUs, and the ones whose reply
 * needs no payload return BaseHttpResult.
 */
public interface ApiService {

    /**
     * 获取验证码接口
     */
    @FormUrlEncoded
    @POST("user/sendCode.json")
    Call<BaseHttpResult> sendSmsCode(@Field("any") String anyStr);

    /**
     * 验证验证码接口,返回登录信息
     */
    @FormUrlEncoded
    @POST("user/validateCode.json")
    Call<LoginResult> verifySmsCode(@Field("any") String anyStr);

    /**
     * 手机号密码登录接口,返回登录信息
     */
    @FormUrlEncoded
    @POST("user/login.json")
    Call<LoginResult> login(@Field("any") String anyStr);

    /**
     * 设置初始化信息接口,返回登录信息
     */
    @FormUrlEncoded
    @POST("user/firstSetting.json")
    Call<LoginResult> setInitInfo(@Field("any") String anyStr);

    /**
     * 设置初始化密码接口
     */
    @FormUrlEncoded
    @POST("user/installPassword.json")
    Call<BaseHttpResult> setInitPassword(@Field("any") String anyStr);

    /** 忘记密码 */
    @FormUrlEncoded
    @POST("user/resetPassword.json")
    Call<BaseHttpResult> resetPassword(@Field("any") String anyStr);

    /** 修改密码 */
    @FormUrlEncoded
    @POST("user/modifyPassword.json")
    Call<BaseHttpResult> modifyPassword(@Field("any") String anyStr);

    /** 获取用户登录信息 */
    @FormUrlEncoded
    @POST("user/getUserInfo.json")
    Call<UserResult> getUserInfo(@Field("any") String anyStr);

    /** 修改用户头像 */
    @Multipart
    @POST("user/changeAvatar.json")
    Call<UploadAvatarResult> uploadAvatar(@Part("any") RequestBody key, @Part MultipartBody.Part avatar);

    /**
     * 获取活动类型列表
     */
    @FormUrlEncoded
    @POST("activity/categoryList.json")
    Call<ActiveCategoryResult> getActiveCategoryList(@Field("any") String anyStr);

    /**
     * 获取活动列表
     */
    @FormUrlEncoded
    @POST("activity/list.json")
    Call<ActiveListResult> getActiveList(@Field("any") String anyStr);

    /**
     * 获取活动详情
     */
    @FormUrlEncoded
    @POST("activity/detail.json")
    Call<ActiveDetailResult> getActiveDetail(@Field("any") String anyStr);

    /**
     * 获取新闻列表
     */
    @FormUrlEncoded
    @POST("news/list.json")
    Call<NewsListResult> getNewList(@Field("any") String anyStr);

    /**
     * 获取新闻类别
     */
    @FormUrlEncoded
    @POST("news/categoryList.json")
    Call<NewsCategoryResult> getNewsCategory(@Field("any") String anyStr);

    /**
     * 获取新闻详情
     */
    @FormUrlEncoded
    @POST("news/detail.json")
    Call<NewsDetailResult> getNewsDetail(@Field("any") String anyStr);

    /**
     * 获取本地关注列表
     */
    @FormUrlEncoded
    @POST("news/focus.json")
    Call<NewsFocusResult> getNewsFocus(@Field("any") String anyStr);

    /**
     * 获取广告图
     */
    @FormUrlEncoded
    @POST("adv/list.json")
    Call<AdsResult> getAdsList(@Field("any") String anyStr);

    /**
     * 获取新闻广告图
     */
    @FormUrlEncoded
    @POST("news/adv.json")
    Call<NewsBannerResult> getNewBanner(@Field("any") String anyStr);

    /**
     * 将用户与所选择的社区进行关联
     */
    @FormUrlEncoded
    @POST("user/party.json")
    Call<BaseHttpResult> relativeParty(@Field("any") String anyStr);
    
    /**
     * 获取社区和街道列表
     */
    @FormUrlEncoded
    @POST("party/list.json")
    Call<PartyListResult> getPartyList(@Field("any") String anyStr);

    /** 获取用户个人资料 */
    @FormUrlEncoded
    @POST("user/getPersonalData.json")
    Call<UserDetailResult> getPersonalInfo(@Field("any") String anyStr);

    /** 修改用户个人资料 */
    @FormUrlEncoded
    @POST("user/saveUserInfo.json")
    Call<UserDetailResult> savePersonalInfo(@Field("any") String anyStr);

    /** 获取收货地址列表 */
    @FormUrlEncoded
    @POST("address/list.json")
    Call<AddressListResult> getAddressList(@Field("any") String anyStr);

    /** 获取推荐网点 */
    @FormUrlEncoded
    @POST("affairs/spotList.json")
    Call<SpotListResult> getSpotList(@Field("any") String anyStr);
    
    /**
     * 获取便民服务列表
     */
    @FormUrlEncoded
    @POST("conve/list.json")
    Call<ConvinceFunctionResult> getConvinceFunction(@Field("any") String anyStr);

    /**
     * 获取便民服务文章列表
     */
    @FormUrlEncoded
    @POST("conve/article.json")
    Call<ServiceArticleResult> getConvinceArticle(@Field("any") String anyStr);

    /**
     * 获取便民服务文章详情
     */
    @FormUrlEncoded
    @POST("conve/detailImage.json")
    Call<ServiceArticleDetailResult> getConvinceArticleDetail(@Field("any") String anyStr);

    /**
     * 获取便民服务查询列表
     */
    @FormUrlEncoded
    @POST("conve/find.json")
    Call<FindResult> getFindFunction(@Field("any") String anyStr);

    /**
     * 获取事务办理类型
     */
    @FormUrlEncoded
    @POST("affairs/type.json")
    Call<ServicePageResult> getServicePage(@Field("any") String anyStr);

    /**
     * 获取事务办理详情列表
     */
    @FormUrlEncoded
    @POST("affairs/articleAll.json")
    Call<ServiceAppointmentResult> getServiceList(@Field("any") String anyStr);

    /**
     * 获取事务办理文章列表
     */
    @FormUrlEncoded
    @POST("affairs/article.json")
    Call<ServiceArticleResult> getServiceArticle(@Field("any") String anyStr);

    /**
     * 获取事务办理文章详情
     */
    @FormUrlEncoded
    @POST("affairs/detailImage.json")
    Call<ServiceArticleDetailResult> getServiceArticleDetail(@Field("any") String anyStr);

    /**
     * 事务办理预约
     */
    @FormUrlEncoded
    @POST("user/bespoke.json")
    Call<BaseHttpResult> serviceAppointment(@Field("any") String anyStr);
    
    /**
     * 获取事务办理功能列表
     */
    @FormUrlEncoded
    @POST("affairs/list.json")
    Call<AffairFunctionResult> getAffairFunction(@Field("any") String anyStr);
    
    /**
     * 获取关于我们内容
     */
    @FormUrlEncoded
    @POST("aboutWe/list.json")
    Call<ServiceArticleResult> getAboutUs(@Field("any") String anyStr);
    
    /**
     * 获取事务办理所有功能
     */
    @FormUrlEncoded
    @POST("affairs/listAll.json")
    Call<ServiceAllResult> allService(@Field("any") String anyStr);
    
    /**
     * 获取首页标题图片
     */
    @FormUrlEncoded
    @POST("setting/data.json")
    Call<TitleImageResult> getTitleImage(@Field("any") String anyStr);

}
