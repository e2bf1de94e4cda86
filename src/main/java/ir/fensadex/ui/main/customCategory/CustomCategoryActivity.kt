/*
 * Shows CustomCategoryFragment in the activity_custom_category layout, wrapping the base context
 * through g_2 on attach and handing the fragment to a transaction in onCreate.
 */
package ir.fensadex.ui.main.customCategory

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

import g.a.a.a.g_2

import ir.fensadex.ui.main.CustomCategoryFragment

class CustomCategoryActivity : FragmentActivity() {
    private var fragment: CustomCategoryFragment? = null
    init {
        // Built at construction, so the !! in onCreate cannot fail.
        fragment = CustomCategoryFragment()
    }
    override fun attachBaseContext(newBase: Context?) {
        // Attach a wrapped base context
        super.attachBaseContext(newBase?.let { g_2.b.a(it) })
    }
    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ir.fensadex.R.layout.activity_custom_category)
        // No check of container_category comes first, so each onCreate call passes this instance's
        // fragment again.
        val transaction: FragmentTransaction = C().i()
        transaction.b(ir.fensadex.R.id.container_category, fragment!!)
        transaction.i()
    }
}
