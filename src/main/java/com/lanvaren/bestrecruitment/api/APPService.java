/*
 * Declares a Retrofit contract of POST endpoints: a Retrofit instance builds the implementation,
 * resolves each relative path against its base URL, and returns a Flowable that issues the request
 * when subscribed and emits the parsed response bean. Arguments travel in one of three ways:
 * @Query values are appended to the URL, @FormUrlEncoded methods send their @Field pairs as a form
 * body, and @Multipart methods send named RequestBody parts plus an open-ended @PartMap. Calls
 * under RsApiPublicController carry no USER_TOKEN, while every RsApiPersonalCenterController call
 * except getCharge pairs a user or record id with USER_TOKEN.
 */
package com.lanvaren.bestrecruitment.api;

import com.lanvaren.bestrecruitment.base.BaseModel;
import com.lanvaren.bestrecruitment.ui.home.bean.AreaSearchBean;
import com.lanvaren.bestrecruitment.ui.home.bean.CompanyDetailsBean;
import com.lanvaren.bestrecruitment.ui.home.bean.CompanyPositionBean;
import com.lanvaren.bestrecruitment.ui.home.bean.FeedBackReasonBean;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoFirstBean;
import com.lanvaren.bestrecruitment.ui.home.bean.IndustryInfoSecondBean;
import com.lanvaren.bestrecruitment.ui.home.bean.InviteCountBean;
import com.lanvaren.bestrecruitment.ui.home.bean.JobDescriptionBean;
import com.lanvaren.bestrecruitment.ui.home.bean.PositionSearchBean;
import com.lanvaren.bestrecruitment.ui.home.bean.RequirementsBean;
import com.lanvaren.bestrecruitment.ui.home.bean.SalaryBean;
import com.lanvaren.bestrecruitment.ui.home.bean.TopOneBean;
import com.lanvaren.bestrecruitment.ui.home.bean.TopTwoBean;
import com.lanvaren.bestrecruitment.ui.login.bean.AgreementBean;
import com.lanvaren.bestrecruitment.ui.login.bean.AreaBean;
import com.lanvaren.bestrecruitment.ui.login.bean.BindBean;
import com.lanvaren.bestrecruitment.ui.login.bean.CityBean;
import com.lanvaren.bestrecruitment.ui.login.bean.EduBean;
import com.lanvaren.bestrecruitment.ui.login.bean.OtherLoginBean;
import com.lanvaren.bestrecruitment.ui.login.bean.ProvinceBean;
import com.lanvaren.bestrecruitment.ui.login.bean.RegisterBean;
import com.lanvaren.bestrecruitment.ui.login.bean.UserBean;
import com.lanvaren.bestrecruitment.ui.main.bean.BannerDetailBean;
import com.lanvaren.bestrecruitment.ui.main.bean.HomeBean;
import com.lanvaren.bestrecruitment.ui.main.bean.IntentionBean;
import com.lanvaren.bestrecruitment.ui.main.bean.MineBean;
import com.lanvaren.bestrecruitment.ui.main.bean.NoticeDetailBean;
import com.lanvaren.bestrecruitment.ui.main.bean.PositionBean;
import com.lanvaren.bestrecruitment.ui.main.bean.RewardBean;
import com.lanvaren.bestrecruitment.ui.main.bean.SizeBean;
import com.lanvaren.bestrecruitment.ui.mine.bean.AdvanceBean;
import com.lanvaren.bestrecruitment.ui.mine.bean.ChargeBean;
import com.lanvaren.bestrecruitment.ui.mine.bean.CollectionBean;
import com.lanvaren.bestrecruitment.ui.mine.bean.InterViewBean;
import com.lanvaren.bestrecruitment.ui.mine.bean.InterviewDetailBean;
import com.lanvaren.bestrecruitment.ui.mine.bean.InvitationBean;
import com.lanvaren.bestrecruitment.ui.mine.bean.UserIncomeBean;
import com.lanvaren.bestrecruitment.ui.mine.bean.UserSignBean;
import com.lanvaren.bestrecruitment.ui.mine.bean.WithdrawalBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface APPService {

    /**
     * Takes no arguments, so Retrofit sends this POST with an empty body; getUserAgreement returns
     * the same AgreementBean type from a different path.
     */
    @POST("ApiAirAboutUsController/queryAirAboutUs.json")
    public Flowable<AgreementBean> agreement();

    /**
     * The phone number goes in the form body rather than the URL, and the result is only
     * BaseModel, so callers get nothing beyond the base response fields.
     */
    @FormUrlEncoded
    @POST("RsApiPublicController/verification.json")
    public Flowable<BaseModel> getCode(@Field("phone") String phone);

    /**
     * Phone, password and code are sent together as form fields; Retrofit leaves out any field
     * whose argument is null, so a caller can pass null for whichever of password or code it does
     * not use.
     */
    @FormUrlEncoded
    @POST("RsApiPublicController/login.json")
    public Flowable<UserBean> login(@Field("phone") String phone, @Field("password") String password,
                                    @Field("code") String code);


    @POST("RsApiPublicController/getProvince.json")
    public Flowable<ProvinceBean> getProvince();

    @POST("RsApiPublicController/getCity.json")
    public Flowable<CityBean> getCity(@Query("provinceCode") String provinceCode);

    /**
     * Both third-party logins return OtherLoginBean; this one sends a single code field, while
     * loginQQ sends openid and access_token.
     */
    @FormUrlEncoded
    @POST("RsApiPublicController/WeChatLogin.json")
    public Flowable<OtherLoginBean> loginWX(@Field("code") String code);

    @FormUrlEncoded
    @POST("RsApiPublicController/QQLogin.json")
    public Flowable<OtherLoginBean> loginQQ(@Field("openid") String openid, @Field("access_token") String access_token);

    /**
     * Sends openid and login_type along with phone and code; nextStep accepts the same openid and
     * login_type pair.
     */
    @FormUrlEncoded
    @POST("RsApiPublicController/bindPhone.json")
    public Flowable<BindBean> bindPhone(@Field("phone") String phone, @Field("code") String code,
                                        @Field("openid") String openid, @Field("login_type") String login_type);

    /**
     * The Java parameter tel goes out under the field name phone. Only the annotation strings
     * reach the server, so renaming Java parameters never changes the request, but editing an
     * annotation string does.
     */
    @FormUrlEncoded
    @POST("RsApiPublicController/register.json")
    public Flowable<RegisterBean> validation(@Field("phone") String tel, @Field("password") String password,
                                             @Field("invitationCode") String invitationCode,
                                             @Field("code") String code);

    /**
     * Returns the same RegisterBean as validation, but sends login_type and openid where
     * validation sends a code.
     */
    @FormUrlEncoded
    @POST("RsApiPublicController/nextStep.json")
    public Flowable<RegisterBean> nextStep(@Field("phone") String tel, @Field("password") String password,
                                           @Field("login_type") String login_type,
                                           @Field("invitationCode") String invitationCode,
                                           @Field("openid") String openid);


    /**
     * Both values are URL query parameters, so the advantage text is percent-encoded into the URL
     * rather than sent in a body.
     */
    @POST("RsApiPublicController/saveUserAdvantage.json")
    public Flowable<RegisterBean> saveUserAdvantage(@Query("userId") String id, @Query("advantage") String advantage);

    /**
     * This overload takes six Strings and posts to the public controller. The seven-String
     * saveUserEdu further down adds USER_TOKEN and posts to the personal-center controller. Java
     * chooses between them by argument count, so a call with six Strings always reaches this path.
     */
    @FormUrlEncoded
    @POST("RsApiPublicController/saveUserEdu.json")
    public Flowable<RegisterBean> saveUserEdu(@Field("userId") String id, @Field("education") String education,
                                              @Field("university") String university,
                                              @Field("major") String major, @Field("startTime") String startTime,
                                              @Field("endTime") String endTime);

    @POST("RsApiPublicController/getArea.json")
    public Flowable<AreaBean> getArea(@Query("cityCode") String cityCode);

    /**
     * Returns the same AreaBean as getArea, but is keyed by city name instead of city code; the
     * key is put in the URL in both cases.
     */
    @POST("RsApiPublicController/getAreaByCityName.json")
    public Flowable<AreaBean> getAreaByCityName(@Query("cityName") String cityName);

    @Multipart
    @POST("RsApiPublicController/saveUserInfo.json")
    public Flowable<RegisterBean> saveUserInfo(@Part("userId") RequestBody userId, @Part("nickName") RequestBody nickName,
                                               @Part("sex") RequestBody sex, @Part("phone") RequestBody phone,
                                               @Part("birthday") RequestBody birthday,
                                               @Part("address") RequestBody address,
                                               @Part("marry") RequestBody marry,
                                               @Part("workTime") RequestBody workTime,
                                               @PartMap Map<String, RequestBody> params);

    @POST("RsApiPublicController/getEdu.json")
    public Flowable<EduBean> getEdu();

    /**
     * Returns the same AgreementBean as agreement, fetched from a different path.
     */
    @POST("RsApiPublicController/getUserAgreement.json")
    public Flowable<AgreementBean> getUserAgreement();

    /**
     * Retrofit skips null query values, so a null userId drops the parameter from the URL instead
     * of sending the text "null".
     */
    @POST("RsApiIndexPageController/getIndexData.json")
    public Flowable<HomeBean> getHome(@Query("userId") String userId);

    @POST("RsApiIndexPageController/getBannerDetail.json")
    public Flowable<BannerDetailBean> getBannerDetail(@Query("bannerId") String bannerId);

    /**
     * The filters and coordinates are query strings, and each one passed as null is omitted, so
     * unused filters can be left null. pageIndex is a primitive int and is always sent. Here lon
     * comes before lat, but getLatestPositionInfo takes lat first, so check the argument order for
     * each method.
     */
    @POST("RsApiIndexPageController/getNearbyPosition.json")
    public Flowable<TopOneBean> getNearbyPosition(@Query("userId") String userId, @Query("edu") String edu,
                                                  @Query("city") String city, @Query("experience") String experience,
                                                  @Query("salary") String salary, @Query("industry") String industry,
                                                  @Query("lon") String lon, @Query("lat") String lat,
                                                  @Query("pageIndex") int pageIndex, @Query("pageSize") String pageSize);


    /**
     * Returns the same TopOneBean as getNearbyPosition and adds a search term. Retrofit turns the
     * int pageIndex and the String pageSize into text the same way: for example, 2 and "10" become
     * pageIndex=2&pageSize=10 in the URL.
     */
    @POST("RsApiIndexPageController/getLatestPositionInfo.json")
    public Flowable<TopOneBean> getLatestPositionInfo(@Query("userId") String userId, @Query("industry") String industry,
                                                      @Query("edu") String edu, @Query("experience") String experience,
                                                      @Query("salary") String salary, @Query("lat") String lat,
                                                      @Query("lon") String lon, @Query("search") String search,
                                                      @Query("city") String city, @Query("pageIndex") int pageIndex,
                                                      @Query("pageSize") String pageSize);


    @POST("RsApiIndexPageController/getCompanyList.json")
    @FormUrlEncoded
    public Flowable<TopTwoBean> getCompanyList(@Field("scale") String scale,
                                               @Field("industry") String industry, @Field("lon") String lon,
                                               @Field("lat") String lat, @Field("city") String city,
                                               @Field("pageIndex") int pageIndex,
                                               @Field("pageSize") String pageSize);

    @POST("RsApiIndexPageController/getNoticeDetail.json")
    public Flowable<NoticeDetailBean> getNoticeDetail(@Query("noticeId") String noticeId);

    /**
     * Takes the same companyId key as getAreaSearch and getPositionSearch below, plus area and
     * position filters, userId and paging, all in the URL.
     */
    @POST("RsApiIndexPageController/getCompanyPosition.json")
    public Flowable<CompanyPositionBean> getCompanyPosition(@Query("companyId") String companyId,
                                                            @Query("area") String area,
                                                            @Query("position") String position,
                                                            @Query("userId") String userId,
                                                            @Query("pageIndex") int pageIndex,
                                                            @Query("pageSize") String pageSize);

    @POST("RsApiIndexPageController/getAreaSearch.json")
    public Flowable<AreaSearchBean> getAreaSearch(@Query("companyId") String companyId);

    @POST("RsApiIndexPageController/getPositionSearch.json")
    public Flowable<PositionSearchBean> getPositionSearch(@Query("companyId") String companyId);

    /**
     * This lookup and the three after it take no arguments and each returns its own bean type;
     * with no fields or query values, Retrofit sends an empty POST body.
     */
    @POST("RsApiIndexPageController/getSearchScale.json")
    public Flowable<SizeBean> getSearchScale();

    @POST("RsApiIndexPageController/getRequireList.json")
    public Flowable<RequirementsBean> getRequireList();

    @POST("RsApiIndexPageController/getSalarySearch.json")
    public Flowable<SalaryBean> getSalarySearch();

    @POST("RsApiIndexPageController/getSearchReward.json")
    public Flowable<RewardBean> getSearchReward();

    /**
     * The widest query: fourteen parameters, thirteen of them Strings, all appended to the URL.
     * Because the String parameters sit side by side, swapping two arguments still compiles but
     * sends each value under the wrong name.
     */
    @POST("RsApiIndexPageController/getPositionAndCompany.json")
    public Flowable<PositionBean> getPositionAndCompany(@Query("userId") String userId, @Query("reward") String reward,
                                                        @Query("edu") String edu, @Query("experience") String experience,
                                                        @Query("salary") String salary, @Query("search") String search,
                                                        @Query("type") String type, @Query("scale") String scale,
                                                        @Query("industry") String industry, @Query("city") String city,
                                                        @Query("lon") String lon, @Query("lat") String lat,
                                                        @Query("pageIndex") int pageIndex, @Query("pageSize") String pageSize);

    @POST("RsApiIndexPageController/getPositionDetail.json")
    public Flowable<JobDescriptionBean> getPositionDetail(@Query("userId") String userId,
                                                          @Query("positionId") String positionId);

    /**
     * Sends phone, code and the new password as form fields under the public controller, without a
     * USER_TOKEN, and returns only BaseModel.
     */
    @FormUrlEncoded
    @POST("RsApiPublicController/forgetUserPassword.json")
    public Flowable<BaseModel> forget(@Field("phone") String phone, @Field("code") String code,
                                      @Field("password") String password);

    @POST("RsApiIndexPageController/getIndustryInfoFirst.json")
    public Flowable<IndustryInfoFirstBean> getIndustryInfoFirst();

    /**
     * The iif_id parameter name is passed through unchanged as the query key.
     */
    @POST("RsApiIndexPageController/getIndustryInfoSecond.json")
    public Flowable<IndustryInfoSecondBean> getIndustryInfoSecond(@Query("iif_id") String iif_id);

    /**
     * Pairs userId with a USER_TOKEN form field, as most personal-center calls below do; the five
     * intention values are sent as plain strings in the same form body.
     */
    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/saveUserIntention.json")
    public Flowable<BaseModel> saveUserIntention(@Field("userId") String userId, @Field("USER_TOKEN") String token,
                                                 @Field("position") String position, @Field("salary") String salary,
                                                 @Field("point") String point, @Field("industry") String industry,
                                                 @Field("status") String status);

    /**
     * The USER_TOKEN name appears both as the field name and as the Java parameter; only the
     * annotation string matters in the request.
     */
    @POST("RsApiPersonalCenterController/getUserInfo.json")
    @FormUrlEncoded
    public Flowable<MineBean> getUserInfo(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN);

    /**
     * Follows the paged form pattern shared by getUserApply, getUserSign, getUserAdvanceList,
     * getUserCollection, getUserHistory and getUserInterview: identity fields plus an int
     * pageIndex and a String pageSize in the body.
     */
    @POST("RsApiPersonalCenterController/getUserIncome.json")
    @FormUrlEncoded
    public Flowable<UserIncomeBean> getUserIncome(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                                  @Field("pageIndex") int pageIndex, @Field("pageSize") String pageSize);

    /**
     * Returns CollectionBean, the same type as getUserCollection and getUserHistory, so all three
     * lists are parsed into one shape.
     */
    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/getUserApply.json")
    public Flowable<CollectionBean> getUserApply(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                                 @Field("pageIndex") int pageIndex, @Field("pageSize") String pageSize);

    /**
     * Part names here carry a ui_ prefix, unlike the unprefixed parts of saveUserInfo, and
     * USER_TOKEN travels as a part. params again adds extra parts and must not be null. The
     * response is a UserBean rather than the RegisterBean that saveUserInfo returns.
     */
    @Multipart
    @POST("RsApiPersonalCenterController/updateUserInfo.json")
    public Flowable<UserBean> updateUserInfo(@Part("ui_id") RequestBody id,
                                             @Part("USER_TOKEN") RequestBody userToken,
                                             @Part("ui_nickname") RequestBody nikeName,
                                             @Part("ui_phone") RequestBody phone,
                                             @Part("ui_sex") RequestBody sex,
                                             @Part("ui_birthday") RequestBody birthday,
                                             @Part("ui_address") RequestBody address,
                                             @Part("ui_marry") RequestBody marry,
                                             @Part("ui_advantage") RequestBody advantage,
                                             @PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/saveUserSign.json")
    public Flowable<BaseModel> saveUserSign(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                            @Field("point") String point);


    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/getUserSign.json")
    public Flowable<UserSignBean> getUserSign(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                              @Field("pageIndex") int pageIndex, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/getUserAdvanceList.json")
    public Flowable<AdvanceBean> getUserAdvanceList(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                                    @Field("pageIndex") int pageIndex, @Field("pageSize") String pageSize);

    /**
     * Among the personal-center methods, this is the only one with neither a user id nor
     * USER_TOKEN, so it posts an empty body.
     */
    @POST("RsApiPersonalCenterController/getCharge.json")
    public Flowable<ChargeBean> getCharge();



    /**
     * All four identity and bank values go in the form body rather than the URL, and the result
     * carries only the base response fields.
     */
    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/saveUserReal.json")
    public Flowable<BaseModel> saveUserReal(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                            @Field("realName") String realName, @Field("idCard") String idCard,
                                            @Field("bankCard") String bankCard, @Field("bankName") String bankName);


    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/saveUserFeedBack.json")
    public Flowable<BaseModel> saveUserFeedBack(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                                @Field("content") String content);



    /**
     * Takes phone, oldPwd, newPwd, newPayPwd and code in one form. Retrofit leaves out any of them
     * passed as null, so this one method can carry whichever subset a caller fills in.
     */
    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/updateUserPhoneAndPwd.json")
    public Flowable<BaseModel> updateUserPhoneAndPwd(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                                     @Field("phone") String phone, @Field("oldPwd") String oldPwd,
                                                     @Field("newPwd") String newPwd, @Field("newPayPwd") String newPayPwd,
                                                     @Field("code") String code);


    /**
     * Uses the same identity fields as updateUserPhoneAndPwd; password and payPwd are separate
     * fields, and a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/verifyUserPhoneAndPwd.json")
    public Flowable<BaseModel> verifyUserPhoneAndPwd(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                                     @Field("phone") String phone, @Field("password") String password,
                                                     @Field("payPwd") String payPwd);


    /**
     * Keyed by ueId instead of userId; the other five fields match saveUserIntention, so the two
     * calls differ only in the key and the path.
     */
    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/updateRsUserIntention.json")
    public Flowable<BaseModel> updateRsUserIntention(@Field("ueId") String ueId, @Field("USER_TOKEN") String USER_TOKEN,
                                                     @Field("position") String position, @Field("salary") String salary,
                                                     @Field("point") String point, @Field("industry") String industry,
                                                     @Field("status") String status);

    @POST("RsApiIndexPageController/saveUserApply.json")
    public Flowable<BaseModel> saveUserApply(@Query("userId") String userId, @Query("USER_TOKEN") String USER_TOKEN,
                                             @Query("positionId") String positionId);

    @POST("RsApiIndexPageController/getUserIntention.json")
    public Flowable<IntentionBean> getUserIntention(@Query("userId") String userId);


    @POST("RsApiIndexPageController/getFeedbackReason.json")
    public Flowable<FeedBackReasonBean> getFeedbackReason();


    /**
     * USER_TOKEN comes last here rather than second, so positional arguments must follow this
     * order instead of the userId-then-token order used elsewhere.
     */
    @FormUrlEncoded
    @POST("RsApiIndexPageController/saveFeedbackReason.json")
    public Flowable<BaseModel> saveFeedbackReason(@Field("userId") String userId, @Field("reasonId") String reasonId,
                                                  @Field("content") String content, @Field("positionId") String positionId,
                                                  @Field("USER_TOKEN") String USER_TOKEN);


    /**
     * The type value is passed through as a query string next to positionId and the token, and the
     * reply is only BaseModel.
     */
    @POST("RsApiPersonalCenterController/saveUserCollection.json")
    public Flowable<BaseModel> saveUserCollection(@Query("userId") String userId, @Query("USER_TOKEN") String USER_TOKEN,
                                                  @Query("type") String type, @Query("positionId") String positionId);


    @POST("RsApiIndexPageController/getCompanyDetail.json")
    public Flowable<CompanyDetailsBean> getCompanyDetail(@Query("companyId") String companyId);

    @POST("RsApiPersonalCenterController/getUserCollection.json")
    @FormUrlEncoded
    public Flowable<CollectionBean> getUserCollection(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                                      @Field("pageIndex") int pageIndex, @Field("pageSize") String pageSize);

    /**
     * The seven-String overload of saveUserEdu; the extra USER_TOKEN routes the call to the
     * personal-center path. updateUserEdu below has the same shape but is keyed on ueId.
     */
    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/saveUserEdu.json")
    public Flowable<BaseModel> saveUserEdu(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                           @Field("education") String education, @Field("university") String university,
                                           @Field("major") String major, @Field("startTime") String startTime,
                                           @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/updateUserEdu.json")
    public Flowable<BaseModel> updateUserEdu(@Field("ueId") String ueId, @Field("USER_TOKEN") String USER_TOKEN,
                                             @Field("education") String education, @Field("university") String university,
                                             @Field("major") String major, @Field("startTime") String startTime,
                                             @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/saveUserWorkExperience.json")
    public Flowable<BaseModel> saveUserWorkExperience(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                                      @Field("companyName") String companyName, @Field("startTime") String startTime,
                                                      @Field("endTime") String endTime, @Field("position") String position);

    /**
     * The work fields match saveUserWorkExperience, but the first key is ueId rather than userId,
     * so an edit must pass that identifier.
     */
    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/updateUserWorkExperience.json")
    public Flowable<BaseModel> updateUserWorkExperience(@Field("ueId") String ueId, @Field("USER_TOKEN") String USER_TOKEN,
                                                        @Field("companyName") String companyName, @Field("startTime") String startTime,
                                                        @Field("endTime") String endTime, @Field("position") String position);


    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/getUserHistory.json")
    public Flowable<CollectionBean> getUserHistory(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                                   @Field("pageIndex") int pageIndex, @Field("pageSize") String pageSize);


    /**
     * The token is sent in the URL again, and this call takes no paging parameters.
     */
    @POST("RsApiIndexPageController/getInviteCount.json")
    public Flowable<InviteCountBean> getInviteCount(@Query("userId") String userId, @Query("USER_TOKEN") String USER_TOKEN);

    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/getUserInterview.json")
    public Flowable<InterViewBean> getUserInterview(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                                    @Field("pageIndex") int pageIndex, @Field("pageSize") String pageSize);

    /**
     * Fetches a single item by uiId, sent with userId and the token in a form body.
     */
    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/getUserInterviewDetail.json")
    public Flowable<InterviewDetailBean> getUserInterviewDetail(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                                                @Field("uiId") String uiId);

    /**
     * Places a type field before the paging fields; it is the only paged personal-center list here
     * that takes a type value.
     */
    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/getUserRelation.json")
    public Flowable<InvitationBean> getUserRelation(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                                    @Field("type") String type,
                                                    @Field("pageIndex") int pageIndex, @Field("pageSize") String pageSize);

    /**
     * count and payPwd are Strings in the form body, and the result is a dedicated WithdrawalBean
     * rather than BaseModel.
     */
    @FormUrlEncoded
    @POST("RsApiPersonalCenterController/saveUserAdvance.json")
    public Flowable<WithdrawalBean> saveUserAdvance(@Field("userId") String userId, @Field("USER_TOKEN") String USER_TOKEN,
                                                    @Field("count") String count, @Field("payPwd") String payPwd);

}
