/*
 * Tracks loading visibility as an ObservableBoolean that starts false. show and hide set it, and
 * bound views observe it through getLoading.
 */
package com.elvirel.monotarobasket.presentation.common.progress;

import androidx.databinding.ObservableBoolean;

public final class ProgressState {
	private ObservableBoolean loading = new ObservableBoolean(false);

	public final ObservableBoolean getLoading() {
		return this.loading;
	}

	public final void hide() {
		this.loading.set(false);
	}

	public final boolean isShowing() {
		return this.loading.get();
	}

	public final void show() {
		this.loading.set(true);
	}
}
