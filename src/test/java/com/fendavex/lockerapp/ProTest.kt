/*
 * Tests ProActivity's price display and how purchase callbacks set the "PURCHASED" preference.
 * Instead of a store, the event listener's callbacks are called directly with hand-built product
 * and purchase info, and each result is read back through Prefs.
 */
package com.fendavex.lockerapp

import android.view.View
import com.fendavex.lockerapp.activities.ProActivity
import com.fendavex.lockerapp.activities.SplashActivity
import com.pixplicity.easyprefs.library.Prefs
import games.moisoni.google_iab.enums.ProductType
import games.moisoni.google_iab.models.ProductInfo
import games.moisoni.google_iab.models.PurchaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Pro screen, and how BillingListener stores a purchase. */
class ProTest : AppTest() {
    /**
     * False when nothing has been stored.
     */
    private fun purchased() = Prefs.getBoolean("PURCHASED", false)

    @Test
    fun priceShowsWhenListedAndTheStoreAnswersUnpaid() {
        val pro = launch(ProActivity::class.java)
        idle(2100)
        // The progress view is hidden after 2100 ms.
        assertEquals(View.GONE, pro.binding.clPB.visibility)
        pro.bp!!.eventListener!!.onProductsFetched(mutableListOf(ProductInfo("photo_locker_lifetime", "$4.99")))
        // The price is shown with " for lifetime" appended: "$4.99" becomes "$4.99 for lifetime".
        assertEquals("$4.99 for lifetime", pro.binding.price.text.toString())
        // With no billing connection, buying only toasts and stores nothing.
        pro.binding.btnGetPro.performClick()
        idle(100)
        assertEquals("Billing is unavailable at the moment. Check your internet connection!", toast())
        assertFalse(purchased())
    }

    @Test
    fun onlyTheLifetimeProductCountsAndAPurchaseRestartsTheApp() {
        val pro = launch(ProActivity::class.java)
        val store = pro.bp!!.eventListener!!
        // The flag follows each fetched purchase list: the lifetime product sets it, and a list
        // holding only "other" clears it again.
        store.onPurchasedProductsFetched(ProductType.INAPP, mutableListOf(PurchaseInfo("photo_locker_lifetime")))
        assertTrue(purchased())
        store.onPurchasedProductsFetched(ProductType.INAPP, mutableListOf(PurchaseInfo("other")))
        assertFalse(purchased())
        // A new lifetime purchase sets the flag, starts SplashActivity and finishes the Pro
        // screen.
        store.onProductsPurchased(mutableListOf(PurchaseInfo("photo_locker_lifetime")))
        assertTrue(purchased())
        assertEquals(SplashActivity::class.java.name, startedName())
        assertTrue(pro.isFinishing)
    }
}
