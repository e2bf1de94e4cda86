package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Item type, status and price are nullable integers, so a missing value reads as null, not zero.
 */
data class PaymentHistoryResponse( var id: Int? = null, @c_2("item_type") var itemType: Int? = null, var status: Int? = null, @c_2("final_price") var finalPrice: Int? = null, @c_2("movie_title_fa") var titleFarsi: String? = null, @c_2("movie_poster_path") var poster: String? = null, @c_2("payment_date_jalali") var paymentDate: String? = null )
