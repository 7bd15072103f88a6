package app.format

/**
 * Backslashes are escaped before quotes. Reversing the order would double the backslash added in
 * front of each quote. For example, a'b becomes a\'b. Line breaks become \n and \r, so the text stays
 * one JS string literal.
 */
fun String.escapeSingleQuotes(): String {
    return this.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
}

fun String.parseCookie(): Map<String, String> {
    // Separators are ";" with any surrounding whitespace. Pieces without "=" are dropped, and a
    // repeated key keeps its last value.
    return this.splitPairs("\\s*;\\s*")
}

// 指定したsplitString(文字列 or 正規表現パターン)で文字列を分割し、
// "="で2分割並んだものをkey-value pairとしてMapにして返す。
// "="で2分割できないものは弾く(例. "value" など)
// ex:
//   splitPairs("")                         => mapOf()
//   splitPairs("foo=bar;hoge=fuga", ";")   => mapOf("foo" to "bar", "hoge" to "fuga")
//   splitPairs("foo=bar;hoge=fuga", "\\s") => mapOf("foo" to "bar;hoge=fuga")
private fun String.splitPairs(splitString: String) = this
        .split(Regex(splitString))
        .dropLastWhile { it.isEmpty() }
        .map { it.split(Regex("="), 2)}
        .filter { it.size == 2 }
        .map { Pair(it[0], it[1]) }
        .toMap(LinkedHashMap())

fun String.removeEscapedChar(): String {
    val list = arrayOf("\t", "\n", "\b", "\r", "\\f", "\'", "\"", "\\u", "\\")
    var tmp = this
    for (i in list.indices) {
        tmp = tmp.replace(list[i], "")
    }
    return tmp
}

fun String.toBooleanOrNull(): Boolean? {
    return when {
        this.equals("true", true) -> true
        this.equals("false", true) -> false
        else -> null
    }
}
