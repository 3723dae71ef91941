package com.dravetix.navigation.map.lite.remote;

import com.yingyongduoduo.ad.utils.PrefsHelper;
import com.dravetix.navigation.map.lite.MyApplication;
import com.dravetix.navigation.map.lite.model2.EmptyMarker;
import com.dravetix.navigation.map.lite.model2.FlagHolder;
import com.dravetix.navigation.map.lite.model2.LabelToggle;
import com.dravetix.navigation.map.lite.model2.NamedToggle;
import com.dravetix.navigation.map.lite.model2.StatusLabel;
import com.dravetix.navigation.map.lite.model2.ToggleOption;
import com.dravetix.navigation.map.lite.net.net.ApiResponse;
import com.dravetix.navigation.map.lite.net.net.AppExecutors;
import com.dravetix.navigation.map.lite.net.net.BaseDto;
import com.dravetix.navigation.map.lite.net.net.CacheUtils;
import com.dravetix.navigation.map.lite.net.net.DataResponse;
import com.dravetix.navigation.map.lite.net.net.HttpUtils;
import com.dravetix.navigation.map.lite.net.net.common.CommonApiService;
import com.dravetix.navigation.map.lite.net.net.common.dto.DeleteUserBySelfDto;
import com.dravetix.navigation.map.lite.net.net.common.dto.MergeFeatureFromOrderDto;
import com.dravetix.navigation.map.lite.net.net.common.dto.RegisterUserDto;
import com.dravetix.navigation.map.lite.net.net.common.vo.LoginVO;
import com.dravetix.navigation.map.lite.net.net.common.vo.UserFeatureVO;
import com.dravetix.navigation.map.lite.net.net.constants.FeatureEnum;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * Account calls run on the network executor. Each operation hands its outcome on as its own small
 * status type.
 */
public class AccountService {

