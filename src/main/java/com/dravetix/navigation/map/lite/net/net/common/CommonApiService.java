/*
 * Declares the POST endpoints. Every body extends BaseDto and so also sends its application field,
 * and every answer is read as an ApiResponse envelope, with data where the return type is
 * DataResponse. No call here writes to CacheUtils; once the caller stores login data there,
 * HttpUtils adds the userId header to later calls.
 */
package com.dravetix.navigation.map.lite.net.net.common;

import com.dravetix.navigation.map.lite.net.net.ApiResponse;
import com.dravetix.navigation.map.lite.net.net.BaseDto;
import com.dravetix.navigation.map.lite.net.net.DataResponse;
import com.dravetix.navigation.map.lite.net.net.PagedList;
import com.dravetix.navigation.map.lite.net.net.common.dto.ConfirmOrderDto;
import com.dravetix.navigation.map.lite.net.net.common.dto.DashangListDto;
import com.dravetix.navigation.map.lite.net.net.common.dto.DeleteUserBySelfDto;
import com.dravetix.navigation.map.lite.net.net.common.dto.MergeFeatureFromOrderDto;
import com.dravetix.navigation.map.lite.net.net.common.dto.OrderStatusDto;
import com.dravetix.navigation.map.lite.net.net.common.dto.ProductListDto;
import com.dravetix.navigation.map.lite.net.net.common.dto.RegisterUserDto;
import com.dravetix.navigation.map.lite.net.net.common.vo.ConfirmOrderVO;
import com.dravetix.navigation.map.lite.net.net.common.vo.DashangVO;
import com.dravetix.navigation.map.lite.net.net.common.vo.LoginVO;
import com.dravetix.navigation.map.lite.net.net.common.vo.OrderVO;
import com.dravetix.navigation.map.lite.net.net.common.vo.ProductVO;
import com.dravetix.navigation.map.lite.net.net.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** The app's own API. Each call is synchronous: run it off the main thread. */
public interface CommonApiService {
    @POST("api/user/register")
    ApiResponse register(@Body RegisterUserDto dto);

    /**
     * CacheUtils.getUserPassword returns this same type, built from the saved user name and
     * password.
     */
    @POST("api/user/login")
    DataResponse<LoginVO> login(@Body RegisterUserDto dto);

    /**
     * Only a password goes in the body; the user is named only through the userId header that
     * HttpUtils adds while someone is signed in.
     */
    @POST("api/user/deleteUserBySelf")
    ApiResponse deleteUserBySelf(@Body DeleteUserBySelfDto dto);

    @POST("api/user/addOldVip")
    ApiResponse addOldVip(@Body BaseDto dto);

    @POST("api/user/features")
    DataResponse<List<UserFeatureVO>> userFeatures(@Body BaseDto dto);

    /**
     * Takes an order number of the kind ConfirmOrderVO returns. It answers with a feature list of
     * the type that LoginVO.setUserFeatures holds and CacheUtils.canUse checks.
     */
    @POST("api/user/mergeFeatureFromOrder")
    DataResponse<List<UserFeatureVO>> mergeFeatureFromOrder(@Body MergeFeatureFromOrderDto dto);

    @POST("api/configs")
    DataResponse<Map<String, String>> configs(@Body BaseDto dto);

    @POST("api/product/list")
    DataResponse<List<ProductVO>> productList(@Body ProductListDto dto);

    @POST("api/product/rewards")
    DataResponse<List<ProductVO>> list_rewards(@Body BaseDto dto);

    @POST("api/order/confirm")
    DataResponse<ConfirmOrderVO> confirmOrder(@Body ConfirmOrderDto dto);

    /**
     * Takes the orderNo from the confirmOrder answer; the PayStatusEnum in OrderVO is pending,
     * paid, refunded or closed.
     */
    @POST("api/order/status")
    DataResponse<OrderVO> orderStatus(@Body OrderStatusDto dto);

    @POST("api/dashang/list")
    DataResponse<PagedList<DashangVO>> dashang_list(@Body DashangListDto dto);
}
