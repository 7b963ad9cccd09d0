/*
 * Declares the endpoint addresses of the credit, statistics and water-standard services, plus a
 * Retrofit interface for the standard-document API. Most constants are complete URLs that callers
 * use directly or extend with query text. The annotated methods carry only relative paths, so
 * Retrofit resolves them against the base URL of whatever Retrofit instance builds this interface.
 * Each method returns an RxJava Observable, so nothing is sent until it is subscribed.
 */
package com.soltaro.a.watercreditplatform.iconstant;

import com.soltaro.a.watercreditplatform.bean.CountryNormBean;
import com.soltaro.a.watercreditplatform.bean.NormListBean;
import com.soltaro.a.watercreditplatform.bean.ShoppingBean;
import com.soltaro.a.watercreditplatform.bean.ShortVideoShowBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 * Every String field here is implicitly public static final, so these addresses are compile-time
 * constants shared by every implementer and caller.
 */
public interface IURL {
//login root
    String LINKLOGIN_ROOT = "http://credit-api.example/APIIXH/APP/GetLOGIN";//link login in
    /**
     * The judge and link-list constants hold the same URL, so both operations hit one endpoint and
     * differ only in the parameters the caller sends.
     */
    String JUDGEISHAVEUSER_ROOT = "http://credit-api.example/APIIXH/APP/GETAPPLINKByIDJINDEX";//judge account is exist
    String GETLINkLIST_ROOT = "http://credit-api.example/APIIXH/APP/GETAPPLINKByIDJINDEX";//get link account list by account ID
    /**
     * The login log endpoints live on the standards host, not the credit host, so login auditing
     * depends on a second server being reachable.
     */
    String LoginLOG_ROOT = "http://203.0.113.10/api/SLBZInfo/LoginLOG";//登录日志接口
    String LoginSTATA_ROOT = "http://203.0.113.10/api/SLBZInfo/LoginSTATA";//登录结果日志接口
    String NEWS_NOTIFY_ROOT = "http://credit-api.example/APIIXH/APP/GetAllTZGG";//公告
//information root
    String NEWS_ROOT = "http://credit-api.example/APIIXH/APP/GetAllNEWS?";//news list
    String NEWSNOTICEINFO_ROOT = "http://credit-api.example/APIIXH/APP/AppViewTZGG?";//notice info
    String NEWSINFO_ROOT = "http://credit-api.example/APIIXH/APP/AppView?";//news info
    /**
     * The misconduct search and detail endpoints sit on the same host as ROOT, not the credit
     * host.
     */
    String MISCONDUCTSEARCH_ROOT = "http://203.0.113.20/NEWS/GETBADPUBLIST?";//misconduct search
    String MISCONDUCTDETAIL_ROOT = "http://203.0.113.20/NEWS/BADINFO?";//misconduct detail
    String REDLIST_ROOT = "http://credit-api.example/APIIXH/APP/GetREDUNIT?";//红名单
    String BLACKLIST_ROOT = "http://credit-api.example/APIIXH/APP/GetBLACKUNIT?";//黑名单
//evaluation root
    String VERIFYPHONE_ROOT = "http://credit-api.example/APIIXH/APP/GETUSERByPHONE";//注册时验证手机号
    String SAVEINFO_ROOT = "http://credit-api.example/APIIXH/APP/SAVEAPPUSER";//提交用户信息
    String SAVELINKACCOUNTINFO_ROOT = "http://credit-api.example/APIIXH/APP/SAVEAPPLINK";
//首次评价申请接口
    String ZHILIANGYUANJUDGEFIRSTAPPLY_ROOT = "http://credit-api.example/APIIXH/APP/CHECK_IREG";
//首次评价资料保存接口
    String ZHILIANGYUANSAVEFIRSTAPPLY_ROOT = "http://credit-api.example/APIIXH/APP/CHECK_SAVEIREG";
//继续评价申请接口
    String ZHILIANGYUANJUDGECONTINUEAPPLY_ROOT = "http://credit-api.example/APIIXH/APP/CHECK_CREG";
//变更评价申请接口
    String ZHILIANGYUANJUDGECHANGEAPPLY_ROOT = "http://credit-api.example/APIIXH/APP/CHECK_CHREG";
//质量员保存单位基本信息
    String ZHILIANGYUANBASICINFOSAVE_ROOT = "http://credit-api.example/APIIXH/APP/SAVECHKINFO";
//质量员获取单位基本信息
    String ZHILIANGYUANBASICINFOSERVICE_ROOT = "http://credit-api.example/APIIXH/APP/GetENGINFO";
//质量员获取单位通行证接口
    String ZHILIANGYUANPASSPRINCE_ROOT = "http://credit-api.example/APIIXH/APP/GetUNITByPNAME";
    String DELATELINKINFO_ROOT = "http://credit-api.example/APIIXH/APP/DELAPPLINK";//dele account info
    String UPDATEPWD_ROOT = "http://credit-api.example/APIIXH/APP/UPDATEPWD";//忘记密码
    /**
     * Unlike UPDATEPWD_ROOT, this password change endpoint is on the ROOT host and expects
     * appended query parameters.
     */
    String CHANGEPASSWORD_ROOT = "http://203.0.113.20/Login/UPPWD?";//修改密码接口
//检索root
    String UNITSEARCH_ROOT = "http://credit-api.example/APIIXH/APP/GetUNIT?";//单位搜索
    String MANSEARCHCLASS_ROOT = "http://credit-api.example/APIIXH/APP/GetPERByJINDEX?";//人员检索（按分类号）
    String PROJECTSEARCH_ROOT = "http://credit-api.example/APIIXH/APP/GetPROJByPRJNM?";//工程检索
    String MANSEARCHALL_ROOT = "http://credit-api.example/APIIXH/APP/GetPERByNAMEAndIDENTITYID?";//人员检索（所有）
//统计root
    String INFOCOUNT_ROOT = "http://credit-api.example/APIIXH/APP/GetSTATIS?";//基础数据统计信息
    /**
     * No trailing "?" here, while its neighbours have one, so parameters for yearly evaluation
     * data must be supplied another way or with their own separator.
     */
    String EVALUATEDATAOFYEAR_ROOT = "http://credit-api.example/APIIXH/APP/STATIS_JUDGEByPNAME";//按年评价数据
    String GETALLPROVINCEDATAS_ROOT = "http://credit-api.example/APIIXH/APP/GetSTATIS_PNAME?";//获取全国评价数据
//各个单位
    String COMPANYDETAIL_ROOT = "http://credit-api.example/APIIXH/APP/GetUNITByCHNM?";//单位信息
    String UNITBASIC_ROOT = "http://credit-api.example/APIIXH/APP/GetBASE?";//单位信息-基本信息
    String UNITONJOB_ROOT = "http://credit-api.example/APIIXH/APP/GetPEREMP?";//单位信息-在岗人员
    String UNITADMIN_ROOT = "http://credit-api.example/APIIXH/APP/GetPERBASE?";//单位信息-管理人员信息
    String UNITTECH_ROOT = "http://credit-api.example/APIIXH/APP/GetPERTECH?";//单位信息-技术人员信息
    String UNITAchieve_ROOT = "http://credit-api.example/APIIXH/APP/GetPROJ?";//单位信息-代表工程业绩
    String UNITDEFINITE_ROOT = "http://credit-api.example/APIIXH/APP/GetPERINFO?";//单位信息-定点定人
    String UNITGOOD_ROOT = "http://credit-api.example/APIIXH/APP/GetUNRW?";//单位信息-守合同重信用
    String UNITINTELLIGENCE_ROOT = "http://credit-api.example/APIIXH/APP/GetAPTM?";//单位信息-智慧工地建设情况信息
    /**
     * The desire-apply endpoint has no trailing "?", unlike the other unit-detail URLs above it.
     */
    String UNITDESIREAPLLY_ROOT = "http://credit-api.example/APIIXH/APP/GetCHKUnit";//单位信息-意愿申请情况信息
//person root
    String MANACHIEVE_ROOT = "http://credit-api.example/APIIXH/APP/GetPROJByENAME?";//人员信息-业绩信息
//不良记录详情接口
    String BLACKLISTBEAN_ROOT = "http://credit-api.example/APIIXH/APP/GetBLACKUNITByID?";
//评价结果基本信息详情
    String ACHIEVEDETAIL_ROOT = "http://credit-api.example/APIIXH/APP/GetPROJDt?";
//评价结果评价结果
    String EVALUATERESULT_ROOT = "http://credit-api.example/APIIXH/APP/GetJUDGESLB?";
    //评价结果达标情况
    String ACHIEVEEVALUATE_ROOT = "http://credit-api.example/APIIXH/APP/GetJUDGE?";
    //信用承诺
    String CREDITPROMISE_ROOT = "http://credit-api.example/APIIXH/APP/GetBOOK";
    //submit apply
    String SUBMIT_APPLY_ROOT = "http://credit-api.example/APIIXH/JG/SUBMIT_APPLY";
//汇总
    //获取申请数据
    String GetAPPLY_ROOT = "http://credit-api.example/APIIXH/JG/GetAPPLY";
    //获取信用记录信息
    String GetCBASE_ROOT = "http://credit-api.example/APIIXH/JG/GetCBASE";
    //获取工程业绩数据
    String GetPROJROOT = "http://credit-api.example/APIIXH/JG/GetPROJ";
    //获取企业资格信息
    String GetGBASE_ROOT = "http://credit-api.example/APIIXH/JG/GetGBASE";
    //获取基准数据
    String GetBBASE_ROOT = "http://credit-api.example/APIIXH/JG/GetBBASE";
    //获取信用检查情况
    String GetCREDROOT = "http://credit-api.example/APIIXH/JG/GetCRED";
    //获取财务管理情况
    String GetFINAROOT = "http://credit-api.example/APIIXH/JG/GetFINA";
    //获取管理组织
    String GetMANGROOT = "http://credit-api.example/APIIXH/JG/GetMANG";
    //获取水利业绩、企业信用得分、管理组织得分
    String GetSBASE_ROOT = "http://credit-api.example/APIIXH/JG/GetSBASE";
    //获取近期评价结果
    String GetJUDGENOW_ROOT = "http://credit-api.example/APIIXH/JG/GetJUDGENOW";
    /**
     * Both of these end in "/", the form Retrofit needs for a base URL so that relative paths
     * append instead of replacing the last segment.
     */
    String QROOT = "http://credit-api.example/APIIXH/";
    String QGROOT = "http://credit-api.example/APIIXH/APP/";