    /**
     * 激活旧会员，成功后刷新用户权限
     */
    public static void activateOldVip(String userId) {
        // User features are reloaded only when addOldVip succeeds. On failure nothing is handed
        // on.
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                BaseDto dto = new BaseDto();
                if (HttpUtils.getService(CommonApiService.class).addOldVip(dto).success()) {
                    AccountService.loadUserFeatures();
                }
            }
        });
    }

    public static void deleteAccount(String password) {
        AppExecutors.runNetworkIO(() -> {
            DeleteUserBySelfDto dto = new DeleteUserBySelfDto(password);
            ApiResponse response = HttpUtils.getService(CommonApiService.class).deleteUserBySelf(dto);
            if (response.success()) {
                // The local login is cleared before the result is handed on.
                CacheUtils.exitLogin();
                EventBus bus = EventBus.getDefault();
                LabelToggle statusLabel = new LabelToggle();
                statusLabel.setEnabled(response.getCode() == 0);
                statusLabel.setLabel(response.getMessage());
                bus.post(statusLabel);
            } else if (900 != response.getCode()) {
                EventBus bus = EventBus.getDefault();
                LabelToggle statusLabel = new LabelToggle();
                statusLabel.setEnabled(response.success());
                statusLabel.setLabel(response.getMessage());
                bus.post(statusLabel);
            }
        });
    }

    public static void loadConfigs() {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<Map<String, String>> response = HttpUtils.getService(CommonApiService.class).configs(new BaseDto());
            // A success with null data is treated as a failure. A ToggleOption is handed on and
            // the cached login is left unchanged.
            if (!response.success() || response.getData() == null) {
                if (900 == response.getCode()) {
                    EventBus.getDefault().post(new ToggleOption());
                } else {
                    EventBus.getDefault().post(new ToggleOption());
                }
                return;
            }
            // The configs are written into the cached LoginVO rather than replacing it, so the
            // cached user features are kept.
            LoginVO loginVO = CacheUtils.getLoginData();
            loginVO.setConfigs(response.getData());
            CacheUtils.setLoginData(loginVO);
        });
    }

    public static void login(String username, String password) {
        AppExecutors.runNetworkIO(() -> {
            RegisterUserDto dto = new RegisterUserDto(username, password);
            DataResponse<LoginVO> response = HttpUtils.getService(CommonApiService.class).login(dto);
            if (response.success()) {
                CacheUtils.setLoginData(response.getData());
                CacheUtils.setUserNamePassword(username, password);
                // A user without BEIDOU access whose local "is_vip" flag is set gets old-VIP
                // activation, which then reloads the features.
                if (!CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                    boolean isVip = new PrefsHelper(MyApplication.getInstance()).getBoolean("is_vip", false);
                    if (isVip) {
                        activateOldVip(username);
                    }
                }
            } else {
                CacheUtils.exitLogin();
                // 如果登录失败，重新拉取配置文件
                loadConfigs();
            }
            // The ToggleOption is handed on for both outcomes right after login. activateOldVip or
            // loadConfigs may still be running at that point.
            EventBus bus = EventBus.getDefault();
            ToggleOption statusLabel = new ToggleOption();
            statusLabel.setEnabled(response.success());
            statusLabel.setLabel(response.getMessage());
            bus.post(statusLabel);
        });
    }

    public static void mergeFeatures(String orderNo) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                MergeFeatureFromOrderDto dto = new MergeFeatureFromOrderDto(orderNo);
                DataResponse<List<UserFeatureVO>> dataResponse = HttpUtils.getService(CommonApiService.class).mergeFeatureFromOrder(dto);
                if (dataResponse.success()) {
                    LoginVO loginDto = CacheUtils.getLoginData();
                    // The returned list replaces the cached user features as a whole.
                    loginDto.setUserFeatures(dataResponse.getData());
                    CacheUtils.setLoginData(loginDto);
                }
                EventBus bus = EventBus.getDefault();
                NamedToggle statusLabel = new NamedToggle();
                // The flag handed on depends on code 0, not on success(), and is sent even when
                // nothing was stored.
                boolean isSuccess = (0 == dataResponse.getCode());
                statusLabel.setEnabled(isSuccess);
                statusLabel.setLabel(dataResponse.getMessage());
                bus.post(statusLabel);
            }
        });
    }

    public static void register(String username, String password) {
        AppExecutors.runNetworkIO(() -> {
            RegisterUserDto dto = new RegisterUserDto(username, password);
            ApiResponse response = HttpUtils.getService(CommonApiService.class).register(dto);
            if (response.success()) {
                EventBus bus = EventBus.getDefault();
                StatusLabel statusLabel = new StatusLabel();
                statusLabel.setEnabled(response.success());
                bus.post(statusLabel);
            } else {
                // Code 900 hands on an EmptyMarker instead of a StatusLabel.
                if (900 == response.getCode()) {
                    EventBus.getDefault().post(new EmptyMarker());
                } else {
                    EventBus bus = EventBus.getDefault();
                    StatusLabel statusLabel = new StatusLabel();
                    statusLabel.setEnabled(response.success());
                    statusLabel.setLabel(response.getMessage());
                    bus.post(statusLabel);
                }
            }
        });
    }

    /**
     * activateOldVip also calls this after a successful activation.
     */
    public static void loadUserFeatures() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                BaseDto dto = new BaseDto();
                DataResponse<List<UserFeatureVO>> dataResponse = HttpUtils.getService(CommonApiService.class).userFeatures(dto);
                if (dataResponse.success()) {
                    LoginVO loginDto = CacheUtils.getLoginData();
                    loginDto.setUserFeatures(dataResponse.getData());
                    CacheUtils.setLoginData(loginDto);
                }
                EventBus bus = EventBus.getDefault();
                FlagHolder r = new FlagHolder();
                // A FlagHolder is handed on whether or not the features were stored.
                r.setEnabled(dataResponse.getCode() == 0);
                bus.post(r);
            }
        });
    }
}
