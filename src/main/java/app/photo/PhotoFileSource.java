package app.photo;

import android.net.Uri;

import io.reactivex.Single;

public interface PhotoFileSource {

  /**
   * 写真ファイルのストレージへの保存と、画像UriのSingle返却をアサインするメソッドです。
   *
   * @return Single with the Uri when file creation was success, or an error if it failed.
   */
  Single<Uri> createImageUri();

  /**
   * Deletes the photos kept in storage.
   */
  Single<Boolean> clearPhotos();
}
