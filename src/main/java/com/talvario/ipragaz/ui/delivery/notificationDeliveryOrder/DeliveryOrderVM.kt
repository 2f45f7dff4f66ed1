/*
 * Adds nothing to BaseViewModel; DeliveryOrderFragment obtains it through viewModels().
 */
package com.talvario.ipragaz.ui.delivery.notificationDeliveryOrder

import base.BaseViewModel

class DeliveryOrderVM : BaseViewModel()
