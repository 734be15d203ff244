// Stand-in for the billing library games.moisoni.google_iab (Google Play billing connector), which
// no registry serves: a plain replacement written from this app's callers; here the store answers unpaid.
package games.moisoni.google_iab

import games.moisoni.google_iab.enums.ProductType
import games.moisoni.google_iab.models.BillingResponse
import games.moisoni.google_iab.models.ProductInfo
import games.moisoni.google_iab.models.PurchaseInfo

interface BillingEventListener {
    fun onProductsFetched(productDetails: MutableList<ProductInfo>)
    fun onPurchasedProductsFetched(productType: ProductType, purchases: MutableList<PurchaseInfo>)
    fun onProductsPurchased(purchases: MutableList<PurchaseInfo>)
    fun onPurchaseAcknowledged(purchase: PurchaseInfo)
    fun onPurchaseConsumed(purchase: PurchaseInfo)
    fun onBillingError(billingConnector: BillingConnector, response: BillingResponse)
}
