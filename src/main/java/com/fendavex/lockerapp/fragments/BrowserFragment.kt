/*
 * Shows an in-app browser that opens Google's search page with JavaScript turned on. Its private
 * client keeps link navigation inside the same WebView, and the back button closes the screen
 * through the activity.
 */
package com.fendavex.lockerapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.fendavex.lockerapp.databinding.FragmentBrowserBinding

class BrowserFragment : Fragment() {
    lateinit var binding:FragmentBrowserBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBrowserBinding.inflate(layoutInflater,container,false)
        binding.btnBack.setOnClickListener{
            requireActivity().onBackPressed()
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = CustomWebViewClient()
        binding.webView.loadUrl("https://www.google.com")
        return binding.root
    }

    private class CustomWebViewClient : WebViewClient() {
        /**
         * Returning true stops the WebView from loading the URL itself; the client loads it into
         * this same view instead, and skips it when the URL or view is null.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url!=null && view!=null) {
                view.loadUrl(url)
            }
            return true
        }
    }
}
