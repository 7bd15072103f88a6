/*
 * Parcelable arguments for an order history detail screen, holding an order form number and the
 * tab to show. Parcelling goes through ArgumentsParcelizer, which writes and reads the tab first
 * and then the form number. Equality, hashing and toString use only the form number, so two
 * instances that differ only in tab compare as equal.
 */
package app.orderhistory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.TabType;

import java.util.Objects;

public final class OrderHistoryDetailArguments implements Parcelable {
  /**
   * Set in the static block to the Creator from ArgumentsParcelizer, so reading and writing share
   * one field order.
   */
  public static final Parcelable.Creator<OrderHistoryDetailArguments> CREATOR;

  private final String roFormNo;

  /**
   * The tab starts at TabType's default and can be changed later by setState or by unparcelling.
   */
  private TabType state;

  static {
    Parcelable.Creator<OrderHistoryDetailArguments> creator = ArgumentsParcelizer.creator;
    CREATOR = creator;
  }

  public OrderHistoryDetailArguments(String roFormNo) {
    this.roFormNo = roFormNo;
    this.state = TabType.companion.getDefault();
  }

  public final TabType getState() {
    return this.state;
  }

  public final String getRoFormNo() {
    return this.roFormNo;
  }

  public final void setState(TabType state) {
    this.state = state;
  }

  /**
   * Returns 0, meaning no special objects such as file descriptors are written to the parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  // Only roFormNo takes part in equality; the selected tab is ignored.
  @Override
  public boolean equals(Object object) {
    // The same reference returns true at once; otherwise the object must be of this type with an
    // equal form number, and two null form numbers count as equal.
    if (this != object) {
      if (object instanceof OrderHistoryDetailArguments) {
        OrderHistoryDetailArguments other = (OrderHistoryDetailArguments) object;
        if (Objects.equals(this.roFormNo, other.roFormNo)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes only the form number, matching equals; a null number hashes to 0.
    String roFormNo = this.roFormNo;
    return roFormNo != null ? roFormNo.hashCode() : 0;
  }

  @Override
  public String toString() {
    // The selected tab is left out of the text, in line with equals.
    return "OrderHistoryDetailArguments(roFormNo=" + this.roFormNo + ")";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Delegates to ArgumentsParcelizer so the written order matches what its Creator reads.
    ArgumentsParcelizer.writeArguments(this, dest, flags);
  }
}
