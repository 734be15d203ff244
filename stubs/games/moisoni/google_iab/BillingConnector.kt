// Stand-in for the billing library games.moisoni.google_iab (Google Play billing connector), which
// no registry serves: a plain replacement written from this app's callers; here the store answers unpaid.
package games.moisoni.google_iab

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import games.moisoni.google_iab.enums.ErrorType
import games.moisoni.google_iab.enums.ProductType
import games.moisoni.google_iab.models.BillingResponse

/** The store lists no products, holds no purchases and refuses every purchase (service unavailable). */
class BillingConnector(context: Context, licenseKey: String) {
    /** Public, so a test can hand products or purchases to the app's listener itself. */
    var eventListener: BillingEventListener? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    fun setConsumableIds(ids: List<String>) = this
    fun autoAcknowledge() = this
    fun autoConsume() = this
    fun enableLogging() = this

    fun setBillingEventListener(listener: BillingEventListener) {
        eventListener = listener
    }

    /** Reports are posted, so they reach a listener set right after connect(). */
    fun connect() = apply {
        mainHandler.post {
            eventListener?.onProductsFetched(mutableListOf())
            eventListener?.onPurchasedProductsFetched(ProductType.INAPP, mutableListOf())
        }
    }

    fun purchase(activity: Activity, productId: String) {
        mainHandler.post {
            eventListener?.onBillingError(
                this, BillingResponse(ErrorType.SERVICE_UNAVAILABLE, "Billing service unavailable")
            )
        }
    }
}
