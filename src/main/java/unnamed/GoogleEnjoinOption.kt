/*
 * Option subclass whose formatTitle returns a new option with the same id and value, putting the
 * store offer price into the title only when the store is Google and a price is found.
 */
package unnamed

import android.util.Log
import java.util.regex.Matcher
import java.util.regex.Pattern

class GoogleEnjoinOption(
    id: Int,
    value: Int,
    title: String
) : EnjoinOption(id, value, title) {

    suspend fun formatTitle(request: PurchaseRequest): GoogleEnjoinOption {
        val store = AppContext.type()

        return if (store == StoreType.GOOGLE) {
            var title = this.title
            val offerPrice = BillingManager.getOfferPrice(request.id, request.value)
            if (offerPrice != null) {
                Log.d("EnjoinOption", "price: $offerPrice")

                val pattern = Pattern.compile("[,，].*/")
                // '$' is special in regex replacements, so the price is quoted while substituting
                val replacedPrice = Matcher.quoteReplacement(offerPrice)
                Log.d("EnjoinOption", "price string: $offerPrice")

                // The greedy match runs from the first comma, ASCII or full-width, to the last
                // slash, so "Monthly, 9.99/mo" with price 4.99 becomes "Monthly，4.99/mo".
                title = pattern.matcher(title).replaceAll("，$replacedPrice/")
            }
            Log.d("EnjoinOption", "title: $title")

            GoogleEnjoinOption(id, value, title)
        } else {
            GoogleEnjoinOption(id, value, title)
        }
    }
}
