/*
 * Carries a successful purchase's token, card unique id, order number and amount, which Gson
 * writes as JSON under the SerializedName keys.
 */
package com.jaldato.app.feature.direct_purchase

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DirectPurchaseResponseModel (
    @SerializedName("token")
    val token: String,
    @SerializedName("cardUniqueId")
    val cardUniqueId: String,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("amount")
    val amount: String,
):Serializable
