/*
 * Date helpers built on java.time: ISO text to LocalDate, day counts, and display text.
 */
package app.vpn.viewmodel.util

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/** Reads the API's ISO dates (yyyy-MM-dd), counts days and formats dates for the screen. */
class TimeUtils {
    /**
     * Locale.US keeps month abbreviations in English whatever the device language.
     */
    private val display = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)

    /**
     * Throws DateTimeParseException for text not in yyyy-MM-dd form.
     */
    fun parseDate(date: String): LocalDate = LocalDate.parse(date)

    /** Days from today until date; negative once the date has passed. */
    fun daysUntil(date: LocalDate, today: LocalDate): Long = ChronoUnit.DAYS.between(today, date)

    fun formatDate(date: String): String = formatDate(parseDate(date))

    fun formatDate(date: LocalDate): String = display.format(date)
}
