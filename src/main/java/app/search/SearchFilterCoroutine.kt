package app.search

import androidx.lifecycle.g0_2
import androidx.lifecycle.h0_2
import app.info.AppInfo
import kotlinx.coroutines.withContext
import java.util.Locale
import text.StringUtils

class SearchFilterCoroutine(private val query: String?, private val items: List<AppInfo>, completion: Any? = null) {

    suspend fun run(scope: h0_2) {
        // A null or blank query posts the full, unfiltered list.
        if (query == null || StringUtils.isBlank(query)) {
            withContext(scope.b, g0_2(scope, items, null))
            return
        }

        // The name and the query are both lowercased, with Locale.ROOT, so case does not matter.
        val filtered = items.filter { app ->
            StringUtils.contains(app.name.lowercase(Locale.ROOT), query.lowercase(Locale.ROOT))
        }

        withContext(scope.b, g0_2(scope, filtered, null))
    }
}
