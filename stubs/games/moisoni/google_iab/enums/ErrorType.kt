// Stand-in for the billing library games.moisoni.google_iab (Google Play billing connector), which
// no registry serves: a plain replacement written from this app's callers; here the store answers unpaid.
package games.moisoni.google_iab.enums

enum class ErrorType {
    ACKNOWLEDGE_WARNING,
    ERROR,
    SERVICE_UNAVAILABLE,
}
