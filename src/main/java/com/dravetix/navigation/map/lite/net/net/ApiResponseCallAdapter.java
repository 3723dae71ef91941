package com.dravetix.navigation.map.lite.net.net;

import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.d;
import retrofit2.e;

public class ApiResponseCallAdapter<R> implements e<R, ApiResponse> {

  @Override
  public Type responseType() {
    // Tells the factory that this adapter produces ApiResponse directly, not a wrapped call.
    return ApiResponse.class;
  }

  @Override
  public ApiResponse adapt(d<R> call) {
    Log.d("lhp", "api call adapter");
    try {
      R result = call.U().a();
      // Any other result type becomes a failure response instead of a ClassCastException.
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
