/*
 * OkHttp interceptor that copies each request, adds a token header when a stored token is present,
 * and passes the copy down the chain.
 */
package app.net.interceptor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import love.freebook.core.util.SharedPreferenceHelperKt;

public final class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // Any Chain that is not OkHttp's RealInterceptorChain throws ClassCastException here.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request tempRequest = realChain.request();
        HttpUrl.Builder urlBuilder = tempRequest.url().newBuilder();
        Request.Builder requestBuilder = new Request.Builder(tempRequest);

        // 添加token请求头
        String token = SharedPreferenceHelperKt.getDefaultSharedPreference().getToken();
        // A null or empty token sends the request without the header.
        if (token != null && token.length() > 0) {
            requestBuilder.addHeader("FLY-BIRD-TOKEN", token);
        }

        // The builder adds no changes, so the request keeps its original URL.
        requestBuilder.url(urlBuilder.build());

        // 继续请求
        return realChain.proceed(requestBuilder.build());
    }

}
