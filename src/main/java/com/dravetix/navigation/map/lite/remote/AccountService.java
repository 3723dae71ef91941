/*
 * Runs account, config and feature requests against the common API on the network I/O executor and
 * reports outcomes through the default EventBus. Each public method returns at once. Results are
 * posted from the background thread as LoginEvent, LogoutEvent, RegisterEvent, MergeFeatureEvent,
 * UserFeaturesEvent or EmptyMarker. When a successful response carries login, config or feature
 * data, it is written into the cached LoginVO by reading it from CacheUtils, changing one part and
 * saving it back. login can lead on to activateOldVip and then loadUserFeatures, or to loadConfigs
 * when it fails, and each runs as its own later task.
 */
package com.dravetix.navigation.map.lite.remote;

import com.yingyongduoduo.ad.utils.PrefsHelper;
import com.dravetix.navigation.map.lite.MyApplication;
import com.dravetix.navigation.map.lite.model2.EmptyMarker;
import com.dravetix.navigation.map.lite.model2.LoginEvent;
import com.dravetix.navigation.map.lite.model2.LogoutEvent;
import com.dravetix.navigation.map.lite.model2.MergeFeatureEvent;
import com.dravetix.navigation.map.lite.model2.RegisterEvent;
import com.dravetix.navigation.map.lite.model2.UserFeaturesEvent;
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

public class AccountService {

