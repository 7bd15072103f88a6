/*
 * Reports whether the device's active network has a usable transport, emitting one Boolean
 * snapshot instead of tracking later changes.
 */
package app.data.repository;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.data.source.NetworkStatus;

import io.reactivex.Observable;

public final class NetworkStatusMonitor implements NetworkStatus {
   private final ConnectivityManager connectivityManager;

   public NetworkStatusMonitor(ConnectivityManager connectivityManager) {
      this.connectivityManager = connectivityManager;
   }

   @Override
   public Observable<Boolean> observeNetworkStatus() {
      ConnectivityManager manager = this.connectivityManager;
      // The check runs when observeNetworkStatus is called, not on subscribe, and null
      // capabilities count as offline.
      NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
      // Transports 0..3: cellular, wifi, bluetooth, ethernet
      return Observable.just(capabilities != null && (capabilities.hasTransport(0) || capabilities.hasTransport(1) || capabilities.hasTransport(3) || capabilities.hasTransport(2)));
   }
}
