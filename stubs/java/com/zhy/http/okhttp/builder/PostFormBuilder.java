// Stand-in for okhttputils (com.zhy.http.okhttp.builder.PostFormBuilder): collects url, form params and files.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PostFormBuilder {

    String url;
    Object tag;
    Map<String, String> params = new LinkedHashMap<>();
    List<Object[]> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) {
            // Calls merge here and null adds nothing; okhttputils replaces its map with the one
            // passed.
            this.params.putAll(params);
        }
        return this;
    }

    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url, tag, params, files);
    }
}
