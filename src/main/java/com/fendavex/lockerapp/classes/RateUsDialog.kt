/*
 * Shows the rate_us_dialog_box layout in a title-less dialog attached to the given activity.
 */
package com.fendavex.lockerapp.classes

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window

import com.fendavex.lockerapp.R

internal class RateUsDialog(var activity: Activity) :
    Dialog(activity), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.rate_us_dialog_box)

    }

    override fun onClick(v: View) {
    }


}
