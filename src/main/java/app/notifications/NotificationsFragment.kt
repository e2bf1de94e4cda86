/*
 * Shows the user's notifications. onCreateView inflates the layout and subscribes to
 * viewModel.notifications, and onViewCreated then asks the view model to load them. Each emission
 * either installs a new NotificationsAdapter or reveals the empty text. A tapped notification's
 * url is parsed into a movie, series or cast id, which opens the matching detail screen. The
 * binding exists only between onCreateView and onDestroyView.
 */
package app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.FragmentNotificationsBinding
import extension.observe
import ir.fensadex.common.ErrorViewModel
import ir.fensadex.ui.cast.CastActivity
import ir.fensadex.ui.movie.MovieDetailActivity
import ir.fensadex.ui.notifications.NotificationsBaseFragment
import ir.fensadex.ui.notifications.NotificationsViewModel
import ir.fensadex.ui.series.SeriesDetailActivity

class NotificationsFragment : NotificationsBaseFragment(){
    private var _binding: FragmentNotificationsBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<NotificationsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        // The subscription is made before onViewCreated triggers the load.
        observeNotifications()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getUserNotifications()
    }

    private fun observeNotifications() {
        observe(viewModel.notifications) { notifications ->
            if (notifications.isNotEmpty()) {
                val adapter =
                    NotificationsAdapter(notifications, { url -> openDeepLink(url) })

                binding.notificationsList.adapter = adapter
                binding.notificationsList.requestFocus()
            } else {
                binding.emptyText.visibility = View.VISIBLE
            }
        }
    }

    private fun openDeepLink(deepLink: String) {
        // The id follows the "movies/", "series/" or "cast/" segment of the link
        try {
            // The checks run in order movies, series, cast, so a link containing more than one of
            // these words takes the first matching route.
            if (deepLink.contains("movies")) {
                // For a link ending in movies/42, split gives two parts and index 1 is "42". If
                // "movies/" is absent, getOrNull(1) is null and nothing opens.
                val movieId = deepLink.split("movies/").getOrNull(1)
                movieId?.let { MovieDetailActivity.launch(it.toInt(), requireContext()) }
            } else if (deepLink.contains("series")) {
                val seriesId = deepLink.split("series/").getOrNull(1)
                seriesId?.let {
                    SeriesDetailActivity.start(
                        it.toInt(),
                        requireContext()
                    )
                }
            } else if (deepLink.contains("cast")) {
                val personId = deepLink.split("cast/").getOrNull(1)
                personId?.let { CastActivity.start(requireContext(), it.toInt()) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun provideErrorViewModel(): ErrorViewModel {
        return viewModel
    }
}
