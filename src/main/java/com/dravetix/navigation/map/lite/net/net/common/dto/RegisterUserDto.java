package com.dravetix.navigation.map.lite.net.net.common.dto;

import com.dravetix.navigation.map.lite.net.net.BaseDto;

/** A user name and password, to register or sign in. */
public class RegisterUserDto extends BaseDto {
    private String userName;
    private String password;

    public RegisterUserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
