package com.zensavo.dralalor.checkcheckmenu.page.actions.data

import com.zensavo.dralalor.checkcheckmenu.page.actions.data.GenerateCheckCheckMenuReportBodyUseCaseImpl.ReportBodyCategory

/**
 * Writes the report body from its categories: each category's title, then one "- type: value"
 * line per item; categories are three lines apart.
 */
class ReportBodyFormatter : (Any?) -> Any? {
    override fun invoke(categories: Any?): Any? =
        (categories as List<*>).joinToString(separator = "\n\n\n") { category ->
            val reportBodyCategory = category as ReportBodyCategory
            "${reportBodyCategory.type}:\n\n" + reportBodyCategory.items.joinToString(separator = "\n") { reportBodyCategoryItem ->
                "- ${reportBodyCategoryItem.type}: " + reportBodyCategoryItem.value
            }
        }
}
