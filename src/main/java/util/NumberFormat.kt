package util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * A point or money amount as the point history shows it: Turkish separators, at most two
 * decimals, e.g. 1234.5 gives "1.234,5".
 */
fun Double.format(): String =
    DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale("tr", "TR"))).format(this)
