/*
 * Provides one shared Gson set up with two adapter factories, used through fromJson, toJson and
 * getGson. The first factory wraps each type token whose c() is not String in StrongAdapter; that
 * adapter passes reading and writing on to the next adapter Gson offers, but turns some failures
 * on empty strings into null. The second factory gives Date tokens a DateTypeAdapter, which reads
 * the DateUtil format first and ISO 8601 second.
 */
package ir.fensadex.utils.network

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.util.ISO8601Utils
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.text.ParseException
import java.text.ParsePosition
import java.util.Date
import util.DateUtil

object GsonUtils {

    /**
     * Uses the shared instance; gson is set when the object is created and is not reassigned here.
     */
    fun <T> fromJson(json: String?, tClass: Class<T>?): T? {
        return gson!!.fromJson(json, tClass)
    }

    fun getGson(): Gson? {
        return gson
    }

    fun toJson(`object`: Any?): String? {
        return gson!!.r(`object`).toString()
    }

    private class StrongAdapter<T>(
        private val typeAdapterFactory: TypeAdapterFactory,
        private val typeToken: TypeToken<T>
    ) : TypeAdapter<T>() {
        /**
         * The delegate is looked up again on each read; passing this factory makes Gson skip it,
         * so StrongAdapter never wraps itself.
         */
        @Throws(IOException::class)
        override fun read(reader: JsonReader): T? {
            // 取当前工厂之后的下一个适配器进行解析
            val needTypeAdapter = GsonUtils.getGson()!!.getDelegateAdapter(typeAdapterFactory, typeToken)
            // The token type is saved before the delegate reads, so it is still known if the read
            // fails.
            val peek = reader.peek()
            try {
                return needTypeAdapter.read(reader)
            } catch (e: Exception) {
                //空字符串无法按非String类型解析时返回null，其余异常继续抛出
                if(!(!(e is IllegalStateException || e.cause is IllegalStateException) || peek != JsonToken.STRING || !TextUtils.isEmpty(
                        reader.nextString()
                    ))){
                    return null
                }
                throw e
            }
        }

        /**
         * Writing has no special cases; the delegate writes the value unchanged.
         */
        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: T) {
            GsonUtils.getGson()!!.getDelegateAdapter(typeAdapterFactory, typeToken).write(
                out,
                value
            )
        }

    }

    private class DateTypeAdapter : TypeAdapter<Date>() {
        @Synchronized
        private fun parseDate(json: String): Date {
            // Failure with the DateUtil format falls back to ISO 8601. If both fail, a
            // JsonSyntaxException holding the raw text is thrown.
            try {
                return DateUtil.CREATE_TIME_SIMPLE_DATE_FORMAT.parse(json)
            } catch (e1: ParseException) {
                try {
                    // 再尝试使用ISO 8601格式
                    return ISO8601Utils.parse(json, ParsePosition(0))
                } catch (e2: ParseException) {
                    // 都失败就抛出异常
                    throw JsonSyntaxException(json, e2)
                }
            }
        }

        @Throws(IOException::class)
        override fun read(reader: JsonReader): Date? {
            // A JSON null is handled before nextString(), so it never reaches parseDate.
            if (reader.peek() == JsonToken.NULL) {
                reader.W()
                return null
            }
            val json = reader.nextString()
            return parseDate(json)
        }

        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: Date?) {
            if (value == null) {
                out.y()
                return
            }
            // Dates are written in the same DateUtil format that parseDate tries first.
            val httpDate = DateUtil.CREATE_TIME_SIMPLE_DATE_FORMAT.format(value)
            out.k0(httpDate)
        }
    }

    private var gson: Gson? = GsonBuilder().registerTypeAdapterFactory(object : TypeAdapterFactory {
        override fun <T> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
            return if (typeToken.c() != String::class.java) {
                StrongAdapter(this, typeToken)
            } else null
        }
    }).registerTypeAdapterFactory(object : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            return if (type.c() == Date::class.java) {
                DateTypeAdapter() as TypeAdapter<T>
            } else null
        }
    }).create()
}
