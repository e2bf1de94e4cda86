/*
 * Holds one shared Gson instance, built with two adapter factories, and the helpers that use it.
 * One factory wraps every non-String type in StrongAdapter, so a quoted empty string that the
 * normal adapter rejects, for example "" for a number, is read as null. The other handles Date: it
 * writes with a fixed English pattern and reads that pattern with an ISO 8601 fallback. fromJson
 * and toJson both go through this instance.
 */
package ir.veltebex.remote.utils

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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object GsonUtils {

    private const val DEFAULT_DATA_FORMAT_PATTERN = "EEE MMM dd HH:mm:ss Z yyyy"
    /**
     * One formatter shared by all Date reads and writes.
     */
    private val CREATE_TIME_SIMPLE_DATE_FORMAT: SimpleDateFormat =
        SimpleDateFormat(DEFAULT_DATA_FORMAT_PATTERN, Locale.ENGLISH)

    val dateFormat: SimpleDateFormat
        get() {
            return CREATE_TIME_SIMPLE_DATE_FORMAT
        }

    /**
     * Parses a date with the default pattern first; if neither that nor ISO 8601 matches, it
     * throws JsonSyntaxException carrying the raw text.
     */
    private class DateTypeAdapter : TypeAdapter<Date>() {
        /**
         * Synchronized on this adapter instance while the shared formatter parses.
         */
        @Synchronized
        private fun parse(json: String): Date {
            return try {
                dateFormat.parse(json)
            } catch (_: ParseException) {
                // Falls back to ISO 8601 when the default pattern does not match
                try {
                    ISO8601Utils.parse(json, ParsePosition(0))
                } catch (e2: ParseException) {
                    throw JsonSyntaxException(json, e2)
                }
            }
        }

        @Throws(IOException::class)
        override fun read(input: JsonReader): Date? {
            // JSON null is consumed and returned as a null Date.
            if (input.peek() == JsonToken.NULL) {
                input.nextNull()
                return null
            }
            return parse(input.nextString())
        }

        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: Date?) {
            // A null Date is written as JSON null; any other Date is written as text in the
            // default pattern.
            value?.let {
                out.value(dateFormat.format(it))
                return
            } ?: run { out.nullValue() }
        }
    }
    private val gson = GsonBuilder().registerTypeAdapterFactory(
        object : TypeAdapterFactory {
            override fun <T> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
                // Strings are left to Gson's own adapter; every other type gets the empty-string
                // tolerance.
                return if (typeToken.rawType != String::class.java) {
                    StrongAdapter<T>(this, typeToken)
                } else null
            }
        }
    ).registerTypeAdapterFactory(object : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            return if (type.rawType == Date::class.java) {
                DateTypeAdapter() as TypeAdapter<T>?
            } else null
        }
    })
        .create()

    fun getGson(): Gson {
        return gson
    }

    /**
     * A null json argument returns null instead of throwing.
     */
    fun <T> fromJson(json: String?, tClass: Class<T>): T? {
        return gson.fromJson(json, tClass)

    }

    /**
     * Serializes through a JSON tree, so a null argument gives the text null.
     */
    fun toJson(`object`: Any?): String? {

        return gson.toJsonTree(`object`).toString()
    }

    /**
     * Delegates to the next adapter Gson would choose for the type after this factory, adding only
     * the recovery on read.
     */
    private class StrongAdapter<T>(
        private val typeAdapterFactory: TypeAdapterFactory,
        private val typeToken: TypeToken<T>
    ) : TypeAdapter<T>() {
        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: T) {
            gson.getDelegateAdapter<T>(typeAdapterFactory, typeToken)
                .write(out, value)
        }

        // Reads an empty string as null when the delegate adapter rejects it
        @Throws(IOException::class)
        override fun read(token: JsonReader): T? {
            var retValue: T? = null
            val typeAdapter = gson.getDelegateAdapter<T>(
                typeAdapterFactory,
                typeToken
            )
            // The token is peeked before reading, because the recovery decision depends on what
            // the value started as.
            val firstToken: JsonToken = token.peek()
            try {
                retValue = typeAdapter.read(token)
            } catch (e: Exception) {
                // Recovers only from a state or number-format error, raised directly or as the
                // cause, on a quoted value. The pending string is then read: if it is empty the
                // result is null, and any other text rethrows the original error.
                if ((e is IllegalStateException || e.cause is IllegalStateException ||
                        e is NumberFormatException || e.cause is NumberFormatException) &&
                    firstToken == JsonToken.STRING
                ) {
                    val `val`: String = token.nextString()
                    if (`val`.isEmpty()) {
                        retValue = null
                    } else {
                        throw e
                    }
                } else {
                    throw e
                }
            }
            return retValue
        }


    }
}
