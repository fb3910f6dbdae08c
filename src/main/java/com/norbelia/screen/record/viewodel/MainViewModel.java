package com.norbelia.screen.record.viewodel;

import androidx.compose.runtime.internal.StabilityInferred;

import com.norbelia.total.viewmodel.base.BaseNetViewModel;

/**
 * Declares nothing of its own. All behaviour comes from BaseNetViewModel.
 */
@StabilityInferred(parameters = 0)
public final class MainViewModel extends BaseNetViewModel {
}
