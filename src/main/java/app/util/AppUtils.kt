/*
 * Gathers helpers in one object: Glide image loading into ImageViews (with different placeholders,
 * rounding, caching and lifecycle checks), focus animations for item views, id-to-name lookups,
 * asset URL assembly, colour string conversion and a few Android checks. The one shared state is
 * mDefaultCardImage. loadImageWithPlaceholder, loadImageTopRounded, loadImageAllRounded and
 * loadImageWithCallback set it from blur_place_holder. loadImageRounded, loadImageNoAnimation and
 * loadResizedImage only read it, so they show no placeholder until a setter has run once.
 * isContextAlive gates the loaders that take a separate Context.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import app.model2.CastRoleResponse
import app.model2.CountriesResponse
import app.model2.GenreListResponse
import app.model2.LanguageResponse

import app.category.CategoryType
import app.error.ApiErrorHandler
import app.error.ExceptionHandler

import ir.fensadex.R
import ir.fensadex.ui.login.LoginActivity

import java.io.FileNotFoundException

/**
 * Silences lint's unused-result check for the whole object, because the Glide builder calls here
 * return values that the helpers drop.
 */
@SuppressLint("CheckResult")
object AppUtils {

    /**
     * Returned unchanged by getAppVersionCode.
     */
    private const val APP_VERSION_CODE = 44150


    /**
     * The placeholder is the shared mDefaultCardImage. When isRounded is true, a 16-pixel
     * RoundedCorners transform is applied through apply after centerCrop; null or false leaves the
     * corners square.
     */
    @JvmStatic
    fun loadImageRounded(url: String, view: ImageView, size: String, isRounded: Boolean? = false) {
        try {
            var options = RequestOptions()
            if (isRounded == true) options = options.transform(RoundedCorners(16))

            Glide.with(view.context)
                .load(url)
                .placeholder(mDefaultCardImage)
                .centerCrop()
                .apply(options)
                .into(view)
        } catch (exception: FileNotFoundException) {
            exception.printStackTrace()
        }
    }



    /**
     * Shared placeholder drawable, null until one of the loaders that assign it from
     * blur_place_holder has been called.
     */
    private var mDefaultCardImage: Drawable? = null

    /**
     * DiskCacheStrategy.NONE keeps this image out of Glide's disk cache, so each call fetches the
     * URL again unless the memory cache still holds it.
     */
    @JvmStatic
    fun loadImageNoCache(url: String, view: ImageView) {
        val options = RequestOptions()
            .transform(RoundedCorners(16))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        try {
            Glide.with(view.context)
                .load(url)
                .apply(options)
                .into(view)
        } catch (exception: FileNotFoundException) {
            exception.printStackTrace()
        }
    }
    /**
     * dontAnimate makes the loaded image replace the placeholder at once instead of fading in.
     */
    @JvmStatic
    fun loadImageNoAnimation(url: String, view: ImageView) {
        try {
            Glide.with(view.context)
                .load(url)
                .placeholder(mDefaultCardImage)
                .centerCrop()
                .dontAnimate()
                .into(view)
        } catch (exception: FileNotFoundException) {
            exception.printStackTrace()
        }
    }

    /**
     * The passed context only decides whether to load at all; Glide itself is bound to the view's
     * own context. The view is made visible as soon as the request is started, and hidden only if
     * starting it throws.
     */
    @JvmStatic
    fun loadImageIfAlive(url: String, view: ImageView, context: Context?) {
        if (!isContextAlive(context)) return
        try {
            Glide.with(view.context)
                .load(url)
                .centerCrop()
                .into(view)
            view.setVisibility(View.VISIBLE)
        } catch (exception: FileNotFoundException) {
            view.setVisibility(View.GONE)
        }
    }

    /**
     * context cannot be null at the Glide call because isContextAlive returns false for null. The
     * new image cross-fades over the placeholder in 200 ms.
     */
    @JvmStatic
    fun loadResizedImage(url: String, view: ImageView, size: String, context: Context?) {
        if (!isContextAlive(context)) return
        try {
            Glide.with(context!!)
                .load(url)
                .placeholder(mDefaultCardImage)
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .centerCrop()
                .into(view)
        } catch (exception: FileNotFoundException) {
            exception.printStackTrace()
        }
    }

