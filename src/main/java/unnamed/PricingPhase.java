/*
 * Reads one pricing phase from its JSON object with the opt getters, so a missing key gives an
 * empty string or 0 instead of throwing.
 */
package unnamed;

import org.json.JSONObject;

/** A pricing phase of a subscription offer, read from its JSON. */
public final class PricingPhase {
    public final String formattedPrice;
    /**
     * In millionths of the currency unit: a price of 4.99 arrives as 4990000.
     */
    public final long priceAmountMicros;
    public final String priceCurrencyCode;
    public final String billingPeriod;
    public final int billingCycleCount;
    public final int recurrenceMode;

    public PricingPhase(JSONObject json) {
        this.billingPeriod = json.optString("billingPeriod");
        this.priceCurrencyCode = json.optString("priceCurrencyCode");
        this.formattedPrice = json.optString("formattedPrice");
        this.priceAmountMicros = json.optLong("priceAmountMicros");
        this.recurrenceMode = json.optInt("recurrenceMode");
        this.billingCycleCount = json.optInt("billingCycleCount");
    }
}
