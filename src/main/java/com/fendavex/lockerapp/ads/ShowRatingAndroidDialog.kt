/*
 * Wraps the Play in-app review flow in a process-wide singleton whose two fields are shared
 * between calls. initializeRateDialog must run first: it creates the manager and asynchronously
 * requests a ReviewInfo, storing it only if the request succeeds. showRateDialog later launches
 * the flow from an Activity and does nothing until that stored ReviewInfo exists.
 */
package com.fendavex.lockerapp.ads

import android.app.Activity
import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

object ShowRatingAndroidDialog {
    var reviewManager: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null
    fun initializeRateDialog(applicationContext: Context) {
        // The request is sent again only while no ReviewInfo has arrived, so a failed earlier
        // request is retried on the next call.
        if (reviewManager == null || reviewInfo == null) {
            reviewManager = ReviewManagerFactory.create(applicationContext)
            reviewManager?.requestReviewFlow()?.addOnCompleteListener { requestReviewTask: Task<ReviewInfo> ->
                if (requestReviewTask.isSuccessful) {
                    // We can get the ReviewInfo object
                    reviewInfo = requestReviewTask.result
                }
            }
        }
    }


    fun showRateDialog(context: Activity) {
        if (reviewInfo != null) {
            reviewManager!!.launchReviewFlow(context, reviewInfo!!)
                .addOnCompleteListener {
                    // The flow has finished.
                }
        }
    }

}
