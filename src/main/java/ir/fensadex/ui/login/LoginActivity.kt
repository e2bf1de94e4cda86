/*
 * Shows the login screen by inflating activity_login. The companion start helper launches it and
 * stores the value of the chosen start page under the startPage extra.
 */
package ir.fensadex.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ir.fensadex.R
import app.category.CategoryType

class LoginActivity : LoginActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }

    companion object {
        fun start(context: Context, startPage: CategoryType = CategoryType.ACCOUNT) {
            val intent = Intent(context, LoginActivity::class.java).apply {
                // This key must match the startPage extra that OtpLoginFragment reads from its
                // host activity's intent.
                putExtra("startPage", startPage.value)
            }
            context.startActivity(intent)
        }
    }
}
