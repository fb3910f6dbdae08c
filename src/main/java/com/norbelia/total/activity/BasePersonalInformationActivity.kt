package com.norbelia.total.activity

import com.norbelia.total.activity.base.AGBaseActivity

/** Base of the personal information screen, whose content is set in Compose. */
abstract class BasePersonalInformationActivity : AGBaseActivity()
