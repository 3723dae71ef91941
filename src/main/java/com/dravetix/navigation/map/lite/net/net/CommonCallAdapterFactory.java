package com.dravetix.navigation.map.lite.net.net;

import android.util.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.e;
import retrofit2.t;

public class CommonCallAdapterFactory extends e.a_2 {

  @Override
  public e<?, ?> get(Type type, Annotation[] annotations, t retrofit) {
    Linq.of(annotations).forEach(annotation -> {
    });


    // ApiResponse must match exactly, while DataResponse is matched by raw type, so any generic
    // parameter is accepted.
    Class<?> rawType = e.a_2.getRawType(type);
    Log.d("lhp", "rawType:" + rawType.getName());
    if (type == ApiResponse.class) {
      return new ApiResponseCallAdapter<>();
    } else if (rawType == DataResponse.class) {
      return new DataResponseCallAdapter<>(type);
    }
    // Every other return type gets null from this factory.
    return null;
  }
}
