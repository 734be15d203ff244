/*
 * Receives events from the google_iab BillingConnector and turns them into callbacks, toasts and a
 * PURCHASED flag stored in Prefs. Fetched prices go out through the prices callback, once for each
 * product that has a one-time price. A completed purchase sets the flag, restarts the app at
 * SplashActivity and then calls onPurchase. For billing errors, only three error types produce a
 * toast.
 */
package com.fendavex.lockerapp.classes

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast

import com.fendavex.lockerapp.activities.SplashActivity
import com.pixplicity.easyprefs.library.Prefs

import games.moisoni.google_iab.BillingConnector
import games.moisoni.google_iab.BillingEventListener
import games.moisoni.google_iab.enums.ErrorType
import games.moisoni.google_iab.enums.ProductType
import games.moisoni.google_iab.models.BillingResponse
import games.moisoni.google_iab.models.ProductInfo
import games.moisoni.google_iab.models.PurchaseInfo

internal class BillingListener(
    val activity: Activity,
    val prices: (price: String) -> Unit,
    val onPurchase: () -> Unit
) : BillingEventListener {
    /**
     * Products whose one-time formatted price is null are skipped, so prices may be called zero,
     * one or several times.
     */
    override fun onProductsFetched(productDetails: MutableList<ProductInfo>) {
        for (productInfo in productDetails) {
            Log.d("Billing", "product id : ${productInfo.product}")
            productInfo.oneTimePurchaseOfferFormattedPrice?.let {
                prices.invoke(it)
            }
        }

        Log.d("Billing", "Monthly Subscription Price: null")
        Log.d("Billing", "Yearly Subscription Price: null")

    }

    override fun onPurchasedProductsFetched(
        productType: ProductType,
        purchases: MutableList<PurchaseInfo>,
    ) {
        // Each purchase overwrites the flag, so the last item decides the result: for example,
        // [photo_locker_lifetime, another] leaves it false. An empty list leaves the flag
        // unchanged.
        for (purchaseInfo in purchases) {
            Log.d("onProductsPurchased", "onProductsPurchased: $purchaseInfo")
            if (purchaseInfo.product == "photo_locker_lifetime") {
                Prefs.putBoolean("PURCHASED", true)

            } else {
                Prefs.putBoolean("PURCHASED", false)
            }
        }
    }


    override fun onProductsPurchased(purchases: MutableList<PurchaseInfo>) {
        Toast.makeText(activity, "Successfully Purchased", Toast.LENGTH_SHORT).show()
        // The flag is written before refreshApp so the restarted SplashActivity already sees it.
        Prefs.putBoolean("PURCHASED", true)
        refreshApp()
        onPurchase.invoke()

    }

    override fun onPurchaseAcknowledged(purchase: PurchaseInfo) {

    }

    override fun onPurchaseConsumed(purchase: PurchaseInfo) {
    }

    override fun onBillingError(billingConnector: BillingConnector, response: BillingResponse) {
        Log.d("onBillingError", "onBillingError: ${response.errorType}")

        // Error types not listed here fall to the empty else branch and are only logged.
        when(response.errorType) {
            ErrorType.ACKNOWLEDGE_WARNING->{
                Toast.makeText(activity, "The transaction is still pending. Please come back later to receive the purchase!", Toast.LENGTH_SHORT).show()

            }
            ErrorType.ERROR-> {
                Toast.makeText(activity, "The transaction is still pending. Please come back later to receive the purchase!", Toast.LENGTH_SHORT).show()

            }
            ErrorType.SERVICE_UNAVAILABLE->{
                Toast.makeText(activity, "Billing is unavailable at the moment. Check your internet connection!", Toast.LENGTH_SHORT).show()

            }
            else->{}
        }
    }

    /**
     * Launches SplashActivity, then finishAffinity closes every activity in this task below and
     * including the caller, giving the app a fresh start.
     */
    private fun refreshApp() {
        Toast.makeText(activity, "Successfully Purchased", Toast.LENGTH_SHORT).show()
        val intent = Intent(activity, SplashActivity::class.java)
        activity.startActivity(intent)
        activity.finishAffinity()

    }


}
