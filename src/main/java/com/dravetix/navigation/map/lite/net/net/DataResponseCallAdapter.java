/*
 * Retrofit adapter whose adapt blocks the calling thread, so service calls must run off the main
 * thread. responseType tells Retrofit what the converter must produce. A body that is not a
 * DataResponse, including the null body of an error status, becomes code -1, and only IOException
 * is caught.
 */
package com.dravetix.navigation.map.lite.net.net;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/** Runs the call at once and hands back its DataResponse; a network failure becomes code 100. */
public class DataResponseCallAdapter<R> implements CallAdapter<R, DataResponse<?>> {
    private final Type responseType;

    public DataResponseCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public DataResponse<?> adapt(Call<R> call) {
        try {
            R result = call.execute().body();
            if (result instanceof DataResponse) {
                return (DataResponse<?>) result;
            }
            return new DataResponse<>(-1, "类型不正确");
        } catch (IOException e) {
            return new DataResponse<>(100, e.getMessage());
        }
    }
}
