// Some cases are lambdas of the libraries, which reach their internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package comparators

import androidx.compose.ui.node.LayoutNode
import cc.branerex.robartsdk2.internal.data.Polygon
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.zensavo.modlanguageselector.ui.selection.beans.Region
import com.salesforce.marketingcloud.analytics.b
import com.salesforce.marketingcloud.analytics.piwama.i
import com.calverex.sdk.bluetooth.dbqddbp
import com.calverex.smart.android.blemesh.bean.SearchDeviceBean
import com.calverex.smart.camera.middleware.qqpqqbd
import com.calverex.smart.camera.middleware.widget.ThingMultiCameraView
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.bean.RoomBean
import java.io.File
import java.net.Inet4Address

/**
 * Picks one ordering per sortKind; in cases 0 to 10 a null argument, or one that is not the type
 * that case casts to, makes the cast throw.
 */
class SortingComparator(
    val sortKind: Int
) : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (sortKind) {
            // The arguments are swapped, so file names sort in descending order.
            0 -> return (o2 as File).name.compareTo((o1 as File).name)
            // Compares only the first f characters of each name; a name shorter than that throws
            // StringIndexOutOfBoundsException.
            1 -> return CrashlyticsReportPersistence.e.run { (o1 as File).name.substring(0, CrashlyticsReportPersistence.f).compareTo((o2 as File).name.substring(0, CrashlyticsReportPersistence.f)) }
            2 -> {
                (o1 as Region).run {
                    // Orders by language name, then by country name: ("en","US") against
                    // ("en","GB") ties on language and puts GB first.
                    val compareResult = languageName.compareTo((o2 as Region).languageName)
                    if (compareResult == 0) return countryName.compareTo(o2.countryName)
                    else return compareResult
                }
            }
            3 -> {
                (o1 as LayoutNode).run {
                    val first = K.p.I
                    val second = (o2 as LayoutNode).K.p.I
                    if (first == second) return N().compareTo(o2.N())
                    else return first.compareTo(second)
                }
            }
            4 -> {
                return run {
                    // Orders pairs by ascending width: (2,10) has width 8 and (0,3) has width 3,
                    // giving 8 - 3 = 5, so the wider pair sorts after.
                    val a  = (o1 as Pair<*, *>).let { (it.second as Number).toInt() - (it.first as Number).toInt() } // 1つ目の要素の幅
                    val b  = (o2 as Pair<*, *>).let { (it.second as Number).toInt() - (it.first as Number).toInt() } // 2つ目の要素の幅
                    (a - b)
                }
            }
            5 -> {
                val first = (o1 as Polygon).e
                val second = (o2 as Polygon).e
                // A larger e sorts first, and equal values compare as 0.
                return if (first == second) 0 else if (first < second) 1 else -1 // 降順
            }
            6 -> return i.d(o1 as b, o2 as b)
            7 -> return dbqddbp.bdpdqbp(o1 as SearchDeviceBean, o2 as SearchDeviceBean)
            8 -> return ThingMultiCameraView.g(o1 as qqpqqbd, o2 as qqpqqbd)
            9 -> return HomeBean.a(o1 as RoomBean, o2 as RoomBean)
            // Compares only the number before the first colon, so "09:30" against "14:00" gives 9
            // - 14 = -5 and anything after the colon is ignored; a non-numeric part throws
            // NumberFormatException.
            10 -> return (o1 as String).split(":").let { o1SplitTime -> o1SplitTime[0].toInt() - (o2 as String).split(":")[0].toInt() }
            else -> {
                return run {
                    // Any other sortKind puts Inet4Address values before all other values and
                    // treats two of the same kind as equal, so nulls are allowed here.
                    if (o1 is Inet4Address && o2 !is Inet4Address) -1 // Ipv4を上
                    else if (o2 is Inet4Address && o1 !is Inet4Address) 1 // Ipv4を上
                    else 0
                }
            }
        }
    }

}