    /**
     * 激活旧会员，成功后刷新用户权限
     */
    public static void activateOldVip(String userId) {
        // The request body is an empty BaseDto. A successful call does not post anything itself:
        // it schedules loadUserFeatures as a separate task, so the refreshed features arrive later
        // as a UserFeaturesEvent.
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

    /**
     * The password goes in the request body to delete the current account on the server.
     */
    public static void deleteAccount(String password) {
        AppExecutors.runNetworkIO(() -> {
            DeleteUserBySelfDto dto = new DeleteUserBySelfDto(password);
            ApiResponse response = HttpUtils.getService(CommonApiService.class).deleteUserBySelf(dto);
            // The cached login is cleared before the LogoutEvent is posted, so subscribers already
            // see the logged-out state. The event's success flag is whether the code is 0, not the
            // result of success().
            if (response.success()) {
                CacheUtils.exitLogin();
                EventBus bus = EventBus.getDefault();
                LogoutEvent statusLabel = new LogoutEvent();
                statusLabel.setSuccess(response.getCode() == 0);
                statusLabel.setMessage(response.getMessage());
                bus.post(statusLabel);
            } else if (900 != response.getCode()) {
                EventBus bus = EventBus.getDefault();
                LogoutEvent statusLabel = new LogoutEvent();
                statusLabel.setSuccess(response.success());
                statusLabel.setMessage(response.getMessage());
                bus.post(statusLabel);
            }
        });
    }

    /**
     * Nothing is posted on success: the returned config map replaces the configs on the cached
     * LoginVO, which is then saved back.
     */
    public static void loadConfigs() {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<Map<String, String>> response = HttpUtils.getService(CommonApiService.class).configs(new BaseDto());
            // A success with null data is treated as a failure. A LoginEvent is handed on and
            // the cached login is left unchanged.
            if (!response.success() || response.getData() == null) {
                if (900 == response.getCode()) {
                    EventBus.getDefault().post(new LoginEvent());
                } else {
                    EventBus.getDefault().post(new LoginEvent());
                }
                return;
            }
            // The cached LoginVO is dereferenced directly, so one must exist when a successful
            // response arrives.
            LoginVO loginVO = CacheUtils.getLoginData();
            loginVO.setConfigs(response.getData());
            CacheUtils.setLoginData(loginVO);
        });
    }

    public static void login(String username, String password) {
        AppExecutors.runNetworkIO(() -> {
            RegisterUserDto dto = new RegisterUserDto(username, password);
            DataResponse<LoginVO> response = HttpUtils.getService(CommonApiService.class).login(dto);
            // On success both the returned LoginVO and the entered credentials are cached. This
            // happens before the event is posted, so subscribers can read them.
            if (response.success()) {
                CacheUtils.setLoginData(response.getData());
                CacheUtils.setUserNamePassword(username, password);
                // When the freshly cached features do not allow BEIDOU but the local "is_vip"
                // preference is true, the old membership is activated. That activation then
                // reloads the features.
                if (!CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                    boolean isVip = new PrefsHelper(MyApplication.getInstance()).getBoolean("is_vip", false);
                    if (isVip) {
                        activateOldVip(username);
                    }
                }
            } else {
                // Clearing the cached login on failure leaves no stale session behind before
                // configs are fetched again.
                CacheUtils.exitLogin();
                // 如果登录失败，重新拉取配置文件
                loadConfigs();
            }
            // The LoginEvent is handed on for both outcomes right after login. activateOldVip or
            // loadConfigs may still be running at that point.
            EventBus bus = EventBus.getDefault();
            LoginEvent statusLabel = new LoginEvent();
            statusLabel.setSuccess(response.success());
            statusLabel.setMessage(response.getMessage());
            bus.post(statusLabel);
        });
    }

    /**
     * Merges the features bought with the given order number into the account.
     */
    public static void mergeFeatures(String orderNo) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                MergeFeatureFromOrderDto dto = new MergeFeatureFromOrderDto(orderNo);
                DataResponse<List<UserFeatureVO>> dataResponse2 = HttpUtils.getService(CommonApiService.class).mergeFeatureFromOrder(dto);
                // On success the returned list replaces the cached user features as a whole,
                // rather than being appended to them.
                if (dataResponse2.success()) {
                    LoginVO loginDto = CacheUtils.getLoginData();
                    loginDto.setUserFeatures(dataResponse2.getData());
                    CacheUtils.setLoginData(loginDto);
                }
                EventBus bus = EventBus.getDefault();
                MergeFeatureEvent statusLabel = new MergeFeatureEvent();
                // The posted success flag is whether the code is 0, and the server message is
                // attached for both outcomes.
                boolean isSuccess = (0 == dataResponse2.getCode());
                statusLabel.setSuccess(isSuccess);
                statusLabel.setMessage(dataResponse2.getMessage());
                bus.post(statusLabel);
            }
        });
    }

    /**
     * Registration caches nothing and does not log in. A success posts a RegisterEvent with
     * success true and no message.
     */
    public static void register(String username, String password) {
        AppExecutors.runNetworkIO(() -> {
            RegisterUserDto dto = new RegisterUserDto(username, password);
            ApiResponse response = HttpUtils.getService(CommonApiService.class).register(dto);
            if (response.success()) {
                EventBus bus = EventBus.getDefault();
                RegisterEvent statusLabel = new RegisterEvent();
                statusLabel.setSuccess(response.success());
                bus.post(statusLabel);
            } else {
                // Code 900 hands on an EmptyMarker instead of a RegisterEvent.
                if (900 == response.getCode()) {
                    EventBus.getDefault().post(new EmptyMarker());
                } else {
                    EventBus bus = EventBus.getDefault();
                    RegisterEvent statusLabel = new RegisterEvent();
                    statusLabel.setSuccess(response.success());
                    statusLabel.setMessage(response.getMessage());
                    bus.post(statusLabel);
                }
            }
        });
    }

    /**
     * Fetches the account's feature list. On success, it replaces the features on the cached
     * LoginVO.
     */
    public static void loadUserFeatures() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                BaseDto dto = new BaseDto();
                DataResponse<List<UserFeatureVO>> dataResponse2 = HttpUtils.getService(CommonApiService.class).userFeatures(dto);
                if (dataResponse2.success()) {
                    LoginVO loginDto = CacheUtils.getLoginData();
                    loginDto.setUserFeatures(dataResponse2.getData());
                    CacheUtils.setLoginData(loginDto);
                }
                EventBus bus = EventBus.getDefault();
                UserFeaturesEvent r = new UserFeaturesEvent();
                // A UserFeaturesEvent is handed on whether or not the features were stored.
                r.setSuccess(dataResponse2.getCode() == 0);
                bus.post(r);
            }
        });
    }
}
