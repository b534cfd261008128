package strings

/**
 * Helpers for the fields of the question files.
 */

/** The field as a number, ignoring surrounding spaces. */
fun String.parseInt(): Int = trim().toInt()

/** Collapses runs of spaces and tabs (and non-breaking spaces) into one space. */
fun String.cleanText(): String = replace('\u00A0', ' ').replace(Regex("[ \\t]+"), " ")

/** Drops HTML tags and decodes the common character entities. */
fun String.cleanHtml(): String = replace(Regex("<[^>]*>"), "")
    .replace("&nbsp;", " ")
    .replace("&lt;", "<")
    .replace("&gt;", ">")
    .replace("&quot;", "\"")
    .replace("&#39;", "'")
    .replace("&amp;", "&")
