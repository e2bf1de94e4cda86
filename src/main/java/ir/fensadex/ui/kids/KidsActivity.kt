/*
 * Runs a TV kids screen with a sliding-pane side menu of five entries next to a fragment
 * container. onCreate builds the menu list and adapter, then opens a fragment from an optional
 * "url" extra or the home fragment. Menu clicks swap the fragment through selectFragment, which
 * marks the chosen entry and swaps its icon between two parallel drawable arrays. The last entry
 * leaves for MainActivity. Focus callbacks close the pane when the menu gains focus and open it
 * when focus leaves. Back opens the menu first, then exits on a second press.
 */
package ir.fensadex.ui.kids

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import app.results.BookMarkFragment
import ui.category.CategoryFragment
import com.bumptech.glide.Glide
import ir.fensadex.R
import ir.fensadex.ui.main.MainActivity
import app.ui.kids.KidsBookmarksFragment
import ui.kids.watchhistory.KidsWatchHistoryFragment
import kidsmain.KidsHomeFragment
import kidsmain.MainMenuAdapter
import kidsmain.MainMenuListener
import app.kids.search.KidsSearchFragment
import app.model.MenuModel
import app.navigation.NavigationMenuCallback
import app.util.toPersianDigits

class KidsActivity : KidsActivityBase(), MainMenuListener.MenuItemClickListener, NavigationMenuCallback,
    MainMenuListener.ItemKeyListener, MainMenuListener.MenuFocusListener {

    /**
     * Set by a back press while the menu is open and cleared 2000 ms later; a back press while it
     * is set finishes the activity.
     */
    private var doubleBackToExitPressedOnce = false
    private lateinit var slidingPaneLayout: SlidingPaneLayout
    private lateinit var mainAdapter: MainMenuAdapter
    private lateinit var recyclerView: RecyclerView
    /**
     * Decides what back does on an empty back stack: false opens the menu, true arms the exit. A
     * menu click clears it.
     */
    private var openNavigationDrawer: Boolean = false

    private var versionTxt: TextView? = null

    /**
     * Written by onAttachFragment for each handled fragment type.
     */
    private var attachedFragment: Fragment = Fragment()
    private var list: MutableList<MenuModel> = ArrayList()


    /**
     * The fragment that commitCurrentFragment places in the container.
     */
    private var fragment: Fragment = Fragment()
    /**
     * Menu position last chosen through selectFragment; -1 means none yet, and
     * openNavigationDrawer then falls back to 1.
     */
    private var lastMenuPosition = -1

    /**
     * Selected-state icons, indexed by menu position in the same order as buildMenuItems; it needs
     * at least as many entries as the list.
     */
    private val listImageRed = intArrayOf(
        R.drawable.ic_search_kids_green,
        R.drawable.ic_home_kids_green,
        R.drawable.ic_bookmark_kids_green,
        R.drawable.ic_kids_history_green,
        R.drawable.ic_exit_log_out

    )

    /**
     * Unselected icons in the same order as listImageRed.
     */
    private val listImageWhite = intArrayOf(
        R.drawable.ic_search_kids,
        R.drawable.ic_home_kids,
        R.drawable.ic_bookmark_kids,
        R.drawable.ic_kids_history,
        R.drawable.ic_exit_log_out
    )

    // Initialize views
    private fun initializeViews() {
        recyclerView = findViewById(R.id.rcy_view_test)
        slidingPaneLayout = findViewById(R.id.sliding_pane_layout)

        versionTxt =  findViewById(R.id.versionTxt)
        versionTxt?.text = "5.0.0-tv-c".toPersianDigits()
    }

    /**
     * Sets the adapter before updateMenuIcons so its notifyDataSetChanged reaches the adapter.
     */
    private fun selectMenuItem(position: Int) {
        recyclerView.adapter = mainAdapter
        updateMenuIcons(position)
        list[position].selected = true
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun buildMenuItems() {
        val searchMenu = getString(R.string.search_menu)
        // Positions 0 to 4 must match the cases in onMenuItemClicked and the icon arrays. The
        // icons given here are replaced on the first updateMenuIcons call.
        list.add(0, MenuModel(searchMenu, R.drawable.ic_search_white))
        val homeMenu = getString(R.string.home_menu)
        list.add(1, MenuModel(homeMenu, R.drawable.ic_home_white))
        val boolmarkMenu = getString(R.string.bookmark_menu)
        list.add(2, MenuModel(boolmarkMenu, R.drawable.ic_bookmark_white))
        val historyMenu = getString(R.string.histories_menu)
        list.add(3, MenuModel(historyMenu, R.drawable.ic_history_white))
        val exitMenu = getString(R.string.kids_exit_menu)
        list.add(4, MenuModel(exitMenu, R.drawable.ic_exit_log_out))
    }


    private fun openFromUrl(url: String) {
        // Any url containing "category" opens CategoryFragment with the home entry highlighted.
        // Every other url shows home.
        if (url.contains("category")) {
            fragment = CategoryFragment()
            commitCurrentFragment()
            selectMenuItem(1)
        } else {
            showHomeFragment()
        }
    }


    // Method to open the navigation drawer
    private fun openNavigationDrawer() {
        toggleNavigationMenu(true)
        var item = lastMenuPosition
        if (item < 0) {
            item = 1
        }
        // recyclerView[item] is the child view at that index, not an adapter position, so the item
        // must be laid out as that child.
        recyclerView.scrollToPosition(item)
        recyclerView[item].requestFocus()
        openNavigationDrawer = true
    }


    // Method to configure RecyclerView with an adapter
    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        mainAdapter = MainMenuAdapter(this, list, this, this,  this)
        // RecyclerView rejects setHasStableIds once the adapter has observers. The adapter is only
        // attached later, in selectMenuItem.
        if (!mainAdapter.hasObservers()) {
            mainAdapter.setHasStableIds(true)
        }
    }

    // Method to commit a fragment to the container if not already present
    private fun commitCurrentFragment() {
        supportFragmentManager.run {
            // Commits only into an empty container, so it serves the first fragment. Later
            // switches go through selectFragment.
            if (findFragmentById(R.id.container) == null)
                beginTransaction().replace(R.id.container, fragment).commit()
        }
    }

    // Method to show the KidsHomeFragment
    private fun showHomeFragment() {
        fragment = KidsHomeFragment()
        selectMenuItem(1)
        commitCurrentFragment()
    }

    // Method to reset the double-back-to-exit flag
    private fun KidsActivity.resetDoubleBackFlag() {
        doubleBackToExitPressedOnce = false
    }

    // Handles DPAD_LEFT on a menu item by sliding the pane
    private fun KidsActivity.openSlidingPaneOnLeft(
        view: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only the ACTION_DOWN of DPAD_LEFT opens the pane. Returning false leaves the event to
        // normal handling.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            slidingPaneLayout.open()
        }
        return false
    }

    // Method to select a fragment and update UI state
    private fun selectFragment(fragment: Fragment, lastMenuPosition: Int) {
        // Stored so openNavigationDrawer can refocus this entry.
        this.lastMenuPosition = lastMenuPosition
        // Replaced without addToBackStack, so onBackPressed does not pop these and goes to the
        // menu or exit path.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()

        // Clearing every flag first leaves exactly one selected entry.
        list.forEach { it.selected = false }
        list[lastMenuPosition].selected = true

        updateMenuIcons(lastMenuPosition)

        slidingPaneLayout.open()
        recyclerView[lastMenuPosition].clearFocus()
    }

    // Method to update menu icons based on the selected position
    private fun updateMenuIcons(position: Int) {
        val size = list.size
        // For position 2, entry 2 gets listImageRed[2] and entries 0, 1, 3 and 4 get their
        // listImageWhite icons.
        for (i in 0 until size) {
            if (i == position) {
                list[i].image = listImageRed[i]
            } else {
                list[i].image = listImageWhite[i]
            }
        }
        recyclerView.adapter?.notifyDataSetChanged()
    }

    // Method to bind item keys to the sliding pane
    override fun bindItemKeys(
        view: View?,
        keyCode: Int,
        event: KeyEvent?,
        position: Int,
        itemView: View
    ) {
        super.bindItemKeys(view, keyCode, event, position, itemView)
        // Each menu item view gets a listener that opens the pane on DPAD_LEFT.
        itemView.setOnKeyListener { v, keyCode, event -> openSlidingPaneOnLeft(v, keyCode, event) }
    }

    // Method to handle navigation focus change
    override fun toggleNavigationMenu(hasFocus: Boolean) {
        // Focus on the menu closes the pane, and focus leaving opens it.
        if (hasFocus) {
            slidingPaneLayout.close()
            recyclerView.requestFocus()
        } else {
            slidingPaneLayout.open()
        }
    }

    // Back pops the fragment stack first, then opens the menu, then exits on a second press
    override fun onBackPressed() {
        // With an empty back stack and the menu not yet opened by back, back opens it. Once open,
        // the first press shows a toast and the second within 2000 ms finishes.
        if (supportFragmentManager.backStackEntryCount == 0) {
            if (openNavigationDrawer) {
                if (doubleBackToExitPressedOnce) finish()
                doubleBackToExitPressedOnce = true
                Toast.makeText(this, getString(R.string.txt_exit_app), Toast.LENGTH_SHORT).show()
                Handler(Looper.getMainLooper()).postDelayed({
                    resetDoubleBackFlag()
                }, 2000) // 2 seconds delay
            } else {
                openNavigationDrawer = true
                openNavigationDrawer()
            }
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kids)
        // Keeps the TV screen from sleeping while this activity is shown.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Initialize UI components
        initializeViews()
        // A transparent fade color keeps the content from being dimmed when the pane slides.
        slidingPaneLayout.setSliderFadeColor(Color.TRANSPARENT)
        // Build Menu items
        buildMenuItems()
        // Configure RecyclerView and adapter
        setupRecyclerView()

        val args = intent
        // When a "url" extra exists, openFromUrl picks the first fragment and the return skips the
        // home fragment.
        args?.run {
            val url = getStringExtra("url")
            url?.let {
                openFromUrl(url)
                return
            }
        }
        // Show KidsHomeFragment
        showHomeFragment()
    }

    override fun onDestroy() {
        // Pauses Glide requests only when the activity is not finishing.
        if (!isDestroyed && !isFinishing) Glide.with(this).pauseRequests()
        super.onDestroy()
    }

    override fun onMenuItemClicked(position: Int, textView: TextView, imageView: ImageView) {
        // Reset so the next back on an empty stack reopens the menu instead of arming the exit.
        openNavigationDrawer = false
        when (position) {
            0 -> {
                fragment = KidsSearchFragment()
                selectFragment(fragment, position)
            }

            1 -> {
                fragment = KidsHomeFragment()
                selectFragment(fragment, position)
            }

            2 -> {
                fragment = KidsBookmarksFragment()
                selectFragment(fragment, position)
            }

            3 -> {
                fragment = KidsWatchHistoryFragment()
                selectFragment(fragment, position)
            }

            // The exit entry starts MainActivity and closes this screen, with no fragment change.
            4 -> {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Each attached fragment of a listed type gets this activity as its callback.
        // CategoryFragment uses setCallback and BookMarkFragment uses registerCallback, and other
        // fragments are ignored.
        when (fragment) {
            is KidsHomeFragment -> (fragment.run {
                attachedFragment = this
                setNavigationMenuCallback(this@KidsActivity)
            })

            is KidsSearchFragment -> (fragment.run {
                attachedFragment = this
                setNavigationMenuCallback(this@KidsActivity)
            })
            is KidsBookmarksFragment -> (fragment.run {
                attachedFragment = this
                setNavigationMenuCallback(this@KidsActivity)
            })
            is CategoryFragment -> (fragment.run {
                attachedFragment = this
                setCallback(this@KidsActivity)
            })
            is BookMarkFragment -> (fragment.run {
                attachedFragment = this
                registerCallback(this@KidsActivity)
            })

            is KidsWatchHistoryFragment -> (fragment.run {
                attachedFragment = this
                setNavigationMenuCallback(this@KidsActivity)
            })
        }
    }

    // Interface callback implementation for navigation menu focus change
    override fun onMenuFocusChanged(position: Int, item: View?, hasFocus: Boolean) {
        // Same pane behaviour as toggleNavigationMenu, driven by the menu's focus changes.
        if (hasFocus) {
            slidingPaneLayout.close()
        } else {
            slidingPaneLayout.open()
        }
    }

}
