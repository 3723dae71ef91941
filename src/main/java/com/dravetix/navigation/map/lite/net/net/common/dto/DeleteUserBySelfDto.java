package com.dravetix.navigation.map.lite.net.net.common.dto;

import com.dravetix.navigation.map.lite.net.net.BaseDto;

/** Asks the server to delete the signed-in user; the password confirms it. */
public class DeleteUserBySelfDto extends BaseDto {
    public String password;

    public DeleteUserBySelfDto(String password) {
        this.password = password;
    }
}
