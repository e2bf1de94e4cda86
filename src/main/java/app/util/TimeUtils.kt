/*
 * Converts server time strings for display. formatExpiry parses a "yyyy-MM-dd HH:mm:ss" timestamp
 * and embeds its date and time in a fixed Persian deadline sentence. parseDurationMillis splits a
 * colon-separated duration into hours, minutes and seconds and passes them to toMillis.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtils {
    private val CREATE_TIME_SIMPLE_DATE_FORMAT =
        SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH)
    private val CACHE_TIME_SIMPLE_DATE_FORMAT =
        SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.getDefault())

    fun formatExpiry(inputDate: String): String {
        val serverFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        // Input not matching the server pattern throws ParseException here, before any formatting
        // happens.
        val date = serverFormat.parse(inputDate)

        val calendar = Calendar.getInstance()
        calendar.setTime(date!!)

        val days = 0
        val minutes = 0

        calendar.add(Calendar.DAY_OF_MONTH, days)
        calendar.add(Calendar.MINUTE, minutes)

        val formattedDate = dateFormat.format(calendar.time)
        val formattedTime = timeFormat.format(calendar.time)
        // The date part uses slashes and the time part 24-hour HH:mm, both in the device's default
        // locale.
        return "مهلت تماشا تا $formattedDate ساعت $formattedTime"
    }

    /**
     * Returns -1 for blank input. "90" gives 90000, "2:30" gives 150000, and "1:02:03" gives
     * 3723000.
     */
    fun parseDurationMillis(time: String): Long {
        if (time.isBlank()) return -1L

        val parts = time.split(":")
        var hours = 0
        var minutes = 0
        var seconds = 0

        // Four or more parts match no branch and leave all fields at zero, so the result is 0. A
        // non-numeric part throws NumberFormatException.
        when (parts.size) {
            1 -> seconds = parts[0].toInt()
            2 -> {
                minutes = parts[0].toInt()
                seconds = parts[1].toInt()
            }
            3 -> {
                hours = parts[0].toInt()
                minutes = parts[1].toInt()
                seconds = parts[2].toInt()
            }
        }

        return toMillis(hours, minutes, seconds)
    }

    /**
     * Sums everything in seconds first: 1 hour, 2 minutes and 3 seconds is 3723 seconds, which
     * times 1000 gives 3723000 ms.
     */
    fun toMillis(hours: Int, minutes: Int, seconds: Int): Long {
        return ((hours * 3600) + (minutes * 60) + seconds) * 1000L
    }
}
