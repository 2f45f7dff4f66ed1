package deliverysupport

/**
 * The delivery screen's navigation arguments under the package its fragment imports them from.
 */
typealias DeliveryFragmentArgs = navigation.args.DeliveryFragmentArgs