    String ROOT = "http://203.0.113.20";

   // 水利标准规范
   String STANDARDROOT_="http://203.0.113.10";
   /**
    * Only this variant of the standards host ends in "/", so it is the one usable as a Retrofit
    * base for the api/SLBZInfo paths below.
    */
   String STANDARDROOT="http://203.0.113.10/";
   /**
    * The Home paths take appended query text, while the api/SLBZInfo constants that follow have no
    * "?".
    */
   String DownloadLOG_ROOT= "http://203.0.113.10/Home/DownloadLOG?";//国家、浙江水利标准、各市县统计
   String BOOKDETAIL_ROOT= "http://203.0.113.10/Home/ShowPdfPage?";//在线阅读
   String BOOKDownload_ROOT= "http://203.0.113.10/Home/Download?";//在线下载
   String GetSLInfoByID_ROOT= "http://203.0.113.10/api/SLBZInfo/GetSLInfoByID";//获取规范文档信息
   /**
    * The payment-result address is a full URL, not a Retrofit path, so it is requested outside
    * this interface's methods.
    */
   String PAY_KT_ROOT= "http://203.0.113.10/api/SLBZInfo/GetPAYresult";//付款开通账号时间比较时间
    /**
     * This full URL names the same path that getALLOder_ROOT requests through Retrofit.
     */
    String ALLSTANDARDLIST_ROOT= "http://203.0.113.10/api/SLBZInfo/GETBUYHISTORYModelList";//购买历史列表


