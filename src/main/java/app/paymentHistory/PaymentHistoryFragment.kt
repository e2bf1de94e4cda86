/*
 * A screen that lists payment records. onCreateView inflates the view and attaches the LiveData
 * observer, then onViewCreated asks the view model to load, so any result finds the binding
 * already in place. Each emission is filtered by status. It is then either shown through a new
 * adapter or, when nothing is left, answered by showing the empty-state text.
 */
package app.paymentHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.FragmentPaymentHistoryBinding
import extension.observe
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.paymentHistory.PaymentHistoryBaseFragment
import ir.fensadex.ui.paymentHistory.PaymentHistoryViewModel

class PaymentHistoryFragment : PaymentHistoryBaseFragment() {

    private var _binding: FragmentPaymentHistoryBinding? = null


    private val viewModel: PaymentHistoryViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentHistoryBinding.inflate(inflater, container, false)
        observeItems()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getPaymentHistory()
    }

    private fun observeItems() {
        observe(viewModel.paymentHistoryLD){items->
            // only payments with status 1 or 3 are listed
            val paymentHistory = buildList{
                items.forEach {
                    if (it.status?.toInt()==1 || it.status?.toInt()==3)
                        add(it)
                }
            }
            if (paymentHistory.isNotEmpty()){
                val adapter = PaymentHistoryAdapter(paymentHistory)
                // Each non-empty emission builds a fresh adapter over its filtered list, and focus
                // then moves to the list.
                binding.historyList.adapter = adapter
                binding.historyList.requestFocus()
            }else{
                binding.emptyNotificationText.visibility = View.VISIBLE
            }
        }
    }



    /**
     * The payment view model also serves as the error model the base fragment asks for.
     */
    override fun provideErrorViewModel(): ErrorViewModel
        = viewModel


    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
}
