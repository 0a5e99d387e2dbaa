package com.garrilix.common.network

import com.garrilix.common.bean.ChargeQuotationBean
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.EnvelopeAwardResultBean
import com.garrilix.common.bean.walk.HomeMePage
import com.garrilix.common.bean.walk.HomeMeUserInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The backend's endpoints. */
interface ApiService {
    @POST("api/envelope/award")
    fun envelopeAward(): Call<BaseResponse<EnvelopeAwardResultBean>>

    @FormUrlEncoded
    @POST("api/ad/report")
    fun adReport(@FieldMap fields: Map<String, String>): Call<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("api/ad/reward")
    fun rewardGold(
        @Field("type") type: Int,
        @Field("position") position: Int,
        @Field("task_id") taskId: String,
        @Field("did") did: String,
    ): Call<BaseResponse<GoldBean>>

    @FormUrlEncoded
    @POST("api/charge/quotation")
    fun chargeQuotation(@Field("size") size: String): Call<BaseResponse<ChargeQuotationBean>>

    @POST("api/me/user")
    fun meUserInfo(): Call<BaseResponse<HomeMeUserInfo>>

    @FormUrlEncoded
    @POST("api/me/page")
    fun mePage(@Field("page") page: Int): Call<BaseResponse<HomeMePage>>
}
