package uk.syroza.ui.paywall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import app.billing.PremiumProductStore

import com.android.billingclient.api.ProductDetails

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The products behind the paywall's three offers, each as a list that holds the latest product
 * details and is empty until they load: NORMAL is sub_dt_full_kit, DISCOUNT
 * sub_dt_full_kit_offer1 and TRIAL sub_dt_full_kit_offer2.
 */
class PaywallViewModel(store: PremiumProductStore) : ViewModel() {
    val normalDetails: StateFlow<List<ProductDetails>> = details(store.subProductFlow)
    val discountDetails: StateFlow<List<ProductDetails>> = details(store.offer1Flow)
    val trialDetails: StateFlow<List<ProductDetails>> = details(store.offer2Flow)

    private fun details(products: SharedFlow<ProductDetails>): StateFlow<List<ProductDetails>> =
        products.map { listOf(it) }.stateIn(viewModelScope, SharingStarted.Eagerly, products.replayCache)

    companion object {
        /** Not in the app's view-model graph: the paywall builds it from the product store. */
        fun factory(store: PremiumProductStore): ViewModelProvider.Factory = viewModelFactory {
            initializer { PaywallViewModel(store) }
        }
    }
}
