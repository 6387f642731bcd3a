// Stand-in for okhttputils (com.zhy.http.okhttp.OkHttpUtils): the entry point the app calls, post(), and the
// one OkHttp client every request shares. The app's hosts stand for one server: when the system property
// backend.url is set, the client sends each request there (scheme, host and port), keeping path and query.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {

    private static OkHttpUtils instance;
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(chain.request().newBuilder().url(target(chain.request().url())).build());
        }
    }).build();

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    private static HttpUrl target(HttpUrl url) {
        String backend = System.getProperty("backend.url");
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        // Only scheme, host and port come from backend.url, so any path in it is dropped; an
        // unparseable value makes HttpUrl.get throw IllegalArgumentException.
        HttpUrl base = HttpUrl.get(backend);
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }
}
