/*
 * Supplies the topic list for one rule topic type, taken from the saved-state key
 * "rules_topic_type", as a StateFlow of topics each tagged with whether it is blocked. The type
 * selects the rules or annexes query. The list starts empty, is shared eagerly in the ViewModel
 * scope and is recomputed whenever the topics or the premium flag emit.
 */
package app.rules.nav

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import app.billing.PremiumProductStore
import kotlinx.coroutines.flow.stateIn
import email.DatabaseHolder
import app.exam.models.RuleTopicTypeFactory
import app.exam.models.RuleTopicWithProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import uk.syroza.db.pojo.RuleTopicType
import uk.syroza.repo.RemoteConfigRepo

class RulesTopicsByTypeViewModel(
    ruleRepo: DatabaseHolder,
    val remoteConfigRepo: RemoteConfigRepo,
    val purchaseManager: PremiumProductStore,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing "rules_topic_type" value fails on !! and aborts construction of the ViewModel.
     */
    val ruleTopicType = RuleTopicTypeFactory.fromCode(savedStateHandle.get<Number>("rules_topic_type")!!.toInt())

    /**
     * Any type other than RULES or ANNEXES fails construction through error.
     */
    val ruleTopics = when (ruleTopicType) {
        RuleTopicType.RULES -> ruleRepo.database.ruleTopicSource().getRulesAsFlow()
        RuleTopicType.ANNEXES -> ruleRepo.database.ruleTopicSource().getAnnexesAsFlow()
        else -> error("Unsupported type $ruleTopicType")
    }.withProgress().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Pairs each topic with whether it is blocked: everything is open with premium; without it,
     * only the first two topics, and only when remote config extends the free content.
     */
    private fun Flow<List<RuleTopicWithProgress>>.withProgress(): Flow<List<RuleTopicUiWithProgress>> =
        combine(this, purchaseManager.premiumPurchased.asFlow()) { topics, isPremium ->
            val extendedFree = remoteConfigRepo.remoteConfig.getBoolean("extendedFreeQuestions")
            // The remote config flag is read anew on each emission rather than observed, so a
            // changed value takes effect only when the topics or the premium status next emit.
            topics.mapIndexed { index, topic ->
                RuleTopicUiWithProgress(topic, !(isPremium || extendedFree && index < 2))
            }
        }
}
