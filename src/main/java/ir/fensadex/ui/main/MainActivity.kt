/*
 * Hosts the main screen: onCreate loads the layout, builds the eight menu entries, creates their
 * adapter and then shows either the screen that a "url" extra points to or home. A menu click runs
 * onMenuItemClicked, which either replaces the container through selectFragment, marking that
 * entry selected and closing the pane, or leaves for kids mode. Back follows a small state machine
 * over openNavigationDrawer and doubleBackToExitPressedOnce, and focus moving into or out of the
 * menu opens or closes the pane. Screens get this activity as their menu callback when they
 * attach, and use it to toggle the pane.
 */
package ir.fensadex.ui.main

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
import app.livefragment.LiveFragment
import app.model.MenuModel
import app.navigation.NavigationMenuCallback
import app.profile.ui.ProfileFragment
import app.results.BookMarkFragment
import app.util.toPersianDigits
import ir.fensadex.R
import ir.fensadex.ui.kids.KidsActivity
import ir.fensadex.ui.main.setting.SettingMainFragment
import kidsmain.MainMenuAdapter
import kidsmain.MainMenuListener
import ui.category.CategoryFragment
import ui.filter.SearchFragment
import ui.watchedhistory.WatchedHistoryFragment

/**
 * The program's main screen: a side menu in a sliding pane and the container its screens replace.
 * Menu positions 0 to 7 (search, home, categories, live, bookmarks, profile, kids mode, settings)
 * index into list and the onMenuItemClicked branches, so both must keep the same order.
 */
