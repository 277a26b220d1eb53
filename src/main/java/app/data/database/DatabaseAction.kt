/*
 * Packs several one-argument callbacks into one class, selected by kind and all using the stored
 * value. Kinds 0 to 2 run a single UserTab update or delete on the row whose id equals value; this
 * is how UserTabDao passes them to performSuspending. Kinds 3 and up are equality tests against
 * value, except kind 4, which sets a Compose semantics description. Each branch casts its
 * argument, so a wrong argument type throws ClassCastException.
 */
package app.data.database

import androidx.sqlite.SQLiteConnection
import app.ranking.tabs.RankingTabIdNamePair
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

class DatabaseAction(val value: String, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {

        0 -> {

            // The statement is closed in the finally block, so it is released even when bind or
            // step throws.
            p1 as SQLiteConnection

            val st = p1.prepare("UPDATE UserTab SET visited = 1 WHERE id = ?")

            try {

                st.bindText(1, value)

                st.step()

            } finally {

                st.close()

            }

            Unit

        }

        1 -> {

            p1 as SQLiteConnection

            val st = p1.prepare("DELETE FROM UserTab WHERE id = ?")

            try {

                st.bindText(1, value)

                st.step()

            } finally {

                st.close()

            }

            Unit

        }

        2 -> {

            p1 as SQLiteConnection

            val st = p1.prepare("UPDATE UserTab SET showAddNoticeBanner = 0 WHERE id = ?")

            try {

                st.bindText(1, value)

                st.step()

            } finally {

                st.close()

            }

            Unit

        }

        3 -> {

            p1 as Pair<*, *>

            // Only the pair's second element is compared with value; the first element is ignored.
            p1.second == value

        }

        4 -> {

            p1 as SemanticsPropertyReceiver

            p1.contentDescription = value

            // Besides setting the text, this marks the node as an image for accessibility
            // services.
            p1.role = Role.Image

            Unit

        }

        5 -> {

            p1 as String

            p1 == value

        }

        6 -> {

            p1 as RankingTabIdNamePair

            p1.tabId == value

        }

        7 -> {

            p1 as RankingTabIdNamePair

            // 値で比較する
            p1.tabId == value

        }

        8 -> {

            p1 as SportsSubTabListData.SportsSubtabItem

            p1.id == value

        }

        else -> {

            // Any kind outside 0 to 8, including negative ones, lands here and behaves like kind
            // 8.
            p1 as SportsSubTabListData.SportsSubtabItem

            // 値で比較する
            p1.id == value

        }

    }

}