    // Sorts the digits of the number and maps each one through a fixed substitution table.
    @JvmStatic
    fun mapDigits(number: Int): String {
        val temp  = HashMap<String, String>().apply {
            put("0", "3")
            put("1", "5")
            put("2", "0")
            put("3", "1")
            put("4", "9")
            put("5", "8")
            put("6", "4")
            put("7", "2")
            put("8", "6")
            put("9", "7")
        }
        val numberString  = number.toString()
        val numberList      = numberString.toCharArray().map { it.toString() }
        // Sorting one-character strings orders digits the same way as their numeric values.
        val sortedNumbers   = numberList.toMutableList().apply { this.sort() }
        val sb              = ArrayList<String>()
        // A '-' from a negative number has no table entry, so the !! lookup throws
        // NullPointerException. add(index, …) appends, because index always equals the list's
        // current size.
        sortedNumbers.forEachIndexed { index, numberString ->
            val mappedNumber = temp[numberString]!!
            sb.add(index,mappedNumber)
        }
        return sb.joinToString("")
    }

    /**
     * fillAfter keeps the view at the animation's end state after it finishes. Elevation 0 drops
     * the item back under its neighbours.
     */
    fun animateOut(itemView: View, anim: Int = R.anim.item_not_focused) {
        val scale = AnimationUtils.loadAnimation(itemView.context, anim)
        scale.fillAfter = true
        ViewCompat.setElevation(itemView, 0f)
        itemView.startAnimation(scale)
    }

    fun animateNotFocused(itemView: View, container: ConstraintLayout? = null) {
        val scale = AnimationUtils.loadAnimation(itemView.context, R.anim.item_not_focused)
        scale.fillAfter = true
        ViewCompat.setElevation(itemView, 0f)
        itemView.startAnimation(scale)
    }

    fun animateIn(itemView: View, anim: Int = R.anim.item_focused) {
        val scale = AnimationUtils.loadAnimation(itemView.context, anim)
        scale.fillAfter = true
        ViewCompat.setElevation(itemView, 1f)
        itemView.startAnimation(scale)
    }

    /**
     * Raises the item to elevation z (6 by default), above the 1 that animateIn uses, while
     * playing the focused animation.
     */
    fun animateFocused(itemView: View, z: Float = 6f) {
        val scale = AnimationUtils.loadAnimation(itemView.context, R.anim.item_focused)
        scale.fillAfter = true
        ViewCompat.setElevation(itemView, z)
        itemView.startAnimation(scale)
    }

    /**
     * Assigns the shared placeholder before loading, which also makes it available to the loaders
     * that only read it.
     */
    @Suppress("unused")
    fun loadImageWithPlaceholder(url: String, view: ImageView) {
        mDefaultCardImage =
            ContextCompat.getDrawable(view.context, R.drawable.blur_place_holder)
        try {
            Glide.with(view.context)
                .load(url)
                .centerCrop()
                .placeholder(mDefaultCardImage)
                .into(view)
        } catch (ignored: FileNotFoundException) {
        }
    }
    /**
     * The transform call supersedes the earlier centerCrop, so CenterCrop is listed again to crop
     * before rounding. GranularRoundedCorners(8, 8, 0, 0) rounds only the top-left and top-right
     * corners.
     */
    fun loadImageTopRounded(url: String, view: ImageView) {
        mDefaultCardImage =
            ContextCompat.getDrawable(view.context, R.drawable.blur_place_holder)
        try {
            Glide.with(view.context)
                .load(url)
                .centerCrop()
                .transform(CenterCrop(), GranularRoundedCorners(8f, 8f, 0f, 0f))
                .placeholder(mDefaultCardImage)
                .into(view)
        } catch (ignored: FileNotFoundException) {
        }
    }
    /**
     * Same as loadImageTopRounded, but all four corners get an 8-pixel radius.
     */
    fun loadImageAllRounded(url: String, view: ImageView) {
        mDefaultCardImage =
            ContextCompat.getDrawable(view.context, R.drawable.blur_place_holder)
        try {
            Glide.with(view.context)
                .load(url)
                .centerCrop()
                .transform(CenterCrop(), GranularRoundedCorners(8f, 8f, 8f, 8f))
                .placeholder(mDefaultCardImage)
                .into(view)
        } catch (ignored: FileNotFoundException) {
        }
    }

