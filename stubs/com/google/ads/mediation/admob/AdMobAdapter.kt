// Plain stand-in for the Google Mobile Ads SDK's AdMob adapter: no ad service can run here; it is
// only passed as a Class in an ad request.
package com.google.ads.mediation.admob

class AdMobAdapter