    /**
     * Entries of the map become query parameters; Retrofit rejects a null key or value in a
     * QueryMap, so callers must drop empty entries first.
     */
    @GET("api/SLBZInfo/GETBUYHISTORYModelList")
    Observable<ShoppingBean> getALLOder_ROOT(@QueryMap Map<String, String> map);



    @GET("api/SLBZInfo/GetNewSixBiaoZhun")
    Observable<CountryNormBean> getNewSixBiaoZhun(@Query("KEY") String time,@Query("UserId") String id);

    /**
     * Both this and the two calls below decode into the same CountryNormBean, so one response
     * model serves name, multi-criteria and safety lookups.
     */
    @GET ("api/SLBZInfo/GetSLBZInfoByBZName")
    Observable<CountryNormBean> getNormFromName(@QueryMap Map<String, String> map);

    @GET ("api/SLBZInfo/GetSLInfoByManywhere")
    Observable<CountryNormBean> getSearchNorm(@QueryMap Map<String, String> map);

    @GET ("api/SLBZInfo/GetSAFESCBASEInfoByBZ")
    Observable<CountryNormBean> getSecurityNorm(@QueryMap Map<String, String> map);

    @GET("api/SLBZInfo/GetPDFInfo")
    Observable<NormListBean> getNormList(@QueryMap Map<String, String> map);

    /**
     * FormUrlEncoded is required for FieldMap; the map entries are sent as a url-encoded POST
     * body, and the raw response is left as an untyped Object.
     */
    @FormUrlEncoded
    @POST ("api/SLBZInfo/UpdDZS")
    Observable<Object> likeNumInt(@FieldMap Map<String, String> sss);


    //水利视频拍摄上传视频 ./api/SLBZInfo/UploadVideo
    @FormUrlEncoded
    @POST ("api/SLBZInfo/UploadVideo")
    @Streaming
    Observable<Object> uploadVideo1(@FieldMap Map<String,Object> info);

    /**
     * Posts to the same UploadVideo path as uploadVideo1, but as multipart: the map supplies text
     * parts and body is the file part, which must already carry its own part name.
     */
    @Headers("Accept-Encoding: application/json")
    @Multipart
    @POST ("api/SLBZInfo/UploadVideo")
    Observable<String> uploadVideo(@PartMap Map<String,String> info,@Part MultipartBody.Part body);

    /**
     * Listing short videos takes its filters as query parameters and parses the result into
     * ShortVideoShowBean.
     */
    @GET ("api/SLBZInfo/GetVideoInfo")
    Observable<ShortVideoShowBean> showShortVideoList(@QueryMap Map<String,String> map);

}
