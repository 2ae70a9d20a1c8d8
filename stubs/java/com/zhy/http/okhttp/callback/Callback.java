// Stand-in for Callback of the okhttputils library (com.zhy.http.okhttp): turns the response into T on
// okhttp's thread; onResponse, onError and inProgress are called on the main looper.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public abstract class Callback<T> {

    public void inProgress(float progress) {
    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
