/*
 * Chooses a Retrofit call adapter from the declared return type, returning null for types it does
 * not handle so Retrofit tries other factories.
 */
package com.dravetix.navigation.map.lite.net.net;

import android.util.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class CommonCallAdapterFactory extends CallAdapter.Factory {

  @Override
  public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
    Linq.of(annotations).forEach(annotation -> {
    });


    Class<?> rawType = CallAdapter.Factory.getRawType(type);
    Log.d("lhp", "rawType:" + rawType.getName());
    // Identity check: only the plain ApiResponse class matches, while DataResponse is matched by
    // raw type so generic forms pass, with the full type forwarded.
    if (type == ApiResponse.class) {
      return new ApiResponseCallAdapter<>();
    } else if (rawType == DataResponse.class) {
      return new DataResponseCallAdapter<>(type);
    }
    return null;
  }
}
