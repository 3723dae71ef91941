package com.dravetix.navigation.map.lite.net.net;

/** An answer envelope that also carries data. */
public class DataResponse<T> extends ApiResponse {
    private T data;

    public DataResponse() {
    }

    public DataResponse(int code, String message) {
        super(code, message);
    }

    public T getData() {
        return data;
    }
}