class MainActivity : MainActivityBase(), MainMenuListener.MenuItemClickListener, NavigationMenuCallback,
    MainMenuListener.ItemKeyListener, MainMenuListener.MenuFocusListener {

    /**
     * Armed by a Back press once the menu is open and reset by a handler 2 seconds later; a Back
     * while it is set finishes the activity.
     */
    private var doubleBackToExitPressedOnce = false
    private lateinit var slidingPaneLayout: SlidingPaneLayout
    private lateinit var mainAdapter: MainMenuAdapter
    private lateinit var recyclerView: RecyclerView
    /**
     * Set when Back opens the menu and cleared by any menu click; it decides whether the next Back
     * opens the menu or arms exit.
     */
    private var openNavigationDrawer: Boolean = false

    private var versionTxt: TextView? = null

    /**
     * Filled by buildMenuItems in menu order and handed to the adapter; every selection change
     * leaves exactly one entry's selected flag set.
     */
    private var list: MutableList<MenuModel> = ArrayList()

    /**
     * The screen that commitCurrentFragment adds; it is a plain Fragment until openFromUrl or
     * showHomeFragment sets it, and both set it before committing.
     */
    private var fragment: Fragment = Fragment()
    /**
     * Stays -1 until a menu click, because openFromUrl and showHomeFragment mark an entry without
     * setting it.
     */
    private var lastMenuPosition = -1

    private fun initializeViews() {
        recyclerView = findViewById(R.id.rcy_view_test)
        slidingPaneLayout = findViewById(R.id.sliding_pane_layout)

        versionTxt = findViewById(R.id.versionTxt)
        // The version shown is this fixed string, converted to Persian digits.
        versionTxt?.text = "5.0.0-tv-c".toPersianDigits()
    }

    private fun selectMenuItem(position: Int) {
        // Setting the adapter here attaches it on the first selection, which comes after
        // setupRecyclerView has set stable ids.
        recyclerView.adapter = mainAdapter
        list.forEach { it.selected = false }
        // position must be 0 to 7; any other index throws from the list.
        list[position].selected = true
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun buildMenuItems() {
        // The index order here is what onMenuItemClicked and the selectMenuItem calls rely on,
        // with home at 1 and categories at 2.
        list.add(0, MenuModel(getString(R.string.search_menu), R.drawable.ic_search_white))
        list.add(1, MenuModel(getString(R.string.home_menu), R.drawable.ic_home_white))
        list.add(2, MenuModel(getString(R.string.category_menu), R.drawable.ic_more))
        list.add(3, MenuModel(getString(R.string.live_menu), R.drawable.ic_play))
        list.add(4, MenuModel(getString(R.string.bookmark_menu), R.drawable.ic_bookmark_white))
        list.add(5, MenuModel(getString(R.string.profile_menu), R.drawable.ic_user_circle))
        list.add(6, MenuModel(getString(R.string.kids_menu), R.drawable.ic_home_kids))
        list.add(7, MenuModel(getString(R.string.setting_menu), R.drawable.ic_more))
    }

    /**
     * A URL naming a category opens the categories screen, which reads the same extra and opens
     * that category; any other URL opens home, which opens the movie or series it names.
     */
    private fun openFromUrl(url: String) {
        // Any URL containing the text counts, such as one whose path has a category segment; the
        // match is case-sensitive.
        if (url.contains("category")) {
            fragment = CategoryFragment()
            commitCurrentFragment()
            selectMenuItem(2)
        } else {
            showHomeFragment()
        }
    }

    private fun openNavigationDrawer() {
        toggleNavigationMenu(true)
        var item = lastMenuPosition
        // With no item chosen yet (-1), focus starts on the home entry at position 1.
        if (item < 0) {
            item = 1
        }
        recyclerView.scrollToPosition(item)
        // get(item) returns the RecyclerView child at that index among the views currently laid
        // out, which is not necessarily adapter position item.
        recyclerView[item].requestFocus()
        // Marks the menu as opened by Back, so the next Back arms exit.
        openNavigationDrawer = true
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        mainAdapter = MainMenuAdapter(this, list, this, this, this)
        // Stable ids are set before the adapter is attached in selectMenuItem, since
        // RecyclerView.Adapter refuses that change once observers are registered.
        if (!mainAdapter.hasStableIds()) {
            mainAdapter.setHasStableIds(true)
        }
    }

    // Adds the fragment only when the container is empty; selectFragment switches screens.
    private fun commitCurrentFragment() {
        supportFragmentManager.run {
            // Because of the container check, a fragment that the manager restored after
            // recreation stays in place and no second one is added over it.
            if (findFragmentById(R.id.container) == null)
                beginTransaction().replace(R.id.container, fragment).commit()
        }
    }

    private fun showHomeFragment() {
        fragment = NewFragmentMain.newInstance()
        selectMenuItem(1)
        commitCurrentFragment()
    }

    private fun selectFragment(fragment: Fragment, lastMenuPosition: Int) {
        this.lastMenuPosition = lastMenuPosition
        // No back stack entry is added, so switching screens from the menu leaves the back stack
        // unchanged and Back does not return to the previous menu screen this way.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()

        list.forEach { it.selected = false }
        list[lastMenuPosition].selected = true
        recyclerView.adapter?.notifyDataSetChanged()

        slidingPaneLayout.closePane()
        recyclerView[lastMenuPosition].clearFocus()
    }

    // DPAD_LEFT on a menu item closes the menu; the key still moves focus as usual.
    override fun bindItemKeys(view: View?, keyCode: Int, event: KeyEvent?, position: Int, itemView: View) {
        super.bindItemKeys(view, keyCode, event, position, itemView)
        // Only the key-down event counts, so one press closes the pane once.
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            slidingPaneLayout.closePane()
        }
    }

    override fun toggleNavigationMenu(open: Boolean) {
        if (open) {
            slidingPaneLayout.openPane()
            // Focus moves into the menu list so the D-pad works there right away.
            recyclerView.requestFocus()
        } else {
            slidingPaneLayout.closePane()
        }
    }

    // Back pops the fragment stack first, then opens the menu, then exits on a second press
    override fun onBackPressed() {
        // Trace with an empty back stack: the first Back opens the menu, the second arms exit and
        // shows the toast, and a third within 2000 ms finishes the activity.
        if (supportFragmentManager.backStackEntryCount == 0) {
            if (openNavigationDrawer) {
                // Execution continues after finish(), so the flag, the toast and the reset below
                // still run on the finishing activity.
                if (doubleBackToExitPressedOnce) finish()
                doubleBackToExitPressedOnce = true
                Toast.makeText(this, getString(R.string.txt_exit_app), Toast.LENGTH_SHORT).show()
                // The handler posts to the main looper, so the reset runs on the UI thread, the
                // same thread that reads the flag.
                Handler(Looper.getMainLooper()).postDelayed({
                    doubleBackToExitPressedOnce = false
                }, 2000)
            } else {
                openNavigationDrawer()
            }
        } else {
            // With fragments on the back stack, Back pops only one of them and leaves the menu
            // state as it is.
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The screen stays on as long as this activity's window is shown.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initializeViews()
        // A transparent fade keeps the content from being tinted while the menu pane is open.
        slidingPaneLayout.setSliderFadeColor(Color.TRANSPARENT)
        buildMenuItems()
        setupRecyclerView()

        // The splash hands on the launch intent's deep link as the "url" extra.
        intent?.getStringExtra("url")?.let {
            openFromUrl(it)
            // The return skips showHomeFragment, since openFromUrl has already shown a screen.
            return
        }
        showHomeFragment()
    }

    override fun onMenuItemClicked(position: Int, textView: TextView, imageView: ImageView) {
        // Choosing an item closes the menu state, so the next Back press reopens the menu instead
        // of arming exit.
        openNavigationDrawer = false
        // Positions outside 0 to 7 do nothing.
        when (position) {
            0 -> selectFragment(SearchFragment(), position)
            1 -> selectFragment(NewFragmentMain.newInstance(), position)
            2 -> selectFragment(CategoryFragment(), position)
            3 -> selectFragment(LiveFragment(), position)
            4 -> selectFragment(BookMarkFragment(), position)
            5 -> selectFragment(ProfileFragment(), position)

            6 -> {
                // Position 6 enters kids mode by starting KidsActivity and finishing this activity.
                startActivity(Intent(this, KidsActivity::class.java))
                // finishing here removes the main screen from the task, so Back from kids mode
                // doesn't lead back to it.
                finish()
            }
            7 -> selectFragment(SettingMainFragment(), position)
        }
    }

    // The screens reach the menu through the callback handed to them as they attach.
    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Each screen type has its own setter name; other fragments attach without the callback.
        when (fragment) {
            is NewFragmentMain -> fragment.setNavigationMenuCallback(this)
            is SearchFragment -> fragment.setNavigationMenuCallback(this)
            is CategoryFragment -> fragment.setCallback(this)
            is BookMarkFragment -> fragment.registerCallback(this)
            is ProfileFragment -> fragment.setCallback(this)
            is WatchedHistoryFragment -> fragment.setCallback(this)
        }
    }

    override fun onMenuFocusChanged(position: Int, item: View?, hasFocus: Boolean) {
        if (hasFocus) {
            slidingPaneLayout.openPane()
        } else {
            slidingPaneLayout.closePane()
        }
    }
}
