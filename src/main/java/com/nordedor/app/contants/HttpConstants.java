/*
 * Builds one shared Retrofit client and exposes the app's HTTP endpoints as the HttpService
 * interface. getInstance lazily creates the singleton with double-checked locking; the constructor
 * builds an OkHttp client with timeouts, a BASIC logging interceptor and a header-adding
 * interceptor, then wraps it in Retrofit with a fastjson converter against the base url. Callers
 * take a service from GeHttpService and call its methods to get Call objects, each bound to one
 * endpoint path. Request and response bodies are serialized and parsed by fastjson.
 */
package com.nordedor.app.contants;

import android.util.Log;

import com.nordedor.app.home.bean.HomeDataRequest;
import com.nordedor.app.home.bean.HomeDataResponse;
import com.nordedor.app.home.data.BuyRobotRequest;
import com.nordedor.app.home.data.BuyRobotResponse;
import com.nordedor.app.home.data.GainDetailRequest;
import com.nordedor.app.home.data.GainDetailResponse;
import com.nordedor.app.home.data.HomeBannerResponse;
import com.nordedor.app.home.data.NewsListResponse;
import com.nordedor.app.login.data.FindPwdRequest;
import com.nordedor.app.login.data.FindPwdResponse;
import com.nordedor.app.login.data.GetPhoneCodeRequest;
import com.nordedor.app.login.data.GetPhoneCodeResponse;
import com.nordedor.app.login.data.UserLoginRequest;
import com.nordedor.app.login.data.UserLoginResponse;
import com.nordedor.app.login.data.UserRegisterRequest;
import com.nordedor.app.login.data.UserRegisterResponse;
import com.nordedor.app.mine.data.ChangUserInfoRequest;
import com.nordedor.app.mine.data.ChangUserInfoResponse;
import com.nordedor.app.mine.data.EditPwdRequest;
import com.nordedor.app.mine.data.EditPwdResponse;
import com.nordedor.app.mine.data.GetFAQListRequest;
import com.nordedor.app.mine.data.GetFAQListRespose;
import com.nordedor.app.mine.data.GetMineOrderRequest;
import com.nordedor.app.mine.data.GetMineOrderResponse;
import com.nordedor.app.mine.data.GetMineWithdrawResponse;
import com.nordedor.app.mine.data.GetMineWithdrawResquest;
import com.nordedor.app.mine.data.GetUserInfoRequest;
import com.nordedor.app.mine.data.GetUserInfoResponse;
import com.nordedor.app.mine.data.MineIncomeDetailRequest;
import com.nordedor.app.mine.data.MineIncomeDetailResponse;
import com.nordedor.app.mine.data.MineIncomeResponse;
import com.nordedor.app.mine.data.MineIncomeResquest;
import com.nordedor.app.mine.data.PersonCenterRequest;
import com.nordedor.app.mine.data.PersonCenterResponse;
import com.nordedor.app.mine.data.ShareDownloadRequest;
import com.nordedor.app.mine.data.ShareDownloadResponse;
import com.nordedor.app.mine.data.ShareResponse;
import com.nordedor.app.mine.data.ShareResquest;
import com.nordedor.app.mine.data.TiXiaRequest;
import com.nordedor.app.mine.data.TiXiaResponse;
import com.nordedor.app.mine.data.UnPayNowRequest;
import com.nordedor.app.mine.data.UnPayNowResponse;
import com.nordedor.app.mine.data.UnderDetailRequest;
import com.nordedor.app.mine.data.UnderDetailResponse;
import com.nordedor.app.nordedor.data.NordedorRequest;
import com.nordedor.app.nordedor.data.NordedorResponse;
import com.nordedor.app.nordedor.data.YuDuRequest;
import com.nordedor.app.nordedor.data.YuDuResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class HttpConstants {
    /**
     * Base URL for all endpoints, taken from the system property nordedor.baseUrl when it is set
     * (runs and tests point it at the stand-in server). Retrofit requires it to end with a slash,
     * and paths that start with a slash resolve from the host root rather than below this URL's
     * path.
     */
    public String url = System.getProperty("nordedor.baseUrl", "https://service.example/");
    /**
     * Assigned once in the constructor; GeHttpService builds every service proxy from it.
     */
    public Retrofit retrofit;
    public static final String APP_KEY = "APP_KEY_PLACEHOLDER";

    /**
     * volatile makes sure a thread that sees a non-null value also sees a fully built instance;
     * without it the unlocked first check could return a half-constructed object.
     */
    public static volatile HttpConstants mHttpInstance;

    public static HttpConstants getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops a second
        // thread that waited on the lock from building another one.
        if (mHttpInstance == null) {
            synchronized (HttpConstants.class) {
                if (mHttpInstance == null) {
                    mHttpInstance = new HttpConstants();
                }
            }
        }
        return mHttpInstance;
    }

    public HttpConstants() {
        // Field initializers run before the constructor body, so url already holds the property
        // value or the default when baseUrl reads it.
        retrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(url)                       //设置请求网址
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
    }


    /**
     * Interceptors run in the order they are added. Logging therefore comes first, and because
     * both are application interceptors, it sees the request before the header interceptor adds
     * its headers.
     */
    private OkHttpClient getOkHttpClient() {
        // At BASIC level only the request and response lines with size and timing are logged, not
        // headers or bodies. Each line goes to Log at error level under the tag shown.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                //打印retrofit日志
                Log.e("Response---- ", message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Connect may take up to 30 s; each read or write may then wait up to 20 s between bytes.
        httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(logging);
        //增加请求拦载器
        RequestLoginInterceptor requestLoginInterceptor = new RequestLoginInterceptor();
        httpClientBuilder.addInterceptor(requestLoginInterceptor);

        return httpClientBuilder.build();
    }


    /**
     * Each method maps one endpoint to a typed response parsed by fastjson; the paths that begin
     * with a slash resolve from the host root, as the url comment describes.
     */
    public interface HttpService {

        @POST("/api/un/login/getBaseSlide")
        Call<HomeBannerResponse> GetHomeBannerInfo();

        @POST("/api/un/login/index")
        Call<HomeDataResponse> GetHomeData(@Body HomeDataRequest request);

        @POST("/api/un/login/dologin")
        Call<UserLoginResponse> UserLogin(@Body UserLoginRequest loginRequest);

        @POST("/api/un/login/register")
        Call<UserRegisterResponse> UserRegister(@Body UserRegisterRequest registerRequest);

        @POST("/api/un/verification/send")
        Call<GetPhoneCodeResponse> GetPhoneCode(@Body GetPhoneCodeRequest codeRequest);

        @POST("/api/un/login/findPwd")
        Call<FindPwdResponse> FindPwd(@Body FindPwdRequest findPwdRequest);

        @POST("/api/un/index/userindex")
        Call<PersonCenterResponse> GetPersonCenterInfo(@Body PersonCenterRequest request);

        @POST("/api/un/share/index")
        Call<ShareResponse> GetShareInfo(@Body ShareResquest shareResquest);

        @POST("/api/un/login/download")
        Call<ShareDownloadResponse> GetShareDownloadInfo(@Body ShareDownloadRequest downloadRequest);

        /**
         * Unlike the others, this path has no leading slash, so it resolves below the base URL's
         * path. With the default base, whose path is just a slash, both forms reach the same
         * address; with a base whose path ends in v1/, this one keeps v1 and the others drop it.
         */
        @POST("api/wxapp/news/artical_list")
        Call<GetFAQListRespose> GetFAQList(@Body GetFAQListRequest request);

        @POST("/api/un/index/mineroot")
        Call<NordedorResponse> GetNordedorData(@Body NordedorRequest request);

        /**
         * The only GET here; the category id 1 is fixed in the path, so this method cannot ask for
         * another category.
         */
        @GET("/api/portal/Lists/getCategoryLists/category_id/1")
        Call<NewsListResponse> GetNewsList();

        @POST("/api/un/app/withdrawals")
        Call<TiXiaResponse> PostTiXian(@Body TiXiaRequest request);

        @POST("/api/un/index/editPwd")
        Call<EditPwdResponse> EditPwd(@Body EditPwdRequest request);

        @POST("/api/un/index/user_edit")
        Call<ChangUserInfoResponse> ChangeUserInfo(@Body ChangUserInfoRequest request);

        @POST("/api/un/index/myincome")
        Call<MineIncomeResponse> GetMineIncomeInfo(@Body MineIncomeResquest request);

        @POST("/api/un/index/withdraw_detail")
        Call<MineIncomeDetailResponse> GetTiXianDetail(@Body MineIncomeDetailRequest request);

        @POST("/api/un/pay/order_pay_now")
        Call<UnPayNowResponse> GetUnPayNow(@Body UnPayNowRequest request);

        @POST("/api/un/pay/pay_now")
        Call<BuyRobotResponse> BuyRobot(@Body BuyRobotRequest request);

        @POST("/api/un/yuedu/get_list")
        Call<YuDuResponse> GetYueDuInfo(@Body YuDuRequest request);

        @POST("/api/un/index/getUserInfo")
        Call<GetUserInfoResponse> GetUserInfo(@Body GetUserInfoRequest request);

        @POST("/api/un/index/partner")
        Call<UnderDetailResponse> GetUnderDetail(@Body UnderDetailRequest request);

        @POST("/api/un/index/mineorder")
        Call<GetMineOrderResponse> GetMineOrder(@Body GetMineOrderRequest request);

        @POST("/api/un/index/revenueDetails")
        Call<GainDetailResponse> GetGainDetail(@Body GainDetailRequest request);

        @POST("/api/un/index/withdrawIndex")
        Call<GetMineWithdrawResponse> GetMineWithdraw(@Body GetMineWithdrawResquest request);

    }

    /**
     * Each call returns a new proxy from retrofit.create; they all share the one OkHttp client and
     * its interceptors.
     */
    public HttpService GeHttpService() {
        HttpService httpService = retrofit.create(HttpService.class);
        return httpService;
    }

    /**
     * A non-static inner class, so each instance is tied to the HttpConstants instance that
     * created it.
     */
    private class RequestLoginInterceptor implements Interceptor {

        /**
         * addHeader appends rather than replaces, so a request that already carries a header with
         * either name ends up sending both values.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            // 统一处理请求头
            Request request = chain.request().newBuilder()
                    .addHeader("content-type", "application/json")
                    .addHeader("charset", "UTF-8")
                    .build();
            // Hands the rewritten request on down the chain and returns the response unchanged.
            Response response = chain.proceed(request);
            return response;
        }
    }

}
