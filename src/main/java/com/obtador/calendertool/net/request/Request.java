/*
 * Declares the Retrofit endpoints the app calls, next to base-URL constants. Retrofit turns each
 * annotated method into an HTTP GET or POST against the base URL of the Retrofit instance that
 * creates it. @Path arguments fill the {placeholders} and @Query arguments are appended to the
 * query string. Most methods return RxJava Observable or Single, so the request only runs on
 * subscription. getNewsList returns a plain Call, which must be executed or enqueued.
 */
package com.obtador.calendertool.net.request;

import com.obtador.calendertool.db.entity.Rubbish;
import com.obtador.calendertool.net.bean.HLSCBean;
import com.obtador.calendertool.net.bean.HolidayResult;
import com.obtador.calendertool.net.bean.Jk;
import com.obtador.calendertool.net.bean.LHLBean;
import com.obtador.calendertool.net.bean.LSBeanV2;
import com.obtador.calendertool.net.bean.LSListBean;
import com.obtador.calendertool.net.bean.StarBean;
import com.obtador.calendertool.net.bean.gethttp.Root;
import com.obtador.calendertool.net.bean.news.News;
import com.obtador.calendertool.net.bean.news.NewsDetailRootBean;
import com.obtador.calendertool.net.bean.news.NewsRootBean;
import com.obtador.calendertool.net.bean.tx.Newslist;
import com.obtador.calendertool.net.bean.tx.TXRootBean;
import com.obtador.calendertool.net.response.Response;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Request {

    /**
     * Interface fields are implicitly public static final. Retrofit rejects a base URL that does
     * not end in '/', and every constant here ends in one, so relative paths such as
     * "laohuangli/d" resolve directly beneath it.
     */
    String HOST1 = "http://v.juhe.cn:8080/";

    //    历史上的今天 查询所有事件
    @GET("scyh-server/api/juhe/todayOnhistory/queryEvent/{month}/{day}")
    Observable<Response<List<LSListBean>>> getLSList(
            @Path("month") int month,
            @Path("day") int day);

    //    历史上的今天 基于e_id查询历史事件详细
    @GET("scyh-server/api/juhe/todayOnhistory/queryDetail/{id}")
    Observable<Response<List<LSBeanV2>>> getLSDetail(
            @Path("id") String id
    );

    //    日期对应的各种星象情况
    @GET("scyh-server/api/juhe/constellation/getAll")
    Single<StarBean> constellation(
            @Query("consName") String consName,
            @Query("type") String type
    );

    //    当天黄历信息
    @POST("laohuangli/d")
    Observable<Response<LHLBean>> getLHL(
            @Query("date") String date,
            @Query("key") String key
    );

    //    获取指定日期时辰吉凶
    @POST("laohuangli/h")
    Observable<Response<List<HLSCBean>>> getHLSC(
            @Query("date") String date,
            @Query("key") String key
    );

    //    节假日工作日数据
    @GET("scyh-server/api/juhe/calendar/month/{date}")
    Observable<Response<HolidayResult>> getHolidayData(
            @Path("date") String date
    );

    /**
     * Sends j and key as query parameters and expects a Response wrapping a list of Jk.
     */
    @GET("jztk/query")
    Observable<Response<List<Jk>>> getReason(
            @Query("j") String j,
            @Query("key") String key
    );

    //    垃圾分类检索
    @GET("lajifenlei/index")
    Observable<TXRootBean<Rubbish>> getRubbish(
            @Query("word") String word,
            @Query("key") String key
    );

    //    获取24节气信息
    @POST("jieqi/index")
    Observable<TXRootBean<Newslist>> getSolarTerms(
            @Query("key") String key,
            @Query("word") String word
    );

    //    ----------------------------------------实时天气----------------------------------------
    //    实时天气
    @GET("scyh-server/api/weather/now/{location}")
    Single<WeatherNowBean> weatherNow(
            @Path("location") String location
    );

    //    24小时天气预报
    @GET("scyh-server/api/weather/24h/{location}")
    Single<WeatherHourlyBean> weather24h(
            @Path("location") String location
    );

    //    --------------------------------------------------------------------------------

    //  资讯目录
    @POST("newslist")
    Call<NewsRootBean<News>> getNewsList(@Query("type") String type, @Query("page") int page);
    //  资讯详情
    @POST("newsd")
    Observable<NewsDetailRootBean> getNewsDetail(@Query("id") String id);
    //===============================================分割线====================================

    String HOSTXW            = "https://www.news.example/api/selfnews/";
    /**
     * Paths in the methods above have no leading slash. Under a base URL with a path segment, such
     * as the news base, they resolve after that segment rather than at the host root.
     */
    String HOST            = "http://v.juhe.cn/";
    String HOST2           = "http://apis.juhe.cn/";


    /**
     * Each of these bases is a complete host root. The choice of base for an endpoint is made
     * where Retrofit is built, not in this interface.
     */
    String HOST3 = "http://api.juheapi.com/";
    /**
     * Unlike HOST3, this base names a numeric host and an explicit port 8080, the same port HOST1
     * uses.
     */
    String HOST3C = "http://203.0.113.1:8080/";
    /**
     * This base ends in a path segment, so a relative endpoint path is appended after it.
     */
    String HOSTTX = "http://api.tianapi.com/txapi/";

    //    获取文章详情
    @GET("rennolor-server/api/common/findRichText/{id}")
    Observable<Root> getGethttp(@Path("id") String id);
}
