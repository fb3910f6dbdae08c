/*
 * Declares no members; all behavior comes from BaseNetViewModel.
 */
package com.norbelia.screen.record.viewodel;

import com.norbelia.total.viewmodel.base.BaseNetViewModel;

public final class MainViewModel extends BaseNetViewModel {
}
