package com.norbelia.total.activity.pay

import com.norbelia.total.activity.base.AGBaseActivity

/**
 * Base of AGWXPayEntryActivity: its view model gets its API from the component.
 */
abstract class Hilt_AGWXPayEntryActivity : AGBaseActivity()
