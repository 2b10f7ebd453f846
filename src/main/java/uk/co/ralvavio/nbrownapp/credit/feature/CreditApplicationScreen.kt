package uk.co.ralvavio.nbrownapp.credit.feature

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.credit.navgraphs.CreditApplicationGraph
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.navigation.navGraph
import com.raltevo.android.vhbuildertools.credit.CreditCheckViewModel

/**
 * The credit application of CreditApplicationActivity: the credit application graph, which starts
 * on step one. Every destination of the graph gets the one CreditCheckViewModel scoped to the
 * graph's back stack entry (as creditapplication2/CreditNavHost does).
 */
@Composable
fun CreditApplicationScreen() {
    val navController = rememberNavController()
    DestinationsNavHost(
        navGraph = CreditApplicationGraph,
        navController = navController,
        dependenciesContainerBuilder = {
            navGraph(CreditApplicationGraph) {
                val graphEntry = remember(navBackStackEntry) {
                    navController.getBackStackEntry(CreditApplicationGraph.route)
                }
                dependency(hiltViewModel<CreditCheckViewModel>(graphEntry))
            }
        }
    )
}
