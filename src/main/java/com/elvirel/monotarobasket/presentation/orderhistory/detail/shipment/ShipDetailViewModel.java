/*
 * Holds the shipment list rows and an empty flag for data binding, and copies text to the
 * clipboard through a use case whose subscriptions are tracked in a shared disposable container.
 * setItems updates the flag before the rows, and clear disposes copy subscriptions that are still
 * pending.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment;

import androidx.databinding.BaseObservable;

import app.analytics.notifications.CopyTextToClipboardUseCase;
import app.recycler.ObservableArrayList;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ShipDetailViewModel extends BaseObservable {
    private final CopyTextToClipboardUseCase copyTextToClipboardUseCase;

    private final CompositeDisposable compositeDisposable;

    @NotNull
    private ObservableArrayList<ListItem> items;

    private boolean empty;

    public final void copyText(@NotNull String text) {
        // The subscription is kept so clear can dispose it if the copy has not finished.
        this.compositeDisposable.add(this.copyTextToClipboardUseCase.execute(text).subscribe());
    }

    public final void clear() {
        this.compositeDisposable.clear();
    }

    @NotNull
    public final ObservableArrayList<ListItem> getItems() {
        return this.items;
    }

    public final boolean isEmpty() {
        return this.empty;
    }

    public final void setItems( @NotNull List<? extends ListItem>  list) {
        // The flag is notified before the rows change, so bindings see an empty state that matches
        // the incoming list.
        this.setEmpty(list.isEmpty());
        this.items.setItems(list);
    }

    public final void setEmpty(boolean empty) {
        this.empty = empty;
        // 15 is the generated binding id of this property
        this.notifyPropertyChanged(15);
    }

    public ShipDetailViewModel(@NotNull CompositeDisposable compositeDisposable, @NotNull CopyTextToClipboardUseCase copyTextToClipboardUseCase) {
        super();
        this.compositeDisposable = compositeDisposable;
        this.copyTextToClipboardUseCase = copyTextToClipboardUseCase;
        this.items = new ObservableArrayList<>();
    }
}