    /**
     * Shows the loading drawable while fetching and switches to the error drawable if the request
     * fails.
     */
    @Suppress("unused")
    fun loadImageWithLoadingAndError(url: String, view: ImageView) {
        try {
            Glide.with(view.context)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.loading)
                .error(R.drawable.error)
                .into(view)
        } catch (ignored: FileNotFoundException) {
        }
    }

    /**
     * l, when non-null, receives true on success or false on failure through ImageLoadListener; a
     * null l just loads the image.
     */
    fun loadImageWithCallback(url: String, view: ImageView, l: ((Boolean) -> Unit)?) {
        mDefaultCardImage =
            ContextCompat.getDrawable(view.context, R.drawable.blur_place_holder)
        try {
            Glide.with(view.context)
                .load(url)
                .centerCrop()
                .listener(ImageLoadListener(l))
                .placeholder(mDefaultCardImage)
                .into(view)
        } catch (ignored: FileNotFoundException) {
        }
    }

    /**
     * isLoginRequire defaults to true and is forwarded unchanged to ApiErrorHandler.display.
     */
    fun showApiError(code: Int, msg: String, context: Context, isLoginRequire: Boolean? = true) {
        ApiErrorHandler(code, msg, context).display(isLoginRequire)
    }

    fun handleException(exception: Throwable, context: Context) {
        ExceptionHandler(exception, context).display()
    }


    /**
     * The last role with a matching id wins. When none matches, index stays 0, so the first role's
     * fa is returned; an empty list or a null fa gives "".
     */
    fun getRoleName(id: Int,roles:List<CastRoleResponse>):String{
        var index=0
        roles.forEachIndexed { i, castRoleResponse ->
            if (castRoleResponse.id==id)
                index = i
        }

        return roles.getOrNull(index)?.fa?:""
    }


    /**
     * Same lookup as getRoleName, keyed on countryCode: the last match wins, no match falls back
     * to the first entry, and an empty list returns "".
     */
    fun getCountryName(country: String,countries:List<CountriesResponse>):String{
        var index=0
        countries.forEachIndexed { i, countryResponse ->
            if (countryResponse.countryCode==country)
                index = i
        }
        return countries.getOrNull(index)?.countryFa?:""
    }

    /**
     * The last entry whose id equals position wins; no match returns an empty string.
     */
    fun getLanguageName(position:Int,languages:List<LanguageResponse>):String{
        var language=""
        for (i in languages.indices) {
            if (languages[i].id == position) {
                language = languages[i].value.toString()
            }
        }
        return language
    }


    /**
     * Alpha comes first, in lowercase hex: (127, 255, 0, 128) gives "#7fff0080". A component above
     * 255 prints more than two digits.
     */
    fun toHexColor(a:Int, r:Int, g:Int, b:Int): String
    {
        return String.format("#%02x%02x%02x%02x",a,r,g,b)
    }

    /**
     * Expects "(r, g, b, alpha)" with alpha between 0 and 1. For "(255, 0, 128, 0.5)", alpha
     * becomes 127.5, which truncates to 127, so the result is "#7fff0080". Fewer than four parts
     * throws IndexOutOfBoundsException.
     */
    fun colorStringToHex(color:String):String{
        val image = color.removeSurrounding("(", ")")
        val cleanString = (image.replace(" ","")).split(",")
        val a = cleanString[3].toDouble()*255
        return toHexColor(a.toInt(),cleanString[0].toInt(),cleanString[1].toInt(),cleanString[2].toInt())
    }


    /**
     * Builds a new list on every call, so callers may change it freely.
     */
    fun getFontNames():ArrayList<String>{
        val fonts = ArrayList<String>().apply {
            add("vazir")
            add("vazir_bold")

        }
        return fonts
    }

    /**
     * Yields assets_url followed by "type/id/cover?size=size"; nothing is encoded or checked, so
     * the arguments must already be URL-ready.
     */
    fun buildAssetUrl(
        context: Context,
        id: String,
        type: String,
        cover: String,
        size: String,
    ): String {
        return context.getString(R.string.assets_url) + type + "/" + id + "/" + cover + "?size=" + size
    }

    /**
     * Adds the size with '&', which suits a path that already carries a query. An empty size
     * returns path as is. A null path with a non-empty size becomes the text "null&size=…" through
     * Kotlin's nullable string concatenation.
     */
    fun appendSizeParam(path: String?, size: String): String? {
        var path = path
        if (size != "") {
            path += "&size=" + size
        }
        return path
    }

    /**
     * Like buildImageUrl, but with a fixed size query.
     */
    fun buildPosterUrl(context: Context, id: Int, type: String): String {
        return context.getString(R.string.assets_url) + type + "/" + id + "?size=216x332"
    }

    /**
     * Returns the name of the last genre whose id equals position, or "" when none matches.
     */
    fun getGenreName(position:Int,genres:List<GenreListResponse>):String{
        var genre=""
        for (i in genres.indices) {
            if (genres[i].id == position) {
                genre = genres[i].name.toString()
            }
        }
        return genre
    }

    /**
     * On top of DEFAULT_SIGN_IN, asks for an ID token issued for the given client id, plus the
     * email and basic profile.
     */
    fun getGoogleSignInOptions(): GoogleSignInOptions {
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestProfile()
            .build()
    }

    /**
     * Produces assets_url + "type/id?size=size".
     */
    fun buildImageUrl(context: Context, id: String, type: String, size: String): String {
        return context.getString(R.string.assets_url) + type + "/" + id + "?size=" + size
    }

    // Groups the digits of the id in pairs separated by '/'.
    fun buildLogoUrl(context: Context, type: String, id: Int): String {
        val idString = id.toString()
        var convertedId = ""
        // For 12345 the loop yields "12/34/5"; for 1234 it yields "12/34", because no slash
        // follows the last digit. A slash is added only after odd positions.
        for (i in idString.indices){
            val index = i%2
            if (index > 0 && i != idString.length-1) {
                convertedId += Character.digit(idString[i],10).toString() + "/"
            } else {
                convertedId += Character.digit(idString[i],10).toString()
            }
        }
        return context.getString(R.string.logo_assets_url) + type + "/" + convertedId + "/logoType.png"
    }

    /**
     * The target screen reads the "startPage" extra, which defaults to CategoryType.MEDIA.value.
     */
    fun openLoginActivity(context: Context, startPage:String = CategoryType.MEDIA.value) {
        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra("startPage", startPage)
        context.startActivity(intent)
    }



    fun isStoreAppInstalled(context: Context): Boolean {
        try {
            val info: PackageInfo = context.packageManager.getPackageInfo("ir.huma.humastore", 0)
            // On API 28 and above, longVersionCode is tested first. If it is 44 or lower, the
            // versionCode test below runs as well; on older devices that test is the only one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && info.longVersionCode > 44)
                return true
            if (info.versionCode > 44)
                return true
        } catch (_: PackageManager.NameNotFoundException) {
        }
        // Reached when the first package is missing or too old; the second package counts at any
        // version.
        try {
            context.packageManager.getPackageInfo("ir.huma.humawizard", 0)
            return true
        } catch (_: PackageManager.NameNotFoundException) {
        }
        return false
    }

    @Suppress("unused")
    fun getAppVersionCode(): Int {
        return APP_VERSION_CODE
    }

    /**
     * Null gives false, any non-Activity context gives true, and an Activity counts only while it
     * is neither finishing nor destroyed.
     */
    fun isContextAlive(context: Context?): Boolean {
        return if (context != null) {
            !(context is Activity && (context.isDestroyed || context.isFinishing))
        } else false
    }

    /**
     * Always uses the long toast duration.
     */
    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Both callbacks return false, so Glide goes on to put the image or the error drawable into
     * the target itself; the callback is only informed.
     */
    private class ImageLoadListener(private val callback: ((Boolean) -> Unit)?) :
        RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            callback?.invoke(false)
            return false
        }

        override fun onResourceReady(
            resource: Drawable, model: Any, target: Target<Drawable>?,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            callback?.invoke(true)
            return false
        }
    }
}
