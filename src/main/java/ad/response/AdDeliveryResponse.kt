package ad.response

/**
 * Base of the delivery responses that carry an ad: each belongs to a delivery set.
 */
abstract class AdDeliveryResponse : DeliveryResponse() {

    abstract val deliverySetId: Int
}
