/*
 * Serializable result payload that carries the 3D validation token together with the order number
 * and amount; it is sent to Flutter as JSON.
 */
package com.jaldato.app.feature.validate_transaction3d

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class ValidateTransaction3dResponseModel(
    @SerializedName("token") val token: String,
    @SerializedName("orderNo") val orderNo: String,
    @SerializedName("amount") val amount: String
) : Serializable
