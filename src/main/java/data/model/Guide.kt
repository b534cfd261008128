/*
 * Guide entry with its title, PDF file name and read flag.
 */
package data.model

data class Guide(
    val id: Int,
    val title: String,
    val pdfFileName: String,
    val isRead: Boolean
)
