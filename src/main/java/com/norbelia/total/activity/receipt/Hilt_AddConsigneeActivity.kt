package com.norbelia.total.activity.receipt

import com.norbelia.total.activity.base.AGBaseActivity

/**
 * Base of AddConsigneeActivity: the screen takes no members from the component, its view model
 * gets its API there.
 */
abstract class Hilt_AddConsigneeActivity : AGBaseActivity()
