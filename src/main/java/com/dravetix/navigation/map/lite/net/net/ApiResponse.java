/*
 * Result envelope for every API call: success() is just code == 0, and the fail helpers build a
 * non-zero result on the device, -1 when no code is given. The no-arg constructor leaves code at
 * 0, so such a response reports success until code is set.
 */
package com.dravetix.navigation.map.lite.net.net;

/** The server's answer envelope: code 0 is success, any other code carries a message. */
public class ApiResponse {
    protected int code;
    protected String message;

    public ApiResponse() {
    }

    public ApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ApiResponse fail(String message) {
        return fail(-1, message);
    }

    public static ApiResponse fail(int code, String message) {
        return new ApiResponse(code, message);
    }

    public boolean success() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
