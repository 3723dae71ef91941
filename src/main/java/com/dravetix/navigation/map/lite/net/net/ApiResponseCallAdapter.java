/*
 * Retrofit adapter that runs a call synchronously and hands back an ApiResponse, turning wrong
 * body types and I/O errors into failures.
 */
package com.dravetix.navigation.map.lite.net.net;

import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class ApiResponseCallAdapter<R> implements CallAdapter<R, ApiResponse> {

  @Override
  public Type responseType() {
    // Tells Retrofit to convert the body as ApiResponse, which adapt then checks for.
    return ApiResponse.class;
  }

  @Override
  public ApiResponse adapt(Call<R> call) {
    Log.d("lhp", "api call adapter");
    try {
      // execute() blocks the calling thread; a null body fails the instanceof test and becomes a
      // failure.
      R result = call.execute().body();
      if (result instanceof ApiResponse) {
        return (ApiResponse) result;
      } else {
        return ApiResponse.fail("类型不正确");
      }
    } catch (IOException e) {
      e.printStackTrace();
      return ApiResponse.fail(100, e.getMessage());

    }
  }


}
