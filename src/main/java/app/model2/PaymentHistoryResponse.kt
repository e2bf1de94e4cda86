/*
 * Describes one payment history entry parsed from JSON.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * itemType and status stay raw Int codes, titleFarsi and poster come from movie_ keys, and
 * paymentDate comes from payment_date_jalali.
 */
data class PaymentHistoryResponse( var id: Int? = null, @SerializedName("item_type") var itemType: Int? = null, var status: Int? = null, @SerializedName("final_price") var finalPrice: Int? = null, @SerializedName("movie_title_fa") var titleFarsi: String? = null, @SerializedName("movie_poster_path") var poster: String? = null, @SerializedName("payment_date_jalali") var paymentDate: String? = null )
