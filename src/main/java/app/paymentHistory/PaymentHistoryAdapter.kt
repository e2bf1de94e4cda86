/*
 * Shows a fixed list of payment records in a RecyclerView, with one inflated payment row per
 * record. The adapter keeps the list it is given and never changes it. onBindViewHolder passes the
 * record at each position to the holder, which fills the title, price, poster, date and status
 * views from it.
 */
package app.paymentHistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentItemBinding
import ir.fensadex.R
import app.model2.PaymentHistoryResponse
import app.util.AppUtils
import app.util.toPersianDigits
import utils.toText

class PaymentHistoryAdapter(private val history:List<PaymentHistoryResponse>) :
    RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryViewHolder>() {

    override fun onBindViewHolder(holder: PaymentHistoryViewHolder, position: Int) {
        // RecyclerView asks only for positions in 0 until history.size, so this index stays in
        // range.
        holder.bindPayment(history[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHistoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_history, parent, false)
        return PaymentHistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return history.size
    }

    class PaymentHistoryViewHolder(parent: View): RecyclerView.ViewHolder(parent){
        private val binding = PaymentItemBinding.bind(parent)

        /**
         * A null title, price, poster, date or status clears its view.
         */
        fun bindPayment(paymentHistoryResponse: PaymentHistoryResponse) {
            // Holders are recycled, so each view is reset before it is filled. Otherwise a null
            // field would leave the previous row's value showing.
            binding.tvTitle.text = null
            paymentHistoryResponse.titleFarsi?.let {
                    binding.tvTitle.text = binding.tvTitle.context.getString(
                        R.string.payment_title,
                        it
                    )
                }
            binding.tvDescription.text = null
            paymentHistoryResponse.finalPrice?.let {
                // The price goes through toInt before being turned into text and Persian digits,
                // so only its integer value is shown.
                val finalPrice = it.toInt().toText().toPersianDigits()
                binding.tvDescription.text = binding.tvDescription.context.getString(
                    R.string.final_price,
                    finalPrice
                )
            }
            binding.ivPoster.setImageDrawable(null)
            paymentHistoryResponse.poster?.let {
                AppUtils.loadImageAllRounded(
                    it,
                    binding.ivPoster
                )
            }
            // The date is shown exactly as received, with no formatting.
            binding.tvDate.text = null
            paymentHistoryResponse.paymentDate?.let { binding.tvDate.text = it }
            binding.tvPaymentStatus.text = null
            paymentHistoryResponse.status?.let {
                // Status 1 shows the success text. Any other non-null value, including 3, shows
                // the failed text.
                binding.tvPaymentStatus.text = if (it.toInt()==1)  binding.tvPaymentStatus.context.getString(
                    R.string.payment_success
                ) else binding.tvPaymentStatus.context.getString(
                    R.string.payment_failed
                )
            }
        }


    }
}
