package app.rules.nav

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.ReadOnlyStateFlow
import app.billing.PremiumProductStore
import kotlinx.coroutines.flow.stateIn
import email.DatabaseHolder
import uk.syroza.db.pojo.RuleTopicType
import uk.syroza.repo.RemoteConfigRepo

class RulesTopicsByTypeViewModel(
    ruleRepo: DatabaseHolder,
    val remoteConfigRepo: RemoteConfigRepo,
    val purchaseManager: PremiumProductStore,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read from saved state as a Number; a missing key makes the non-null assertion throw.
     */
    val ruleTopicType = RuleTopicType(savedStateHandle.get<Number>("rules_topic_type")!!.toInt())

    /**
     * Only rules and annexes are supported, so any other type fails at construction. The list is
     * empty until the flow emits.
     */
    val ruleTopics = when (ruleTopicType) {
        RuleTopicType.RULES -> ruleRepo.database.ruleTopicSource().getRulesAsFlow()
        RuleTopicType.ANNEXES -> ruleRepo.database.ruleTopicSource().getAnnexesAsFlow()
        else -> error("Unsupported type $ruleTopicType")
    }.withProgress().stateIn(viewModelScope, ReadOnlyStateFlow.sharingPolicy, emptyList())
}
