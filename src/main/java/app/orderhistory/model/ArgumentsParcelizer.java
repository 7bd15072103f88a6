/*
 * Reads and writes OrderHistoryDetailArguments to a Parcel, first the selected tab and then the
 * order form number, using PaperParcel adapters. The Creator here is what
 * OrderHistoryDetailArguments exposes as CREATOR, and writeArguments backs its writeToParcel. Both
 * sides must keep the same field order for a parcel to read back correctly.
 */
package app.orderhistory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.TabType;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;

final class ArgumentsParcelizer {
  /**
   * Writes the tab enum through PaperParcel's enum adapter, and reads it back the same way on
   * unparcelling.
   */
  static final TypeAdapter<TabType> stateSerializer = new EnumAdapter<>(TabType.class);

  static final Parcelable.Creator<OrderHistoryDetailArguments> creator;

  static {
    creator = new Parcelable.Creator<OrderHistoryDetailArguments>() {
      @Override
      public OrderHistoryDetailArguments createFromParcel(Parcel parcel) {
        // The tab is read first because writeArguments writes it first; swapping either side would
        // misread both values.
        TabType state = stateSerializer.readFromParcel(parcel);
        String roFormNo = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
        // The constructor sets the default tab, and the next line then replaces it with the
        // parcelled one.
        OrderHistoryDetailArguments instance = new OrderHistoryDetailArguments(roFormNo);
        instance.setState(state);
        return instance;
      }

      @Override
      public OrderHistoryDetailArguments[] newArray(int size) {
        return new OrderHistoryDetailArguments[size];
      }
    };
  }

  static void writeArguments(OrderHistoryDetailArguments instance, Parcel parcel, int flags) {
    stateSerializer.writeToParcel(instance.getState(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(instance.getRoFormNo(), parcel, flags);
  }

}
