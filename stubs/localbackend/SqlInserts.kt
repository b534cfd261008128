// Part of the local backend stand-in (LocalBackendServer): reads the rows of the INSERT statements in
// a SQL text such as src/main/db/questions.sql, so the server knows the video files' sizes.
// Handles INSERT [OR x] INTO t [(cols)] VALUES (..), (..); with 'text' ('' escapes), numbers and NULL.
package localbackend

/**
 * Table names come back lowercased, while column names keep their case; an unquoted value that is
 * neither NULL nor a number stays as its raw text and ends at the first comma or closing
 * parenthesis, so SQL expressions are not evaluated.
 */
internal object SqlInserts {

    class Insert(val table: String, val columns: List<String>?, val rows: List<List<Any?>>)

    private val HEAD = Regex(
        """INSERT\s+(?:OR\s+\w+\s+)?INTO\s+[`"\[]?(\w+)[`"\]]?\s*(?:\(([^)]*)\))?\s*VALUES\s*""",
        RegexOption.IGNORE_CASE,
    )

    fun parse(sql: String): List<Insert> {
        val inserts = mutableListOf<Insert>()
        var from = 0
        while (true) {
            val head = HEAD.find(sql, from) ?: break
            val columns = head.groupValues[2].takeIf { it.isNotBlank() }
                ?.split(',')?.map { it.trim().trim('`', '"', '[', ']') }
            val rows = mutableListOf<List<Any?>>()
            var i = head.range.last + 1
            while (true) {
                i = skipSpace(sql, i)
                if (i >= sql.length || sql[i] != '(') break
                val row = mutableListOf<Any?>()
                i++
                while (i < sql.length) {
                    i = skipSpace(sql, i)
                    if (i >= sql.length) break
                    if (sql[i] == '\'') {
                        val text = StringBuilder()
                        i++
                        while (i < sql.length) {
                            if (sql[i] == '\'') {
                                if (i + 1 < sql.length && sql[i + 1] == '\'') { text.append('\''); i += 2; continue }
                                i++; break
                            }
                            text.append(sql[i++])
                        }
                        row.add(text.toString())
                    } else {
                        val start = i
                        while (i < sql.length && sql[i] != ',' && sql[i] != ')') i++
                        val token = sql.substring(start, i).trim()
                        row.add(if (token.equals("NULL", true)) null else token.toLongOrNull() ?: token.toDoubleOrNull() ?: token)
                    }
                    i = skipSpace(sql, i)
                    if (i < sql.length && sql[i] == ',') { i++; continue }
                    if (i < sql.length && sql[i] == ')') { i++; break }
                }
                rows.add(row)
                i = skipSpace(sql, i)
                if (i < sql.length && sql[i] == ',') { i++; continue }
                break
            }
            inserts.add(Insert(head.groupValues[1].lowercase(), columns, rows))
            from = maxOf(i, head.range.last + 1)
        }
        return inserts
    }

    private fun skipSpace(sql: String, start: Int): Int {
        var i = start
        while (i < sql.length && sql[i].isWhitespace()) i++
        return i
    }
}
